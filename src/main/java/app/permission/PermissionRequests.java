/*
 * Static helpers that start runtime permission requests through a DonnerActivity's
 * multiple-permissions launcher. Results come back through one of two callback slots on the
 * activity: single-permission requests fill the permission result slot and batch requests fill the
 * multiple result slot. Each request clears both slots first, so only the latest callback stays
 * registered. The fragment-based helpers check that the fragment and activity are still live;
 * otherwise they do nothing and never call the callback. Storage requests answer granted at once
 * when access already exists.
 */
package app.permission;

import androidx.fragment.app.FragmentActivity;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.base.page.DonnerActivity;

import kotlin.jvm.functions.Function2;

import storage.StoragePermissionChecker;

import kotlin.Unit;

public abstract class PermissionRequests {
    /**
     * Even a single permission goes through the multiple-permissions launcher, as a one-element
     * array.
     */
    public static final void requestPermission(DonnerActivity donnerActivity, String permission, Function2 result) {
        donnerActivity.setMultiplePermissionsResult(null);
        donnerActivity.setPermissionResult(null);
        donnerActivity.setPermissionResult(result);
        donnerActivity.getMultiplePermissionsLauncher().launch(new String[]{permission});
    }

    public static final void requestPermissionIfActive(BasePageFragment basePageFragment, String permission, Function2 callback) {
        // A fragment that is detached, hidden or being removed, or an activity that is not a
        // DonnerActivity or is finishing or destroyed, drops the request silently.
        if (!basePageFragment.isDetached() && !basePageFragment.isHidden() && !basePageFragment.isRemoving()) {
            FragmentActivity activity = basePageFragment.getActivity();
            if (activity instanceof DonnerActivity) {
                DonnerActivity donnerActivity = (DonnerActivity) activity;
                if (!donnerActivity.isFinishing() && !donnerActivity.isDestroyed()) {
                    requestPermission(donnerActivity, permission, callback);
                }
            }
        }
    }

    public static final void requestPermissions(DonnerActivity donnerActivity, String[] permissions, Function2 result) {
        donnerActivity.setMultiplePermissionsResult(null);
        donnerActivity.setPermissionResult(null);
        donnerActivity.setMultiplePermissionsResult(result);
        donnerActivity.getMultiplePermissionsLauncher().launch(permissions);
    }

    public static final void requestRecordAudio(BasePageFragment basePageFragment, Function2 result) {
        // Wraps result so the boxed Boolean arguments are unboxed and forwarded; a null argument
        // would throw when unboxed.
        requestPermissionIfActive(basePageFragment, "android.permission.RECORD_AUDIO", new Function2() {
            @Override
            public Object invoke(Object first, Object second) {
                invoke(((Boolean) first).booleanValue(), ((Boolean) second).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean granted, boolean permanentlyDenied) {
                result.invoke(granted, permanentlyDenied);
            }
        });
    }

    public static final void requestStorage(BasePageFragment basePageFragment, Function2 result) {
        // Skips the system request when the checker already reports access, answering true and
        // false synchronously.
        if (StoragePermissionChecker.INSTANCE.isGranted()) {
            result.invoke(Boolean.TRUE, Boolean.FALSE);
        } else {
            requestPermissionIfActive(basePageFragment, "android.permission.WRITE_EXTERNAL_STORAGE", new Function2() {
                @Override
                public Object invoke(Object first, Object second) {
                    invoke(((Boolean) first).booleanValue(), ((Boolean) second).booleanValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(boolean granted, boolean permanentlyDenied) {
                    result.invoke(granted, permanentlyDenied);
                }
            });
        }
    }
}
