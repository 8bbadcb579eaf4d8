/*
 * Returns the SongsViewModel class name from its names holder and throws NullPointerException if
 * that lookup yields null.
 */
package app.songs.viewmodelnames;

import dagger.internal.Preconditions;

import provider.ClassNameProvider;

public abstract class SongsViewModelClass implements ClassNameProvider{
   public static String getClassName(){
      return (String) Preconditions.checkNotNull(SongsViewModelNames.getClassName());
   }
}
