/*
 * Supplies the fixed class name string that FKTestCommandViewModelLookup null-checks and returns.
 */
package garromex;

public abstract class FKTestCommandViewModelName {
    public static String getClassName() {
        return "com.garlavio.flowkey.viewmodels.FKTestCommandViewModel";
    }
}
