package app.invite.viewmodels;

/**
 * Container for the name string of a ViewModel.
 */
public abstract class MyCodesViewModelName {
    /**
     * The returned name must match the fully qualified class name of the ViewModel.
     */
    public static String getMyCodesViewModelName() {
        return "com.garlavio.invite.viewmodels.MyCodesViewModel";
    }
}
