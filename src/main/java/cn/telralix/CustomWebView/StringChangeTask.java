/*
 * Forwards the captured text to WebViewStringChanged on the JsObject's parent when the runnable
 * executes.
 */
package cn.telralix.CustomWebView;

final class StringChangeTask implements Runnable {
  private JsObject jsObject;
  private String text;

  StringChangeTask(JsObject jsObject, String text) {
    this.jsObject = jsObject;
    this.text = text;
  }

  public final void run() {
    this.jsObject.parent.WebViewStringChanged(this.text);
  }
}
