package network;

import com.garlavio.smartguitar.net.DownloadNetService;

import mw.a_2;

public abstract class DownloadServiceHolder implements a_2 {
    public static DownloadNetService provideDownloadService(DownloadServiceFactory factory) {
        // The result is wrapped by lw.b_2.c before callers get it.
        return (DownloadNetService) lw.b_2.c(factory.createDownloadService());
    }
}
