/*
 * Declares the one call that takes a ContestActivity for injection.
 */
package app.injection;

import com.garlavio.songs.pages.ContestActivity;

public interface ContestInjector {
    void injectContest(ContestActivity activity);
}
