/*
 * Declares one method that performs member injection into a SigninRedditActivity.
 */
package app.inject;

import com.garlavio.user.pages.SigninRedditActivity;

public interface SigninRedditActivityInjector {
  void inject(SigninRedditActivity signinRedditActivity);
}
