package app.flowkey.viewmodels;

/**
 * Resolves the song preview view model through lw.b_2 using that name.
 */
public abstract class SongPlayPreviewViewModelLookup implements dagger.internal.Factory {

    public static String resolveSongPlayPreviewViewModel() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SongPlayPreviewViewModelName.getSongPlayPreviewViewModelName());
    }
}
