/*
 * Obtains USB permission for one device and reports the answer through a two-argument callback.
 * Both request methods answer at once when UsbManager already grants access; otherwise they add a
 * PermissionFragment to the activity's content view. In onCreateView that fragment builds a
 * broadcast PendingIntent with a custom action, asks UsbManager for permission and registers a
 * non-exported receiver for that action. The receiver passes the grant flag for the matching
 * device to the listener and removes the fragment, and onDestroy unregisters the receiver. The
 * listener set before the fragment is added is the only route back to the caller.
 */
package usb.otg;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * @Description USB 权限申请助手
 */

public final class UsbPermissionHelper {

    /**
     * A single shared instance; the helper keeps no state of its own.
     */
    public static final UsbPermissionHelper INSTANCE = new UsbPermissionHelper();

    /**
     * Fragment-based entry: a fragment with no context skips the permission check, and one with no
     * activity gets false at once because nothing can host the request fragment.
     */
    public final void requestPermission2(Fragment fragment, final UsbDevice device , final Function2 callback) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(callback, "callback");
        UsbManagerProvider provider  = UsbManagerProvider.instance;
        Context context = fragment.getContext();
        if (context != null && provider.getManager(context).hasPermission(device)) {
            callback.invoke(device, true);
        }else if (fragment.getActivity() == null) { // 通过一个透明的 Fragment 申请权限，所以可以在已有 Activity 下请求
            callback.invoke(device, false);
        }else {
            UsbPermissionHelper.PermissionFragment  Permissionfragment = new UsbPermissionHelper.PermissionFragment();
            // The device goes into the arguments so the fragment can read it in onCreateView and
            // later match it against the broadcast.
            Bundle args = new Bundle();
            args.putParcelable("device", device);
            Permissionfragment.setArguments(args);
            Permissionfragment.setListener(new FragmentPermissionListener(callback));
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                // 透明 Fragment
                FragmentManager permissionFragment = activity.getSupportFragmentManager();
                if (permissionFragment != null) {
                    FragmentTransaction transaction = permissionFragment.beginTransaction();
                    if (transaction != null) {
                        // Added to android.R.id.content with no view of its own, so nothing
                        // appears on screen; the fragment exists only to run the request and own
                        // the receiver.
                        FragmentTransaction addTransaction = transaction.add(android.R.id.content, (Fragment)Permissionfragment);
                        if (addTransaction != null) {
                            addTransaction.commit();
                        }
                    }
                }
            }
        }
    }

    /**
     * Activity-based entry; because the activity is always present here, only the permission check
     * can answer early.
     */
    public final void requestPermissionFromActivity(
            FragmentActivity activity,
            @NotNull UsbDevice device,
            @NotNull final Function2 callback
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(callback, "callback");

        UsbManagerProvider usbManagerProvider = UsbManagerProvider.instance;
        // 检查是否有权限
        if (usbManagerProvider.getManager(activity).hasPermission(device)) {
            callback.invoke(device, true);
        } else { // 申请权限
            UsbPermissionHelper.PermissionFragment permissionFragment = new UsbPermissionHelper.PermissionFragment();
            Bundle args = new Bundle();
            args.putParcelable("device", device);
            permissionFragment.setArguments(args);
            permissionFragment.setListener(new ActivityPermissionListener(callback));

            // 添加片段到 Activity
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, permissionFragment)
                    .commit();
        }
    }

    /**
     * A headless fragment that runs one permission request for the device in its arguments and
     * forwards the result to listener.
     */
    public static final class PermissionFragment extends Fragment {
        public static final UsbPermissionHelper.PermissionFragment.PermissionFragmentCompanion companion = new UsbPermissionHelper.PermissionFragment.PermissionFragmentCompanion((DefaultConstructorMarker)null);
        public static final int MAX_RETRIES = 8;
        /**
         * With a null listener the receiver skips the callback but still removes the fragment.
         */
        public UsbPermissionHelper.PermissionFragment.PermissionListener listener;
        public final BroadcastReceiver permissionReceiver = (BroadcastReceiver)(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                    // A broadcast without the device extra raises an exception, which the catch
                    // rethrows unchanged.
                    UsbDevice device = intent != null ? (UsbDevice)intent.getParcelableExtra("device") : null;
                    if (device == null) {
                        throw new Exception("没有设备");
                    } else {
                        Bundle ownArgs = PermissionFragment.this.getArguments();
                        // Broadcasts for a different device are ignored, so each fragment answers
                        // only its own request.
                        if (Intrinsics.areEqual(intent.getAction(), "com.android.usb.USB_PERMISSION")
                                && ownArgs != null && device.equals(ownArgs.getParcelable("device"))) {
                            // A missing permission extra counts as denied.
                            boolean granted = intent.getBooleanExtra("permission", false);
                            PermissionListener currentListener;
                            if (granted) {
                                currentListener = PermissionFragment.this.listener;
                                if (currentListener != null) {
                                    currentListener.onResult(device, true);
                                }
                            } else {
                                Log.w("OTG", "permission denied for device " + device);
                                currentListener = PermissionFragment.this.listener;
                                if (currentListener != null) {
                                    currentListener.onResult(device, false);
                                }
                            }
                            // The fragment removes itself once answered; isAdded guards against a
                            // fragment that is already gone, and commitAllowingStateLoss lets
                            // removal happen even after the activity has saved its state.
                            if (PermissionFragment.this.isAdded()) {
                                PermissionFragment.this.getParentFragmentManager().beginTransaction()
                                        .remove(PermissionFragment.this).commitAllowingStateLoss();
                            }
                        }
                    }
                } catch (Throwable thrown) {
                    // rethrow lets any Throwable, checked or not, leave onReceive without being
                    // wrapped.
                    throw rethrow(thrown);
                }
            }
        });

        public final void setListener(@NotNull UsbPermissionHelper.PermissionFragment.PermissionListener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.listener = listener;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            try {
                Intrinsics.checkNotNullParameter(inflater, "inflater");
                Bundle arguments = this.getArguments();
                UsbDevice device = arguments != null ? (UsbDevice)arguments.getParcelable("device") : null;
                // Without a device argument the fragment throws while creating its view instead of
                // sending a request.
                if (device == null) {
                    throw new Exception("设备为空");
                } else {
                    Intent intent = new Intent("com.android.usb.USB_PERMISSION");
                    // The intent is limited to this app's package, so only this app's receivers
                    // get the result.
                    intent.setPackage(this.requireContext().getPackageName());
                    int flags = 0;
                    // From Android 12 a PendingIntent must declare its mutability; it is mutable
                    // so the system can add the device and permission extras that the receiver
                    // reads.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        flags |= PendingIntent.FLAG_MUTABLE;
                    }

                    FragmentActivity activity = this.getActivity();
                    // The analytics hooks around getBroadcast receive the same context, request
                    // code, intent and flags as the real call.
                    PushAutoTrackHelper.hookIntentGetBroadcast(activity, 0, intent, flags);
                    PendingIntent permissionIntent = PendingIntent.getBroadcast(activity, 0, intent, flags);
                    PushAutoTrackHelper.hookPendingIntentGetBroadcast(permissionIntent, activity, 0, intent, flags);
                    UsbManagerProvider provider = UsbManagerProvider.instance;
                    Context context = this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    // The answer comes back as a broadcast to this PendingIntent, and
                    // permissionReceiver handles it.
                    provider.getManager(context).requestPermission(device, permissionIntent);
                    IntentFilter filter = new IntentFilter("com.android.usb.USB_PERMISSION");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        // Android 14 起注册广播需显式声明导出方式
                        Activity hostActivity = this.getActivity();
                        if (hostActivity != null) {
                            // The receiver is registered on the host activity, so nothing is
                            // registered when the fragment has no activity.
                            hostActivity.registerReceiver(this.permissionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
                        }
                    } else {
                        Activity hostActivity = this.getActivity();
                        if (hostActivity != null) {
                            // ContextCompat applies the not-exported rule on earlier API levels as
                            // well.
                            ContextCompat.registerReceiver(hostActivity, this.permissionReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
                        }
                    }

                    // Fragment's default onCreateView returns null here, so the fragment has no
                    // view.
                    return super.onCreateView(inflater, container, savedInstanceState);
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();

            try {
                FragmentActivity activity = this.getActivity();
                if (activity != null) {
                    // unregisterReceiver throws when the receiver was never registered, for
                    // example after onCreateView failed, so errors are only logged and destruction
                    // continues.
                    activity.unregisterReceiver(this.permissionReceiver);
                }
            } catch (Throwable thrown) {
                Log.w("OTG", thrown);
            }

        }

        public static final UsbPermissionHelper.PermissionFragment.PermissionListener getListener(UsbPermissionHelper.PermissionFragment fragment) {
            return fragment.listener;
        }

        // 不声明受检异常地重新抛出
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to the type parameter is unchecked, so the original Throwable is thrown as
            // it is; the RuntimeException return type lets callers write throw rethrow(...) to end
            // the branch.
            throw (T) thrown;
        }

        public static final class PermissionFragmentCompanion {
            public PermissionFragmentCompanion() {
            }

            public PermissionFragmentCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }

        /**
         * The lifecycle overrides from here on call super first and then report the event to the
         * analytics fragment tracker.
         */
        @Override
        @SensorsDataInstrumented
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        }

        @Override
        public void onPause() {
            super.onPause();
            FragmentTrackHelper.trackFragmentPause(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onResume() {
            super.onResume();
            FragmentTrackHelper.trackFragmentResume(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        }

        @Override
        @SensorsDataInstrumented
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        }

        /**
         * Implemented by ActivityPermissionListener and FragmentPermissionListener, which forward
         * the device and grant flag to the caller's function.
         */
        public interface PermissionListener {
            void onResult(@NotNull UsbDevice device, boolean granted);
        }
    }
}
