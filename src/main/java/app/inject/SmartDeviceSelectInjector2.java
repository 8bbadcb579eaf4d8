/*
 * Declares one method that injects dependencies into a SmartDeviceSelectActivity2.
 */
package app.inject;

import com.garlavio.user.pages.SmartDeviceSelectActivity2;

public interface SmartDeviceSelectInjector2 {
    public void inject(SmartDeviceSelectActivity2 activity);
}
