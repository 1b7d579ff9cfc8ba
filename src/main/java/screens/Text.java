package screens;

/**
 * Placeholder text a later issue's screen shows in a label.
 */
public class Text {
    public CharSequence text = "";

    public void setText(CharSequence text) {
        this.text = text;
    }
}
