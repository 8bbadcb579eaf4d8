/*
 * Declares one inject method taking an EmailSignInFragment; implementors supply the behavior.
 */
package app.inject;

public interface EmailSignInInjector {
    void inject(EmailSignInFragment page);
}
