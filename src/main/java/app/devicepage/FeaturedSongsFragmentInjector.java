/*
 * Declares the call that fills a FeaturedSongsFragment's injected members.
 */
package app.devicepage;

// (I)
public interface FeaturedSongsFragmentInjector {
    void injectInto(FeaturedSongsFragment fragment0);
}
