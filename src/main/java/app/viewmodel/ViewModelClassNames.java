/*
 * Holds one fixed, fully qualified class name, returned as a string by a static method.
 */
package app.viewmodel;

public abstract class ViewModelClassNames {
    public static String getClassName() {
        return "com.garlavio.base.viewmodel.FileViewModel";
    }
}
