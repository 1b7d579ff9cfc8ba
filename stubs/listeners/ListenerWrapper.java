// Stand-in for Play asset delivery's internal wrapper that hands chunk events to the listener set.
package listeners;

import javax.inject.Provider;
import oblanex.Scoreboard;

public class ListenerWrapper {
  final Provider<Scoreboard> listeners;

  ListenerWrapper(Provider<Scoreboard> listeners) {
    this.listeners = listeners;
  }
}
