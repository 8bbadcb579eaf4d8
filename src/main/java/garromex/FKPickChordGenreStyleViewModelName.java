/*
 * Supplies the fixed class name string that FKPickChordGenreStyleViewModelLookup null-checks and
 * returns.
 */
package garromex;

public abstract class FKPickChordGenreStyleViewModelName {
    public static String getClassName() {
        return "com.garlavio.flowkey.viewmodels.FKPickChordGenreStyleViewModel";
    }
}
