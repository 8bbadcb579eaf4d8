/*
 * Returns FKAudioRecordViewModelName's class name through Dagger's provides-method null check,
 * which throws on null.
 */
package app.audio2;

import provider.ClassNameProvider;
import dagger.internal.Preconditions;

public abstract class ResolvedFKAudioRecordViewModelName implements ClassNameProvider {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(FKAudioRecordViewModelName.getClassName());
    }
}
