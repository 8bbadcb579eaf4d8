/*
 * Runs a headless fragment that gets one image from the camera or the gallery, can pass it through
 * an external crop activity, and hands the resulting URI and file path to a listener. A caller
 * gets a fragment from createForActivity or createForFragment, configures it with chained setters,
 * then calls launchPicker, which attaches the fragment to its host, handles the camera permission
 * and starts the camera or picker. Each of the four result launchers feeds deliverResult with a
 * request code (1001 camera, 1002 gallery, 1003 crop). deliverResult either reports to the
 * listener directly or starts the crop when both aspect values are non-negative. The fields
 * photoPath, photoUri and cameraUri are shared across these steps: launchPicker prepares a cache
 * file before launching, and startCrop replaces photoPath with a new crop output file.
 */
package com.garlavio.base.page;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequestKt;

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.common.AndroidSdkVersion;
import app.permission.PermissionDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import kotlin.text.StringsKt;

public final class PhotoPicker {

    public static final PhotoPicker INSTANCE = new PhotoPicker();

    /**
     * Second name for the same object as INSTANCE, so both fields reach one factory.
     */
    public static final PhotoPicker instance = INSTANCE;

    /**
     * Creates a new fragment on every call and binds it to the activity, which also becomes its
     * context; the fragment is not added to any manager until launchPicker runs.
     */
    public final PhotoPickerFragment createForActivity(final AppCompatActivity activity) {
        final PhotoPickerFragment photoPickerFragment = new PhotoPickerFragment();
        photoPickerFragment.attachActivity(activity);
        return photoPickerFragment;
    }

    /**
     * The context is read from the parent at this moment, so the parent should already be
     * attached; otherwise hasCameraPermission and prepareCameraOutput fail their null checks on
     * context.
     */
    public final PhotoPickerFragment createForFragment(final Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        final PhotoPickerFragment photoPickerFragment = new PhotoPickerFragment();
        photoPickerFragment.attachFragment(fragment);
        return photoPickerFragment;
    }

    /**
     * Holds the state of a single pick request and receives the activity results and the
     * permission answer for it.
     */
    public static final class PhotoPickerFragment extends Fragment {
        public Context context;
        public AppCompatActivity activity;
        public Fragment fragment;
        public Uri cameraUri;
        public Uri photoUri;
        public String photoPath;
        /**
         * A value of -1 in either aspect field means no crop, so a fragment is crop-free until
         * setAspectRatio gets two non-negative values.
         */
        public int aspectY = -1;
        public int aspectX = -1;
        public boolean cameraEnabled;
        public boolean cropEnabled;
        public PhotoPickListener listener;

        public final ActivityResultLauncher cameraLauncher;
        public final ActivityResultLauncher galleryLauncher;
        public final ActivityResultLauncher cropLauncher;
        public final ActivityResultLauncher pickMediaLauncher;

        public static final Companion companion = new Companion(null);

        public static final int SLOT_COUNT = 8;

        /**
         * All four launchers are registered in the constructor, before the fragment is created,
         * and each callback routes to a static handler that takes this fragment explicitly.
         */
        public PhotoPickerFragment() {
            cameraLauncher = registerForActivityResult(new StartActivityForResult(), it -> PhotoPicker.PhotoPickerFragment.handleCameraResult(this, (ActivityResult) it));
            Intrinsics.checkNotNullExpressionValue(cameraLauncher, "registerForActivityResult(...)");
            galleryLauncher = registerForActivityResult(new StartActivityForResult(), it -> PhotoPicker.PhotoPickerFragment.handleGalleryResult(this, (ActivityResult) it));
            Intrinsics.checkNotNullExpressionValue(galleryLauncher, "registerForActivityResult(...)");
            cropLauncher = registerForActivityResult(new StartActivityForResult(), it -> PhotoPicker.PhotoPickerFragment.handleCropResult(this, (ActivityResult) it));
            Intrinsics.checkNotNullExpressionValue(cropLauncher, "registerForActivityResult(...)");
            pickMediaLauncher = registerForActivityResult(new PickVisualMedia(), it -> {
                PhotoPickerFragment.handleMediaPicked(this, (Uri) it);
            });
            Intrinsics.checkNotNullExpressionValue(pickMediaLauncher, "registerForActivityResult(...)");
        }

