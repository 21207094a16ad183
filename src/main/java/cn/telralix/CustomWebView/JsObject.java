package cn.telralix.CustomWebView;

import android.webkit.JavascriptInterface;

final class JsObject {
  final CustomWebView parent;

  JsObject(CustomWebView parent) {
    this.parent = parent;
  }

  @JavascriptInterface
  public void setWebViewString(String text) {
    // pages call this off the UI thread
    this.parent.form.runOnUiThread(new StringChangeTask(this, text));
  }
}
