/*
 * Single-method contract through which an implementation fills in a HostUrlSettingsActivity's
 * dependencies.
 */
package debug.hosturl;

import com.garlavio.fake.pages.HostUrlSettingsActivity;

public interface HostUrlSettingsInjector {
  /**
   * Inject {@link HostUrlSettingsActivity}.
   */
  void injectHostUrlSettings(HostUrlSettingsActivity activity);
}
