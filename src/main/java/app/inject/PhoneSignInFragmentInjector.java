/*
 * Contract with a single inject method that takes a PhoneSignInFragment2 instance.
 */
package app.inject;

public interface PhoneSignInFragmentInjector {
    void inject(PhoneSignInFragment2 fragment);
}
