/*
 * Supplies the fixed class name string that DrumPracticeViewModelLookup null-checks and returns.
 */
package valvilia;

public abstract class DrumPracticeViewModelName {
    public static String getClassName() {
        return "com.garlavio.drum.viewmodels.DrumPracticeViewModel";
    }
}
