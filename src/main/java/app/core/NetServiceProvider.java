package app.core;

import com.garlavio.net.NetService;

public abstract class NetServiceProvider implements mw.a_2 {
    public static NetService provideNetService(NetModule netModule) {
        return (NetService) lw.b_2.c(netModule.createNetService());
    }
}
