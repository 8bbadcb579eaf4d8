package app.fretboard.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Empty block run on the main thread after version info arrives. */
public final class UiVersionBlock extends Lambda implements Function0 {
    /**
     * Shared instance; running it does nothing beyond returning Unit.
     */
    public static final UiVersionBlock INSTANCE = new UiVersionBlock();
    public UiVersionBlock() { super(0); }
    public final void run() {}
    @Override public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
