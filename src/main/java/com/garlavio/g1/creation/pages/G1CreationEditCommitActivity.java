/*
 * Runs the final song-creation screen: it shows the song's title, cover, key, BPM, time signature,
 * genre, preset and audience, lets the user edit the title, cover and audience, and then submits
 * through the view model. onCreate inflates the binding and loads the shared song from
 * G1SongHolder into the view model. It then registers the permission launcher and the save-result
 * observer, and finally calls initViews and bindSongInfo. Later edits are written straight into
 * the view model's G1Song. A cover change passes from the chooser through permission checks to a
 * photo picker, whose result sets the cover path and reloads the image. A save result records
 * analytics and shows a message; on success it also posts an event-bus message and finishes with
 * RESULT_OK.
 */
package com.garlavio.g1.creation.pages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.common.AndroidSdkVersion;

import ui.StyleAdapter;

import com.bumptech.glide.RequestManager;
import com.garlavio.base.page.PhotoPicker;
import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.G1Song;
import com.garlavio.data.G1SongResult;
import com.garlavio.doriff.R;
import com.garlavio.g1.creation.viewmodels.G1SongCreateViewModel;
import com.garlavio.ui.views.YYLinearLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;

import loading.LoadingDialogs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.binding.CheckablePresetBinding;
import app.binding.CreationEditCommitBinding;
import app.binding.LayoutCardKeyValueItemBinding;

import app.g1vm.G1SongHolder;

import androidx.core.view.ViewGroupKt;

import ui.dialog.ChoiceDialog;

import kotlin.text.StringsKt;

import app.config.DeviceUtils;
import app.config.ImageLoader;
import app.config.PermissionUtils;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import preset.PresetCompactBinder;

import analytics.AnalyticsTracker;

import app.permission.PermissionDialog;

import config.songs.SongListConfig;

public final class G1CreationEditCommitActivity extends Hilt_G1CreationEditCommitActivity {

    public static final Companion Companion = new Companion(null);

    /**
     * Callers start here: newBuilder returns an IntentBuilder whose public fields are filled in
     * before buildIntent or launch.
     */
    public static final class Companion {
        public /* synthetic */ Companion(final DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final IntentBuilder newBuilder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new IntentBuilder(context);
        }

        public Companion() {}

        /**
         * Collects the extras for starting this screen. Both entranceName and song are put into
         * the Intent whatever their values are.
         */
        public static final class IntentBuilder {
            public String entranceName;
            public G1Song song;
            public final Context context;

            public IntentBuilder(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
            }

            public final Intent buildIntent() {
                Intent intent = new Intent(this.context, (Class<?>) G1CreationEditCommitActivity.class);
                intent.putExtra("entrance_name", this.entranceName);
                intent.putExtra("song", this.song);
                return intent;
            }

            /**
             * Starts the screen through an activity-result launcher, so the caller receives the
             * RESULT_OK that is set after a successful save.
             */
            public final void launch(ActivityResultLauncher launcher) {
                Intrinsics.checkNotNullParameter(launcher, "launcher");
                launcher.launch(buildIntent());
            }
        }
    }

