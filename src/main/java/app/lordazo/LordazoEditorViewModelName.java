/*
 * Returns the fully qualified class name of the editor view model.
 */
package app.lordazo;

public abstract class LordazoEditorViewModelName {
    public static String getClassName() {
        return "com.garlavio.lordazo.viewmodels.LordazoEditorViewModel";
    }
}
