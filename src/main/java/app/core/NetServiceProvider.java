/*
 * Dagger factory returning NetModule's Retrofit NetService; it throws if the module returns null.
 */
package app.core;

import com.garlavio.net.NetService;

public abstract class NetServiceProvider implements dagger.internal.Factory {
    public static NetService provideNetService(NetModule netModule) {
        return (NetService) dagger.internal.Preconditions.checkNotNullFromProvides(netModule.createNetService());
    }
}
