/*
 * Exercises ExecutorEventBus with a direct executor: filtered delivery to subscriptions, sticky
 * events replayed to a later subscriber, and a tagged action enqueued to run on a matching post.
 */
package events;

import static org.junit.Assert.assertEquals;

import app.core.EntityPredicate;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class EventBusTest {
  /**
   * Runnable::run delivers on the posting thread before post returns, so each assertion can follow
   * its post directly.
   */
  private final EventBus<Event> bus = new ExecutorEventBus<>(Runnable::run);
  private final List<String> heard = new ArrayList<>();

  @Test
  public void deliversOnlyToSubscriptionsWhoseFilterAccepts() {
    bus.subscribe(new Subscription(EntityPredicate.PURCHASE, e -> heard.add("purchase")));
    bus.subscribe(new Subscription(EntityPredicate.TEXT_BUTTON, e -> heard.add("status")));
    bus.subscribe(new Subscription(EntityPredicate.ANY, () -> heard.add("any"), 0));
    bus.post(new ProfileEvent());
    assertEquals(List.of("purchase", "any"), heard);
    heard.clear();
    bus.post(new StatusUpdateEvent());
    assertEquals(List.of("status", "any"), heard);
  }

  @Test
  public void stickyEventReachesLaterSubscriptionsAndTaggedActionRunsOnce() {
    bus.postSticky(new ActionEvent(1));
    bus.postSticky(new ActionEvent(2));
    bus.subscribe(new Subscription(e -> e instanceof ActionEvent, e -> heard.add("code " + ((ActionEvent) e).code)));
    // Only the latest sticky ActionEvent is replayed to the new subscription; code 1 is not.
    assertEquals(List.of("code 2"), heard);

    bus.enqueue(new TaggedEvent(EntityPredicate.PURCHASE, () -> heard.add("restored")));
    bus.post(new ShareEvent());
    bus.post(new ProfileEvent());
    bus.post(new ProfileEvent());
    // The tagged action ran once over three posts, two of them ProfileEvents, which the first test
    // shows PURCHASE accepts.
    assertEquals(List.of("code 2", "restored"), heard);
  }
}
