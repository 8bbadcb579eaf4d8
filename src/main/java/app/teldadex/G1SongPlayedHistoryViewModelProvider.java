/*
 * Dagger factory method that hands out the one matching view-model class name, failing if null.
 */
package app.teldadex;

import dagger.internal.Preconditions;

public abstract class G1SongPlayedHistoryViewModelProvider implements dagger.internal.Factory {
    public static String getViewModelClass() {
        return (String) Preconditions.checkNotNullFromProvides(G1SongPlayedHistoryViewModelName.getClassName());
    }
}
