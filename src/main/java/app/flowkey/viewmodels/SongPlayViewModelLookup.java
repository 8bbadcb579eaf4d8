package app.flowkey.viewmodels;

/**
 * Resolves the song play view model through dagger.internal.Preconditions using that name.
 */
public abstract class SongPlayViewModelLookup implements dagger.internal.Factory {

    public static String resolveSongPlayViewModel() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SongPlayViewModelName.getSongPlayViewModelName());
    }
}
