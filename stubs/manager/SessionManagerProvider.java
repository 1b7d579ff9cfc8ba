// Stand-in for Play asset delivery's internal provider of the pack manager over the download
// task (AssetPackModule builds it and keeps it nowhere).
package manager;

import android.content.Context;
import javax.inject.Provider;
import oblanex.DownloadTask;

public final class SessionManagerProvider {
  private final Provider<DownloadTask> downloadTask;
  private final Provider<Context> context;

  public SessionManagerProvider(Provider<DownloadTask> downloadTask, Provider<Context> context) {
    this.downloadTask = downloadTask;
    this.context = context;
  }
}
