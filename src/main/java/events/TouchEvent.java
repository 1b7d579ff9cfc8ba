/*
 * Carries the x and y of a touch as floats, always under the TOUCH type.
 */
package events;

/**
 * Told on the board stage's bus.
 */
public class TouchEvent implements Event {
    public final float x;
    public final float y;

    public TouchEvent(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public EventType getType() {
        return EventType.TOUCH;
    }
}
