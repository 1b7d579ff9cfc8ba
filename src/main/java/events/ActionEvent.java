package events;

/**
 * An event that carries only an action code.
 */
public class ActionEvent implements Event, EventSource {
    public final int code;

    public ActionEvent(int code) {
        this.code = code;
    }

    @Override
    public int getType() {
        return code;
    }
}
