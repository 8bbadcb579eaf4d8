/*
 * Returns a fixed, fully qualified class name string for the FK variant.
 */
package app.audio2;

public abstract class FKAudioRecordViewModelName {
    public static String getClassName() {
        return "com.garlavio.recorder.FKAudioRecordViewModel";
    }
}
