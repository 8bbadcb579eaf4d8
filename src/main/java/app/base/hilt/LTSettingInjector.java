/*
 * Injection entry point that fills the dependencies of an LTSettingActivity.
 */
package app.base.hilt;

import com.garlavio.lanrino.pages.LTSettingActivity;

public interface LTSettingInjector {
    void inject(LTSettingActivity activity);
}
