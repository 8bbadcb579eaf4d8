/*
 * Declares one method that performs member injection into a ProfileNotLoggedInFragment.
 */
package app.inject;

import com.garlavio.user.pages.ProfileNotLoggedInFragment;

public interface ProfileNotLoggedInFragmentInjector {
  void inject(ProfileNotLoggedInFragment profileNotLoggedInFragment);
}
