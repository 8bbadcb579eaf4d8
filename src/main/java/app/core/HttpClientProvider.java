package app.core;

import oy.OkHttpClient;

public abstract class HttpClientProvider implements mw.a_2 {
    public static OkHttpClient provideHttpClient(NetModule netModule) {
        return (OkHttpClient) lw.b_2.c(netModule.createHttpClient());
    }
}
