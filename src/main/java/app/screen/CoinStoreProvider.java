/*
 * Builds CoinStore instances for dependency injection. It holds one javax.inject Provider per
 * CoinStore constructor argument. On each get(), it resolves all thirteen and passes the results
 * to the constructor in parameter order. Nothing is cached here, so each get() returns a new
 * CoinStore, and each new store subscribes itself to the source bus.
 */
package app.screen;

import java.util.concurrent.Executor;

import app.board.BoardRouter;
import cache.SimpleCache;
import assets.AssetStore;
import app.config.SessionState;
import app.config.LicenseType;
import prefs.PreferencesHandle;
import events.Event;
import events.EventBus;
import events.EventSource;
import game.GameController;
import javax.inject.Provider;
import app.report.ReportSink;
import app.storage.Scheduler;
import app.core.TaskRunner;
import localization.Localizer;

/**
 * Implements the raw Provider type, so get() returns Object and callers must cast the result to
 * CoinStore.
 */
public final class CoinStoreProvider implements Provider {
  public final Provider<PreferencesHandle> appPreferences;
  public final Provider<EventBus<EventSource>> sourceBus;
  public final Provider<SessionState> session;
  public final Provider<Scheduler> scheduler;
  public final Provider<EventBus<Event>> eventBus;
  public final Provider<SimpleCache<GameController>> gameControllers;
  public final Provider<Localizer> localizer;
  public final Provider<Executor> executor;
  public final Provider<LicenseType> license;
  public final Provider<AssetStore> assets;
  public final Provider<SimpleCache<TaskRunner>> taskRunners;
  public final Provider<ReportSink> reporter;
  public final Provider<BoardRouter> boardRouter;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public CoinStoreProvider(
      Provider<PreferencesHandle> appPreferences, Provider<EventBus<EventSource>> sourceBus, Provider<SessionState> session,
      Provider<Scheduler> scheduler, Provider<EventBus<Event>> eventBus,
      Provider<SimpleCache<GameController>> gameControllers, Provider<Localizer> localizer, Provider<Executor> executor,
      Provider<LicenseType> license, Provider<AssetStore> assets, Provider<SimpleCache<TaskRunner>> taskRunners,
      Provider<ReportSink> reporter, Provider<BoardRouter> boardRouter) {
    this.appPreferences = appPreferences;
    this.sourceBus = sourceBus;
    this.session = session;
    this.scheduler = scheduler;
    this.eventBus = eventBus;
    this.gameControllers = gameControllers;
    this.localizer = localizer;
    this.executor = executor;
    this.license = license;
    this.assets = assets;
    this.taskRunners = taskRunners;
    this.reporter = reporter;
    this.boardRouter = boardRouter;
  }

  @Override
  public Object get() {
    PreferencesHandle preferences = this.appPreferences.get();
    EventBus<EventSource> sources = this.sourceBus.get();
    SessionState sessionState = this.session.get();
    Scheduler itemScheduler = this.scheduler.get();
    EventBus<Event> events = this.eventBus.get();
    SimpleCache<GameController> controllers = this.gameControllers.get();
    Localizer strings = this.localizer.get();
    Executor backgroundExecutor = this.executor.get();
    LicenseType licenseType = this.license.get();
    AssetStore assetStore = this.assets.get();
    SimpleCache<TaskRunner> runners = this.taskRunners.get();
    ReportSink reportSink = this.reporter.get();
    BoardRouter router = this.boardRouter.get();
    return new CoinStore(preferences, sources, sessionState, itemScheduler, events, controllers, strings,
        backgroundExecutor, licenseType, assetStore, runners, reportSink, router);
  }
}
