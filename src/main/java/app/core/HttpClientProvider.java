/*
 * Dagger factory returning NetModule's plain OkHttp client; it throws if the module returns null.
 */
package app.core;

import okhttp3.OkHttpClient;

public abstract class HttpClientProvider implements dagger.internal.Factory {
    public static OkHttpClient provideHttpClient(NetModule netModule) {
        return (OkHttpClient) dagger.internal.Preconditions.checkNotNullFromProvides(netModule.createHttpClient());
    }
}
