/*
 * Lets a caller get one image, either taken with the camera (extra "type" 0) or picked from
 * content (any other type), and optionally passed through a system crop activity. The result is
 * RESULT_OK with a "path" extra, or RESULT_CANCELED. onCreate registers three launchers whose
 * callbacks lead from the camera or the gallery into launchCrop and then onCropResult. filePath,
 * photoUri and outputUri are shared by these steps and survive recreation through the
 * saved-instance bundle. mediaUri and cacheUri are rebuilt by prepareOutputUris before each crop.
 */
package com.garlavio.base.page;

import utils.AppDirs;
import utils.PathResolver;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import com.garlavio.DonnerApplication;

import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public final class SelectPhotoActivity extends DonnerActivity {
    /**
     * Defaults to true and is overwritten from the "is_crop" extra in onCreate; when false, the
     * taken or picked image is returned without cropping.
     */
    public boolean isCrop = true;

    /**
     * Source selector read from the "type" extra: 0 launches the camera, any other value the
     * content picker.
     */
    public int type;
    public ActivityResultLauncher<String> pickImageLauncher;
    public ActivityResultLauncher<Uri> takePhotoLauncher;
    public ActivityResultLauncher<Intent> cropLauncher;
    /**
     * FileProvider uri for filePath that the camera writes into; after a camera shot it is also
     * the crop input.
     */
    public Uri photoUri;
    /**
     * Absolute path of the current image file; it is returned in the "path" extra and is replaced
     * by the resolved crop output in onCropResult.
     */
    public String filePath;

    /**
     * Crop destination, copied in launchCrop from mediaUri or cacheUri; it is saved in the bundle
     * because onCropResult reads it after a possible recreation.
     */
    public Uri outputUri;
    /**
     * mediaUri and cacheUri are both filled by prepareOutputUris before each crop and are not
     * saved across recreation.
     */
    public Uri mediaUri;
    public Uri cacheUri;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        type = getIntent().getIntExtra("type", 0);
        isCrop = getIntent().getBooleanExtra("is_crop", true);

        // The launchers are registered on every create, including a recreation, so a result from a
        // flow started before recreation still reaches these callbacks.
        takePhotoLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), result -> onCameraResult(this, (Boolean) result));
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), result -> onGalleryResult(this, (Uri) result));
        cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onCropResult(this, (ActivityResult) result));
        // On recreation, restore the shared state and return without relaunching, so the camera or
        // picker is not opened a second time.
        if (bundle != null) {
            filePath = bundle.getString("file_path");
            photoUri = bundle.getParcelable("photo_uri");
            outputUri = bundle.getParcelable("output_uri");
            return;
        }
        if (type == 0) {
            launchCamera();
        } else {
            launchGallery();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("file_path", filePath);
        outState.putParcelable("photo_uri", photoUri);
        outState.putParcelable("output_uri", outputUri);
    }

    /**
     * Opens the content picker for any image type; onGalleryResult receives the chosen uri, or
     * null when nothing was picked.
     */
    public final void launchGallery() {
        ActivityResultLauncher<String> launcher = this.pickImageLauncher;
        if (launcher != null) {
            launcher.launch("image/*");
        }
    }

    /**
     * Names a "file_<millis>.jpg" target in the app base directory, exposes it through the
     * authority "<package>.fileprovider" and asks the camera to write there; the boolean result
     * goes to onCameraResult.
     */
    public final void launchCamera() {
        String str = "file_";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append(System.currentTimeMillis());
        stringBuilder.append(".jpg");
        File file = new File(AppDirs.INSTANCE.getBaseDir(this), stringBuilder.toString());
        filePath = file.getAbsolutePath();
        this.photoUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file);
        ActivityResultLauncher<Uri> launcher = takePhotoLauncher;
        if (launcher != null) {
            launcher.launch(photoUri);
        }
    }

    /**
     * After a successful shot, crops it when isCrop is set, otherwise returns photoUri as data and
     * filePath as "path". An unsuccessful shot, or an empty filePath before cropping, finishes
     * with RESULT_CANCELED.
     */
    public static final void onCameraResult(SelectPhotoActivity selectPhotoActivity, Boolean bool) {
        if (bool.booleanValue()) {
            if (selectPhotoActivity.isCrop) {
                if (TextUtils.isEmpty(selectPhotoActivity.filePath)) {
                    selectPhotoActivity.setResult(Activity.RESULT_CANCELED);
                    selectPhotoActivity.finish();
                    return;
                }
                // The output uris must exist before launchCrop, which picks one of them as
                // outputUri.
                selectPhotoActivity.prepareOutputUris();
                Uri uri = selectPhotoActivity.photoUri;
                String str = selectPhotoActivity.filePath;
                selectPhotoActivity.launchCrop(uri, str);
                return;
            }
            Intent intent = new Intent();
            intent.setData(selectPhotoActivity.photoUri);
            intent.putExtra("path", selectPhotoActivity.filePath);
            selectPhotoActivity.setResult(Activity.RESULT_OK, intent);
            selectPhotoActivity.finish();
            return;
        }
        selectPhotoActivity.setResult(Activity.RESULT_CANCELED);
        selectPhotoActivity.finish();
    }

    /**
     * Names an "avatar_<millis>.jpg" file in the base directory, then either crops the picked uri
     * or copies its bytes into that file and returns the path. Any throwable, including checked
     * I/O errors from the streams, is rethrown unchanged through rethrowUnchecked.
     */
    public static final void onGalleryResult(SelectPhotoActivity selectPhotoActivity, Uri uri) {
        try {
            if (uri == null) {
                selectPhotoActivity.setResult(Activity.RESULT_CANCELED);
                selectPhotoActivity.finish();
                return;
            }
            String str = "avatar_";
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(str);
            stringBuilder.append(System.currentTimeMillis());
            stringBuilder.append(".jpg");
            File file = new File(AppDirs.INSTANCE.getBaseDir(selectPhotoActivity), stringBuilder.toString());
            selectPhotoActivity.filePath = file.getAbsolutePath();
            selectPhotoActivity.prepareOutputUris();
            if (selectPhotoActivity.isCrop) {
                String path = selectPhotoActivity.filePath;
                selectPhotoActivity.launchCrop(uri, path);
                return;
            }
            // Without crop, the picked content is read through the application's resolver and
            // copied, so the caller gets a plain file path.
            InputStream openInputStream = DonnerApplication.Companion.getInstance().getContentResolver().openInputStream(uri);
            // A null stream finishes the activity without calling setResult here.
            if (openInputStream == null) {
                selectPhotoActivity.finish();
                return;
            }
            OutputStream fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = openInputStream.read(buffer);
                // read returns -1 at end of stream; a read of 0 also ends the copy.
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.close();
            openInputStream.close();
            Intent intent = new Intent();
            intent.putExtra("path", selectPhotoActivity.filePath);
            selectPhotoActivity.setResult(Activity.RESULT_OK, intent);
            selectPhotoActivity.finish();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Sends the image at uri to an activity that handles the crop action and asks for a 1000 by
     * 1000 JPEG written to outputUri instead of being returned as data. With a null uri nothing is
     * launched.
     */
    public final void launchCrop(Uri uri, String str) {
        if (uri != null) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            // Grant the crop activity read and write access to the passed uris.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // From Android 11 the crop result goes to the MediaStore entry, before that to the cache file
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                outputUri = mediaUri;
            } else {
                outputUri = cacheUri;
            }
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("circleCrop", "false");
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
            intent.putExtra("outputX", 1000);
            intent.putExtra("outputY", 1000);
            intent.putExtra("scale", true);
            intent.putExtra("scaleUpIfNeeded", true);
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("output", outputUri);
            intent.putExtra("noFaceDetection", true);
            PackageManager packageManager = getPackageManager();
            // When an installed activity matches, the intent is pinned to the first match and goes
            // straight to that component; with no match it stays implicit, and launch may throw
            // ActivityNotFoundException, which is handled below.
            List queryIntentActivities = packageManager != null ? packageManager.queryIntentActivities(intent, 65536) : null;
            if (queryIntentActivities != null && queryIntentActivities.size() > 0) {
                ResolveInfo resolveInfo = (ResolveInfo) queryIntentActivities.get(0);
                intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            }
            ActivityResultLauncher<Intent> launcher = this.cropLauncher;
            if (launcher != null) {
                try {
                    launcher.launch(intent);
                } catch (ActivityNotFoundException e) {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
            }
        }
    }

    /**
     * A result other than RESULT_OK finishes with RESULT_CANCELED. Otherwise the path is resolved
     * from the outputUri chosen in launchCrop and returned as RESULT_OK.
     */
    public static final void onCropResult(SelectPhotoActivity selectPhotoActivity, ActivityResult activityResult) {
        if (activityResult.getResultCode() != Activity.RESULT_OK) {
            selectPhotoActivity.setResult(Activity.RESULT_CANCELED);
            selectPhotoActivity.finish();
            return;
        }
        // If the activity was recreated while the crop ran, outputUri was restored from the
        // bundle, so path resolution still has its target.
        PathResolver pathResolver = PathResolver.INSTANCE;
        Uri uri = selectPhotoActivity.outputUri;
        String str = "pppp is ";
        String path = pathResolver.getPath(selectPhotoActivity, uri);
        logging.Logger.LogWriter logger = logging.Logger.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(path);
        logger.log(sb.toString());
        selectPhotoActivity.filePath = path;
        Intent intent = new Intent();
        intent.putExtra("path", selectPhotoActivity.filePath);
        selectPhotoActivity.setResult(Activity.RESULT_OK, intent);
        selectPhotoActivity.finish();
    }

    /**
     * Creates two candidate outputs named "<millis>.jpg": a MediaStore row pointing into the
     * public Pictures directory, and a file uri in the application's external cache directory. The
     * two millisecond stamps are read separately and may differ.
     */
    public final void prepareOutputUris() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath(), System.currentTimeMillis() + ".jpg");
        File file2 = new File(DonnerApplication.Companion.getInstance().getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        mediaUri = insertImageToMediaStore(file);
        cacheUri = Uri.fromFile(file2);
    }

    /**
     * Inserts an image row built from the file's absolute path, its name as display name and the
     * JPEG mime type, and returns the content uri the resolver gives for the new row.
     */
    public final Uri insertImageToMediaStore(File file) {
        ContentValues contentValues = new ContentValues();
        String key = "_data";
        contentValues.put(key, file.getAbsolutePath());
        key = "_display_name";
        contentValues.put(key, file.getName());
        key = "mime_type";
        contentValues.put(key, "image/jpeg");
        ContentResolver contentResolver = DonnerApplication.Companion.getInstance().getContentResolver();
        return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    // Throws any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because T is erased, the cast is not checked at run time and the original throwable
        // propagates as it is; the RuntimeException return type only lets callers write "throw
        // rethrowUnchecked(...)".
        throw (T) thrown;
    }
}
