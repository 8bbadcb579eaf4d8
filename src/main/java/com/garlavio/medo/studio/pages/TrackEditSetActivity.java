/*
 * Lets the user set a track's title and cover before saving it. onCreate reads the track from the
 * intent into the view model, wires the views, registers the photo and permission launchers and
 * observes the save result. A cover click runs a choice dialog, then checkPermission and
 * pickOrRequestPermissions, which end in the camera or gallery picker, a settings toast or a
 * system request answered in onPermissionsResult. Saving branches on the from_type extra: submit
 * as new, submit as edit, or confirm and hand the track back as the activity result.
 */
package com.garlavio.medo.studio.pages;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.common.AndroidSdkVersion;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.garlavio.base.page.PhotoPicker;
import com.garlavio.base.view.EditItem;
import com.garlavio.data.BaseResult;
import com.garlavio.data.SongTrack;
import com.garlavio.doriff.R;
import com.garlavio.medo.studio.viewmodels.SampleEditModel;
import com.garlavio.ui.views.YYConstraintLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.jvm.functions.Function1;

import app.ext.DimensionUtilsKt;
import app.ext.ContextUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.activity.result.ActivityResultLauncher;

import styling.ViewStyler;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import loading.LoadingDialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.binding.SampleEditSetBinding;

import ui2.ConfirmDialog;

import ui.dialog.ChoiceDialog;

import kotlin.text.StringsKt;

import app.config.ColorUtils;
import app.config.ImageLoader;
import app.config.DeviceUtils;
import app.config.PermissionUtils;

import kotlin.Lazy;
import kotlin.Unit;

import logging.Logger;

import app.permission.PermissionDialog;

@AndroidEntryPoint
public final class TrackEditSetActivity extends Hilt_TrackEditSetActivity {
    public static final Companion COMPANION = new Companion();
    /**
     * Assigned in onCreate before any view code runs; initViews, refreshTitle, updateCoverImage,
     * updateConfirmButton and saveTrack dereference it, so none of them may run earlier.
     */
    public SampleEditSetBinding binding;
    /**
     * Set true by the title watcher only for a trimmed title of 1 to 30 characters and false
     * otherwise; updateConfirmButton and saveTrack do not read it.
     */
    public boolean titleValid;
    public ActivityResultLauncher imagePickerLauncher;
    /**
     * Null until onCreate registers it; while null, pickOrRequestPermissions skips the system
     * request without any message.
     */
    public ActivityResultLauncher permissionLauncher;
    /**
     * Resolved on the first getViewModel call, which fetches or creates the view model in this
     * activity's ViewModelStore using the activity's default factory.
     */
    public final Lazy viewModel$delegate;

