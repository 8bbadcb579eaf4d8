/*
 * Declares one inject method taking a SignInRouterActivity; implementors supply the behavior.
 */
package app.inject;

import com.garlavio.user.pages.SignInRouterActivity;

public interface SignInRouterInjector {
    void inject(SignInRouterActivity activity);
}
