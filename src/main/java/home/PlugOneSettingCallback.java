/*
 * Callback handing over a PlugOneSettingActivity once it is ready.
 */
package home;

import com.garlavio.plugone.pages.PlugOneSettingActivity;

public interface PlugOneSettingCallback {
    void onPlugOneSettingReady(PlugOneSettingActivity activity);
}
