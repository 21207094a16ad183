/*
 * Queues downloads into the public Downloads folder through the system DownloadManager and starts
 * a DownloadProgressPoller thread for each one. Stop only raises the shared stopped flag, and
 * DownloadStoppedTask later removes the entry named by downloadId. GetFileSize runs its own
 * worker, and the three event methods report background results as component events.
 */
package cn.telralix.CustomWebView;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;

public final class DownloadHelper extends AndroidNonvisibleComponent {
  final Form form;
  final DownloadManager downloadManager;
  /**
   * Only the latest download is kept, because a second Download overwrites this id.
   */
  long downloadId;
  /**
   * Volatile, so writes from Stop and Download are seen by other threads without locking.
   */
  volatile boolean stopped;

  public DownloadHelper(Form form) {
    super(form);
    this.form = form;
    this.downloadManager = (DownloadManager) form.getSystemService(Form.DOWNLOAD_SERVICE);
  }

  public void Download(String url, String fileName) {
    this.downloadId = this.downloadManager.enqueue(new DownloadManager.Request(Uri.parse(url))
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName));
    this.stopped = false;
    new Thread(new DownloadProgressPoller(this)).start();
  }

  public void Stop() {
    this.stopped = true;
  }

  public void GetFileSize(String url) {
    new Thread(new DownloadCallbackHolder(this, url)).start();
  }

  public void DownloadProgressChanged(int progress) {
    EventDispatcher.dispatchEvent(this, "DownloadProgressChanged", progress);
  }

  public void DownloadStopped() {
    EventDispatcher.dispatchEvent(this, "DownloadStopped");
  }

  public void GotFileSize(long size) {
    EventDispatcher.dispatchEvent(this, "GotFileSize", size);
  }
}
