/*
 * Declares one method that performs member injection into a SignUpFragment.
 */
package app.inject;

public interface SignUpFragmentInjector {
  void inject(SignUpFragment signUpFragment);
}
