/*
 * Declares one method that performs member injection into a ChangePasswordActivity.
 */
package app.inject;

import com.garlavio.user.pages.ChangePasswordActivity;

public interface ChangePasswordActivityInjector {
  void inject(ChangePasswordActivity changePasswordActivity);
}
