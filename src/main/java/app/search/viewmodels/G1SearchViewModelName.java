package app.search.viewmodels;

/**
 * Container for the name string of a ViewModel.
 */
public abstract class G1SearchViewModelName {
    /**
     * The returned name must match the fully qualified class name of the search ViewModel.
     */
    public static String getSearchViewModelName() {
        return "com.garlavio.g1.search.viewmodels.G1SearchViewModel";
    }
}
