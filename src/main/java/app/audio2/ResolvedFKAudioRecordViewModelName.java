package app.audio2;

import app.naming.ClassNameProvider;
import app.registry.ClassRegistry;

/**
 * Looks up the registered value for the other view model's class name and casts it to a String.
 */
public abstract class ResolvedFKAudioRecordViewModelName implements ClassNameProvider {
    public static String resolveClassName() {
        return (String) ClassRegistry.lookup(FKAudioRecordViewModelName.getClassName());
    }
}
