package app.lanrino.viewmodels;

/**
 * Stores the original class name for `LTProjectsImportViewModel`
 */
public abstract class LTProjectsImportViewModelName {

    /**
     * The matching resolver passes this exact string as its key to ClassRegistry.lookup.
     */
    public static String getClassName() {
        return "com.garlavio.lanrino.viewmodels.LTProjectsImportViewModel";
    }
}
