package app.callback;

import androidx.lifecycle.ViewModelStoreOwner;

import ex.a_2;

import fx.u_2;

/**
 * Casts what the wrapped provider returns to a ViewModelStoreOwner. A non-owner value fails with a
 * ClassCastException.
 */
public final class OwnerProvider extends u_2 implements a_2 {
    public final a_2 provider;

    public OwnerProvider(a_2 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
