/*
 * Declares one method that injects dependencies into a ResetPasswordInputEmailActivity.
 */
package app.inject;

import com.garlavio.user.pages.ResetPasswordInputEmailActivity;

public interface ResetPasswordEmailInjector {
    public void inject(ResetPasswordInputEmailActivity activity);
}
