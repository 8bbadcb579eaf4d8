package network;

import com.garlavio.smartguitar.net.QuarolioNetService;

import mw.a_2;

public abstract class QuarolioServiceHolder implements a_2 {
    public static QuarolioNetService provideQuarolioService(QuarolioServiceFactory factory) {
        // The result is wrapped by lw.b_2.c before callers get it.
        return (QuarolioNetService) lw.b_2.c(factory.createQuarolioService());
    }
}
