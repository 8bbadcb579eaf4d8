/*
 * Adapts a zero-argument producer into one that yields a ViewModelStoreOwner; the cast throws
 * ClassCastException if the producer returns anything else.
 */
package cynelix.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {

    public final Function0 producer;

    public ViewModelStoreOwnerProvider(Function0 $producer) {
        super(0);
        this.producer = $producer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner)this.producer.invoke();
    }
}
