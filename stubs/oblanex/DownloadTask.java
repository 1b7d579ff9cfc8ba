// Stand-in for Play asset delivery's internal pack download task.
package oblanex;

import files.FileWriter;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public class DownloadTask {
  final MenuItem service;
  final Provider<Scoreboard> listeners;
  final Provider<CallbackHandler> callbacks;
  final FileWriter fileWriter;
  final RequestQueue requests;
  final ConfigStore config;
  final Extractor extractor;
  final Executor executor;

  DownloadTask(MenuItem service, Provider<Scoreboard> listeners,
      Provider<CallbackHandler> callbacks, FileWriter fileWriter, RequestQueue requests,
      ConfigStore config, Extractor extractor, Executor executor) {
    this.service = service;
    this.listeners = listeners;
    this.callbacks = callbacks;
    this.fileWriter = fileWriter;
    this.requests = requests;
    this.config = config;
    this.extractor = extractor;
    this.executor = executor;
  }
}
