/*
 * Dagger factory for the wall Clock, shaped like the elapsed-realtime one. Each get call makes a
 * new clock through ClockModule.wallClock, checkNotNull rejects null, and create always returns
 * InstanceHolder's single factory.
 */
package app.clock;

public final class WallClockFactory implements dagger.internal.Factory {
    @Override
    public Clock get() {
        return provideWallClock();
    }

    public static WallClockFactory create() {
        return WallClockFactory.InstanceHolder.instance();
    }

    public static Clock provideWallClock() {
        return (Clock) dagger.internal.Preconditions.checkNotNull(ClockModule.wallClock(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public abstract static class InstanceHolder {
        public static final WallClockFactory INSTANCE = new WallClockFactory();

        public static WallClockFactory instance() {
            return INSTANCE;
        }
    }
}
