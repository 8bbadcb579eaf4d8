/*
 * Declares one method that performs member injection into a ProfileLoggedInFragment.
 */
package app.inject;

import com.garlavio.user.pages.ProfileLoggedInFragment;

public interface ProfileLoggedInFragmentInjector {
  void inject(ProfileLoggedInFragment profileLoggedInFragment);
}
