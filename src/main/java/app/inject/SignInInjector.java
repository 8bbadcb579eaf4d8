/*
 * Declares one inject method taking a SignInActivity; implementors supply the behavior.
 */
package app.inject;

import com.garlavio.user.pages.SignInActivity;

public interface SignInInjector {
    void inject(SignInActivity activity);
}
