/*
 * Declares one inject method taking an AccountInfoActivity; implementors supply the behavior.
 */
package app.inject;

import com.garlavio.user.pages.AccountInfoActivity;

public interface AccountInfoInjector {
    void inject(AccountInfoActivity activity);
}
