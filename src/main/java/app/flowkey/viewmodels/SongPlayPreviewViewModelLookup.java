package app.flowkey.viewmodels;

/**
 * Resolves the song preview view model through lw.b_2 using that name.
 */
public abstract class SongPlayPreviewViewModelLookup implements mw.a_2 {

    public static String resolveSongPlayPreviewViewModel() {
        return lw.b_2.c(SongPlayPreviewViewModelName.getSongPlayPreviewViewModelName());
    }
}