        public final PhotoPickerFragment enableCamera() {
            cameraEnabled = true;
            return this;
        }

        /**
         * Default-argument helper: bit 1 of mask replaces x with 1 and bit 2 replaces y with 1, so
         * mask 3 gives setAspectRatio(1, 1) whatever values were passed.
         */
        public static PhotoPickerFragment setAspectRatio$default(final PhotoPickerFragment photoPickerFragment, int aspectX, int aspectY, final int mask, final Object marker) {
            if ((mask & 0x1) != 0x0) {
                aspectX = 1;
            }
            if ((mask & 0x2) != 0x0) {
                aspectY = 1;
            }
            return photoPickerFragment.setAspectRatio(aspectX, aspectY);
        }

        /**
         * Any non-negative pair makes deliverResult send camera and gallery images to startCrop
         * instead of straight to the listener.
         */
        public final PhotoPickerFragment setAspectRatio(final int x, final int y) {
            aspectX = x;
            aspectY = y;
            return this;
        }

        public final PhotoPickerFragment enableCrop() {
            cropEnabled = true;
            return this;
        }

        /**
         * Wraps a file in a content URI under the app's fixed FileProvider authority, so other
         * apps can be granted access to it; the file must lie in a path that provider shares.
         */
        public final Uri buildFileUri(final Context context, final File file) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(file, "file");
            return FileProvider.getUriForFile(context, "com.garlavio.doriff.fileProvider", file);
        }

        /**
         * Needs context to have been set by attachActivity or attachFragment; only a full grant
         * counts as permitted.
         */
        public final boolean hasCameraPermission() {
            final Context context = this.context;
            Intrinsics.checkNotNull(context);
            return ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
        }

        /**
         * Only computes a path and URI for a cache file named from the current milliseconds, such
         * as 123456.jpg; the camera app or copyUriToFile writes the file later. requireContext
         * means the fragment must already be added, which launchPicker ensures before calling
         * this.
         */
        public final void prepareCameraOutput() {
            final Context context = this.context;
            Intrinsics.checkNotNull(context);
            File externalCacheDir = context.getExternalCacheDir();
            final File file = new File(externalCacheDir, System.currentTimeMillis() + ".jpg");
            photoPath = file.getAbsolutePath();
            final Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            photoUri = buildFileUri(requireContext, file);
        }

        /**
         * Runs after the in-app permission dialog reports a grant; it then asks the system for the
         * permission, and the answer comes back through onRequestPermissionsResult.
         */
        public static final void onCameraPermissionGranted(final PhotoPickerFragment photoPickerFragment) {
            photoPickerFragment.requestCameraPermission();
        }

        public static final void handleCameraResult(final PhotoPickerFragment photoPickerFragment, final ActivityResult activityResult) {
            Intrinsics.checkNotNullParameter(photoPickerFragment, "this$0");
            Intrinsics.checkNotNullParameter(activityResult, "it");
            final int resultCode = activityResult.getResultCode();
            // A canceled camera result is dropped. When the camera returns a data URI that one is
            // used; otherwise the photo is expected at photoUri, which was passed to it as the
            // output.
            if (Activity.RESULT_OK == resultCode) {
                final Intent data = activityResult.getData();
                if ((data != null ? data.getData() : null) != null) {
                    final Intent data2 = activityResult.getData();
                    photoPickerFragment.deliverResult(1001, Activity.RESULT_OK, (data2 != null) ? data2.getData() : null);
                    return;
                }
                photoPickerFragment.deliverResult(1001, Activity.RESULT_OK, photoPickerFragment.photoUri);
            }
        }

