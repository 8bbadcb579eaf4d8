/*
 * Injection entry point that fills in a LoadResourcesFragment's dependencies.
 */
package app.resource.ui;

public interface FragmentInjector {

  void injectFragment(LoadResourcesFragment fragment);
}
