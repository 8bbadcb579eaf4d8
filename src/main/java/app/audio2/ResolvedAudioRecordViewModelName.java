package app.audio2;

import app.naming.ClassNameProvider;
import app.registry.ClassRegistry;

/**
 * Looks up the registered value for the view model class name and casts it to a String.
 */
public abstract class ResolvedAudioRecordViewModelName implements ClassNameProvider {
    public static String resolveClassName() {
        return (String) ClassRegistry.lookup(AudioRecordViewModelName.getClassName());
    }
}
