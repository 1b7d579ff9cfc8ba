package gamestate;

import app.render.Renderer;

/**
 * What a move changed on the board. So far only a type argument of ViewModule.
 */
public class MoveResult implements Renderer {
}
