// Stand-in for Play asset delivery's internal handler of download-service callbacks.
package oblanex;

import android.content.Context;
import files.FileWriter;
import java.io.File;
import java.util.concurrent.Executor;
import java.util.function.Function;
import javax.inject.Provider;
import logging.LoggerSource;

public class CallbackHandler {
  final Context context;
  final RequestQueue requests;
  final DownloaderFactory downloader;
  final Provider<Scoreboard> listeners;
  final ConfigStore config;
  final Extractor extractor;
  final LoggerSource logger;
  final Executor executor;
  final Function<File, FileWriter> writers;

  CallbackHandler(Context context, RequestQueue requests, DownloaderFactory downloader,
      Provider<Scoreboard> listeners, ConfigStore config, Extractor extractor, LoggerSource logger,
      Executor executor, Function<File, FileWriter> writers) {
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
}
