/*
 * Callback contract through which an AddDeviceActivity instance is handed to its implementer.
 */
package app.guitar.control;

import com.garlavio.smartguitar.pages.AddDeviceActivity;

public interface AddDeviceCallback {
    void bindActivity(AddDeviceActivity activity);
}
