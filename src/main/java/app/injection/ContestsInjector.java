/*
 * Declares the one call that takes a ContestsActivity for injection.
 */
package app.injection;

import com.garlavio.songs.pages.ContestsActivity;

public interface ContestsInjector {
    void injectContests(ContestsActivity activity);
}
