/*
 * Robolectric tests that drive both components and read results from the stub form's list of event
 * strings, each an event name followed by its bracketed arguments. Results from background threads
 * only show up after waitFor lets the main looper run posted tasks.
 */
package cn.telralix.CustomWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Form;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager.ShadowRequest;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CustomWebViewTest {
  /**
   * JUnit makes a new instance for each test, so every test gets its own activity, container,
   * components and event list.
   */
  private final Form form = Robolectric.setupActivity(Form.class);
  private final AndroidViewComponent arrangement = new AndroidViewComponent(this.form);
  private final CustomWebView webViews = new CustomWebView(this.form);
  private final DownloadHelper downloads = new DownloadHelper(this.form);

  private WebView view(int index) {
    // Children appear in CreateWebView call order, because addView appends.
    return (WebView) ((ViewGroup) this.arrangement.getView()).getChildAt(index);
  }

  /**
   * Sends a down, a midway move and an up within 20 ms. y stays at 100 until the up event, which
   * lands at toY.
   */
  private void fling(WebView view, float fromX, float toX, float toY) {
    view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
    view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
    view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
  }

  private boolean waitFor(String event) throws InterruptedException {
    // Runs at most 100 rounds of 50 ms, about five seconds. Idling the main looper runs tasks that
    // worker threads posted with runOnUiThread.
    for (int i = 0; i < 100 && !this.form.events.contains(event); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    return this.form.events.contains(event);
  }

  @Test
  public void flingsReportSwipes() {
    this.webViews.CreateWebView(this.arrangement, 7);
    this.webViews.CreateWebView(this.arrangement, 8);
    fling(view(0), 600, 300, 100);
    fling(view(1), 300, 600, 100);
    // This fling moves 300 in x but also 200 in y, and the expected list holds no event for it.
    fling(view(0), 600, 300, 300);
    assertEquals(List.of("Swiped[7, 2]", "Swiped[8, 1]"), this.form.events);
  }

  @Test
  public void pageLoadsAndSendsStrings() {
    this.webViews.CreateWebView(this.arrangement, 1);
    this.webViews.GoToUrl(1, "about:blank");
    assertEquals("about:blank", shadowOf(view(0)).getLastLoadedUrl());
    ((JsObject) shadowOf(view(0)).getJavascriptInterface("AppInventor")).setWebViewString("hi");
    assertEquals(List.of("WebViewStringChanged[hi]"), this.form.events);
  }

  @Test
  public void downloadReportsProgressUntilStopped() throws Exception {
    this.downloads.Download("http://localhost/f", "f");
    this.downloads.downloadManager.remove(this.downloads.downloadId);
    Thread.sleep(99);
    // This second Download overwrites downloadId and clears stopped while the first poller thread
    // may still be running.
    this.downloads.Download("http://localhost/f", "f");
    ShadowRequest request = shadowOf(
        shadowOf(this.downloads.downloadManager).getRequest(this.downloads.downloadId));
    // Between these two calls the total is 0, which the stub service reports as -1. Later, 512 of
    // 2048 bytes gives the expected 25.
    request.setBytesSoFar(512);
    Thread.sleep(99);
    request.setTotalSize(2048);
    assertTrue(waitFor("DownloadProgressChanged[25]"));
    this.downloads.Stop();
    waitFor("DownloadStopped[]");
    // The whole list text must end with DownloadStopped[] and have no minus sign or capital S
    // before it. That rules out negative progress values and any earlier stop.
    assertTrue(this.form.events.toString().matches("[^-S]*Stopped\\[]]"));
  }

  @Test
  public void fileSizeOfAFileUrl() throws Exception {
    this.downloads.GetFileSize(
        Files.write(Files.createTempFile(null, null), new byte[1234]).toUri().toString());
    assertTrue(waitFor("GotFileSize[1234]"));
  }

  /** The start: shows -Durl and asks its size. */
  @RunWith(RobolectricTestRunner.class)
  public static class Example {
    @Test
    public void run() throws Exception {
      CustomWebViewTest app = new CustomWebViewTest();
      String url = System.getProperty("url");
      app.webViews.CreateWebView(app.arrangement, 1);
      app.webViews.GoToUrl(1, url);
      app.downloads.GetFileSize(url);
      app.waitFor("");
      // Prints whatever events arrived, such as GotFileSize with the size, or with -1 when it is
      // unknown.
      System.out.println(app.form.events);
    }
  }
}
