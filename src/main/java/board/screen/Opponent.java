/*
 * Contract for whoever takes the turn: the stage calls play with itself, and isAutoPlay tells
 * whether that player moves without a person.
 */
package board.screen;

/**
 * A player the board stage hands the turn to: each call plays its next step on the stage.
 */
public interface Opponent {
    void play(GameBoardStage<?, ?, ?, ?> stage);

    boolean isAutoPlay();
}
