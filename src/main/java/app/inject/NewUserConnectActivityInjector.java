/*
 * Contract with a single inject method that takes a NewUserConnectActivity instance.
 */
package app.inject;

import com.garlavio.user.pages.NewUserConnectActivity;

public interface NewUserConnectActivityInjector {

    void inject(NewUserConnectActivity activity);
}
