/*
 * Builds a styled TextButton whose label scale is fixed when it is made, and ties the greyed look
 * to touch handling through setActive. Each button owns its own two ChoiceFlags instances.
 */
package widgets;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * A text button of the menus, its text scaled by fontScale. action is a second action kept for
 * the screens that hold the button (may be null).
 */
public class ChoiceButton extends TextButton {
    public final Runnable action;
    public final ChoiceFlags options = new ChoiceFlags();
    public final ChoiceFlags behavior = new ChoiceFlags();

    public ChoiceButton(String text, TextButtonStyle style, Runnable action, float fontScale) {
        super(text, style);
        this.action = action;
        // compactLayout is read only here, so switching it on affects only buttons made
        // afterwards; for example, a scale of 1.5 becomes 1.2.
        getLabel().setFontScale(ChoiceFlags.compactLayout ? fontScale * 0.8f : fontScale);
    }

    /** An inactive button is greyed and ignores touches. */
    public void setActive(boolean active) {
        setDisabled(!active);
        setTouchable(active ? Touchable.enabled : Touchable.disabled);
    }

    public void setEnabled(boolean enabled) {
        setActive(enabled);
    }
}
