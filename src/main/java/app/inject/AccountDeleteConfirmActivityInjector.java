/*
 * Contract with a single inject method that takes an AccountDeleteConfirmActivity instance.
 */
package app.inject;

import com.garlavio.user.pages.AccountDeleteConfirmActivity;

public interface AccountDeleteConfirmActivityInjector {
    void inject(AccountDeleteConfirmActivity activity);
}
