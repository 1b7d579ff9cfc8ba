// Stand-in for Play asset delivery's internal factory of the download task.
package oblanex;

import files.FileWriter;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class DownloadCoordinator implements Provider<DownloadTask> {
  private final Provider<MenuItem> service;
  private final Provider<Scoreboard> listeners;
  private final Provider<CallbackHandler> callbacks;
  private final Provider<FileWriter> fileWriter;
  private final Provider<RequestQueue> requests;
  private final Provider<ConfigStore> config;
  private final Provider<Extractor> extractor;
  private final Provider<Executor> executor;

  public DownloadCoordinator(Provider<MenuItem> service, Provider<Scoreboard> listeners,
      Provider<CallbackHandler> callbacks, Provider<FileWriter> fileWriter,
      Provider<RequestQueue> requests, Provider<ConfigStore> config,
      Provider<Extractor> extractor, Provider<Executor> executor) {
    this.service = service;
    this.listeners = listeners;
    this.callbacks = callbacks;
    this.fileWriter = fileWriter;
    this.requests = requests;
    this.config = config;
    this.extractor = extractor;
    this.executor = executor;
  }

  @Override
  public DownloadTask get() {
    return new DownloadTask(service.get(), listeners, callbacks, fileWriter.get(), requests.get(),
        config.get(), extractor.get(), executor.get());
  }
}
