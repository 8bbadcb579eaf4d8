package app.search.viewmodels;

/**
 * Container for the name string of a ViewModel.
 */
public abstract class G1SearchSongsViewModelName {
    /**
     * The returned name must match the fully qualified class name of the songs ViewModel.
     */
    public static String getSongsViewModelName() {
        return "com.garlavio.g1.search.viewmodels.G1SearchSongsViewModel";
    }
}
