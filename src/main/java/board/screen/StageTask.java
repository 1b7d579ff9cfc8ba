/*
 * Counterpart of StageCommand: a Runnable and listener whose id picks the task, run directly or
 * when the bus delivers a PauseEvent.
 */
package board.screen;

import events.Event;
import events.EventListener;
import events.PauseEvent;

/**
 * The stage's tasks, by id: 1 pauses the match when the app is paused, 2 undoes.
 */
@SuppressWarnings("rawtypes")
public final class StageTask implements Runnable, EventListener {
    public final GameBoardStage stage;
    public final int id;

    public StageTask(GameBoardStage stage, int id) {
        this.stage = stage;
        this.id = id;
    }

    @Override
    public void onEvent(Event event) {
        // Only a PauseEvent triggers run, and it runs this id's task: id 1 pauses, id 2 undoes,
        // and any other id does nothing.
        if (event instanceof PauseEvent) {
            run();
        }
    }

    @Override
    public void run() {
        switch (id) {
            case 1:
                stage.context.matchClock.match.paused = true;
                break;
            case 2:
                stage.performUndo();
                break;
            default:
                break;
        }
    }
}
