/*
 * Worker-thread task that asks a URL's connection for its content length and hands it to the UI
 * thread, where -1 means the length is unknown or the connection failed.
 */
package cn.telralix.CustomWebView;

import java.io.IOException;
import java.net.URL;

final class DownloadCallbackHolder implements Runnable {
  final DownloadHelper helper;
  private String url;

  DownloadCallbackHolder(DownloadHelper helper, String url) {
    this.helper = helper;
    this.url = url;
  }

  public final void run() {
    long size;
    try {
      size = new URL(this.url).openConnection().getContentLengthLong();
    } catch (IOException e) {
      size = -1;
    }
    this.helper.form.runOnUiThread(new FileSizeTask(this, new long[] {size}));
  }
}
