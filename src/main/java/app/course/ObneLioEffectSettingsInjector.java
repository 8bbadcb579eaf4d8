/*
 * Declares a single inject method that takes an ObneLioEffectSettingsActivity instance.
 */
package app.course;

import com.garlavio.drum.pages.ObneLioEffectSettingsActivity;

public interface ObneLioEffectSettingsInjector {
    void injectObneLioEffectSettingsActivity(ObneLioEffectSettingsActivity instance);
}
