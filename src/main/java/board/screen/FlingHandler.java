/*
 * Holds a fling's stage and velocities but acts on none of them.
 */
package board.screen;

import callback.BoardHandler;

/**
 * A fling that starts on the board; the board does not scroll, so it does nothing.
 */
@SuppressWarnings("rawtypes")
public final class FlingHandler implements BoardHandler {
    public final GameBoardStage stage;
    public final float velocityX;
    public final float velocityY;

    public FlingHandler(GameBoardStage stage, float velocityX, float velocityY) {
        this.stage = stage;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
    }

    /**
     * Both arguments are ignored and nothing happens, so a fling over the board leaves the game
     * and the view unchanged.
     */
    @Override
    public void accept(Object cell, Object point) {
    }
}
