/*
 * Returns the fully qualified class name of the list view model.
 */
package app.lordazo;

public abstract class LordazoListViewModelName {
    public static String getClassName() {
        return "com.garlavio.lordazo.viewmodels.LordazoListViewModel";
    }
}
