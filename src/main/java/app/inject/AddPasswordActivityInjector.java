/*
 * Contract with a single inject method that takes an AddPasswordActivity instance.
 */
package app.inject;

import com.garlavio.user.pages.AddPasswordActivity;

public interface AddPasswordActivityInjector {
    void inject(AddPasswordActivity activity);
}
