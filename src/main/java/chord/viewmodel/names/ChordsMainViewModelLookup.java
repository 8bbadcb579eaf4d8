/*
 * Provides, for dependency injection, the view model class name from ChordsMainViewModelName,
 * failing if it were null.
 */
package chord.viewmodel.names;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ChordsMainViewModelLookup implements Factory {

   public static String getName() {
      // Passes the name through Preconditions.checkNotNullFromProvides.
      return Preconditions.checkNotNullFromProvides(ChordsMainViewModelName.getName());
   }
}
