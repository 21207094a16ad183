/*
 * A WebView that feeds each touch event to a GestureDetector backed by SwipeGestureListener, which
 * reports horizontal flings to the CustomWebView with the given swipe id.
 */
package cn.telralix.CustomWebView;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class GestureWebView extends WebView {
  private GestureDetector gestureDetector;
  
  public GestureWebView(int swipeId, Context context, CustomWebView customWebView) {
    super(context);
    SwipeGestureListener listener = new SwipeGestureListener(this, customWebView, swipeId);
    this.gestureDetector = new GestureDetector(context, listener);
  }
  
  public final boolean onTouchEvent(MotionEvent event) {
    // Because of the short-circuit, the WebView's own touch handling runs only when the detector
    // does not consume the event.
    if (this.gestureDetector.onTouchEvent(event) || super.onTouchEvent(event))
      return true; 
    return false;
  }
}
