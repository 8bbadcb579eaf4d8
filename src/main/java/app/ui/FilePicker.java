/*
 * Opens the system document picker for an activity or fragment and passes the chosen Uri to a
 * listener. FilePicker's static entry points build a new PickerFragment bound to the host. The
 * caller sets MIME types and a listener through chained setters, then calls pick, start or launch.
 * That attaches the fragment without a view to the host's fragment manager if it is not yet added,
 * and sends an OPEN_DOCUMENT intent through a launcher registered in the constructor; an OK
 * result's data Uri, which may be null, goes to the listener. A second, permission launcher runs
 * the same attach-and-launch step only when every requested permission is granted.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.Map;

import app.config.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FilePicker {

    public interface FileSelectListener {

        /**
         * uri is null when an OK result carries no intent or no data.
         */
        void onFileSelected(Uri uri);

        /**
         * Static no-op form of onFileSelected; both arguments are ignored.
         */
        abstract class DefaultImpls { public static void onFileSelected(FileSelectListener listener, Uri uri) { } }
    }

    /**
     * The callers' other names for the picked file's listener: each method hands on to the next,
     * so a listener overrides the one its callers name.
     */
    public interface Callback extends FileSelectListener {
        @Override
        default void onFileSelected(Uri uri) {
            onResult(uri);
        }

        default void onResult(Uri uri) {
            onUriPicked(uri);
        }

        default void onUriPicked(Uri uri) {
        }
    }

    /**
     * Adds no members to Callback.
     */
    public interface PickCallback extends Callback {
    }

    /**
     * Shared by the static from and with methods; it holds no state, and each call builds a new
     * PickerFragment.
     */
    public static final FilePicker INSTANCE = new FilePicker();

    public final PickerFragment fromActivity(AppCompatActivity activity) {

        Intrinsics.checkNotNullParameter(activity, "activity");
        // Only activity and context are set, so fragment stays null, which makes attachAndLaunch
        // use the activity's fragment manager.
        PickerFragment fragment = new PickerFragment();
        fragment.setActivity(activity);
        fragment.setContext((Context)activity);

        return fragment;
    }

    public final PickerFragment fromFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        PickerFragment pickerFragment = new PickerFragment();
        pickerFragment.setFragment(fragment);
        // The context is read from the host now, so it is null if the host is not yet attached.
        pickerFragment.setContext(fragment.getContext());
        return pickerFragment;
    }

    public static PickerFragment from(AppCompatActivity activity) {
        return INSTANCE.fromActivity(activity);
    }

    public static PickerFragment from(Fragment fragment) {
        return INSTANCE.fromFragment(fragment);
    }

    public static PickerFragment with(AppCompatActivity activity) {
        return INSTANCE.fromActivity(activity);
    }

    public static final class PickerFragment extends Fragment {

        public Context context;

        public AppCompatActivity activity;

        /**
         * Both launchers are registered in the constructor, because registerForActivityResult must
         * be called before the fragment is created.
         */
        public final ActivityResultLauncher documentLauncher;

        public final ActivityResultLauncher permissionLauncher;

        public Fragment fragment;

        /**
         * While null, a picked result is dropped without notice.
         */
        public FileSelectListener callback;

        public String mimeType;

        /**
         * Sent as EXTRA_MIME_TYPES alongside the single type set on the intent.
         */
        public String[] mimeTypes;

        public static final void handleActivityResult(PickerFragment this$0, ActivityResult it) {

            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(it, "it");
            // -1 is Activity.RESULT_OK; a cancel or any other code ends here and the listener is
            // not called.
            if (-1 == it.getResultCode()) {
                Intent intent = it.getData();
                Uri uri = intent != null ? intent.getData() : null;
                if (this$0.callback != null) {
                    FileSelectListener fileSelectListener = this$0.callback;
                    Intrinsics.checkNotNull(fileSelectListener);
                    fileSelectListener.onFileSelected(uri);
                }
            }
        }

        public static final void handlePermissionResult(PickerFragment this$0, Map permissions) {

            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            // If any permission is refused, nothing is launched and the listener is not told.
            if (DeviceUtils.areAllGranted(permissions)) {
                this$0.attachAndLaunch();
            }
        }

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
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        }

        @Override
        @SensorsDataInstrumented
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        }

        public PickerFragment() {

            ActivityResultLauncher launcher = super.registerForActivityResult(new StartActivityForResult(), result -> handleActivityResult(this, (ActivityResult) result));
            Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
            this.documentLauncher = launcher;

            ActivityResultLauncher launcher2 = super.registerForActivityResult(new RequestMultiplePermissions(), result -> handlePermissionResult(this, (Map) result));
            Intrinsics.checkNotNullExpressionValue(launcher2, "registerForActivityResult(...)");
            this.permissionLauncher = launcher2;
        }

        public final void launchDocumentPicker() {

            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            if (TextUtils.isEmpty((CharSequence)this.mimeType)) {
                intent.setType("*/*");
            }
            else {
                intent.setType(this.mimeType);
            }
            String[] types = this.mimeTypes;
            if (types != null) {
                intent.putExtra("android.intent.extra.MIME_TYPES", types);
            }
            this.documentLauncher.launch(intent);
        }

        public final void attachAndLaunch() {

            // Attach without a container view so the registered launchers can be used.
            if (!isAdded()) {
                // When activity is set, the activity's manager is used; otherwise fragment must be
                // non-null or checkNotNull throws. Container id 0 adds no view.
                // executePendingTransactions makes the add take effect before the launch below.
                if (this.activity != null) {
                    AppCompatActivity appCompatActivity = this.activity;
                    Intrinsics.checkNotNull(appCompatActivity);
                    appCompatActivity.getSupportFragmentManager().beginTransaction().add(0,
                                                                        this).commitAllowingStateLoss();


                    appCompatActivity.getSupportFragmentManager().executePendingTransactions();
                }
                else {
                    Fragment fragment = this.fragment;
                    Intrinsics.checkNotNull(fragment);
                    fragment.getChildFragmentManager().beginTransaction().add(0, this)
                                        .commitAllowingStateLoss();

                    Fragment _fragment = this.fragment;
                    Intrinsics.checkNotNull(_fragment);
                    _fragment.getChildFragmentManager().executePendingTransactions();
                }
            }
            // An already-added fragment skips the attach step, so a second pick on the same object
            // launches again without adding it twice.
            launchDocumentPicker();
        }

        public final PickerFragment setCallback(FileSelectListener callback) {

            // null is accepted and turns off notification.
            this.callback = callback;
            return this;
        }

        public final PickerFragment setMimeType(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            this.mimeType = type;
            return this;
        }

        // The callers' other names for the members above.

        public final PickerFragment mimeType(String type) {
            return setMimeType(type);
        }

        public final PickerFragment type(String type) {
            return setMimeType(type);
        }

        public final PickerFragment setType(String type) {
            return setMimeType(type);
        }

        public final PickerFragment mimeTypes(String[] types) {
            return setMimeTypes(types);
        }

        /**
         * Varargs form, so callers can list types inline.
         */
        public final PickerFragment types(String... types) {
            return setMimeTypes(types);
        }

        public final PickerFragment callback(FileSelectListener callback) {
            return setCallback(callback);
        }

        public final PickerFragment listener(FileSelectListener callback) {
            return setCallback(callback);
        }

        public final PickerFragment onResult(FileSelectListener callback) {
            return setCallback(callback);
        }

        /**
         * pick, start and launch all do the same thing.
         */
        public final void pick() {
            attachAndLaunch();
        }

        public final void start() {
            attachAndLaunch();
        }

        public final void launch() {
            attachAndLaunch();
        }

        public final void setActivity(AppCompatActivity appCompatActivity) {
            this.activity = appCompatActivity;
        }

        public final void setContext(Context context) {

            this.context = context;
        }

        public final void setFragment(Fragment fragment) {

            this.fragment = fragment;
        }

        public final PickerFragment setMimeTypes(String[] types) {
            // types must be non-null; it replaces any earlier array rather than adding to it.
            Intrinsics.checkNotNullParameter(types, "types");
            this.mimeTypes = types;
            return this;
        }
    }
}
