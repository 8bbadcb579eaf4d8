/*
 * Declares one method that injects dependencies into an AccountBindingActivity.
 */
package app.inject;

import com.garlavio.user.pages.AccountBindingActivity;

public interface AccountBindingInjector {
    public void inject(AccountBindingActivity activity);
}
