/*
 * Wraps a no-argument producer and casts its result to a ViewModelStoreOwner;
 * JaltaRexEffectFragment feeds it a ParentFragmentProvider, so the owner is that fragment.
 */
package app.callback;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public OwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
