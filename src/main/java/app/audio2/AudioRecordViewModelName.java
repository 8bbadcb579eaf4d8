/*
 * Returns a fixed, fully qualified class name string from a static method.
 */
package app.audio2;

public abstract class AudioRecordViewModelName {
    public static String getClassName() {
        return "com.garlavio.recorder.AudioRecordViewModel";
    }
}
