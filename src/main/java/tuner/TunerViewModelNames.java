/*
 * Supplies the tuner view model's fully qualified class name as a constant string.
 */
package tuner;

public abstract class TunerViewModelNames {
    public static String viewModelClassName() {
        return "com.garlavio.tuner.CommonTunerViewModel";
    }
}
