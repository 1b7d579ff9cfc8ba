/*
 * Wires a SafeRunner to a RepoErrorListener on an inline bus and records every post that
 * EntityPredicate.STANDARD matches. A run that finishes posts nothing. A run that throws posts one
 * ErrorEvent carrying the operation name and the very exception thrown, and runSafely returns
 * normally both times.
 */
package app.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.core.EntityPredicate;
import events.ErrorEvent;
import events.Event;
import events.EventBus;
import events.ExecutorEventBus;
import events.Subscription;
import java.util.ArrayList;
import java.util.List;
import logging.LoggerFactory;
import org.junit.Test;

public class SafeRunnerTest {
  @Test
  public void failureGoesToTheListenerWhichPostsIt() {
    EventBus<Event> bus = new ExecutorEventBus<>(Runnable::run);
    List<Event> posted = new ArrayList<>();
    bus.subscribe(new Subscription(EntityPredicate.STANDARD, posted::add));
    SafeRunner runner = new SafeRunner(new LoggerFactory(), new RepoErrorListener(bus));

    runner.runSafely("load", () -> { });
    assertEquals(0, posted.size());

    IllegalStateException failure = new IllegalStateException("broken save");
    runner.runSafely("save", () -> { throw failure; });
    ErrorEvent error = (ErrorEvent) posted.get(0);
    assertEquals("save", error.operation);
    assertSame(failure, error.cause);
  }
}
