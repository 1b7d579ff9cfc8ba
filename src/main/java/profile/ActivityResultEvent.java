/*
 * Carries the profile data together with the request code, result code and intent from Android's
 * onActivityResult, as one event for the bus.
 */
package profile;

import android.content.Intent;

import events.EventSource;
import events.EventType;

/**
 * An activity result, as onActivityResult received it.
 */
public class ActivityResultEvent implements EventSource {
    public final ProfileData source;
    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public ActivityResultEvent(ProfileData source, int requestCode, int resultCode, Intent data) {
        this.source = source;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    /**
     * Always reports itself as an ACTION event, whatever the request or result code is.
     */
    @Override
    public EventType getType() {
        return EventType.ACTION;
    }
}
