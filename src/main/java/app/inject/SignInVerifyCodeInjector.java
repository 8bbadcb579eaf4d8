/*
 * Declares one inject method taking a SignInVerifyCodeActivity; implementors supply the behavior.
 */
package app.inject;

import com.garlavio.user.pages.SignInVerifyCodeActivity;

public interface SignInVerifyCodeInjector {
    void inject(SignInVerifyCodeActivity page);
}
