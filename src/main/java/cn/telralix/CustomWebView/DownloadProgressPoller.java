package cn.telralix.CustomWebView;

import android.app.DownloadManager;
import android.app.DownloadManager.Query;
import android.database.Cursor;

/**
 * Polls the download until it fails, succeeds, is removed or helper.stopped is set, posting each
 * result to the form's UI thread.
 */
final class DownloadProgressPoller implements Runnable {
  final DownloadHelper helper;

  DownloadProgressPoller(DownloadHelper helper) {
    this.helper = helper;
  }

  public final void run() {
    boolean loop = true;
    while (loop) {
      Query q = new Query().setFilterById(this.helper.downloadId);
      Cursor cursor = this.helper.downloadManager.query(q);
      if (cursor.moveToFirst()) {
        int status = cursor.getInt(cursor.getColumnIndex("status"));
        // 16 = failed; stop polling when the download failed or was stopped
        if (status == DownloadManager.STATUS_FAILED || this.helper.stopped) {
          cursor.close();
          loop = false;
          // Marks the helper stopped, so a failure and a manual stop end the same way.
          this.helper.stopped = true;
          this.helper.form.runOnUiThread(new DownloadStoppedTask(this));
        } else {
          int downloaded = cursor.getInt(cursor.getColumnIndex("bytes_so_far"));
          int total = cursor.getInt(cursor.getColumnIndex("total_size"));
          cursor.close();
          // 8 = successful
          if (status == DownloadManager.STATUS_SUCCESSFUL) {
            // Success still posts one last progress update before the loop ends.
            loop = false;
          }
          // Multiplying as long first keeps precision and avoids int overflow, e.g. 512 of 2048
          // bytes gives 25.
          int progress = total > 0 ? (int) (downloaded * 100L / total) : 0;
          this.helper.form.runOnUiThread(new ProgressUpdateTask(this, progress));
        }
      } else {
        cursor.close();
        loop = false;
      }
    }
  }
}
