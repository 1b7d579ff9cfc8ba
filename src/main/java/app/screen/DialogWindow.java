/*
 * A white-backed window that keeps its own size and is positioned inside its parent by anchor
 * offsets, both when built and on every resize. Its layout is validated before it is positioned,
 * it is never closable and it has nothing to dispose.
 */
package app.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.google.auto.factory.AutoFactory;

import game.GameController;
import app.geometry.Dimensions;
import app.geometry.Offset;
import app.layout.TableFactory;
import app.layout.LayoutOffsetCalculator;
import app.support.Anchor;
import app.util.Utils;

@AutoFactory
public class DialogWindow extends AbstractScreen {

    public final GameController game;

    public DialogWindow(GameController game, Dimensions worldSize) {
        this.game = game;

        setBackground(TableFactory.background(Color.WHITE));
        validate();
        // Keeps the window at its own size instead of stretching it to the parent, so the anchor
        // offsets decide where it sits.
        setFillParent(false);
        layoutToParent();
    }

    @Override
    public void resize(Dimensions worldSize) {
        validate();
        setFillParent(false);
        layoutToParent();
    }

    /**
     * Works out each axis on its own, from the window size with the child anchor and the parent
     * size with the parent anchor, then moves the window there. With no parent yet, as right after
     * construction, the position is left unchanged.
     */
    public void layoutToParent() {
        Actor parent = getParent();
        if (parent != null) {
            float width = getWidth();
            float height = getHeight();
            Anchor childAnchor = Anchor.forChild();
            float worldWidth = parent.getWidth();
            float worldHeight = parent.getHeight();
            Anchor parentAnchor = Anchor.forParent();
            LayoutOffsetCalculator xCalculator = new LayoutOffsetCalculator(width, childAnchor.horizontal,
                    worldWidth, parentAnchor.horizontal);
            LayoutOffsetCalculator yCalculator = new LayoutOffsetCalculator(height,
                    childAnchor.vertical, worldHeight, parentAnchor.vertical);

            float xOffset = xCalculator.calculate();
            float yOffset = yCalculator.calculate();
            Offset offset = new Offset(xOffset, yOffset);

            Utils.setPosition(this, offset.x, offset.y);

        }
    }


    @Override
    public boolean isClosable() {
        return false;
    }

    @Override
    public void dispose() {

    }

    @Override
    public String getScreenName() {
        return "DialogWindow";
    }
}
