/*
 * Runnable and event listener whose id picks the command; it runs when scheduled directly, or when
 * the event bus delivers a ResumeEvent.
 */
package board.screen;

import com.badlogic.gdx.Gdx;

import events.Event;
import events.EventListener;
import events.ResumeEvent;

/**
 * The stage's commands, by id: 0 exits the app, 1 resumes the match when the app resumes.
 */
@SuppressWarnings("rawtypes")
public final class StageCommand implements Runnable, EventListener {
    public final GameBoardStage stage;
    public final int id;

    public StageCommand(GameBoardStage stage, int id) {
        this.stage = stage;
        this.id = id;
    }

    @Override
    public void onEvent(Event event) {
        // Every other event is ignored, and a ResumeEvent runs the command this id names,
        // whichever id it is.
        if (event instanceof ResumeEvent) {
            run();
        }
    }

    @Override
    public void run() {
        switch (id) {
            case 0:
                Gdx.app.exit();
                break;
            case 1:
                // Clears the paused flag of the match behind the stage's match clock.
                stage.context.matchClock.match.paused = false;
                break;
            default:
                break;
        }
    }
}
