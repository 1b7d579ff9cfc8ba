/*
 * Turns each reported failure into an ErrorEvent, holding the operation name and the exception,
 * and posts it on the event bus.
 */
package app.errors;

import events.ErrorEvent;
import events.Event;
import events.EventBus;

public class RepoErrorListener implements ErrorListener {

  public final EventBus<Event> sink;

  public RepoErrorListener(EventBus<Event> eventBus) {
    this.sink = eventBus;
  }

  @Override
  public void onError(String operation, Exception e) {
    sink.post(new ErrorEvent(operation, e));
  }
}
