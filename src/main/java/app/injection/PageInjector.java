/*
 * Declares the one call that takes a HistoryDetailFragment for injection.
 */
package app.injection;

import com.garlavio.songs.pages.HistoryDetailFragment;

public interface PageInjector {
    void injectPage(HistoryDetailFragment fragment);
}
