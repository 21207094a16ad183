/*
 * Callback by which a web view reports a swipe, with the view's id and a direction code.
 */
package cn.telralix.CustomWebView;

interface SwipeListener {
  void onSwipe(int id, int direction);
}
