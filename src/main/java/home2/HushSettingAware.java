/*
 * Callback that hands an implementer a HushXSettingActivity instance.
 */
package home2;

import com.garlavio.hush.pages.HushXSettingActivity;

public interface HushSettingAware {
    void onHushSettingOpened(HushXSettingActivity activity);
}