    /**
     * ViewModelLazy defers creating the G1SongCreateViewModel until the first getViewModel call.
     * It uses this activity's store provider and its default factory, with a null extras producer.
     * The tab selector is created empty here and wired up in initViews.
     */
    public G1CreationEditCommitActivity() {
        final G1CreationEditCommitActivity activity = this;
        Function0 extrasProducer = null;
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(G1SongCreateViewModel.class), new ViewModelStoreProvider(activity), new DefaultViewModelFactoryProvider(activity), new CreationExtrasProvider(extrasProducer, activity));
        this.tabSelector = new StyleAdapter();
    }

    public final G1SongCreateViewModel getViewModel() {
        return (G1SongCreateViewModel) this.viewModel.getValue();
    }

    public static final void onTitleChanged(G1CreationEditCommitActivity this$0) {
        this$0.updateSubmitState();
    }

    public static final void onPublishSwitch(G1CreationEditCommitActivity this$0, boolean publish) {
        this$0.setPublish(publish);
    }

    /**
     * Type 0, which is chooser index 0, is the camera path. If CAMERA is already granted, it goes
     * straight to handlePermissionRequest, which opens the camera. Otherwise a PermissionDialog is
     * shown first, and the flow continues only if its callback reports true. Every other type
     * opens the media picker directly, with no permission request.
     */
    private final void checkAndRequestPermission(int permissionType) {
        List requiredPermissions = new ArrayList();
        if (permissionType == 0) {
            requiredPermissions.add("android.permission.CAMERA");
            if (permissionType == 0) {
                requiredPermissions.add("android.permission.CAMERA");
            }
            PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
            String[] permissionArray = (String[]) requiredPermissions.toArray(new String[0]);
            if (permissionUtils.hasPermissions(Arrays.copyOf(permissionArray, permissionArray.length))) {
                handlePermissionRequest(permissionType, requiredPermissions, this);
                return;
            }
            // PermissionResultCallback carries the same type and permission list, so
            // handlePermissionRequest can resume with them once the dialog closes.
            PermissionDialog.show(this, permissionType == 0 ? "permission_camera" : "permission_media_pic", new PermissionResultCallback(permissionType, requiredPermissions, this));
            return;
        }
        if (AndroidSdkVersion.INSTANCE.isSupported()) {
            openMediaPicker();
            return;
        }
        openMediaPicker();
    }

    /**
     * PermissionResultCallback calls this after the explanatory dialog; it simply resumes
     * handlePermissionRequest with the stored values.
     */
    public static final void onPermissionRequestResult(int permissionType, List permissions, G1CreationEditCommitActivity this$0) {
        handlePermissionRequest(permissionType, permissions, this$0);
    }

    /**
     * Shows the loading dialog before submitting. The only place this class hides that dialog is
     * the saveResult observer registered in onCreate.
     */
    public static final void onSubmitClick(G1CreationEditCommitActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LoadingDialogs.show(this$0);
        this$0.getViewModel().submitSong();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Clears focus from the title field before the cover-source chooser opens. IndexPickerCallback
     * routes the chosen index into checkAndRequestPermission.
     */
    public static final void onOptionPickerClick(G1CreationEditCommitActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getBinding().songTitle.text.clearFocus();
        ChoiceDialog chooser = new ChoiceDialog(this$0, new IndexPickerCallback(this$0), 0, 4, null);
        chooser.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Settles one permission request. If every listed permission is already granted, type 0 opens
     * the camera and type 1 opens the media picker. Otherwise it either asks again through
     * permissionLauncher, whose answer lands in onPermissionsResult, or shows a go-to-settings
     * toast. Types other than 0 and 1 do nothing. Each launcher call is skipped while
     * permissionLauncher is still null, which is the case until onCreate registers it.
     */
    public static final void handlePermissionRequest(int permissionType, List permissions, G1CreationEditCommitActivity activity) {
        if (permissionType != 0) {
            if (permissionType == 1) {
                PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
                Collection permissionList = (Collection) permissions;
                String[] permissionArray = (String[]) permissionList.toArray(new String[0]);
                if (permissionUtils.hasPermissions(Arrays.copyOf(permissionArray, permissionArray.length))) {
                    activity.openMediaPicker();
                    return;
                }
                // When the storage rationale can be shown, the user gets the settings toast
                // instead of a new system prompt.
                if (activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    ToastUtils.showRes(activity, R.string.go_to_settings_to_grant_permission, 0, 2, null);
                    return;
                }
                ActivityResultLauncher activityLauncher = activity.permissionLauncher;
                if (activityLauncher != null) {
                    activityLauncher.launch(permissionList.toArray(new String[0]));
                    return;
                }
            }
        } else {
            PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
            Collection permissionList = (Collection) permissions;
            String[] permissionArray = (String[]) permissionList.toArray(new String[0]);
            if (permissionUtils.hasPermissions(Arrays.copyOf(permissionArray, permissionArray.length))) {
                activity.openCameraCapture();
                return;
            }
            // A user who declined the camera before is asked again.
            if (activity.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                ActivityResultLauncher launcher = activity.permissionLauncher;
                if (launcher != null) {
                    launcher.launch(permissionList.toArray(new String[0]));
                }
                return;
            }
            // This is reached only when the camera rationale cannot be shown; the storage
            // rationale then decides between the settings toast and a fresh request.
            if (activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                ToastUtils.showRes(activity, R.string.go_to_settings_to_grant_permission, 0, 2, null);
                return;
            }
            ActivityResultLauncher activityLauncher = activity.permissionLauncher;
            if (activityLauncher != null) {
                activityLauncher.launch(permissionList.toArray(new String[0]));
            }
        }
    }

    /**
     * Opens the gallery picker with cropping. A null Uri leaves the song untouched. Otherwise the
     * returned file path becomes the song's cover path and the cover is reloaded, and
     * loadCoverImage prefers that local path over any cover URL.
     */
    private final void openMediaPicker() {
        PhotoPicker.PhotoPickerFragment.setAspectRatio$default(PhotoPicker.instance.createForActivity(this).enableCrop(), 0, 0, 3, null)
                .setResultListener(new PhotoPicker.OnResultListener() {
            @Override
            public void onResult(Uri uri, String path) {
                if (uri != null) {
                    G1CreationEditCommitActivity activity = G1CreationEditCommitActivity.this;
                    G1Song song = G1CreationEditCommitActivity.access$getViewModel(activity).getSong();
                    if (song != null) {
                        song.setCoverPath(path);
                    }
                    G1CreationEditCommitActivity.access$loadCoverImage(activity);
                }
            }
        }).launchPicker();
    }

    /**
     * Follows the same flow as openMediaPicker, except that the camera is enabled, so the captured
     * and cropped image becomes the song's local cover.
     */
    private final void openCameraCapture() {
        PhotoPicker.PhotoPickerFragment.setAspectRatio$default(PhotoPicker.instance.createForActivity(this).enableCamera().enableCrop(), 0, 0, 3, null)
                .setResultListener(new PhotoPicker.OnResultListener() {
            @Override
            public void onResult(Uri uri, String path) {
                if (uri != null) {
                    G1CreationEditCommitActivity activity = G1CreationEditCommitActivity.this;
                    G1Song song = G1CreationEditCommitActivity.access$getViewModel(activity).getSong();
                    if (song != null) {
                        song.setCoverPath(path);
                    }
                    G1CreationEditCommitActivity.access$loadCoverImage(activity);
                }
            }
        }).launchPicker();
    }

    /**
     * Save is enabled only when the title holds non-whitespace text. For example, "  " trims to
     * length 0, which gives alpha 0.5 and a disabled button, while " a " enables the button at
     * full alpha.
     */
    private final void updateSubmitState() {
        Editable text = getBinding().songTitle.text.getText();
        boolean isDisable = text == null || StringsKt.trim(text).length() == 0;
        getBinding().save.setAlpha(isDisable ? 0.5f : 1.0f);
        getBinding().save.setEnabled(!isDisable);
    }

    /**
     * Set in onCreate; getBinding throws if this is read before then.
     */
    public CreationEditCommitBinding binding;
    public final Lazy viewModel;
    /**
     * Drives the audience tabs: index 0 means public and any other index means private.
     */
    public final StyleAdapter tabSelector;
    /**
     * Registered in onCreate. It is null before that, and the permission code skips its requests
     * while it is null.
     */
    public ActivityResultLauncher permissionLauncher;
    public static final int $stable;

    /**
     * The tab list is built from the direct YYLinearLayout children of audienceTabs, in layout
     * order, so a tab's index is its position among those children only. Children of other types
     * are skipped and take no index.
     */
    private final void initViews() {
        final G1CreationEditCommitActivity activity = this;
        List tabViews = new ArrayList();
        YYLinearLayout audienceTabs = getBinding().audienceTabs;
        Intrinsics.checkNotNullExpressionValue(audienceTabs, "audienceTabs");
        for (Iterator tabIterator = ViewGroupKt.getChildren(audienceTabs).iterator(); tabIterator.hasNext();) {
            View it = (View) tabIterator.next();
            if (it instanceof YYLinearLayout) {
                tabViews.add(it);
            }
        }
        this.tabSelector.setup(tabViews, 0, new Function1() {
            @Override
            public Object invoke(Object p1) {
                onTabSelected(((Number) p1).intValue());
                return Unit.INSTANCE;
            }

            // Focus leaves the title field first. Then tab 0 sets the song public and any other
            // tab sets it private.
            public final void onTabSelected(int it) {
                G1CreationEditCommitActivity.this.getBinding().songTitle.text.clearFocus();
                G1CreationEditCommitActivity.onPublishSwitch(G1CreationEditCommitActivity.this, it == 0);
            }
        });

        // The input filter caps titles at 100 characters.
        activity.getBinding().songTitle.text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        activity.getBinding().songTitle.getRoot().setInputBackground(R.drawable.bg_edit_item3, DimensionUtilsKt.dpToPx(Integer.valueOf(33)));
        activity.getBinding().songTitle.title.setText(activity.getString(R.string.song_title));
        activity.getBinding().songTitle.title.setAllCaps(true);
        activity.getBinding().songTitle.text.setHint(activity.getString(R.string.add_song_title));
        activity.getBinding().songTitle.text.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Each edit shows or clears the empty-title error, copies the text into the song's
            // sheet title, and then refreshes the save button. initViews runs before bindSongInfo,
            // so setting the stored title there also runs this watcher, and the error and button
            // state match the loaded title from the start.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isDisable = s == null || StringsKt.trim(s).length() == 0;
                if (isDisable) {
                    G1CreationEditCommitActivity.this.getBinding().songTitle.getRoot().setError(R.string.song_title_empty);
                } else {
                    G1CreationEditCommitActivity.this.getBinding().songTitle.getRoot().setError(null);
                }
                G1Song song = G1CreationEditCommitActivity.this.getViewModel().getSong();
                if (song != null) {
                    song.setSheetTitle(String.valueOf(s));
                }

                G1CreationEditCommitActivity.this.updateSubmitState();
            }

            public void afterTextChanged(Editable s) {
            }
        });
        activity.getBinding().save.setOnClickListener((it) -> G1CreationEditCommitActivity.onSubmitClick(activity, it));
        activity.getBinding().coverLayout.setOnClickListener((it) -> G1CreationEditCommitActivity.onOptionPickerClick(activity, it));
    }

    /**
     * Fills the screen from the view model's current song and supplies defaults for missing
     * values. The key defaults to "C" when there is no song or no key name, the BPM to 120 when
     * there is no song, and the time signature to "4/4" when it is null or empty. The basic row is
     * a single key/value item: the key name is its value, and a separator, the BPM text, a second
     * separator and the time signature are appended to its root. informationLayout is cleared
     * first, so calling this again does not duplicate rows.
     */
    private final void bindSongInfo() {
        Integer separatorHeight = 18;
        Integer separatorMargin = 8;
        // Starts on tab 1, the private tab, and switches to 0 below unless the status is PRIVATE.
        int selectedTab = 1;
        Integer separatorWidth = 1;
        TextView titleInput = this.getBinding().songTitle.text;
        G1Song song = this.getViewModel().getSong();
        titleInput.setText(song != null ? song.getSheetTitle() : null);
        this.loadCoverImage();
        this.getBinding().informationLayout.removeAllViews();

        LayoutCardKeyValueItemBinding basicRow = LayoutCardKeyValueItemBinding.inflate(LayoutInflater.from(this));
        basicRow.key.setText(getString(R.string.basic));
        TextView keyText = basicRow.value;
        G1Song keySong = this.getViewModel().getSong();
        String keyName;
        if (keySong == null || (keyName = keySong.getKeyName()) == null) {
            keyName = "C";
        }
        keyText.setText(keyName);

        ViewGroup basicRoot = basicRow.getRoot();
        View separatorView = new View(this);
        separatorView.setBackgroundColor(getColor(R.color.text_1));
        separatorView.setAlpha(0.2F);
        // Each separator is a 1dp by 18dp line with 8dp margins at the start and end; dpToPx
        // converts these values to pixels.
        ViewGroup.MarginLayoutParams separatorParams = new LinearLayout.LayoutParams(DimensionUtilsKt.dpToPx(separatorWidth), DimensionUtilsKt.dpToPx(separatorHeight));
        separatorParams.setMarginStart(DimensionUtilsKt.dpToPx(separatorMargin));
        separatorParams.setMarginEnd(DimensionUtilsKt.dpToPx(separatorMargin));
        basicRoot.addView(separatorView, separatorParams);

        ViewGroup bpmRoot = basicRow.getRoot();
        TextView bpmText = new TextView(this);
        bpmText.setTextColor(bpmText.getContext().getColor(R.color.text_14));
        bpmText.setTextSize(16.0F);
        G1Song bpmSong = this.getViewModel().getSong();
        bpmText.setText((bpmSong != null ? bpmSong.getBpm() : 120) + " BPM");
        bpmRoot.addView(bpmText);

        ViewGroup secondSeparatorRoot = basicRow.getRoot();
        View secondSeparatorView = new View(this);
        secondSeparatorView.setBackgroundColor(getColor(R.color.text_1));
        secondSeparatorView.setAlpha(0.2F);
        ViewGroup.MarginLayoutParams secondSeparatorParams = new LinearLayout.LayoutParams(DimensionUtilsKt.dpToPx(separatorWidth), DimensionUtilsKt.dpToPx(separatorHeight));
        secondSeparatorParams.setMarginStart(DimensionUtilsKt.dpToPx(separatorMargin));
        secondSeparatorParams.setMarginEnd(DimensionUtilsKt.dpToPx(separatorMargin));
        secondSeparatorRoot.addView(secondSeparatorView, secondSeparatorParams);

        ViewGroup timeSignatureRoot = basicRow.getRoot();
        TextView textView = new TextView(this);
        textView.setTextColor(textView.getContext().getColor(R.color.text_14));
        textView.setTextSize(16.0F);
        G1Song signatureSong = this.getViewModel().getSong();
        String timeSignature;
        if (TextUtils.isEmpty(signatureSong != null ? signatureSong.getTimeSignature() : null)) {
            timeSignature = "4/4";
        } else {
            G1Song currentSong = this.getViewModel().getSong();
            timeSignature = currentSong != null ? currentSong.getTimeSignature() : null;
        }
        textView.setText(timeSignature);
        timeSignatureRoot.addView(textView);
        this.getBinding().informationLayout.addView(basicRow.getRoot());

        LayoutCardKeyValueItemBinding genreRow = LayoutCardKeyValueItemBinding.inflate(LayoutInflater.from(this));
        genreRow.key.setText(getString(R.string.genre));
        // Finds the first genre option whose first element equals the song's genre; a missing song
        // compares as a null genre. That option's second element is a string resource id, which is
        // shown as the value. If no option matches, genreOption ends as null and the value text is
        // left as inflated.
        Iterator genreIterator = ((Iterable) SongListConfig.INSTANCE.getGenreOptions()).iterator();
        Object genreOption;
        Pair genrePair;
        G1Song genreSong;
        do {
            if (!genreIterator.hasNext()) {
                genreOption = null;
                break;
            }
            genreOption = genreIterator.next();
            genrePair = (Pair) genreOption;
            genreSong = this.getViewModel().getSong();
        } while (!Intrinsics.areEqual(genreSong != null ? genreSong.getGenre() : null, genrePair.getFirst()));
        Pair pair = (Pair) genreOption;
        if (pair != null) {
            genreRow.value.setText(getString(((Number) pair.getSecond()).intValue()));
        }
        this.getBinding().informationLayout.addView(genreRow.getRoot());

        // The preset card is bound only when there is a song and it has a preset.
        G1Song presetSong = this.getViewModel().getSong();
        if (presetSong != null) {
            G1PresetWrapper preset = presetSong.getPreset();
            if (preset != null) {
                PresetCompactBinder presetBinder = PresetCompactBinder.instance;
                CheckablePresetBinding presetLayout = this.getBinding().presetLayout;
                Intrinsics.checkNotNullExpressionValue(presetLayout, "presetLayout");
                presetBinder.bind(presetLayout, preset, true);
            }
        }

        StyleAdapter selector = this.tabSelector;
        G1Song statusSong = this.getViewModel().getSong();
        // Only a status of exactly "PRIVATE" clears publish and keeps tab 1. Any other status,
        // including null, sets publish and selects tab 0.
        if (Intrinsics.areEqual(statusSong != null ? statusSong.getStatus() : null, "PRIVATE")) {
            setPublish(false);
        } else {
            setPublish(true);
            selectedTab = 0;
        }
        selector.select(selectedTab);
    }

    /**
     * Prefers the local cover path, which the photo pickers set, over the remote cover URL. If
     * both are empty, the cover view is not touched, so any image it already shows stays.
     */
    private final void loadCoverImage() {
        G1Song song = this.getViewModel().getSong();
        if (!TextUtils.isEmpty(song != null ? song.getCoverPath() : null)) {
            RequestManager requestManager = ImageLoader.INSTANCE.with(this);
            G1Song currentSong = this.getViewModel().getSong();
            requestManager.load(currentSong != null ? currentSong.getCoverPath() : null).into(this.getBinding().cover);
            return;
        }
        G1Song urlSong = this.getViewModel().getSong();
        if (!TextUtils.isEmpty(urlSong != null ? urlSong.getCoverUrl() : null)) {
            RequestManager requestManager = ImageLoader.INSTANCE.with(this);
            G1Song currentSong = this.getViewModel().getSong();
            requestManager.load(currentSong != null ? currentSong.getCoverUrl() : null).into(this.getBinding().cover);
        }
    }

    /**
     * Writes the audience flag onto the song; when no song is loaded it does nothing.
     */
    public final void setPublish(boolean publish) {
        G1Song song = this.getViewModel().getSong();
        if (song == null) {
            return;
        }
        song.setPublish(publish);
    }

    /**
     * Throws the uninitialized-property exception if called before setBinding. After setBinding it
     * always returns the non-null binding.
     */
    public final CreationEditCommitBinding getBinding() {
        CreationEditCommitBinding creationEditCommitBinding = this.binding;
        if (creationEditCommitBinding != null) {
            return creationEditCommitBinding;
        }

        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(CreationEditCommitBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    /**
     * The order of steps matters here. The binding must exist before any getBinding call, and the
     * song must be in the view model before bindSongInfo reads it. The permission launcher is
     * registered during creation, because the activity-result API requires registration before the
     * activity starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CreationEditCommitBinding inflatedBinding = CreationEditCommitBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.setBinding(inflatedBinding);
        this.setContentView(this.getBinding().getRoot());
        TextView titleText = this.getBinding().title.titleText;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // Produces the header as "5. " followed by the post_confirmation string.
        String titleFormat = "5. %s";
        Object[] formatArgs = new Object[]{this.getString(R.string.post_confirmation)};
        String formattedTitle = String.format(titleFormat, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(formattedTitle, "format(...)");
        titleText.setText(formattedTitle);
        // Every later edit on this screen goes to the object returned by getViewModel().getSong().
        this.getViewModel().setSong(G1SongHolder.INSTANCE.getSong());
        // The system permission prompt's result map is delivered to onPermissionsResult.
        permissionLauncher = registerForActivityResult(new RequestMultiplePermissions(), (permissions) -> G1CreationEditCommitActivity.onPermissionsResult(this, (Map) permissions));
        LiveData resultData = this.getViewModel().getSaveResult();
        final class ResultObserver extends Lambda implements Function1 {
            public ResultObserver() {
                super(1);
            }

            public static final void finishWithResult(G1CreationEditCommitActivity this$0) {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.setResult(Activity.RESULT_OK);
                this$0.finish();
            }

            /**
             * Records a SongCreationComplete analytics event first, for failures as well as
             * successes. When fields are missing it falls back to id 0, is_new false and the
             * current time. audience_type is "private" only for status "PRIVATE". After that it
             * hides the loading dialog and shows a toast with the result's UI message.
             */
            public final void onResult(G1SongResult result) {
                AnalyticsTracker tracker = AnalyticsTracker.instance;
                Bundle params = new Bundle();
                G1CreationEditCommitActivity activity = G1CreationEditCommitActivity.this;
                G1Song song = G1CreationEditCommitActivity.access$getViewModel(activity).getSong();
                params.putInt("song_id", song != null ? song.getSheetId() : 0);
                G1Song nameSong = G1CreationEditCommitActivity.access$getViewModel(activity).getSong();
                params.putString("song_name", nameSong != null ? nameSong.getSheetTitle() : null);
                G1Song authorSong = G1CreationEditCommitActivity.access$getViewModel(activity).getSong();
                params.putString("song_author", authorSong != null ? authorSong.getCreatorName() : null);
                G1Song genreSong = G1CreationEditCommitActivity.access$getViewModel(activity).getSong();
                params.putString("song_genre", genreSong != null ? genreSong.getGenre() : null);
                G1Song newSong = G1CreationEditCommitActivity.access$getViewModel(activity).getSong();
                params.putBoolean("is_new", newSong != null ? newSong.getBeNew() : false);
                G1Song dateSong = G1CreationEditCommitActivity.access$getViewModel(activity).getSong();
                params.putString("release_date",
                        tracker.formatDate(dateSong != null ? dateSong.getUpdateTime() : System.currentTimeMillis()));
                G1Song statusSong = G1CreationEditCommitActivity.access$getViewModel(activity).getSong();
                params.putString("audience_type",
                        Intrinsics.areEqual(statusSong != null ? statusSong.getStatus() : null, "PRIVATE") ? "private" : "public");
                AnalyticsTracker.track(tracker, "SongCreationComplete", params, false, 4, null);
                LoadingDialogs.dismiss(G1CreationEditCommitActivity.this);
                ToastUtils.showText(G1CreationEditCommitActivity.this, result.msgForUi(), 0, 2, null);
                // On success, a song with a positive sheet id, such as 42, is announced on
                // "g1_creation_edit". An id of 0 or a missing song goes to "g1_creation_add". The
                // finish is posted to the handler instead of running inline, and it is skipped if
                // getWeakHandler returns null.
                if (result.isSucceed()) {
                    G1Song savedSong = G1CreationEditCommitActivity.access$getViewModel(G1CreationEditCommitActivity.this).getSong();
                    if ((savedSong != null ? savedSong.getSheetId() : 0) > 0) {
                        LiveEventBus.get("g1_creation_edit").post(result.getData());
                    } else {
                        LiveEventBus.get("g1_creation_add").post(result.getData());
                    }
                    Handler weakHandler = G1CreationEditCommitActivity.this.getWeakHandler();
                    if (weakHandler != null) {
                        G1CreationEditCommitActivity target = G1CreationEditCommitActivity.this;
                        weakHandler.post(() -> finishWithResult(target));
                    }
                }
            }

            @Override
            public Object invoke(Object o) {
                onResult((G1SongResult) o);
                return Unit.INSTANCE;
            }
        }
        Function1 resultConsumer = new ResultObserver();
        // The observer is tied to this activity's lifecycle, so save results arrive only while the
        // activity is active, and the subscription ends when it is destroyed.
        resultData.observe(this, new FunctionObserver(resultConsumer));
        // initViews must run before bindSongInfo, so the title watcher and the tab list exist when
        // the stored values are applied.
        this.initViews();
        this.bindSongInfo();
    }

    /**
     * Picking starts only when every requested permission is granted; a result containing CAMERA
     * means the request came from the camera path, and a camera refusal that can no longer be
     * prompted sends the user to settings with a toast.
     */
    public static final void onPermissionsResult(G1CreationEditCommitActivity this$0, Map permissions) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        if (DeviceUtils.allGranted(permissions)) {
            if (!permissions.containsKey("android.permission.CAMERA")) {
                this$0.openMediaPicker();
                return;
            }
            this$0.openCameraCapture();
        } else if (permissions.containsKey("android.permission.CAMERA") && !this$0.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
            ToastUtils.showRes(this$0, R.string.go_to_settings_to_grant_permission, 0, 2, null);
        }
    }

    /**
     * Treats the chooser index from IndexPickerCallback as the permission type: 0 starts the
     * camera flow and any other value starts the media picker.
     */
    public static final void access$onCoverSourceSelected(G1CreationEditCommitActivity activity, int it) {
        activity.checkAndRequestPermission(it);
    }

    public static final G1SongCreateViewModel access$getViewModel(G1CreationEditCommitActivity activity) {
        return activity.getViewModel();
    }

    public static final void access$loadCoverImage(G1CreationEditCommitActivity activity) {
        activity.loadCoverImage();
    }

    static {
        $stable = 8;
    }
}
