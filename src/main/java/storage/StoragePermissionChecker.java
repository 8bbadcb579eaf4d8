package storage;

import app.config.PermissionUtils;

/**
 * Whether the app may write to shared storage, the permission PermissionRequests.requestStorage
 * asks for.
 */
public final class StoragePermissionChecker {
    public static final StoragePermissionChecker INSTANCE = new StoragePermissionChecker();

    public final boolean isGranted() {
        return PermissionUtils.INSTANCE.hasPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
