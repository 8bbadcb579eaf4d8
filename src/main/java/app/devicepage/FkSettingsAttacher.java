/*
 * Declares one method that receives an FKSettingsActivity instance to work with.
 */
package app.devicepage;

import com.garlavio.flowkey.pages.FKSettingsActivity;

public interface FkSettingsAttacher {
    void attachSettings(FKSettingsActivity activity);
}
