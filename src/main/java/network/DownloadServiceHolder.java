package network;

import com.garlavio.smartguitar.net.DownloadNetService;

import dagger.internal.Factory;

public abstract class DownloadServiceHolder implements Factory {
    public static DownloadNetService provideDownloadService(DownloadServiceFactory factory) {
        // The result is wrapped by dagger.internal.Preconditions.checkNotNullFromProvides before callers get it.
        return (DownloadNetService) dagger.internal.Preconditions.checkNotNullFromProvides(factory.createDownloadService());
    }
}
