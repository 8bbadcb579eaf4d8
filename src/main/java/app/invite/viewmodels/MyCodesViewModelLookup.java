/*
 * Returns the MyCodes ViewModel class name string, checked non-null by Dagger's Preconditions
 * before it is returned.
 */
package app.invite.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MyCodesViewModelLookup implements Factory {

    public static String getMyCodesViewModel() {
        return (String) Preconditions.checkNotNullFromProvides(MyCodesViewModelName.getMyCodesViewModelName());
    }

}
