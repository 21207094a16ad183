/*
 * Creates JavaScript-enabled web views in a container and keys them by caller-chosen id for later
 * calls such as GoToUrl. Swipes come back through the SwipeListener callback and page strings
 * through the JsObject bridge, and both leave as component events.
 */
package cn.telralix.CustomWebView;

import android.view.ViewGroup;
import android.webkit.WebViewClient;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import java.util.HashMap;
import java.util.Map;

public final class CustomWebView extends AndroidNonvisibleComponent implements SwipeListener {
  final Form form;
  private final Map<Integer, GestureWebView> webViews = new HashMap<>();

  public CustomWebView(Form form) {
    super(form);
    this.form = form;
  }

  public void CreateWebView(AndroidViewComponent container, int id) {
    GestureWebView webView = new GestureWebView(id, this.form, this);
    webView.getSettings().setJavaScriptEnabled(true);
    // A WebViewClient keeps followed links loading inside this view instead of handing them to
    // another app.
    webView.setWebViewClient(new WebViewClient());
    // Page scripts reach the bridge as the global AppInventor object.
    webView.addJavascriptInterface(new JsObject(this), "AppInventor");
    ((ViewGroup) container.getView()).addView(webView, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    // Reusing an id replaces the map entry, but the older view stays in the container.
    this.webViews.put(id, webView);
  }

  public void GoToUrl(int id, String url) {
    // An id never passed to CreateWebView gives null here and so a NullPointerException.
    this.webViews.get(id).loadUrl(url);
  }

  public void onSwipe(int id, int direction) {
    EventDispatcher.dispatchEvent(this, "Swiped", id, direction);
  }

  public void WebViewStringChanged(String text) {
    EventDispatcher.dispatchEvent(this, "WebViewStringChanged", text);
  }
}
