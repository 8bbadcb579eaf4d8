/*
 * Declares one method that injects dependencies into a SmartDeviceSelectActivity.
 */
package app.inject;

import com.garlavio.user.pages.SmartDeviceSelectActivity;

public interface SmartDeviceSelectInjector {
    public void inject(SmartDeviceSelectActivity activity);
}
