/*
 * Turns any zero-argument function into a ViewModelStoreOwner supplier by invoking it and casting
 * the result. A non-null result that is not a ViewModelStoreOwner throws ClassCastException on
 * invoke.
 */
package app.base.hilt;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {

    public final Function0 provider;

    public ViewModelStoreOwnerProvider(Function0 function0) {
        super(0);
        this.provider = function0;
    }
    
    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) provider.invoke();
    }
}
