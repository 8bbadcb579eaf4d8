/*
 * Injection contract for the application, called once from InjectedApplication through a cast of
 * its component.
 */
package app.di;

import com.garlavio.DonnerApplication;

public interface AppInjector {
    void injectApplication(DonnerApplication application);
}
