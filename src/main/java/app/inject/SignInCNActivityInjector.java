/*
 * Declares one method that performs member injection into a SignInCNActivity.
 */
package app.inject;

import com.garlavio.user.pages.SignInCNActivity;

public interface SignInCNActivityInjector {
  void inject(SignInCNActivity signInCNActivity);
}
