/*
 * Delivers one progress percentage to the helper's DownloadProgressChanged; DownloadProgressPoller
 * computes it, using 0 when the total size is unknown, and posts it to the UI thread.
 */
package cn.telralix.CustomWebView;

final class ProgressUpdateTask implements Runnable {
  private DownloadProgressPoller poller;
  private int progress;

  ProgressUpdateTask(DownloadProgressPoller parent, int progress) {
    this.poller = parent;
    this.progress = progress;
  }

  public final void run() {
    this.poller.helper.DownloadProgressChanged(this.progress);
  }
}
