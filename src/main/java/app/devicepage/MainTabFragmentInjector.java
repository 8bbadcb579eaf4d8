/*
 * Single method that takes a MainTabFragment for injection by an implementing component.
 */
package app.devicepage;

public interface MainTabFragmentInjector {
    void inject(MainTabFragment MainTabFragment);
}
