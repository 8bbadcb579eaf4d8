/*
 * Entry point through which a component injects a SongsFragment.
 */
package app.course;

public interface SongsFragmentInjector {
   void inject(SongsFragment fragment);
}
