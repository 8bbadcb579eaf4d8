/*
 * Declares one callback method that receives an FKBurnSettingsActivity instance.
 */
package app.devicepage;

import com.garlavio.flowkey.pages.FKBurnSettingsActivity;

public interface BurnSettingsInjector {
    void injectBurnSettings(FKBurnSettingsActivity fKBurnSettingsActivity);
}