        public static final void handleGalleryResult(final PhotoPickerFragment photoPickerFragment, final ActivityResult activityResult) {
            Intrinsics.checkNotNullParameter(photoPickerFragment, "this$0");
            Intrinsics.checkNotNullParameter(activityResult, "it");
            final int resultCode = activityResult.getResultCode();
            // Only reached below Android 13; a result without an intent is ignored, and the picked
            // URI is delivered as request 1002.
            if (Activity.RESULT_OK == resultCode) {
                if (activityResult.getData() != null) {
                    final Intent data = activityResult.getData();
                    photoPickerFragment.deliverResult(1002, Activity.RESULT_OK, (data != null) ? data.getData() : null);
                }
            }
        }

        public static final void handleCropResult(final PhotoPickerFragment photoPickerFragment, final ActivityResult activityResult) {
            Intrinsics.checkNotNullParameter(photoPickerFragment, "this$0");
            Intrinsics.checkNotNullParameter(activityResult, "it");
            final int resultCode = activityResult.getResultCode();
            // The crop activity's returned data URI is passed on, together with photoPath, which
            // at this point is the output file that startCrop created.
            if (Activity.RESULT_OK == resultCode) {
                if (activityResult.getData() != null) {
                    if (activityResult.getData() != null) {
                        final Intent data = activityResult.getData();
                        photoPickerFragment.deliverResult(1003, Activity.RESULT_OK, (data != null) ? data.getData() : null);
                    }
                }
            }
        }

        public static final void handleMediaPicked(final PhotoPickerFragment photoPickerFragment, final Uri uri) {
            Intrinsics.checkNotNullParameter(photoPickerFragment, "this$0");
            // A null uri means the picker was closed without a choice, so nothing is reported.
            if (uri != null) {
                photoPickerFragment.deliverResult(1002, Activity.RESULT_OK, uri);
            }
        }

