/*
 * Contract with a single inject method that takes a ResetPasswordVerifyCodeActivity instance.
 */
package app.inject;

import com.garlavio.user.pages.ResetPasswordVerifyCodeActivity;

public interface ResetPasswordVerifyCodeActivityInjector {
    void inject(ResetPasswordVerifyCodeActivity activity);
}
