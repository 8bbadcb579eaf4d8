/*
 * Returns one fixed, fully qualified class name string for a view model.
 */
package app.effect.viewmodel;

public abstract class EffectViewModelClassName {
    public static String getClassName() {
        String className = "com.garlavio.ded260.effect.viewmodels.EffectViewModel";
        return className;
    }
}
