/*
 * Declares one method that injects dependencies into an AddEmailPrepareActivity.
 */
package app.inject;

import com.garlavio.user.pages.AddEmailPrepareActivity;

public interface AddEmailPrepareInjector {
    public void inject(AddEmailPrepareActivity activity);
}
