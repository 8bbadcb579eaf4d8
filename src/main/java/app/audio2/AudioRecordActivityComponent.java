package app.audio2;

import com.garlavio.recorder.AudioRecordActivity;

/**
 * Injects the fields of an AudioRecordActivity instance.
 */
public interface AudioRecordActivityComponent {

    void injectAudioRecordActivity(AudioRecordActivity activity);
}
