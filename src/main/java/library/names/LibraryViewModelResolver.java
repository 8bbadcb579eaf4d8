package library.names;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the library view model class name, passed through Dagger's non-null check for provided
 * values.
 */
public abstract class LibraryViewModelResolver implements Factory {

  public static String resolveViewModelName() {
    return Preconditions.checkNotNullFromProvides(LibraryViewModelName.getClassName());
  }
}
