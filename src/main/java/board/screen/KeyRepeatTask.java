/*
 * A task that sends one key event to its stage again.
 */
package board.screen;

/**
 * Repeats a key while it is held.
 */
@SuppressWarnings("rawtypes")
public final class KeyRepeatTask implements Runnable {
    public final GameBoardStage stage;
    public final int keycode;
    public final boolean down;

    public KeyRepeatTask(GameBoardStage stage, int keycode, boolean down) {
        this.stage = stage;
        this.keycode = keycode;
        this.down = down;
    }

    @Override
    public void run() {
        // keyPressed is checked when the task runs, not when it was scheduled, so a key released
        // in between sends nothing.
        if (stage.keyPressed) {
            stage.handleKeyInput(keycode, down);
        }
    }
}
