/*
 * Supplies one fixed, fully qualified view-model class name as a string constant.
 */
package effector;

public abstract class EffectorViewModelName {
    private static final String VIEW_MODEL_NAME = "com.garlavio.effector.viewmodels.EffectorMainViewModel";

    public static String getViewModelName() {
        return VIEW_MODEL_NAME;
    }
}
