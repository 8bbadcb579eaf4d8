/*
 * Supplies the fully qualified class name string of G1BasePlay4ViewModel.
 */
package app.g1vm;

public abstract class G1BasePlay4ViewModelName {
    public static String getClassName() {
        return "com.garlavio.g1.creation.viewmodels.G1BasePlay4ViewModel";
    }
}
