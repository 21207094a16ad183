// Stand-in for an App Inventor arrangement.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;

public class AndroidViewComponent {
  private final View view;

  public AndroidViewComponent(Form form) {
    // Always a LinearLayout here, while App Inventor's abstract class leaves the view to
    // subclasses.
    this.view = new LinearLayout(form);
  }

  public View getView() {
    return this.view;
  }
}
