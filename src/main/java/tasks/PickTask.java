/*
 * Runs the picker action chosen by its id; only id 4 does anything, and any other id returns at
 * once.
 */
package tasks;

import app.screen.DialogWindow;

import piece.PieceKind;

import tiles.TileSet;

/**
 * A tile of a picker, by id: 4 returns to the game screen and passes the picked piece on.
 */
public final class PickTask implements Runnable {
    public final TileSet tileSet;
    public final PieceKind piece;
    public final DialogWindow panel;
    public final int id;

    public PickTask(TileSet tileSet, PieceKind piece, DialogWindow panel, int id) {
        this.tileSet = tileSet;
        this.piece = piece;
        this.panel = panel;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 4:
                // The main screen is shown first, so the onPick consumer runs after the switch
                // back to it; the piece is passed on as is, even if null.
                panel.game.showMainScreen();
                tileSet.onPick.accept(piece);
                break;
            default:
                break;
        }
    }
}
