/*
 * Returns one of three kinds of object, chosen by id, as a new instance each time it is asked.
 */
package app.screen;

import events.EventBus;
import javax.inject.Provider;
import logging.LoggerFactory;
import prefs.PreferencesHandle;
import resources.Assets;
import app.storage.SaveStore;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SwitchingProvider3 implements Provider {
  public final int id;

  public final Provider first;

  public final Provider second;

  public final Provider third;

  public final Provider fourth;

  public SwitchingProvider3(Provider first, Provider second, Provider third, Provider fourth, int id) {
    this.id = id;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
  public Object get() {
    switch (id) {
      // Ids 0 and 1 pass the four providers themselves without calling get. Any other id calls get
      // on all four now and casts the results, so a wrong type throws ClassCastException.
      case 0: return new SetupProviderFactory(first, second, third, fourth);

      case 1: return new PlaylistScreenFactory(first, second, third, fourth);

      default: return new SaveStore((LoggerFactory) first.get(), (EventBus) second.get(), (PreferencesHandle) third.get(), (Assets) fourth.get());
    }
  }
}
