package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the sound bank class name after passing it through
 * Preconditions.checkNotNullFromProvides.
 */
public abstract class SoundBankViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(SoundBankViewModelName.getClassName());
    }
}
