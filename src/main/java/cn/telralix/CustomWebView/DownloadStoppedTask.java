/*
 * Removes the helper's current download from DownloadManager, which cancels it, then raises
 * DownloadStopped. downloadId is read when this runs, so it hits the latest download.
 */
package cn.telralix.CustomWebView;

final class DownloadStoppedTask implements Runnable {
  private DownloadProgressPoller poller;

  DownloadStoppedTask(DownloadProgressPoller poller) {
    this.poller = poller;
  }

  public final void run() {
    this.poller.helper.downloadManager.remove(this.poller.helper.downloadId);
    this.poller.helper.DownloadStopped();
  }
}
