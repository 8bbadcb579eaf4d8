/*
 * Stateless one-argument callback that rejects a null list with a check naming it "it" and
 * otherwise does nothing. EffectorChainFragment passes the shared INSTANCE to its StyleAdapter.
 */
package app.fragments.hilt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChainListCallback extends Lambda implements Function1 {
    public static final ChainListCallback INSTANCE = new ChainListCallback();

    public ChainListCallback() {
        super(1);
    }

    public final void onListUpdated(List viewHolders) {
        Intrinsics.checkNotNullParameter(viewHolders, "it");
    }

    @Override
    public Object invoke(Object obj) {
        onListUpdated((List) obj);
        return Unit.INSTANCE;
    }
}
