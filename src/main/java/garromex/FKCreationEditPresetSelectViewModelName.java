/*
 * Supplies the fixed class name string that FKCreationEditPresetSelectViewModelLookup null-checks
 * and returns.
 */
package garromex;

public abstract class FKCreationEditPresetSelectViewModelName {
    public static String getClassName() {
        return "com.garlavio.flowkey.viewmodels.FKCreationEditPresetSelectViewModel";
    }
}
