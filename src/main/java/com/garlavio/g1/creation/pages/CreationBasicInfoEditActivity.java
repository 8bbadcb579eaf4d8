/*
 * Step one of song creation: edits the title, cover, time signature, beat, genre and original flag
 * of one G1Song, then hands that song to the lyric step. onCreate loads the song from the "song"
 * extra or builds a default one, registers the permission launcher, wires every widget in
 * initViews and registers with DeviceManager; onDestroy unregisters it. Choosing a cover runs
 * CoverSourceSelectListener, requestCoverSource, an optional PermissionDialog with
 * PermissionCallback, handlePermissionResult and then openCamera or openGallery, whose PhotoPicker
 * callback stores the path and calls refreshCover. All handlers write into the shared song through
 * getSong, which throws until onCreate has set it. Subclasses supply the advanced-settings screen
 * and the handling of the two cover launcher results.
 */
package com.garlavio.g1.creation.pages;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewGroupKt;
import androidx.lifecycle.ViewModelLazy;

import com.garlavio.base.page.PhotoPicker;
import com.garlavio.base.view.EditItem;
import com.garlavio.data.G1Song;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.flowkey.songs.pages.FKCreationBasicInfoEditActivity;
import com.garlavio.g1.creation.viewmodels.G1CreationInfoViewModel;
import com.garlavio.smartguitar.scan.DeviceScanActivity;
import com.garlavio.ui.views.YYButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.AnalyticsTracker;

import app.binding.CreationBasicInfoEditBinding;
import app.binding.PickTypeItemBinding;

import app.common.AndroidSdkVersion;

import app.config.DeviceUtils;
import app.config.ImageLoader;
import app.config.PermissionUtils;
import app.config.SmartDeviceState;

import picker.ListPickerDialog;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import app.permission.PermissionDialog;

import ui.dialog.ChoiceDialog;

