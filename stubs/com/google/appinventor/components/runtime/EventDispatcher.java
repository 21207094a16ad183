// Stand-in for App Inventor's EventDispatcher.
package com.google.appinventor.components.runtime;

import java.util.Arrays;

public final class EventDispatcher {
  public static void dispatchEvent(AndroidNonvisibleComponent component, String eventName, Object... args) {
    // Only records the name and arguments, while App Inventor instead runs the app's handlers.
    component.form.events.add(eventName + Arrays.toString(args));
  }
}
