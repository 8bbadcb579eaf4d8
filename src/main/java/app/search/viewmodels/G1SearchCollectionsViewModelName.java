package app.search.viewmodels;

/**
 * Container for the name string of a ViewModel.
 */
public abstract class G1SearchCollectionsViewModelName {
    /**
     * The returned name must match the fully qualified class name of the ViewModel it stands for.
     */
    public static String getCollectionsViewModelName() {
        return "com.garlavio.g1.search.viewmodels.G1SearchSongCollectionsViewModel";
    }
}
