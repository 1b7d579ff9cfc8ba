// Stand-in for Play asset delivery's internal chunk downloader.
package oblanex;

import chunks.ChunkListener;
import javax.inject.Provider;

public class DownloaderFactory {
  final RequestQueue requests;
  final Provider<Scoreboard> listeners;
  final StateHandler state;
  final ListenerRegistry registry;
  final MenuPage installer;
  final BoardStyleOptions transfer;
  final SessionManager sessions;
  final ChunkListener chunkListener;

  public DownloaderFactory(RequestQueue requests, Provider<Scoreboard> listeners,
      StateHandler state, ListenerRegistry registry, MenuPage installer,
      BoardStyleOptions transfer, SessionManager sessions, ChunkListener chunkListener) {
    this.requests = requests;
    this.listeners = listeners;
    this.state = state;
    this.registry = registry;
    this.installer = installer;
    this.transfer = transfer;
    this.sessions = sessions;
    this.chunkListener = chunkListener;
  }
}
