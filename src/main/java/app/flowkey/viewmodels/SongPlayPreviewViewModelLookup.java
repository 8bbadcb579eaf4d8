package app.flowkey.viewmodels;

/**
 * Resolves the song preview view model through dagger.internal.Preconditions using that name.
 */
public abstract class SongPlayPreviewViewModelLookup implements dagger.internal.Factory {

    public static String resolveSongPlayPreviewViewModel() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SongPlayPreviewViewModelName.getSongPlayPreviewViewModelName());
    }
}
