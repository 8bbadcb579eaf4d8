/*
 * Declares one method that performs member injection into a ChangePasswordTypeActivity.
 */
package app.inject;

import com.garlavio.user.pages.ChangePasswordTypeActivity;

public interface ChangePasswordTypeActivityInjector {
  void inject(ChangePasswordTypeActivity changePasswordTypeActivity);
}
