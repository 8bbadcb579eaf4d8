package network;

import com.garlavio.smartguitar.net.QuarolioNetService;

import dagger.internal.Factory;

public abstract class QuarolioServiceHolder implements Factory {
    public static QuarolioNetService provideQuarolioService(QuarolioServiceFactory factory) {
        // The result is wrapped by dagger.internal.Preconditions.checkNotNullFromProvides before callers get it.
        return (QuarolioNetService) dagger.internal.Preconditions.checkNotNullFromProvides(factory.createQuarolioService());
    }
}
