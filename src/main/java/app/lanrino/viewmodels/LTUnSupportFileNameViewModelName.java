package app.lanrino.viewmodels;

/**
 * Stores the original class name for `LTUnSupportFileNameViewModel`
 */
public abstract class LTUnSupportFileNameViewModelName {

    /**
     * The matching resolver passes this exact string as its key to ClassRegistry.lookup.
     */
    public static String getClassName() {
        return "com.garlavio.lanrino.viewmodels.LTUnSupportFileNameViewModel";
    }
}
