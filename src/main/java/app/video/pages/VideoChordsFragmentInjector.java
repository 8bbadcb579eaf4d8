/*
 * Declares the injector type that inject in InjectableFragment casts the generated component to.
 */
package app.video.pages;

public interface VideoChordsFragmentInjector {
    void inject(VideoChordsFragment fragment);
}
