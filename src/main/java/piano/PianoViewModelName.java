/*
 * Supplies the fully qualified class name of a piano view model as a constant string.
 */
package piano;

public abstract class PianoViewModelName {
    public static String className() {
        return "com.garlavio.piano.viewmodels.PianoViewModel";
    }
}
