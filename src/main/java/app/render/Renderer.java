package app.render;

/**
 * Draws a game module's moves; a type bound of GameModule.
 */
public interface Renderer {
}
