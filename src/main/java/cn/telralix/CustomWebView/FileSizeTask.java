/*
 * Passes the first entry of the captured size array to the helper's GotFileSize; an empty array
 * throws.
 */
package cn.telralix.CustomWebView;

final class FileSizeTask implements Runnable {
  private DownloadCallbackHolder owner;
  private long[] sizes;

  FileSizeTask(DownloadCallbackHolder owner, long[] sizes) {
    this.owner = owner;
    this.sizes = sizes;
  }

  public final void run() {
    this.owner.helper.GotFileSize(this.sizes[0]);
  }
}
