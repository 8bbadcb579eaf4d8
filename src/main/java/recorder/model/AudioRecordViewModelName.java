package recorder.model;

/**
 * Fully qualified class name of the audio record view model.
 */
public abstract class AudioRecordViewModelName {
    public static String className() {
        // The package segment here is viewmodel, unlike the musician names.
        return "com.garlavio.recorder.viewmodel.AudioRecordViewModel";
    }
}
