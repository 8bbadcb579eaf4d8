package chord.viewmodel.names;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ChordsViewModelLookup implements Factory {

   public static String getName() {
      // Passes the name through b_2.c; a non-String result throws ClassCastException.
      Object value = Preconditions.checkNotNullFromProvides(ChordsViewModelName.getName());
      return (String)value;
   }
}
