/*
 * Holds a title, the encoded bytes and one extra object of any type. The byte array is kept as
 * passed, not copied.
 */
package app.save;

/**
 * A saved game: its title and its encoded state.
 */
public class SaveData {
    public final String title;
    public final byte[] content;
    public final Object extra;

    public SaveData(String title, byte[] content, Object extra) {
        this.title = title;
        this.content = content;
        this.extra = extra;
    }
}
