/*
 * Pairs an operation name with the exception it raised. Both are stored as given, under the ERROR
 * type.
 */
package events;

/**
 * A failed operation, by name, with its cause.
 */
public class ErrorEvent implements EventSource {
    public final String operation;
    public final Exception cause;

    public ErrorEvent(String operation, Exception cause) {
        this.operation = operation;
        this.cause = cause;
    }

    @Override
    public EventType getType() {
        return EventType.ERROR;
    }
}
