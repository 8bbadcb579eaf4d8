/*
 * Wraps another producer and casts its result to ViewModelStoreOwner on each call; a result that
 * is not an owner fails with ClassCastException.
 */
package app.base.hilt;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public ViewModelOwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
