package oblanex;

import android.content.Context;

import java.util.concurrent.Executor;

import adapters.ChallengeAdapter;
import chunks.ChunkModule_ListenerFactory;
import downloads.ChunkModule_DownloaderFactory;
import execution.ExecutorModule_ExecutorConfigFactory;
import executors.ExecutorModule_ExecutorServiceFactory;
import extraction.ExtractorModule_ExtractorFactory;
import files.FileWriter;
import inject.DelegateFactory;
import inject.DoubleCheck;
import javax.inject.Provider;
import listeners.ChunkModule_ListenerWrapperFactory;
import logging.LoggerSource;
import loggers.ServiceModule_LoggerFactory;
import manager.SessionManagerProvider;
import modules.ServiceModule_ServiceFactory;
import service.ServiceModule_PackageNameFactory;
import session.SessionFactory;
import transfer.ServiceModule_TransferHandlerFactory;
import writers.WriterFactories;

/**
 * Wires the object graph. Each field is a provider, and nearly all are wrapped in DoubleCheck so
 * that repeated get() calls return one shared instance for the life of this module.
 */
public final class AssetPackModule {
  public Provider<Context> contextProvider;
  public Provider<Executor> executorProvider;
  public Provider<LoggerSource> loggerProvider;
  public Provider<DownloaderFactory> downloaderProvider;
  public Provider<Extractor> extractorProvider;
  public Provider<RequestQueue> requestQueueProvider;
  public Provider<CallbackHandler> callbackProvider;
  public Provider<ListenerRegistry> listenerProvider;
  public Provider<BoardStyleOptions> transferProvider;
  public Provider<ExecutorConfig> executorConfigProvider;
  public Provider<StateHandler> stateProvider;
  public Provider<FileWriter> fileWriterProvider;
  public Provider<PackStore> packStoreProvider;

  public Provider<String> packageNameProvider;
  public Provider<MenuPage> installerProvider;
  public Provider<DownloadTask> downloadTaskProvider2;
  public Provider<MenuItem> serviceProvider;
  public Provider<StorageFactory> storageProvider;
  public Provider<SessionManager> sessionProvider;
  public Provider<ConfigStore> configProvider;
  public Provider<Scoreboard> listenerSetProvider;


  public final DisplaySettings component;

