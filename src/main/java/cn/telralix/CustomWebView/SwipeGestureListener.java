/*
 * Turns gesture callbacks into swipe reports for a CustomWebView. Only onFling adds behaviour: it
 * calls onSwipe with this listener's id and a direction code when a fling is long, flat and fast
 * enough. Every other callback returns the default SimpleOnGestureListener result.
 */
package cn.telralix.CustomWebView;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
  private CustomWebView webView;
  private int id;
  private GestureWebView gestureHost;
  
  SwipeGestureListener(GestureWebView gestureHost, CustomWebView customWebView, int id) {
    this.gestureHost = gestureHost;
    this.webView = customWebView;
    this.id = id;
  }
  
  public final boolean onDoubleTap(MotionEvent event) {
    return super.onDoubleTap(event);
  }
  
  public final boolean onDoubleTapEvent(MotionEvent event) {
    return super.onDoubleTapEvent(event);
  }
  
  public final boolean onDown(MotionEvent event) {
    return super.onDown(event);
  }
  
  public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
    // Raw screen coordinates are used, so the thresholds do not depend on the view's position. For
    // example, going from x=600 to x=300 with a y drift of 40 and velocityX -900 gives dx 300,
    // which passes all three tests and reports direction 2.
    float dx = Math.abs(start.getRawX() - end.getRawX());
    float dy = Math.abs(start.getRawY() - end.getRawY());
    // Only horizontal speed is tested; vertical velocity is ignored.
    float speedX = Math.abs(velocityX);
    // a fast, mostly horizontal fling counts as a swipe: 2 = to the left, 1 = to the right
    if (dx > 200.0f && dy < 90.0f && speedX > 350.0f)
      if (start.getRawX() > end.getRawX()) {
        this.webView.onSwipe(this.id, 2);
      } else if (start.getRawX() < end.getRawX()) {
        this.webView.onSwipe(this.id, 1);
      }  
    // Reporting a swipe does not consume the fling; the default result is returned either way.
    return super.onFling(start, end, velocityX, velocityY);
  }
  
  public final void onLongPress(MotionEvent event) {
    super.onLongPress(event);
  }
  
  public final boolean onScroll(MotionEvent start, MotionEvent end, float distanceX, float distanceY) {
    return super.onScroll(start, end, distanceX, distanceY);
  }
  
  public final void onShowPress(MotionEvent event) {
    super.onShowPress(event);
  }
  
  public final boolean onSingleTapConfirmed(MotionEvent event) {
    return super.onSingleTapConfirmed(event);
  }
  
  public final boolean onSingleTapUp(MotionEvent event) {
    return super.onSingleTapUp(event);
  }
}
