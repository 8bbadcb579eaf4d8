/*
 * Supplies the fixed class name string that DrumSelectDomainViewModelLookup null-checks and
 * returns.
 */
package valvilia;

public abstract class DrumSelectDomainViewModelName {
    public static String getClassName() {
        return "com.garlavio.drum.viewmodels.DrumSelectDomainViewModel";
    }
}