        // 1001: camera, 1002: gallery, 1003: crop
        public final void deliverResult(final int requestCode, final int resultCode, final Uri uri) {
            // Non-OK results and unknown request codes do nothing. Without a listener, each branch
            // still does its copy or crop work but reports nothing.
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    default:
                        return;
                    case 1003:
                        if (listener != null) {
                            final PhotoPickListener listener = this.listener;
                            Intrinsics.checkNotNull(listener);
                            listener.onImageSelected(uri, photoPath);
                            return;
                        }
                        return;
                    case 1002:
                        // Copies the picked image into the cache file that launchPicker prepared,
                        // so the listener or crop gets the local copy at photoUri instead of the
                        // picker's URI.
                        copyUriToFile(uri, photoUri, photoPath);
                        if (aspectX < 0 || aspectY < 0) {
                            if (listener != null) {
                                final PhotoPickListener listener2 = this.listener;
                                Intrinsics.checkNotNull(listener2);
                                listener2.onImageSelected(photoUri, photoPath);
                                return;
                            }
                            return;
                        }
                        else {
                            startCrop(photoUri);
                            return;
                        }
                    case 1001:
                        // The camera branch does not copy: uri is either the camera's returned URI
                        // or photoUri, which already points at photoPath.
                        if (aspectX < 0 || aspectY < 0) {
                            if (listener != null) {
                                final PhotoPickListener listener3 = this.listener;
                                Intrinsics.checkNotNull(listener3);
                                listener3.onImageSelected(uri, photoPath);
                                return;
                            }
                            return;
                        }
                        else {
                            startCrop(uri);
                        }
                }
            }
        }

        /**
         * Reads the source through the content resolver and overwrites the target file. It prefers
         * targetPath and falls back to the path part of targetUri when targetPath is empty. A null
         * uri fails the null check before anything is opened, and a provider that returns no
         * stream leaves the target untouched.
         */
        public final void copyUriToFile(final Uri uri, final Uri targetUri, final String targetPath) {
            try {
                final Context context = this.context;
                Intrinsics.checkNotNull(context);
                final ContentResolver contentResolver = context.getContentResolver();
                Intrinsics.checkNotNull(uri);
                final InputStream openInputStream = contentResolver.openInputStream(uri);
                if (openInputStream == null) {
                    return;
                }
                File file;
                if (TextUtils.isEmpty((CharSequence)targetPath)) {
                    Intrinsics.checkNotNull(targetUri);
                    final String path = targetUri.getPath();
                    file = new File(path);
                }
                else {
                    Intrinsics.checkNotNull(targetPath);
                    file = new File(targetPath);
                }
                // Deleting and then recreating leaves an empty file even when the copy below
                // writes nothing.
                if (file.exists()) {
                    file.delete();
                }
                FileOutputStream outputStream = null;
                file.createNewFile();
                // Below Android 11 the whole stream is buffered in memory in 10240-byte reads and
                // written in one go, and an empty source writes nothing. From Android 11,
                // FileUtils.copy streams straight into the file.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    final byte[] buffer = new byte[10240];
                    while (true) {
                        final int read = openInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                    byteArrayOutputStream.close();
                    final byte[] byteArray = byteArrayOutputStream.toByteArray();
                    if (byteArray.length > 0) {
                        final FileOutputStream fileOutputStream = outputStream = new FileOutputStream(file);
                        fileOutputStream.write(byteArray);
                    }
                }
                else {
                    outputStream = new FileOutputStream(file);
                    FileUtils.copy(openInputStream, outputStream);
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                openInputStream.close();
            }
            catch (IOException ex) {
                // IO failures are only logged, so deliverResult carries on with whatever the
                // target file holds.
                ex.printStackTrace();
            }
        }

        /**
         * Requires prepareCameraOutput to have set photoUri, because the camera app writes the
         * photo to the URI in the output extra.
         */
        public final void launchCamera() {
            final Intent intent = new Intent();
            intent.setAction("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", photoUri);
            // Grant read and write URI permission to the receiving app.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            cameraLauncher.launch(intent);
        }

        /**
         * From Android 13 the system photo picker limited to images is used, and its result
         * arrives in handleMediaPicked. The PICK intent built here is only launched on older
         * versions, with results in handleGalleryResult.
         */
        public final void launchGallery() {
            final Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (AndroidSdkVersion.INSTANCE.isAtLeastT()) {
                pickMediaLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(PickVisualMedia.ImageOnly.INSTANCE));
            }
            else {
                galleryLauncher.launch(intent);
            }
        }

        public final void requestCameraPermission() {
            // Request code 1000 is what onRequestPermissionsResult matches to resume the flow.
            requestPermissions(new String[] { "android.permission.CAMERA" }, 1000);
        }

        /**
         * Sends the image to an external crop activity that writes into a new cache file; the
         * fragment must be added and context set.
         */
        public final void startCrop(Uri uri) {
            final Intent intent = new Intent("com.android.camera.action.CROP");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            final String uriString = String.valueOf(uri);
            final String google_PHOTO_AUTHORITY = "content://com.google.android.apps.photos.contentprovider";
            // Google Photos content URIs are resolved to a MediaStore image URI by their _id.
            if (StringsKt.startsWith(uriString, google_PHOTO_AUTHORITY, false)) {
                // The _id lookup runs only from Android 11 up to below 13, and only for content
                // URIs whose path does not end in .jpg. If the query returns no cursor the crop is
                // abandoned; if there is no row or no _id column, the original uri is kept.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!AndroidSdkVersion.INSTANCE.isAtLeastT()) {
                        Intrinsics.checkNotNull(uri);
                        final String scheme = uri.getScheme();
                        final String path = uri.getPath();
                        if (path == null || !StringsKt.endsWith(path, ".jpg", false)) {
                            if (scheme != null && Intrinsics.areEqual(scheme, "content")) {
                                final Context context = this.context;
                                Intrinsics.checkNotNull(context);
                                final Cursor query = context.getContentResolver().query(uri, null, null, null, null);
                                if (query == null) {
                                    return;
                                }
                                if (query.moveToFirst()) {
                                    final int columnIndex = query.getColumnIndex("_id");
                                    if (columnIndex != -1) {
                                        uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, query.getString(columnIndex));
                                    }
                                }
                                query.close();
                            }
                        }
                    }
                }
            }
            // A new output file replaces photoPath, so after a crop the listener receives the crop
            // output path rather than the earlier cache file.
            final Context context2 = this.context;
            Intrinsics.checkNotNull(context2);
            File externalCacheDir = context2.getExternalCacheDir();
            final File file = new File(externalCacheDir, System.currentTimeMillis() + ".jpg");
            photoPath = file.getAbsolutePath();
            final Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            cameraUri = buildFileUri(requireContext, file);
            final Context context3 = getContext();
            List<ResolveInfo> queryIntentActivities = null;
            if (context3 != null) {
                final PackageManager packageManager = context3.getPackageManager();
                if (packageManager != null) {
                    // Flag 65536 is PackageManager.MATCH_DEFAULT_ONLY, which limits the list to
                    // activities that can take the intent implicitly; without a context the list
                    // stays null and the following null check fails.
                    queryIntentActivities = packageManager.queryIntentActivities(intent, 65536);
                }
            }
            Intrinsics.checkNotNull(queryIntentActivities);
            // Each crop-capable package is granted write access (flag 2,
            // FLAG_GRANT_WRITE_URI_PERMISSION) to cameraUri so it can write the output there, and
            // the ClipData below carries the same URI for the intent's grant flags.
            for (final ResolveInfo resolveInfo : queryIntentActivities) {
                final String packageName = resolveInfo.activityInfo.packageName;
                final Context context4 = getContext();
                if (context4 != null) {
                    context4.grantUriPermission(packageName, cameraUri, 2);
                }
            }
            intent.putExtra("output", cameraUri);
            intent.setClipData(ClipData.newRawUri("", cameraUri));
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 9998);
            // aspectY is 9999 scaled by aspectY/aspectX: with setAspectRatio(1, 1) it is 9999, and
            // with (4, 3) it is (int)(9999 / 4 * 3) = 7499.
            intent.putExtra("aspectY", (int)(9999.0f / aspectX * aspectY));
            intent.putExtra("scale", true);
            intent.putExtra("scaleUpIfNeeded", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            // Asks the crop app to write into the output URI instead of returning a bitmap in the
            // result intent.
            intent.putExtra("return-data", false);
            // If no activity handles the crop action the launch throws; this is only logged, and
            // the listener is never called.
            try {
                cropLauncher.launch(intent);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Entry point after configuration, and also re-entered from onRequestPermissionsResult, so
         * each step checks the current state instead of assuming a first run.
         */
        public final void launchPicker() {
            // Adds itself with container id 0, so no view, to the host's manager and runs the
            // transaction at once, so that the fragment is attached before its launchers or
            // requestPermissions are used below. The activity host is tried first; otherwise
            // attachFragment must have set the parent.
            if (!this.isAdded()) {
                final AppCompatActivity activity = this.activity;
                if (activity != null) {
                    Intrinsics.checkNotNull(activity);
                    activity.getSupportFragmentManager().beginTransaction().add(0, (Fragment)this).commitAllowingStateLoss();
                    final AppCompatActivity activity2 = this.activity;
                    Intrinsics.checkNotNull(activity2);
                    activity2.getSupportFragmentManager().executePendingTransactions();
                }
                else {
                    final Fragment fragment = this.fragment;
                    Intrinsics.checkNotNull(fragment);
                    fragment.getChildFragmentManager().beginTransaction().add(0, (Fragment)this).commitAllowingStateLoss();
                    final Fragment fragment2 = this.fragment;
                    Intrinsics.checkNotNull(fragment2);
                    fragment2.getChildFragmentManager().executePendingTransactions();
                }
            }
            // Camera mode needs the permission. Without it, an in-app dialog is shown and nothing
            // else happens until it reports a grant. Gallery mode still prepares the cache file,
            // because deliverResult copies the picked image into it.
            if (cameraEnabled) {
                if (!hasCameraPermission()) {
                    final Context context = this.getContext();
                    // No context means the fragment is detached, so this attempt ends with no
                    // callback.
                    if (context == null) {
                        return;
                    }
                    PermissionDialog.show(context, "permission_camera", new PermissionDialog.ResultCallback() {
                        @Override
                        public void onResult(final boolean granted) {
                            if (granted) {
                                onCameraPermissionGranted(PhotoPickerFragment.this);
                            }
                        }
                    });
                }
                else {
                    prepareCameraOutput();
                    launchCamera();
                }
            }
            else {
                prepareCameraOutput();
                launchGallery();
            }
        }

        public final void attachActivity(final AppCompatActivity activity) {
            // Sets both host and context; launchPicker checks activity first when choosing where
            // to add the fragment.
            this.activity = activity;
            this.context = (Context)activity;
        }

        public final void attachFragment(final Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            this.context = fragment.getContext();
            this.fragment = fragment;
        }

        public final PhotoPickerFragment setResultListener(final PhotoPickListener listener) {
            // Only one listener is kept; a later call replaces the earlier one.
            this.listener = listener;
            return this;
        }

        public final PhotoPickerFragment setResultListener(final OnResultListener listener) {
            // Adapts OnResultListener to PhotoPickListener by forwarding uri and path unchanged.
            return setResultListener((PhotoPickListener) listener::onResult);
        }

        /**
         * Analytics hooks: this and the other tracked overrides call super first, then pass the
         * same lifecycle event to the tracking helper.
         */
        @Override
        @SensorsDataInstrumented
        public void onHiddenChanged(final boolean hiddenChanged) {
            super.onHiddenChanged(hiddenChanged);
            FragmentTrackHelper.trackOnHiddenChanged((Fragment)this, hiddenChanged);
        }

        @Override
        public void onPause() {
            super.onPause();
            FragmentTrackHelper.trackFragmentPause((Fragment)this);
        }

        @Override
        public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            Intrinsics.checkNotNullParameter(grantResults, "grantResults");
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Grant results are not inspected; launchPicker rechecks the permission itself, so a
            // denial leads back to the in-app dialog.
            if (requestCode == 1000) {
                launchPicker();
            }
        }

        @Override
        @SensorsDataInstrumented
        public void onResume() {
            super.onResume();
            FragmentTrackHelper.trackFragmentResume((Fragment)this);
        }

        @Override
        @SensorsDataInstrumented
        public void onViewCreated(final View view, final Bundle bundle) {
            super.onViewCreated(view, bundle);
            FragmentTrackHelper.onFragmentViewCreated((Fragment)this, view, bundle);
        }

        @Override
        @SensorsDataInstrumented
        public void setUserVisibleHint(final boolean userVisibleHint) {
            super.setUserVisibleHint(userVisibleHint);
            FragmentTrackHelper.trackFragmentSetUserVisibleHint((Fragment)this, userVisibleHint);
        }

        public static final class Companion {
            public Companion(final DefaultConstructorMarker marker) {
                this();
            }

            public Companion() {
            }
        }
    }

    public interface PhotoPickListener {
        /**
         * Called once per successful pick. uri may be the camera's or crop app's returned URI or
         * the FileProvider URI of the local copy, and path is the photoPath current at delivery.
         */
        void onImageSelected(Uri uri, String path);
    }

    /** The picked image's uri and file path; a null uri when nothing was picked. */
    public interface OnResultListener {
        void onResult(Uri uri, String path);
    }
}
