/*
 * One object serves two callers, and what it does depends on which method is called. get reads
 * owner as a UiFactory and returns the primary colour of its theme's accent button. accept reads
 * owner as an actor and adds it to the given stage as a touchable actor.
 */
package actions;

import app.ui.UiFactory;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.function.Consumer;
import java.util.function.Supplier;

import screens.BaseBoardStage;

/**
 * Id 9: the primary buttons' tint. Id 10: adds the actor to the stage once there is one.
 */
public final class AddActorAction implements Supplier, Consumer<Stage> {
    public final Object owner;
    public final int id;

    public AddActorAction(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public Object get() {
        return ((UiFactory) owner).theme.colors.accentButton().primary();
    }

    /**
     * The stage passed in must be a BaseBoardStage and the owner an Actor, or the casts throw
     * ClassCastException.
     */
    @Override
    public void accept(Stage stage) {
        ((BaseBoardStage) stage).addTouchableActor((Actor) owner);
    }
}
