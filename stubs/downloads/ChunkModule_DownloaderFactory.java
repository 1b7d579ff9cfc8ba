// Stand-in for Play asset delivery's internal factory of the chunk downloader.
package downloads;

import chunks.ChunkListener;
import javax.inject.Provider;
import oblanex.BoardStyleOptions;
import oblanex.DownloaderFactory;
import oblanex.ListenerRegistry;
import oblanex.MenuPage;
import oblanex.RequestQueue;
import oblanex.Scoreboard;
import oblanex.SessionManager;
import oblanex.StateHandler;

public final class ChunkModule_DownloaderFactory implements Provider<DownloaderFactory> {
  private final Provider<RequestQueue> requests;
  private final Provider<Scoreboard> listeners;
  private final Provider<StateHandler> state;
  private final Provider<ListenerRegistry> registry;
  private final Provider<MenuPage> installer;
  private final Provider<BoardStyleOptions> transfer;
  private final Provider<SessionManager> sessions;
  private final Provider<ChunkListener> chunkListener;

  public ChunkModule_DownloaderFactory(Provider<RequestQueue> requests,
      Provider<Scoreboard> listeners, Provider<StateHandler> state,
      Provider<ListenerRegistry> registry, Provider<MenuPage> installer,
      Provider<BoardStyleOptions> transfer, Provider<SessionManager> sessions,
      Provider<ChunkListener> chunkListener) {
    this.requests = requests;
    this.listeners = listeners;
    this.state = state;
    this.registry = registry;
    this.installer = installer;
    this.transfer = transfer;
    this.sessions = sessions;
    this.chunkListener = chunkListener;
  }

  @Override
  public DownloaderFactory get() {
    return new DownloaderFactory(requests.get(), listeners, state.get(), registry.get(),
        installer.get(), transfer.get(), sessions.get(), chunkListener.get());
  }
}
