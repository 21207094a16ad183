/*
 * Bridge for page scripts: the annotation exposes setWebViewString, whose calls arrive off the UI
 * thread and are posted back to it.
 */
package cn.telralix.CustomWebView;

import android.webkit.JavascriptInterface;

final class JsObject {
  final CustomWebView parent;

  JsObject(CustomWebView parent) {
    this.parent = parent;
  }

  @JavascriptInterface
  public void setWebViewString(String text) {
    this.parent.form.runOnUiThread(new StringChangeTask(this, text));
  }
}
