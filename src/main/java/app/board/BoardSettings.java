/*
 * Gives the status and moves labels shown next to the board, and takes the piece set they refer
 * to.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * The labels shown beside the board, and the board they describe.
 */
public interface BoardSettings {
    Actor getStatusLabel();

    Actor getMovesLabel();

    void setPieceSet(PieceSet<?, ?, ?> pieceSet);
}
