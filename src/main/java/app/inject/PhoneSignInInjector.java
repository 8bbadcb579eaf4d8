/*
 * Injects a PhoneSignInFragment. HiltPhoneSignInFragment.inject casts its component to this type.
 */
package app.inject;

public interface PhoneSignInInjector {
    public void inject(PhoneSignInFragment fragment);
}
