/*
 * Declares one method that performs member injection into an AccountSafeCNActivity.
 */
package app.inject;

import com.garlavio.user.pages.AccountSafeCNActivity;

public interface AccountSafeCNActivityInjector {
  void inject(AccountSafeCNActivity accountSafeCNActivity);
}
