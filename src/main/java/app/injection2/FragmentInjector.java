/*
 * Declares injectFragment, which HiltBaseFragmentE's inject calls with itself as a
 * FeaturedFragment.
 */
package app.injection2;

public interface FragmentInjector {
    void injectFragment(FeaturedFragment featuredFragment);
}
