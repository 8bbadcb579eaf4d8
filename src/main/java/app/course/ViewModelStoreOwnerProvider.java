/*
 * Calls a wrapped function and returns its result cast to ViewModelStoreOwner; SongsFragment wraps
 * it in a lazy so the owner is looked up once.
 */
package app.course;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    @Override
    public final ViewModelStoreOwner invoke() {
        // The cast throws ClassCastException if the wrapped function returns something that is not
        // a store owner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner)ownerProvider.invoke();
        return owner;
    }

    public ViewModelStoreOwnerProvider(Function0 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }
}
