package recorder.model;

import lw.b_2;

import mw.a_2;

/**
 * Provides the class name of the audio record view model.
 */
public abstract class AudioRecordViewModelProvider implements a_2 {
    public static String provideClassName() {
        // Passes the name through b_2.c and casts the result back to String.
        return (String) b_2.c(AudioRecordViewModelName.className());
    }
}
