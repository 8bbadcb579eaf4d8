package musician.model;

/**
 * Fully qualified class name of the musician view model.
 */
public abstract class MusicianModelName {
    public static String className() {
        // Kept as a string so the view model class is not loaded to name it.
        return "com.garlavio.musician.viewmodles.MusicianModel";
    }
}
