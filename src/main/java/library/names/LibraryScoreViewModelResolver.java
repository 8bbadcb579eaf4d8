package library.names;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the score view model class name, passed through Dagger's non-null check for provided
 * values.
 */
public abstract class LibraryScoreViewModelResolver implements Factory {

  public static String resolveScoreViewModelName() {
    return Preconditions.checkNotNullFromProvides(LibraryScoreViewModelName.getClassName());
  }
}
