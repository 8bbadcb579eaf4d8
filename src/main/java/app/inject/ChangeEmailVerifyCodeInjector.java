/*
 * Declares one inject method taking a ChangeEmailVerifyCodeActivity; implementors supply the
 * behavior.
 */
package app.inject;

import com.garlavio.user.pages.ChangeEmailVerifyCodeActivity;

public interface ChangeEmailVerifyCodeInjector {
    void inject(ChangeEmailVerifyCodeActivity page);
}
