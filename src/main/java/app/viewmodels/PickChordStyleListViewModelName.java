/*
 * Returns a constant fully qualified class name, read by
 * PickChordStyleListViewModel.resolveClassName.
 */
package app.viewmodels;

public abstract class PickChordStyleListViewModelName {
    public static final String getClassName() {
        return "com.garlavio.g1.preset.viewmodels.G1PickChordStyleListViewModel";
    }
}
