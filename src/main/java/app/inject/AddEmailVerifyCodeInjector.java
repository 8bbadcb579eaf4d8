/*
 * Declares one method that injects dependencies into an AddEmailVerifyCodeActivity.
 */
package app.inject;

import com.garlavio.user.pages.AddEmailVerifyCodeActivity;

public interface AddEmailVerifyCodeInjector {
    public void inject(AddEmailVerifyCodeActivity activity);
}
