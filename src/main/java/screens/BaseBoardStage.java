package screens;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * The stage the game's screens are shown on; widgets made before they are staged are added here.
 */
public class BaseBoardStage extends Stage {

    public BaseBoardStage(Viewport viewport) {
        super(viewport);
    }

    public BaseBoardStage(Viewport viewport, Batch batch) {
        super(viewport, batch);
    }

    public void addTouchableActor(Actor actor) {
        addActor(actor);
    }
}
