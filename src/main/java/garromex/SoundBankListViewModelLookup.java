package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the sound bank list class name after passing it through b_2.c.
 */
public abstract class SoundBankListViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(SoundBankListViewModelName.getClassName());
    }
}
