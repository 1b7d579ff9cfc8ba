/*
 * Both fields are public and not final, so whoever holds the object can change the chosen texture
 * names after it is built.
 */
package app.services;

/**
 * The game screen's theme choices: the texture names the board and background use.
 */
public class ThemeSettings {
    public String boardTexture;
    public String background;

    public ThemeSettings(String boardTexture, String background) {
        this.boardTexture = boardTexture;
        this.background = background;
    }
}