    public TrackEditSetActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SampleEditModel.class),
                new ViewModelStoreProvider(this), factoryProvider,
                new CreationExtrasProducer(null, this));
    }

    // index 0 picks from the camera, any other index from the gallery
    private final void checkPermission(int index) {
        ArrayList<String> permissions = new ArrayList<>();
        if (index == 0) {
            permissions.add(Manifest.permission.CAMERA);
            if (index == 0) {
                permissions.add(Manifest.permission.CAMERA);
            }
            String[] array = permissions.toArray(new String[0]);
            // Already granted: pickOrRequestPermissions rechecks the same list and goes straight
            // to pickFromCamera.
            if (PermissionUtils.INSTANCE.hasPermissions(array)) {
                pickOrRequestPermissions(index, permissions, this);
                return;
            }
            // Not granted: an explanatory dialog comes first, and PermissionResultListener resumes
            // with pickOrRequestPermissions only if the user agrees; a refusal ends the flow
            // there.
            PermissionDialog.show(this, index == 0 ? "permission_camera" : "permission_media_pic",
                    new PermissionResultListener(index, permissions, this));
            return;
        }
        // The gallery route requests no permission here; both SDK branches open the picker
        // directly.
        if (AndroidSdkVersion.INSTANCE.isHighVersion()) {
            pickFromGallery();
            return;
        }
        pickFromGallery();
    }

    /**
     * Routes choice index 0 (camera) or 1 (gallery) to the picker when the permissions are held,
     * to a go-to-settings toast when a storage rationale applies, or to the system request whose
     * answer reaches onPermissionsResult. Any other index does nothing.
     */
    public static final void pickOrRequestPermissions(int index, List list, TrackEditSetActivity activity) {
        if (index != 0) {
            if (index == 1) {
                String[] array = (String[]) list.toArray(new String[0]);
                if (PermissionUtils.INSTANCE.hasPermissions(array)) {
                    activity.pickFromGallery();
                    return;
                }
                // A storage rationale is answered with the settings toast instead of a new
                // request.
                if (activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtils.showToast(activity, R.string.go_to_settings_to_grant_permission, 0, 2, null);
                    return;
                }
                ActivityResultLauncher launcher = activity.permissionLauncher;
                if (launcher != null) {
                    launcher.launch(list.toArray(new String[0]));
                    return;
                }
            }
        } else {
            // Camera: the list is checked again, so a grant made in the meantime opens the picker
            // immediately.
            String[] array = (String[]) list.toArray(new String[0]);
            if (PermissionUtils.INSTANCE.hasPermissions(array)) {
                activity.pickFromCamera();
                return;
            }
            // A user who declined the camera before is asked again. If the storage rationale
            // applies, a toast is shown and the request is dropped.
            if (activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                ActivityResultLauncher launcher = activity.permissionLauncher;
                if (launcher != null) {
                    launcher.launch(list.toArray(new String[0]));
                }
                return;
            }
            if (activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtils.showToast(activity, R.string.go_to_settings_to_grant_permission, 0, 2, null);
                return;
            }
            // No rationale for either permission, as on a first request: the system dialog is
            // launched with the whole list.
            ActivityResultLauncher launcher = activity.permissionLauncher;
            if (launcher != null) {
                launcher.launch(list.toArray(new String[0]));
            }
        }
    }

    public static final void onCoverClick(TrackEditSetActivity activity, View view) {
        // IndexSelectListener receives the chosen index; the click is reported to
        // SensorsDataAutoTrackHelper only after the dialog is shown.
        new ChoiceDialog(activity, new IndexSelectListener(activity), 0, 4, null).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onSaveClick(TrackEditSetActivity activity, View view) {
        // saveTrack may stop at a toast without leaving the screen.
        activity.saveTrack();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onBackClick(TrackEditSetActivity activity, View view) {
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Handles imagePickerLauncher results by reading the "path" extra. A missing intent or extras
     * stores a null path, replacing any earlier picked one, so updateCoverImage falls back to the
     * image URL or, if that is empty too, the upload prompt.
     */
    public static final void onPhotoResult(SongTrack track, TrackEditSetActivity activity, ActivityResult result) {
        Intent intent = result.getData();
        BaseBundle extras;
        String path;
        if (intent != null && (extras = intent.getExtras()) != null) {
            path = extras.getString("path");
        } else {
            path = null;
        }
        Logger.INSTANCE.debug("photo path is " + path);
        track.setImagePath(path);
        // The save button is refreshed only for a non-empty path; the cover is redrawn either way.
        if (!TextUtils.isEmpty(path)) {
            activity.updateConfirmButton();
        }
        activity.updateCoverImage();
    }

    /**
     * Picking starts only when every requested permission was granted. A CAMERA key in the result
     * means the request came from the camera choice; a camera refusal that can no longer be
     * prompted sends the user to settings with a toast.
     */
    public static final void onPermissionsResult(TrackEditSetActivity activity, Map permissions) {
        // Any refusal without a CAMERA key, or a camera refusal the system can still prompt for,
        // ends without a message.
        if (DeviceUtils.isAllGranted(permissions)) {
            if (!permissions.containsKey(Manifest.permission.CAMERA)) {
                activity.pickFromGallery();
                return;
            }
            activity.pickFromCamera();
        } else if (permissions.containsKey(Manifest.permission.CAMERA)
                && !activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            ToastUtils.showToast(activity, R.string.go_to_settings_to_grant_permission, 0, 2, null);
        }
    }

    /**
     * Validates title and cover, then picks a route from the from_type extra, which defaults to 0.
     * Example: -1 shows loading and submits as new, 2 shows loading and submits as edit, 0 or 1
     * asks for confirmation and returns the track to the caller.
     */
    private final void saveTrack() {
        // The untrimmed text is stored as the title; trimming only feeds the emptiness test, so "
        // abc " keeps its spaces.
        String title = binding.sampleTitle.text.getEditableText().toString();
        // A title of only spaces enables the save button but is rejected here.
        if (TextUtils.isEmpty(StringsKt.trim(title).toString())) {
            ToastUtils.showToast(this, R.string.sample_title_empty, 0, 2, null);
            return;
        }
        if (TextUtils.isEmpty(getViewModel().getTrack().getImageUrl())
                && TextUtils.isEmpty(getViewModel().getTrack().getImagePath())) {
            ToastUtils.showToast(this, R.string.sample_cover_empty, 0, 2, null);
            return;
        }
        getViewModel().getTrack().setTitle(title);
        int fromType = getIntent().getIntExtra("from_type", 0);
        if (fromType < 0) {
            // The loading dialog stays until the result observer registered in onCreate dismisses
            // it; only a successful result closes the screen.
            LoadingDialogs.show(this);
            finishSaving();
            return;
        }
        if (fromType == 2) {
            LoadingDialogs.show(this);
            getViewModel().submitAsEdit();
            return;
        }
        // Any other from_type saves nothing here: confirming returns the track and its from_type
        // to the caller as RESULT_OK and closes the screen.
        ConfirmDialog dialog = new ConfirmDialog(this, false, 2, null);
        dialog.setTitleRes(R.string.save_your_sample);
        dialog.setMessageRes(R.string.save_your_sample_msg_tips);
        dialog.setPositiveButton(R.string.confirm, true);
        dialog.setNegativeButton(R.string.cancel, false);
        dialog.setNegativeListener(new CancelListener());
        dialog.setPositiveListener(new ConfirmDialog.ConfirmClickListener() {
            @Override
            public void onConfirm(ConfirmDialog confirmDialog) {
                confirmDialog.cancel();
                TrackEditSetActivity.this.setResult(RESULT_OK,
                        new Intent().putExtra("track", getViewModel().getTrack())
                        .putExtra("from_type", TrackEditSetActivity.this.getIntent().getIntExtra("from_type", 0)));
                TrackEditSetActivity.this.finish();
            }
        });
        dialog.show();
    }

    /**
     * Opens the picker with cropping enabled. A null uri leaves the track and cover unchanged;
     * otherwise the returned path replaces the image path and the cover is redrawn, while the save
     * button is not refreshed.
     */
    private final void pickFromGallery() {
        PhotoPicker.PhotoPickerFragment.setAspectRatio$default(PhotoPicker.instance.createForActivity(this).enableCrop(), 0, 0, 3, null)
                .setResultListener(new PhotoPicker.OnResultListener() {
            @Override
            public void onResult(Uri uri, String path) {
                if (uri != null) {
                    SongTrack track = getViewModel().getTrack();
                    track.setImagePath(path);
                    updateCoverImage();
                }
            }
        }).launchPicker();
    }

    /**
     * Shows the upload prompt when the track has neither URL nor path; otherwise hides it, shows
     * the cover background and loads the image.
     */
    private final void updateCoverImage() {
        boolean empty = TextUtils.isEmpty(getViewModel().getTrack().getImageUrl());
        if (empty && TextUtils.isEmpty(getViewModel().getTrack().getImagePath())) {
            TextView uploadImage = binding.uploadImage;
            ViewUtils.show(uploadImage);
            View bgCover = binding.bgCover;
            ViewUtils.hide(bgCover);
            return;
        }
        TextView uploadImage = binding.uploadImage;
        ViewUtils.hide(uploadImage);
        View bgCover = binding.bgCover;
        ViewUtils.show(bgCover);
        RequestManager requestManager = ImageLoader.INSTANCE.with(this);
        String imagePath = getViewModel().getTrack().getImagePath();
        // A non-null path wins over the URL, so with both set the newly picked file is loaded
        // instead of the remote cover.
        RequestBuilder requestBuilder = requestManager.load(
                imagePath == null ? getViewModel().getTrack().getImageUrl() : imagePath);
        requestBuilder.into(binding.coverImage);
    }

    /**
     * Same flow as pickFromGallery, but the picker is set up with enableCamera instead of
     * enableCrop.
     */
    private final void pickFromCamera() {
        PhotoPicker.PhotoPickerFragment.setAspectRatio$default(PhotoPicker.instance.createForActivity(this).enableCamera(), 0, 0, 3, null)
                .setResultListener(new PhotoPicker.OnResultListener() {
            @Override
            public void onResult(Uri uri, String path) {
                if (uri != null) {
                    SongTrack track = getViewModel().getTrack();
                    track.setImagePath(path);
                    updateCoverImage();
                }
            }
        }).launchPicker();
    }

    private final void updateConfirmButton() {
        // Only raw emptiness counts: any text, spaces included, enables the button at full alpha,
        // and an empty field disables it at 0.5.
        boolean empty = TextUtils.isEmpty(binding.sampleTitle.text.getText());
        boolean enabled = !empty;
        binding.saveButton.setAlpha(!empty ? 1.0F : 0.5F);
        binding.saveButton.setEnabled(enabled);
    }

    /**
     * Requires binding and the view-model track, since the labels depend on whether the track type
     * is "SYNTH"; other types get the sample strings.
     */
    private final void initViews() {
        YYConstraintLayout coverLayout = binding.coverLayout;
        ViewStyler.applyBackground(coverLayout, ColorUtils.withAlpha(getColor(R.color.button3), 50));
        binding.coverLayout.setOnClickListener(view -> onCoverClick(this, view));
        boolean isSynth = "SYNTH".equals(getViewModel().getTrack().getType());
        binding.sampleTitle.title.setText(getText(isSynth ? R.string.synth_title : R.string.sample_title));
        binding.sampleTitle.text.setHint(isSynth ? R.string.add_a_synth_title : R.string.add_a_sample_title);
        binding.sampleTitle.error.setText(getString(isSynth ? R.string.synth_title_empty : R.string.sample_title_empty));
        binding.sampleTitle.getRoot().setInputBackground(R.drawable.bg_edit_item3, DimensionUtilsKt.dpToPx(33));
        binding.sampleTitle.text.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Null or all-space text shows the empty-title error; more than 30 trimmed
                // characters shows the too-long message formatted with 30; anything else clears
                // the error. Example: 31 letters sets titleValid false, and deleting one sets it
                // true.
                if (sequence != null && StringsKt.trim(sequence).length() != 0) {
                    if (StringsKt.trim(sequence).length() > 30) {
                        EditItem root = binding.sampleTitle.getRoot();
                        String string = getResources().getString(R.string.string_too_long_tips);
                        String message = String.format(string, 30);
                        root.setError(message);
                        titleValid = false;
                    } else {
                        binding.sampleTitle.getRoot().setError(null);
                        if (!titleValid) {
                            titleValid = true;
                        }
                    }
                } else {
                    binding.sampleTitle.getRoot().setError(isSynth ? R.string.synth_title_empty : R.string.sample_title_empty);
                    titleValid = false;
                }
                // Runs on every change, including the setText call made by refreshTitle.
                updateConfirmButton();
            }
        });
        binding.saveButton.setOnClickListener(view -> onSaveClick(this, view));
        binding.title.back.setOnClickListener(view -> onBackClick(this, view));
    }

    public static final void access$checkPermission(TrackEditSetActivity activity, int index) {
        activity.checkPermission(index);
    }

    public static final void access$pickOrRequestPermissions(int index, List list, TrackEditSetActivity activity) {
        pickOrRequestPermissions(index, list, activity);
    }

    public final SampleEditModel getViewModel() {
        return (SampleEditModel) viewModel$delegate.getValue();
    }

    public final void finishSaving() {
        // Used for a negative from_type after saveTrack has shown the loading dialog, which the
        // onCreate observer later dismisses.
        getViewModel().submitAsNew();
    }

    public final void refreshTitle() {
        // Redraws the cover, then copies a non-empty track title into the field; setText triggers
        // the title watcher, so the error text and save button follow. An empty title leaves the
        // field as it is.
        updateCoverImage();
        if (!TextUtils.isEmpty(getViewModel().getTrack().getTitle())) {
            TextView input = binding.sampleTitle.text;
            SongTrack track = getViewModel().getTrack();
            String title = track.getTitle();
            input.setText(title == null ? "" : title);
        }
    }

    /**
     * Order matters: binding is set before any view code, the track reaches the view model before
     * initViews reads its type, and the watcher exists before refreshTitle sets the text.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SampleEditSetBinding inflated = SampleEditSetBinding.inflate(getLayoutInflater());
        binding = inflated;
        setContentView(inflated.getRoot());
        Intent intent = getIntent();
        SongTrack track = (SongTrack) ContextUtilsKt.getParcelableExtraCompat(intent, "track", SongTrack.class);
        // Without a track the screen closes before any launcher or observer is registered.
        if (track == null) {
            Logger.INSTANCE.warn("track \u4e3a\u7a7a");
            finish();
            return;
        }
        getViewModel().setTrack(track);
        // from_type 2, the edit route in saveTrack, also shows the effect group.
        if (getIntent().getIntExtra("from_type", 0) == 2) {
            Group effectGroup = binding.effectGroup;
            ViewUtils.show(effectGroup);
        }
        binding.title.titleText.setText(getString("SYNTH".equals(track.getType()) ? R.string.synth_detail : R.string.sample_detail));
        initViews();
        // Both launchers are registered during onCreate, as AndroidX requires before the activity
        // starts; the photo callback writes to the track read from the intent here.
        imagePickerLauncher = registerForActivityResult(new StartActivityForResult(),
                result -> onPhotoResult(track, this, (ActivityResult) result));
        permissionLauncher = registerForActivityResult(new RequestMultiplePermissions(),
                result -> onPermissionsResult(this, (Map) result));
        refreshTitle();
        LiveData data = getViewModel().getResultLiveData();
        // Called for each value the result LiveData delivers while this activity is active: it
        // dismisses the loading dialog and finishes only on success, so a failure leaves the form
        // open for another try.
        final class SaveResultHandler extends Lambda implements Function1 {
            public SaveResultHandler() {
                super(1);
            }

            public final void onResult(BaseResult result) {
                LoadingDialogs.dismiss(TrackEditSetActivity.this);
                if (result.isSucceed()) {
                    TrackEditSetActivity.this.finish();
                }
            }

            @Override
            public Object invoke(Object o) {
                onResult((BaseResult) o);
                return Unit.INSTANCE;
            }
        }
        SaveResultHandler handler = new SaveResultHandler();
        // FunctionObserver turns the handler into a LiveData Observer bound to this activity's
        // lifecycle.
        data.observe(this, new FunctionObserver(handler));
    }

    /**
     * builder(context) returns a Builder that packs the extras onCreate and saveTrack read.
     */
    public static final class Companion {
        public Companion() {}

        public final Builder builder(Context context) {
            return new Builder(context);
        }

        /**
         * Unset fields go out as defaults: null entrance name, null track and from_type 0. A null
         * track makes onCreate finish at once, and from_type 0 sends saves through the confirm
         * dialog.
         */
        public static final class Builder {
            public String entranceName;
            public SongTrack track;
            public int fromType;
            public final Context context;

            public Builder(Context context) {
                this.context = context;
            }

            public final Intent buildIntent() {
                Intent intent = new Intent(context, TrackEditSetActivity.class);
                intent.putExtra("entrance_name", entranceName);
                intent.putExtra("track", track);
                intent.putExtra("from_type", fromType);
                return intent;
            }

            public final Builder setFromType(int fromType) {
                this.fromType = fromType;
                return this;
            }

            public final Builder setTrack(SongTrack track) {
                this.track = track;
                return this;
            }

            public final void start() {
                context.startActivity(buildIntent());
            }

            /**
             * Use this rather than start to receive the RESULT_OK intent from the confirm route;
             * start gives no way to get that result.
             */
            public final void launch(ActivityResultLauncher launcher) {
                launcher.launch(buildIntent());
            }
        }
    }
}
