/*
 * An event with a numeric code; its type is ACTION whatever the code.
 */
package events;

/**
 * An event told only by its code.
 */
public class ActionEvent implements EventSource {
    public final int code;

    public ActionEvent(int code) {
        this.code = code;
    }

    @Override
    public EventType getType() {
        return EventType.ACTION;
    }
}