import app.preset.ButtonTabSelector;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public abstract class CreationBasicInfoEditActivity extends Hilt_CreationBasicInfoEditActivity implements DeviceListener {
    /**
     * Assigned in onCreate before any view work; getBinding throws while it is still null.
     */
    public CreationBasicInfoEditBinding binding;
    /**
     * Result is routed to onCoverResult; openCamera itself goes through PhotoPicker, not this
     * launcher.
     */
    public final ActivityResultLauncher<Intent> cameraLauncher;
    public final ActivityResultLauncher<Intent> galleryLauncher;
    /**
     * Registered in onCreate, so it is null before that; the permission paths skip the request
     * when it is null.
     */
    public ActivityResultLauncher<String[]> permissionLauncher;
    public G1Song song;
    public final ButtonTabSelector timeSignatureSelector;
    /**
     * Resolves the G1CreationInfoViewModel from this activity's store on the first getViewModel
     * call. Its items are (genre key, string resource) pairs.
     */
    public final Lazy viewModel$delegate;

    public CreationBasicInfoEditActivity() {
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(G1CreationInfoViewModel.class), new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(null, this));
        this.timeSignatureSelector = new ButtonTabSelector();
        // Registration happens in the constructor so it takes place before the activity reaches
        // STARTED, as the Activity Result API requires.
        this.galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> galleryLauncher$lambda$3(this, result));
        this.cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> cameraLauncher$lambda$2(this, result));
    }

    /**
     * Static bridge so the listener class can reach requestCoverSource.
     */
    public static final void handleSourceSelected(CreationBasicInfoEditActivity creationBasicInfoEditActivity, int source) {
        creationBasicInfoEditActivity.requestCoverSource(source);
    }

    /**
     * Bridge used by PermissionCallback once the user accepts the explanatory dialog.
     */
    public static final void onPermissionResult(int source, List<String> permissions, CreationBasicInfoEditActivity creationBasicInfoEditActivity) {
        handlePermissionResult(source, permissions, creationBasicInfoEditActivity);
    }

    public static final void selectTimeSignature(CreationBasicInfoEditActivity creationBasicInfoEditActivity, String timeSignature) {
        creationBasicInfoEditActivity.setTimeSignature(timeSignature);
    }

    /**
     * Source 0 is the camera, 1 the gallery, and any other value does nothing. In the gallery
     * branch, held permissions open the picker, a storage rationale shows the settings toast, and
     * otherwise the permissions are requested through permissionLauncher, whose answer is handled
     * by onPermissionsResult$lambda$20.
     */
    public static final void handlePermissionResult(int source, List<String> permissions, CreationBasicInfoEditActivity creationBasicInfoEditActivity) {
        if (source != 0) {
            if (source == 1) {
                PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
                String[] array = permissions.toArray(new String[0]);
                if (permissionUtils.hasPermissions(Arrays.copyOf(array, array.length))) {
                    creationBasicInfoEditActivity.openGallery();
                    return;
                } else if (creationBasicInfoEditActivity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtils.showToast$default(creationBasicInfoEditActivity, R.string.go_to_settings_to_grant_permission, 0, 2, null);
                    return;
                } else {
                    ActivityResultLauncher<String[]> activityLauncher = creationBasicInfoEditActivity.permissionLauncher;
                    if (activityLauncher != null) {
                        activityLauncher.launch(permissions.toArray(new String[0]));
                        return;
                    }
                    return;
                }
            }
            return;
        }
        // Camera path: a user who declined the camera before is asked again; the storage
        // rationale leads to the settings toast instead of a fresh request.
        PermissionUtils permissionUtils2 = PermissionUtils.INSTANCE;
        String[] array2 = permissions.toArray(new String[0]);
        // Permissions already held skip the request and open the camera at once.
        if (permissionUtils2.hasPermissions(Arrays.copyOf(array2, array2.length))) {
            creationBasicInfoEditActivity.openCamera();
        } else if (creationBasicInfoEditActivity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            ActivityResultLauncher<String[]> activityLauncher3 = creationBasicInfoEditActivity.permissionLauncher;
            if (activityLauncher3 != null) {
                activityLauncher3.launch(permissions.toArray(new String[0]));
            }
        } else if (creationBasicInfoEditActivity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ToastUtils.showToast$default(creationBasicInfoEditActivity, R.string.go_to_settings_to_grant_permission, 0, 2, null);
        } else {
            ActivityResultLauncher<String[]> activityLauncher2 = creationBasicInfoEditActivity.permissionLauncher;
            if (activityLauncher2 != null) {
                activityLauncher2.launch(permissions.toArray(new String[0]));
            }
        }
    }

    /**
     * Like the other click handlers, takes focus off the title field before acting.
     */
    public static final void setOriginal$lambda$19(CreationBasicInfoEditActivity creationBasicInfoEditActivity, CompoundButton compoundButton, boolean isChecked) {
        creationBasicInfoEditActivity.getBinding().songTitle.input.clearFocus();
        creationBasicInfoEditActivity.setOriginal(isChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }

    /**
     * Preselects the label of the song's current genre, or passes null when its key is not among
     * the items. The names are built in item order, so the picker's label order matches getItems.
     */
    public static final void onGenreSelectClicked$lambda$22(CreationBasicInfoEditActivity creationBasicInfoEditActivity, View view) {
        Object genreEntry;
        creationBasicInfoEditActivity.getBinding().songTitle.input.clearFocus();
        Iterator it = creationBasicInfoEditActivity.getViewModel().getItems().iterator();
        String selectedGenreName = null;
        while (true) {
            if (!it.hasNext()) {
                genreEntry = null;
                break;
            }
            genreEntry = it.next();
            if (Intrinsics.areEqual(creationBasicInfoEditActivity.getSong().getGenre(), ((Pair) genreEntry).getFirst())) {
                break;
            }
        }
        Pair pair = (Pair) genreEntry;
        if (pair != null) {
            selectedGenreName = creationBasicInfoEditActivity.getString(((Number) pair.getSecond()).intValue());
        }
        Iterable items = creationBasicInfoEditActivity.getViewModel().getItems();
        // The item count is used as the initial capacity when it is known; otherwise 10.
        Collection genreNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (Object item : items) {
            genreNames.add(creationBasicInfoEditActivity.getString(((Number) ((Pair) item).getSecond()).intValue()));
        }
        List genreNameList = CollectionsKt.toMutableList(genreNames);
        new ListPickerDialog(creationBasicInfoEditActivity, null, selectedGenreName, genreNameList, new CreationBasicInfoEditActivity$GenreSelectListener(creationBasicInfoEditActivity)).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Logs BluetoothConnect with the "creations_step1_connect" entrance, then opens device
     * scanning for the device type currently held in SmartDeviceState.
     */
    public static final void connectDevice$lambda$21(CreationBasicInfoEditActivity creationBasicInfoEditActivity, View view) {
        creationBasicInfoEditActivity.getBinding().songTitle.input.clearFocus();
        Bundle bundle = new Bundle();
        bundle.putString("entrance_name", "creations_step1_connect");
        AnalyticsTracker.logEvent$default(AnalyticsTracker.INSTANCE, "BluetoothConnect", bundle, false, 4, null);
        DeviceScanActivity.Companion.newBuilder(creationBasicInfoEditActivity).setDeviceType(SmartDeviceState.INSTANCE.getDeviceType()).entrance("creations_step1_connect").start();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onAdvanced$lambda$25(CreationBasicInfoEditActivity creationBasicInfoEditActivity, View view) {
        creationBasicInfoEditActivity.getBinding().songTitle.input.clearFocus();
        creationBasicInfoEditActivity.openAdvancedSettings();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The raw title text, untrimmed, is written into the song before it is passed on. Finishing
     * removes this step, so going back from the lyric step does not return here.
     */
    public static final void onNextClicked$lambda$26(CreationBasicInfoEditActivity creationBasicInfoEditActivity, View view) {
        creationBasicInfoEditActivity.getSong().setSheetTitle(creationBasicInfoEditActivity.getBinding().songTitle.input.getText().toString());
        G1CreationLyricEditActivity.Companion.newBuilder(creationBasicInfoEditActivity).setSong(creationBasicInfoEditActivity.getSong()).start();
        creationBasicInfoEditActivity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Logs the same SongCreationEnd event as onBackPressed.
     */
    public static final void onCloseClicked$lambda$27(CreationBasicInfoEditActivity creationBasicInfoEditActivity, View view) {
        creationBasicInfoEditActivity.finish();
        Bundle bundle = new Bundle();
        bundle.putString("entrance_name", "step1_basic");
        AnalyticsTracker.logEvent$default(AnalyticsTracker.INSTANCE, "SongCreationEnd", bundle, false, 4, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The dialog reports the chosen index to CoverSourceSelectListener.
     */
    public static final void onCoverPickClicked$lambda$30(CreationBasicInfoEditActivity creationBasicInfoEditActivity, View view) {
        creationBasicInfoEditActivity.getBinding().songTitle.input.clearFocus();
        new ChoiceDialog(creationBasicInfoEditActivity, new CreationBasicInfoEditActivity$CoverSourceSelectListener(creationBasicInfoEditActivity), 0, 4, null).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The permission map alone tells camera from gallery: any CAMERA key means the camera request.
     * A camera refusal that can no longer be prompted sends the user to settings with a toast.
     */
    public static final void onPermissionsResult$lambda$20(CreationBasicInfoEditActivity creationBasicInfoEditActivity, Map map) {
        // Only gallery or camera requests reach here. A gallery denial, or a camera denial the
        // system can still prompt for, gives no feedback.
        if (DeviceUtils.isAllGranted(map)) {
            if (map.containsKey(Manifest.permission.CAMERA)) {
                creationBasicInfoEditActivity.openCamera();
            } else {
                creationBasicInfoEditActivity.openGallery();
            }
        } else if (map.containsKey(Manifest.permission.CAMERA) && !creationBasicInfoEditActivity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            ToastUtils.showToast$default(creationBasicInfoEditActivity, R.string.go_to_settings_to_grant_permission, 0, 2, null);
        }
    }

    /**
     * Camera and gallery launcher results both go to the subclass's onCoverResult.
     */
    public static final void cameraLauncher$lambda$2(CreationBasicInfoEditActivity creationBasicInfoEditActivity, ActivityResult activityResult) {
        creationBasicInfoEditActivity.onCoverResult(activityResult);
    }

    public static final void galleryLauncher$lambda$3(CreationBasicInfoEditActivity creationBasicInfoEditActivity, ActivityResult activityResult) {
        creationBasicInfoEditActivity.onCoverResult(activityResult);
    }

    /**
     * Source 0 checks the camera permission. If it is held, the method goes straight to
     * handlePermissionResult, which opens the camera. If not, the PermissionDialog explains the
     * request, and acceptance continues into the same handler, which then asks the system. Any
     * other source opens the gallery directly.
     */
    public final void requestCoverSource(int source) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (source == 0) {
            arrayList.add(Manifest.permission.CAMERA);
            if (source == 0) {
                arrayList.add(Manifest.permission.CAMERA);
            }
            PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
            String[] strArr = arrayList.toArray(new String[0]);
            if (permissionUtils.hasPermissions(Arrays.copyOf(strArr, strArr.length))) {
                handlePermissionResult(source, arrayList, this);
                return;
            }
            PermissionDialog.show(this, source == 0 ? "permission_camera" : "permission_media_pic", new CreationBasicInfoEditActivity$PermissionCallback(source, arrayList, this));
            return;
        }
        // Both SDK branches open the gallery without asking for a permission
        if (AndroidSdkVersion.INSTANCE.isAtLeastT()) {
            openGallery();
            return;
        }
        openGallery();
    }

    /**
     * The null return after the throw is never reached.
     */
    public final CreationBasicInfoEditBinding getBinding() {
        CreationBasicInfoEditBinding creationBasicInfoEditBinding = this.binding;
        if (creationBasicInfoEditBinding != null) {
            return creationBasicInfoEditBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final ActivityResultLauncher<Intent> getCameraLauncher() {
        return this.cameraLauncher;
    }

    public final G1Song getSong() {
        G1Song g1Song = this.song;
        if (g1Song != null) {
            return g1Song;
        }
        Intrinsics.throwUninitializedPropertyAccessException("song");
        return null;
    }

    public final G1CreationInfoViewModel getViewModel() {
        return (G1CreationInfoViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Index 0 configures the A layout and any other index the B layout; only index 1 gets the B
     * icon. It hides the switch and sets the shared chord-style label. The method is overridable
     * and is called for both layouts at the end of initViews.
     */
    public void updateChordStyle(int index) {
        PickTypeItemBinding pickType;
        CreationBasicInfoEditBinding binding = getBinding();
        if (index == 0) {
            pickType = binding.aStyleLayout;
        } else {
            pickType = binding.bStyleLayout;
        }
        ViewUtils.hide(pickType.switchView);
        pickType.pickTypeItemName.setText(getString(R.string.chord_style));
        pickType.pickTypeIcon.setImageResource(index == 1 ? R.drawable.ic_pick_b_dark : R.drawable.ic_pick_a_dark);
    }

    /**
     * Opens the cropping picker with the default aspect ratio. A null uri, for example a cancelled
     * pick, leaves the song's cover untouched. The stored value is the file path, not the uri.
     */
    public final void openGallery() {
        PhotoPicker.PhotoPickerFragment.setAspectRatio$default(PhotoPicker.instance.createForActivity(this).enableCrop(), 0, 0, 3, null).setResultListener(new PhotoPicker.PhotoPickListener() {
            @Override
            public void onImageSelected(Uri uri, String path) {
                if (uri != null) {
                    CreationBasicInfoEditActivity creationBasicInfoEditActivity = CreationBasicInfoEditActivity.this;
                    creationBasicInfoEditActivity.getSong().setCoverPath(path);
                    creationBasicInfoEditActivity.refreshCover();
                }
            }
        }).launchPicker();
    }

    public final void setBinding(CreationBasicInfoEditBinding creationBasicInfoEditBinding) {
        this.binding = creationBasicInfoEditBinding;
    }

    /**
     * The Next button is refreshed even when there is no cover. An empty path leaves whatever
     * image the cover view already shows.
     */
    public final void refreshCover() {
        updateNextButton();
        if (!TextUtils.isEmpty(getSong().getCoverPath())) {
            ImageLoader.instance.with(this).load(getSong().getCoverPath()).into(getBinding().cover);
        }
    }

    /**
     * Looks up the pair whose key equals the song's genre. A null or unknown genre yields an empty
     * label rather than an error.
     */
    public final void updateGenreLabel() {
        TextView textView = getBinding().genreStyleText;
        Iterator it = getViewModel().getItems().iterator();
        Object genreEntry;
        while (true) {
            if (!it.hasNext()) {
                genreEntry = null;
                break;
            }
            genreEntry = it.next();
            if (Intrinsics.areEqual(((Pair) genreEntry).getFirst(), getSong().getGenre())) {
                break;
            }
        }
        Pair pair = (Pair) genreEntry;
        String genreName;
        if (pair == null) {
            genreName = "";
        } else {
            genreName = getString(((Number) pair.getSecond()).intValue());
        }
        textView.setText(genreName);
    }

    public final void setPermissionLauncher(ActivityResultLauncher<String[]> activityLauncher) {
        this.permissionLauncher = activityLauncher;
    }

    public final void setSong(G1Song g1Song) {
        this.song = g1Song;
    }

    /**
     * Same flow as openGallery, but the picker captures a photo with the camera instead of
     * cropping.
     */
    public final void openCamera() {
        PhotoPicker.PhotoPickerFragment.setAspectRatio$default(PhotoPicker.instance.createForActivity(this).enableCamera(), 0, 0, 3, null).setResultListener(new PhotoPicker.PhotoPickListener() {
            @Override
            public void onImageSelected(Uri uri, String path) {
                if (uri != null) {
                    CreationBasicInfoEditActivity creationBasicInfoEditActivity = CreationBasicInfoEditActivity.this;
                    creationBasicInfoEditActivity.getSong().setCoverPath(path);
                    creationBasicInfoEditActivity.refreshCover();
                }
            }
        }).launchPicker();
    }

    /**
     * Only the trimmed title decides: "  " counts as empty, leaving the button at half opacity and
     * disabled, while " a " enables it. Title length plays no part here.
     */
    public final void updateNextButton() {
        boolean hasTitle;
        Editable text = getBinding().songTitle.input.getText();
        if (!TextUtils.isEmpty(text != null ? StringsKt.trim(text) : null)) {
            hasTitle = true;
        } else {
            hasTitle = false;
        }
        getBinding().title.nextButton.setAlpha(hasTitle ? 1.0f : 0.5f);
        getBinding().title.nextButton.setEnabled(hasTitle);
    }

    public final void setTimeSignature(String timeSignature) {
        getSong().setTimeSignature(timeSignature);
    }

    public final void setOriginal(boolean original) {
        getSong().setOriginal(original);
    }

    /**
     * Needs binding and song already set, which onCreate guarantees by calling this after both.
     */
    public final void initViews() {
        TextView textView = getBinding().title.nextButton;
        ViewUtils.show(textView);
        textView.setText(getString(R.string.next));
        textView.setTextSize(16.0f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        final CreationBasicInfoEditActivity creationBasicInfoEditActivity = this;
        textView.setOnClickListener(view -> onNextClicked$lambda$26(creationBasicInfoEditActivity, view));
        getBinding().title.closeButton.setOnClickListener(view -> onCloseClicked$lambda$27(creationBasicInfoEditActivity, view));
        // The beat row appears only for difficulty level 2. It uses its own local selector,
        // separate from timeSignatureSelector.
        if (getSong().getDifficultyLevel() == 2) {
            ButtonTabSelector buttonTabSelector = new ButtonTabSelector();
            // Children of beatsLayout passed through the YYButtonFilter filter and the
            // ViewToYYButtonCast map, kept in layout order so a position indexes the tapped
            // button.
            List beatButtons = SequencesKt.toList(SequencesKt.map(SequencesKt.filter(ViewGroupKt.getChildren(getBinding().beatsLayout), YYButtonFilter.INSTANCE), ViewToYYButtonCast.INSTANCE));
            final class BeatSelectListener extends Lambda implements Function1 {
                public BeatSelectListener() {
                    super(1);
                }

                /**
                 * The button's own text drives both fields. For "6/8" the default beat is 6 in the
                 * FK subclass and 3 otherwise; for any other text it is 4 and 2. This also
                 * overwrites the time signature set by the tabs below, so the last tap on either
                 * row wins.
                 */
                public final void onSelected(int position) {
                    CreationBasicInfoEditActivity.this.getBinding().songTitle.input.clearFocus();
                    String text = ((YYButton) beatButtons.get(position)).getText().toString();
                    // 6/8 uses a compound beat, every other signature a simple one
                    CreationBasicInfoEditActivity.this.getSong()
                            .setDefaultBeat(Intrinsics.areEqual(text, "6/8")
                            ? CreationBasicInfoEditActivity.this instanceof FKCreationBasicInfoEditActivity ? 6 : 3
                            : CreationBasicInfoEditActivity.this instanceof FKCreationBasicInfoEditActivity ? 4 : 2);
                    CreationBasicInfoEditActivity.this.getSong().setTimeSignature(text);
                }

                @Override
                public Object invoke(Object position) {
                    onSelected(((Number) position).intValue());
                    return Unit.INSTANCE;
                }
            }
            buttonTabSelector.bind(beatButtons, 0, new BeatSelectListener());
            ViewUtils.show(getBinding().beatCountLayout);
        }
        getBinding().coverLayout.setOnClickListener(view -> onCoverPickClicked$lambda$30(creationBasicInfoEditActivity, view));
        // Labels are assigned by position to the YYButton children of timeSignatureTabs. More than
        // five such buttons would make timeSignatures.get throw; fewer leave the later labels
        // unused.
        List timeSignatures = CollectionsKt.listOf(new String[]{"4/4", "2/4", "3/4", "6/8", "3/8"});
        List arrayList = new ArrayList<>();
        ViewGroup timeSignatureTabs = getBinding().timeSignatureTabs;
        int childCount = timeSignatureTabs.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = timeSignatureTabs.getChildAt(i);
            if (childAt instanceof YYButton) {
                arrayList.add(childAt);
            }
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((YYButton) arrayList.get(i)).setText((CharSequence) timeSignatures.get(i));
        }
        final class TimeSignatureSelectListener extends Lambda implements Function1 {
            public TimeSignatureSelectListener() {
                super(1);
            }

            public final void onSelected(int position) {
                CreationBasicInfoEditActivity.this.getBinding().songTitle.input.clearFocus();
                // The position indexes timeSignatures, which is the same list used to label the
                // buttons, so the stored value matches the tapped text.
                CreationBasicInfoEditActivity.selectTimeSignature(CreationBasicInfoEditActivity.this, (String) timeSignatures.get(position));
            }

            @Override
            public Object invoke(Object position) {
                onSelected(((Number) position).intValue());
                return Unit.INSTANCE;
            }
        }
        this.timeSignatureSelector.bind(arrayList, 0, new TimeSignatureSelectListener());
        // Every visit starts at "4/4" with tab 0 selected, replacing any time signature the
        // incoming song carried.
        getSong().setTimeSignature((String) timeSignatures.get(0));
        this.timeSignatureSelector.selectTab(0);
        // The switch is set before its listener is attached, so this initial value does not call
        // setOriginal.
        getBinding().originalSwitch.setChecked(getSong().getOriginal());
        getBinding().originalSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> setOriginal$lambda$19(creationBasicInfoEditActivity, compoundButton, isChecked));
        // An empty genre defaults to the first item's key. An empty item list would make get(0)
        // throw.
        if (TextUtils.isEmpty(getSong().getGenre())) {
            getSong().setGenre((String) ((Pair) getViewModel().getItems().get(0)).getFirst());
        }
        updateGenreLabel();
        getBinding().genreStyleLayout.setOnClickListener(view -> onGenreSelectClicked$lambda$22(creationBasicInfoEditActivity, view));
        EditItem root = getBinding().songTitle.getRoot();
        root.setInputBackground(R.drawable.bg_edit_item3, DimensionUtilsKt.dpToPx(33));
        // Input is capped at 100 characters. The watcher below only shows an error above 30
        // trimmed characters and does not block Next.
        getBinding().songTitle.input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        getBinding().songTitle.label.setText(getString(R.string.song_title));
        getBinding().songTitle.label.setAllCaps(true);
        getBinding().songTitle.input.setHint(getString(R.string.add_song_title));
        getBinding().songTitle.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Example: a 31-character trimmed title shows the too-long tip formatted with 30,
                // " abc " clears the error, and a blank title shows the empty-title error. Each
                // change then refreshes the Next button.
                if (charSequence != null && StringsKt.trim(charSequence).length() != 0) {
                    if (StringsKt.trim(charSequence).length() > 30) {
                        EditItem root2 = CreationBasicInfoEditActivity.this.getBinding().songTitle.getRoot();
                        String string = CreationBasicInfoEditActivity.this.getResources().getString(R.string.string_too_long_tips);
                        root2.setError(String.format(string, Arrays.copyOf(new Object[]{30}, 1)));
                    } else {
                        CreationBasicInfoEditActivity.this.getBinding().songTitle.getRoot().setError(null);
                    }
                } else {
                    CreationBasicInfoEditActivity.this.getBinding().songTitle.getRoot().setError(R.string.song_title_empty);
                }
                CreationBasicInfoEditActivity.this.updateNextButton();
            }
        });
        // The watcher fires only on edits, so this call sets the initial state: an untitled new
        // song starts with Next disabled.
        updateNextButton();
        getBinding().connect.setOnClickListener(view -> connectDevice$lambda$21(creationBasicInfoEditActivity, view));
        getBinding().pickContainer.setOnClickListener(view -> onAdvanced$lambda$25(creationBasicInfoEditActivity, view));
        updateChordStyle(0);
        updateChordStyle(1);
    }

    @Override
    public void onBackPressed() {
        // The event is logged before super finishes the activity, which matches the close button.
        Bundle bundle = new Bundle();
        bundle.putString("entrance_name", "step1_basic");
        AnalyticsTracker.logEvent$default(AnalyticsTracker.INSTANCE, "SongCreationEnd", bundle, false, 4, null);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binding must exist before setContentView and before initViews reads it.
        setBinding(CreationBasicInfoEditBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        Intent intent = getIntent();
        G1Song g1Song = (G1Song) ContextUtilsKt.getParcelableExtraCompat(intent, "song", G1Song.class);
        if (g1Song == null) {
            // Fresh song with default values when no "song" extra was passed. Only the FK subclass
            // then gets a default beat of 4.
            g1Song = new G1Song(0, null, null, null, false, false, null, null, null, null, false, null, null, 0, null, null, null, 0, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, 0L, 0L, null, 0, false, 0, null, 0, null, 0, null, 0L, 0L, false, false, false, false, 0, -1, 524287, null);
            if (this instanceof FKCreationBasicInfoEditActivity) {
                g1Song.setDefaultBeat(4);
            }
        }
        setSong(g1Song);
        // The intent's difficulty, defaulting to 1, replaces whatever the passed song held. Only 2
        // shows the beat row.
        getSong().setDifficultyLevel(getIntent().getIntExtra("difficulty_level", 1));
        TextView textView = getBinding().title.titleText;
        String string = getString(R.string.basic_info);
        // Produces a title such as "1. " followed by the basic_info string.
        textView.setText(String.format("1. %s", Arrays.copyOf(new Object[]{string}, 1)));
        // Must be registered before initViews, whose handlers can lead to a permission request;
        // its result goes to onPermissionsResult$lambda$20.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), permissions -> onPermissionsResult$lambda$20(this, permissions));
        initViews();
        // Paired with the unregister call in onDestroy.
        DeviceManager.INSTANCE.register(this);
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        // Falls back to the interface's default behaviour.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceManager.INSTANCE.unregister(this);
    }

    /**
     * Called from the pickContainer click once title focus is cleared.
     */
    public abstract void openAdvancedSettings();

    /**
     * Receives the results of both cameraLauncher and galleryLauncher.
     */
    public abstract void onCoverResult(ActivityResult activityResult);
}
