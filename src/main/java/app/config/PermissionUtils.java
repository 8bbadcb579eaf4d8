/*
 * Checks whether the application holds every given runtime permission, stopping at the first one
 * that is not granted.
 */
package app.config;

import com.garlavio.DonnerApplication;

import org.jetbrains.annotations.NotNull;

public final class PermissionUtils {

    @NotNull
    public static final PermissionUtils INSTANCE = new PermissionUtils();

    /**
     * With no arguments the loop ends at once with denied null, so the result is true.
     */
    public static boolean hasPermissions(@NotNull String... permissions) {
        int length = permissions.length;
        int i = 0;
        // first permission that is not granted, or null when all are
        String denied;
        while (true) {
            if (i >= length) {
                denied = null;
                break;
            }
            String permission = permissions[i];
            // checkSelfPermission returns 0 (PackageManager.PERMISSION_GRANTED) for a granted
            // permission; any other value stops the search.
            if (DonnerApplication.Companion.getInstance().checkSelfPermission(permission) != 0) {
                denied = permission;
                break;
            }
            i++;
        }
        return denied == null;
    }
}
