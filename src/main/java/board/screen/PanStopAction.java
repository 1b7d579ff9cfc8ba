/*
 * Runnable keyed by id that clears the stage's dragging flag once a pan or pinch ends, so taps are
 * handled again.
 */
package board.screen;

/**
 * After a pan (0) or a pinch (1) the board takes taps again.
 */
@SuppressWarnings("rawtypes")
public final class PanStopAction implements Runnable {
    public final GameBoardStage stage;
    public final int id;

    public PanStopAction(GameBoardStage stage, int id) {
        this.stage = stage;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 0:
            // Ids 0 and 1 share this branch; any other id leaves the flag as it is.
            case 1:
                stage.dragging = false;
                break;
            default:
                break;
        }
    }
}
