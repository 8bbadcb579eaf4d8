package app.fretboard.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Empty block run on the main thread after a running-status update. */
public final class UiNoOpBlock extends Lambda implements Function0 {
    /**
     * Shared instance; running it only returns Unit and has no effect.
     */
    public static final UiNoOpBlock INSTANCE = new UiNoOpBlock();
    public UiNoOpBlock() { super(0); }
    public final void run() {}
    @Override public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
