/*
 * Declares one method that performs member injection into a ResetPasswordFinalActivity.
 */
package app.inject;

import com.garlavio.user.pages.ResetPasswordFinalActivity;

public interface ResetPasswordFinalActivityInjector {
  void inject(ResetPasswordFinalActivity resetPasswordFinalActivity);
}
