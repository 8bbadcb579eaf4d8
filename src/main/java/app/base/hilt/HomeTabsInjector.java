/*
 * Injection entry point that fills the dependencies of a HomeTabsFragment.
 */
package app.base.hilt;

public interface HomeTabsInjector {
    void inject(HomeTabsFragment fragment);
}
