/*
 * Declares one method that performs member injection into a SignUpVerifyCodeActivity.
 */
package app.inject;

import com.garlavio.user.pages.SignUpVerifyCodeActivity;

public interface SignUpVerifyCodeActivityInjector {
  void inject(SignUpVerifyCodeActivity signUpVerifyCodeActivity);
}
