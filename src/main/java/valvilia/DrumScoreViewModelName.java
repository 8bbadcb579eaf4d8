/*
 * Supplies the fixed class name string that DrumScoreViewModelLookup null-checks and returns.
 */
package valvilia;

public abstract class DrumScoreViewModelName {
    public static String getClassName() {
        return "com.garlavio.drum.viewmodels.DrumScoreViewModel";
    }
}
