package recorder.model;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Provides the class name of the audio record view model.
 */
public abstract class AudioRecordViewModelProvider implements Factory {
    public static String provideClassName() {
        // Passes the name through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(AudioRecordViewModelName.className());
    }
}
