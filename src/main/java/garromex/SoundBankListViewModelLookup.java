package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the sound bank list class name after passing it through
 * Preconditions.checkNotNullFromProvides.
 */
public abstract class SoundBankListViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(SoundBankListViewModelName.getClassName());
    }
}
