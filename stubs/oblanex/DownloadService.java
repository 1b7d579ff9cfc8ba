// Stand-in for Play asset delivery's internal download service: it builds the callback handler
// the pack store and the state handler report to.
package oblanex;

import android.content.Context;
import files.FileWriter;
import java.io.File;
import java.util.concurrent.Executor;
import java.util.function.Function;
import javax.inject.Provider;
import logging.LoggerSource;

public final class DownloadService implements Provider<CallbackHandler> {
  private final Provider<Context> context;
  private final Provider<RequestQueue> requests;
  private final Provider<DownloaderFactory> downloader;
  private final Provider<Scoreboard> listeners;
  private final Provider<ConfigStore> config;
  private final Provider<Extractor> extractor;
  private final Provider<LoggerSource> logger;
  private final Provider<Executor> executor;
  private final Provider<Function<File, FileWriter>> writers;

  public DownloadService(Provider<Context> context, Provider<RequestQueue> requests,
      Provider<DownloaderFactory> downloader, Provider<Scoreboard> listeners,
      Provider<ConfigStore> config, Provider<Extractor> extractor, Provider<LoggerSource> logger,
      Provider<Executor> executor, Provider<Function<File, FileWriter>> writers) {
    this.context = context;
    this.requests = requests;
    this.downloader = downloader;
    this.listeners = listeners;
    this.config = config;
    this.extractor = extractor;
    this.logger = logger;
    this.executor = executor;
    this.writers = writers;
  }

  @Override
  public CallbackHandler get() {
    return new CallbackHandler(context.get(), requests.get(), downloader.get(), listeners,
        config.get(), extractor.get(), logger.get(), executor.get(), writers.get());
  }
}
