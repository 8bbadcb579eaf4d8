package app.flowkey.viewmodels;

/**
 * Resolves the song play view model through lw.b_2 using that name.
 */
public abstract class SongPlayViewModelLookup implements mw.a_2 {

    public static String resolveSongPlayViewModel() {
        return lw.b_2.c(SongPlayViewModelName.getSongPlayViewModelName());
    }
}
