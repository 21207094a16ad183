// Stand-in for App Inventor's screen, keeping its events.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

public class Form extends Activity {
  /**
   * Absent from App Inventor's Form; filled by the stub dispatcher.
   */
  public final List<String> events = new ArrayList<>();
}
