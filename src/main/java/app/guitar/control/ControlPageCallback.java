/*
 * Callback contract that notifies the implementer once a SmartGuitarControlActivity is ready.
 */
package app.guitar.control;

import com.garlavio.smartguitar.pages.SmartGuitarControlActivity;

public interface ControlPageCallback {
    void onActivityReady(SmartGuitarControlActivity activity);
}
