/*
 * Contract with a single inject method that takes a ResetPasswordInputPhoneActivity instance.
 */
package app.inject;

import com.garlavio.user.pages.ResetPasswordInputPhoneActivity;

public interface ResetPasswordInputPhoneActivityInjector {
    void inject(ResetPasswordInputPhoneActivity activity);
}
