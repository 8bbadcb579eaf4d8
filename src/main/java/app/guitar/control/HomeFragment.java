/*
 * Gates an action behind Bluetooth readiness: the needed runtime permissions, an enabled adapter
 * and, before Android 12, location services. ensureBluetoothAccess first shows an app permission
 * dialog when anything is missing. proceedWithPermissions then stores the callback in
 * pendingCallback and walks the missing steps one at a time: location settings (request 35), the
 * system permission prompt (34) or the Bluetooth enable prompt (33). Each result handler resumes
 * from pendingCallback, so the action runs once the last step succeeds. A refusal stops the chain
 * with the callback still stored.
 */
package app.guitar.control;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.device2.BleAdvParser;
import app.ext.ToastUtils;
import app.permission.PermissionDialog;
import app.core.AppContext;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.base.page.DonnerActivity;
import com.garlavio.doriff.R;
import com.garlavio.user.pages.SignInRouterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class HomeFragment extends BasePageFragment {

    /**
     * Action waiting on the permission chain. It is overwritten on each proceedWithPermissions
     * call and kept after it runs, so a later successful result for request 33 or 34 invokes it
     * again.
     */
    public Function0<Unit> pendingCallback;

    /**
     * When isReady is false, the dialog comes first and a grant re-enters through
     * proceedAfterGrant; a null context drops the callback without any notice. When everything is
     * already in place, proceedWithPermissions runs the callback at once.
     */
    public final void ensureBluetoothAccess(Function0<Unit> callback) {
        if (!isReady()) {
            Context context = getContext();
            if (context == null) {
                return;
            }
            PermissionDialog.show(context, "permission_bluetooth", new PermissionDialog.ResultCallback() {
                @Override
                public void onResult(boolean granted) {
                    // A refusal in the app dialog ends the request before pendingCallback is set.
                    if (granted) {
                        proceedAfterGrant(HomeFragment.this, callback);
                    }
                }
            });
            return;
        }
        proceedWithPermissions(callback);
    }

    // The names the connect pages call the same Bluetooth permission gate by.
    public final void runWithBluetoothPermission(Function0<Unit> callback) {
        ensureBluetoothAccess(callback);
    }

    public final void withBluetoothPermission(Function0<Unit> callback) {
        ensureBluetoothAccess(callback);
    }

    public final void checkBluetoothPermission(Function0<Unit> callback) {
        ensureBluetoothAccess(callback);
    }

    public final void runAfterPermissionGranted(Function0<Unit> callback) {
        ensureBluetoothAccess(callback);
    }

    public final void runWithPermission(Function0<Unit> callback) {
        ensureBluetoothAccess(callback);
    }

    public final void execute(Function0<Unit> callback) {
        ensureBluetoothAccess(callback);
    }

    /**
     * Runs callback when a user is signed in; otherwise opens sign-in and drops the callback.
     */
    public final void launchIfAlreadyLoggedOrToLogin(Function0<Unit> callback) {
        if (AppContext.isLoggedIn()) {
            callback.invoke();
            return;
        }
        Context context = getContext();
        if (context != null) {
            SignInRouterActivity.Companion.with(context).start();
        }
    }

    /**
     * Static bridge used by the dialog's anonymous callback to re-enter proceedWithPermissions on
     * the given fragment.
     */
    public static final void proceedAfterGrant(HomeFragment fragment, Function0 callback) {
        fragment.proceedWithPermissions(callback);
    }

    public final void proceedWithPermissions(Function0<Unit> callback) {
        // Stored before any check so the result handlers and the delayed location retry can resume
        // with it.
        this.pendingCallback = callback;

        // Before Android 12, location must be on first, so the user is sent to location settings.
        // onActivityResult for request 35 then reruns this whole method.
        if (!isAndroid12OrLater() && !isLocationEnabled()) {
            openLocationSettings();
            return;
        }

        // On Android 12 and later, all three Bluetooth permissions must be granted. Missing any
        // one falls through to the request below, which asks for all three.
        if (isAndroid12OrLater()) {
            if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.BLUETOOTH_SCAN") == PackageManager.PERMISSION_GRANTED &&

                    ContextCompat.checkSelfPermission(requireContext(), "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED &&

                    ContextCompat.checkSelfPermission(requireContext(), "android.permission.BLUETOOTH_ADVERTISE") == PackageManager.PERMISSION_GRANTED) {
                if (isBluetoothEnabled()) {
                    Function0<Unit> pending = this.pendingCallback;
                    if (pending != null) {
                        pending.invoke();
                        return;
                    }
                    return;
                }

                // Permissions are in place but the adapter is off, so the system enable prompt is
                // launched; a RESULT_OK for request 33 resumes the callback.
                requestEnableBluetooth();
                return;
            }
        } else if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            if (isBluetoothEnabled()) {
                Function0<Unit> pending = this.pendingCallback;
                if (pending != null) {
                    pending.invoke();
                    return;
                }
                return;

            }
            requestEnableBluetooth();
            return;
        }

        // Before Android 12, when the system reports that the location permission needs a
        // rationale, no request is made; the user is only told to grant it in settings.
        if (!isAndroid12OrLater() && shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
            ToastUtils.showResToastInFragment(this, R.string.go_to_settings_to_grant_permission, 0);
            return;
        }

        String[] permissions;
        if (isAndroid12OrLater()) {
            permissions = new String[]{
                    "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_SCAN"};
        } else {
            permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
        }
        // Request code 34 routes the user's answer to onRequestPermissionsResult.
        requestPermissions(permissions, 34);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Return from location settings, which reports no result, so the retry runs only when
        // location is now on. The retry is posted 300 ms later
        // on the activity's weak handler and is skipped if the host is not a DonnerActivity.
        if (requestCode == 35 && isLocationEnabled()) {
            FragmentActivity fragmentActivity = requireActivity();
            Handler weakHandler = null;
            DonnerActivity activity = null;

            if (fragmentActivity instanceof DonnerActivity) {
                activity = (DonnerActivity) fragmentActivity;
            }
            if (activity != null) {
                weakHandler = activity.getWeakHandler();
            }

            if (weakHandler != null) {
                // retryPendingCallback reads pendingCallback when the post runs, not when it is
                // scheduled.
                weakHandler.postDelayed(() -> retryPendingCallback(this), 300);
            }
        }

        // The enable prompt is launched only after permissions were found granted, so on RESULT_OK
        // the stored callback runs without checking them again.
        if (requestCode == 33 && resultCode == Activity.RESULT_OK) {
            Function0<Unit> callback = this.pendingCallback;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 34) {
            // Starts true, so an empty grantResults array counts as fully granted; the first
            // denial clears it and stops the loop.
            boolean allGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }

            if (allGranted) {
                if (isBluetoothEnabled()) {
                    Function0<Unit> pending = this.pendingCallback;
                    if (pending != null) {
                        pending.invoke();
                    }
                } else {
                    requestEnableBluetooth();
                }
            } else {
                // Any denial ends the chain with a settings hint; pendingCallback stays stored,
                // but nothing reruns it here.
                ToastUtils.showResToastInFragment(this, R.string.go_to_settings_to_grant_permission, 0);
            }
        }
    }

    /**
     * The adapter comes from BleAdvParser; when it is null, Bluetooth reads as disabled.
     */
    public final boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BleAdvParser.INSTANCE.getBluetoothAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Makes the same checks as proceedWithPermissions, reduced to one boolean that
     * ensureBluetoothAccess uses to decide whether the dialog comes first. Example: on Android 11
     * (API 30) with location off, it returns false before the adapter or permissions are looked
     * at.
     */
    public final boolean isReady() {
        if (!isAndroid12OrLater() && !isLocationEnabled()) {
            return false;
        }

        boolean bluetoothEnabled = isBluetoothEnabled();

        boolean permissionsGranted;
        if (isAndroid12OrLater()) {
            permissionsGranted = ContextCompat.checkSelfPermission(requireContext(), "android.permission.BLUETOOTH_SCAN") == PackageManager.PERMISSION_GRANTED &&

                    ContextCompat.checkSelfPermission(requireContext(), "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED &&

                    ContextCompat.checkSelfPermission(requireContext(), "android.permission.BLUETOOTH_ADVERTISE") == PackageManager.PERMISSION_GRANTED;
        } else {
            permissionsGranted = ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
        }
        return bluetoothEnabled && permissionsGranted;
    }

    /**
     * Either the GPS or the network provider counts. A system service that is not a
     * LocationManager reads as location off.
     */
    public final boolean isLocationEnabled() {
        Object systemService = requireContext().getSystemService(Context.LOCATION_SERVICE);
        LocationManager manager = systemService instanceof LocationManager ? (LocationManager) systemService : null;

        if (manager != null) {
            return manager.isProviderEnabled("gps") || manager.isProviderEnabled("network");
        }
        return false;
    }

    /**
     * Build.VERSION_CODES.S is API level 31, where the BLUETOOTH_SCAN, BLUETOOTH_CONNECT and
     * BLUETOOTH_ADVERTISE permissions replace the fine-location requirement.
     */
    public final boolean isAndroid12OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public final void requestEnableBluetooth() {
        startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 33);
    }

    public final void openLocationSettings() {
        startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 35);
    }

    /**
     * Runs from the delayed post after location settings; a null pendingCallback leaves nothing to
     * resume.
     */
    public static final void retryPendingCallback(HomeFragment fragment) {
        Function0<Unit> callback = fragment.pendingCallback;
        if (callback != null) {
            fragment.proceedWithPermissions(callback);
        }
    }
}
