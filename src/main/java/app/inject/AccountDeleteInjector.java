/*
 * Declares one method that injects dependencies into an AccountDeleteActivity.
 */
package app.inject;

import com.garlavio.user.pages.AccountDeleteActivity;

public interface AccountDeleteInjector {
    public void inject(AccountDeleteActivity activity);
}
