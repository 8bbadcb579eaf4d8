/*
 * Declares an injection entry point that takes a VideoWebFragment.
 */
package app.video.pages;

public interface VideoWebFragmentInjector {
    void inject(VideoWebFragment fragment);
}