  /**
   * All provider fields stay null until initialize returns.
   */
  public AssetPackModule(DisplaySettings component) {
    this.component = component;
    initialize(component);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final DisplaySettings component) {
    contextProvider = new ContextModule_ContextFactory(component);
    // every provider is memoized by wrapping it in a DoubleCheck unless it already is one
    Provider storage = new FileCreator(contextProvider, 0);
    Object uninitialized = DoubleCheck.UNINITIALIZED;
    storageProvider = !(storage instanceof DoubleCheck) ? new DoubleCheck<>(storage) : storage;
    Provider service = new ServiceModule_ServiceFactory(contextProvider, storageProvider, 10);
    serviceProvider = !(service instanceof DoubleCheck) ? new DoubleCheck<>(service) : service;
    Provider config = ConfigModule_ConfigFactory.INSTANCE;
    configProvider = !(config instanceof DoubleCheck) ? new DoubleCheck<>(config) : config;
    Provider executorConfig =
        new ExecutorModule_ExecutorConfigFactory(contextProvider, configProvider, 9);
    executorConfigProvider =
        !(executorConfig instanceof DoubleCheck) ? new DoubleCheck<>(executorConfig) : executorConfig;
    Provider packageName = new ServiceModule_PackageNameFactory(contextProvider, 5);
    packageNameProvider =
        !(packageName instanceof DoubleCheck) ? new DoubleCheck<>(packageName) : packageName;
    // listenerSetProvider starts as an empty DelegateFactory so requestQueue, state, transfer,
    // session, downloadService and downloadTask can take it before its real source exists. That
    // source is challenge, which is assigned near the end.
    listenerSetProvider = new DelegateFactory<>();
    Provider executor = ExecutorModule_ExecutorServiceFactory.INSTANCE;
    executorProvider = !(executor instanceof DoubleCheck) ? new DoubleCheck<>(executor) : executor;
    Provider requestQueue =
        new androidx.fragment.app.k0_2(
            serviceProvider, listenerSetProvider, configProvider, executorProvider);
    requestQueueProvider =
        !(requestQueue instanceof DoubleCheck) ? new DoubleCheck<>(requestQueue) : requestQueue;
    // This is the same placeholder pattern. Its delegate is downloadService, which itself depends
    // on requestQueue and listenerSetProvider, so neither could be built first without it.
    callbackProvider = new DelegateFactory<>();
    Provider state =
        new ServiceModule_StateHandlerFactory(
            serviceProvider, listenerSetProvider, callbackProvider, configProvider);
    stateProvider = !(state instanceof DoubleCheck) ? new DoubleCheck<>(state) : state;
    Provider listener = new ServiceModule_ErrorHandlerFactory(serviceProvider, 1);
    listenerProvider = !(listener instanceof DoubleCheck) ? new DoubleCheck<>(listener) : listener;
    // This uses the same factory as listenerProvider and differs only in the int argument. Each
    // gets its own DoubleCheck.
    Provider installer = new ServiceModule_ErrorHandlerFactory(serviceProvider, 0);
    installerProvider =
        !(installer instanceof DoubleCheck) ? new DoubleCheck<>(installer) : installer;
    Provider transfer =
        new ServiceModule_TransferHandlerFactory(
            serviceProvider,
            listenerSetProvider,
            requestQueueProvider,
            executorProvider,
            configProvider);
    transferProvider = !(transfer instanceof DoubleCheck) ? new DoubleCheck<>(transfer) : transfer;
    Provider logger = ServiceModule_LoggerFactory.INSTANCE;
    loggerProvider = !(logger instanceof DoubleCheck) ? new DoubleCheck<>(logger) : logger;
    Provider session = new SessionFactory(serviceProvider, listenerSetProvider, loggerProvider);
    sessionProvider = !(session instanceof DoubleCheck) ? new DoubleCheck<>(session) : session;
    Provider listenerWrapper = new ChunkModule_ListenerWrapperFactory(listenerSetProvider);
    // This is memoized locally only and reaches the graph solely through listeners.
    listenerWrapper =
        !(listenerWrapper instanceof DoubleCheck) ? new DoubleCheck<>(listenerWrapper) : listenerWrapper;
    Provider listeners =
        new ChunkModule_ListenerFactory(requestQueueProvider, serviceProvider, listenerWrapper);
    // The test is reversed, but the effect is the same as the other wrappings.
    listeners = listeners instanceof DoubleCheck ? listeners : new DoubleCheck<>(listeners);
    Provider downloader =
        new ChunkModule_DownloaderFactory(
            requestQueueProvider,
            listenerSetProvider,
            stateProvider,
            listenerProvider,
            installerProvider,
            transferProvider,
            sessionProvider,
            listeners);
    downloaderProvider =
        !(downloader instanceof DoubleCheck) ? new DoubleCheck<>(downloader) : downloader;

    Provider extractor = ExtractorModule_ExtractorFactory.INSTANCE;
    extractorProvider =
        !(extractor instanceof DoubleCheck) ? new DoubleCheck<>(extractor) : extractor;
    Provider fileWriterFactory = WriterFactories.FILE_WRITER;
    fileWriterFactory =
        fileWriterFactory instanceof DoubleCheck ? fileWriterFactory : new DoubleCheck<>(fileWriterFactory);
    Provider downloadService =
        new DownloadService(
            contextProvider,
            requestQueueProvider,
            downloaderProvider,
            listenerSetProvider,
            configProvider,
            extractorProvider,
            loggerProvider,
            executorProvider,
            fileWriterFactory);
    // downloadService is kept in no field. Consumers reach it only as callbackProvider's delegate.
    if (!(downloadService instanceof DoubleCheck)) {
      downloadService = new DoubleCheck<>(downloadService);
    }

    // a delegate may be set only once
    DelegateFactory callbacks = (DelegateFactory) callbackProvider;
    if (callbacks.delegate != null) {
      throw new IllegalStateException();
    }
    // Providers built earlier received callbackProvider itself, not its value, so state, packStore
    // and downloadTask see downloadService once this runs.
    callbacks.delegate = downloadService;

    Provider packStore =
        new PackLocator(packageNameProvider,
            callbackProvider,
            configProvider,
            contextProvider,
            storageProvider,
            executorProvider);
    if (!(packStore instanceof DoubleCheck)) {
      packStore = new DoubleCheck<>(packStore);
    }
    packStoreProvider = packStore;

    // This takes the memoized packStore, the same instance stored in packStoreProvider.
    Provider challenge = new ChallengeAdapter(contextProvider, executorConfigProvider,
        packStore);
    if (!(challenge instanceof DoubleCheck)) {
      challenge = new DoubleCheck<>(challenge);
    }
    DelegateFactory listenerSet = (DelegateFactory) listenerSetProvider;
    if (listenerSet.delegate != null) {
      throw new IllegalStateException();
    }
    // This closes the listenerSet cycle. Everything handed listenerSetProvider above reaches
    // challenge through this delegate.
    listenerSet.delegate = challenge;


    // This is a second FileCreator with argument 1. It is separate from storageProvider's
    // (argument 0), and each is memoized on its own.
    Provider fileWriter = new FileCreator(contextProvider, 1);
    fileWriterProvider =
        fileWriter instanceof DoubleCheck ? fileWriter : new DoubleCheck<>(fileWriter);

    // Built after both delegates are bound, so its callbackProvider and listenerSetProvider
    // already forward to downloadService and challenge.
    Provider downloadTask =
        new DownloadCoordinator(serviceProvider, listenerSetProvider,
             callbackProvider, fileWriterProvider, requestQueueProvider, configProvider,
             extractorProvider, executorProvider);
    if (!(downloadTask instanceof DoubleCheck)) {
      downloadTask = new DoubleCheck<>(downloadTask);
    }
    downloadTaskProvider2 = downloadTask;

    new SessionManagerProvider(downloadTaskProvider2, contextProvider);

  }
}
