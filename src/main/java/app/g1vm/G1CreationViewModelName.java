/*
 * Supplies the fully qualified class name string of G1CreationViewModel.
 */
package app.g1vm;

public abstract class G1CreationViewModelName {
    public static String getClassName() {
        return "com.garlavio.g1.creation.viewmodels.G1CreationViewModel";
    }
}
