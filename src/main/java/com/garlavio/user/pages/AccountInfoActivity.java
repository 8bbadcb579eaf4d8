/*
 * Lets the user edit the nickname, gender, age range and avatar of the profile held in
 * UserSession, and submits the changes through ProfileViewModel. onCreate builds and wires the
 * screen, shows the cached session data at once, then observes three view-model LiveData streams
 * and asks for a fresh load. onLatestUser copies the reloaded profile into userInfo,
 * genderSelection and ageRange. updateSaveButton compares those fields and the nickname text
 * against userInfo to enable Save. A Save tap runs submitProfile, an optional avatar upload, then
 * saveProfile, updateProfile and onUpdateResult, which stores the result, broadcasts it on
 * "user_info_update" and closes the screen after a second. A picked avatar is only previewed and
 * kept as a pending path until Save.
 */
package com.garlavio.user.pages;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.garlavio.base.page.DonnerActivity;
import com.garlavio.base.page.PhotoPicker;
import com.garlavio.base.view.EditItem;
import com.garlavio.data.User;
import com.garlavio.doriff.R;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.garlavio.user.viewmodels.UploadAvatarKt;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.common.AndroidSdkVersion;
import app.binding.AccountInfoBinding;
import ui.dialog.AgeSelectionDialog;
import ui.dialog.ChoiceDialog;
import ui.dialog.SelectionDialog;
import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import app.labels.AgeRangeLabelFormatter;
import app.labels.GenderLabelFormatter;
import loading.LoadingDialogs;
import logging.Logger;
import app.permission.PermissionDialog;
import app.config.DeviceUtils;
import app.config.ImageLoader;
import app.config.PermissionUtils;
import app.config.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class AccountInfoActivity extends Hilt_AccountInfoActivity {
    /**
     * Assigned once in onCreate and read by almost every method. Each read goes through
     * Intrinsics, which throws UninitializedPropertyAccessException if it runs before that
     * assignment.
     */
    public AccountInfoBinding binding;
    @Nullable
    public User.UserInfo userInfo;
    @NotNull
    public final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new AccountInfoActivity$ViewModelStoreProvider(this), new AccountInfoActivity$DefaultFactoryProvider(this), new AccountInfoActivity$CreationExtrasProvider(null, this));
    @Nullable
    public Pair<String, String> genderSelection;
    @Nullable
    public ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * Set true by onUpdateResult after a successful update. The next onLatestUser that carries
     * user info clears it and posts that user again on "user_info_update".
     */
    public boolean updatePending;
    @NotNull
    public final GenderLabelFormatter genderFormatter = new GenderLabelFormatter();
    @Nullable
    public String ageRange;
    /**
     * Kept up to date by the nickname TextWatcher. It starts true, so until the field is edited
     * Save depends only on whether something changed. False always disables Save.
     */
    public boolean nicknameValid = true;

    /**
     * This accessor and the static accessors below only forward to a private method or read or
     * write one field, so other classes can reach this activity's state. They add no logic of
     * their own.
     */
    public static final void access$choosePhotoSource(AccountInfoActivity activity, int type) {
        activity.choosePhotoSource(type);
    }

    public static final void access$processPermissionRequest(int type, List list, AccountInfoActivity activity) {
        processPermissionRequest(type, list, activity);
    }

    public static final String access$getAgeRange$p(AccountInfoActivity activity) {
        return activity.ageRange;
    }

    public static final AccountInfoBinding access$getBinding$p(AccountInfoActivity activity) {
        return activity.binding;
    }

    public static final GenderLabelFormatter access$getGenderFormatter$p(AccountInfoActivity activity) {
        return activity.genderFormatter;
    }

    public static final boolean access$getNicknameValid$p(AccountInfoActivity activity) {
        return activity.nicknameValid;
    }

    public static final ProfileViewModel access$getViewModel(AccountInfoActivity activity) {
        return activity.getViewModel();
    }

    public static final void access$saveProfile(AccountInfoActivity activity) {
        activity.saveProfile();
    }

    public static final void access$setAgeRange$p(AccountInfoActivity activity, String ageRange) {
        activity.ageRange = ageRange;
    }

    public static final void access$updateAgeRangeDisplay(AccountInfoActivity activity) {
        activity.updateAgeRangeDisplay();
    }

    public static final void access$setGenderSelection$p(AccountInfoActivity activity, Pair genderSelection) {
        activity.genderSelection = genderSelection;
    }

    public static final void access$setNicknameValid$p(AccountInfoActivity activity, boolean nicknameValid) {
        activity.nicknameValid = nicknameValid;
    }

    public static final void access$applyEditableState(AccountInfoActivity activity) {
        activity.applyEditableState();
    }

    public static final void access$updateSaveButton(AccountInfoActivity activity) {
        activity.updateSaveButton();
    }

    /**
     * The order of setup matters. The layout is inflated before anything touches binding. The
     * permission launcher is registered while the activity is still being created. Listeners and
     * styling come next, then the cached session data is shown. Finally the observers are attached
     * and a fresh load is requested.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarDefault();
        AccountInfoBinding inflate = AccountInfoBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        // The permission result map is handed to onPermissionsResult together with this activity.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> onPermissionsResult(this, result));

        AccountInfoActivity activity = this;
        AccountInfoBinding accountInfoBinding2 = this.binding;
        if (accountInfoBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding2 = null;
        }
        // A tap on the avatar opens the photo-source choice dialog.
        accountInfoBinding2.avatar.setOnClickListener(view -> onAvatarClick(activity, view));
        AccountInfoBinding accountInfoBinding3 = this.binding;
        if (accountInfoBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding3 = null;
        }
        // A tap on the gender row's inner text view is forwarded to the row with performClick.
        // Both then end up in onGenderClick and open the same dialog.
        accountInfoBinding3.gender.text.setOnClickListener(view -> onGenderInputClick(activity, view));
        AccountInfoBinding accountInfoBinding4 = this.binding;
        if (accountInfoBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding4 = null;
        }
        accountInfoBinding4.gender.getRoot().setOnClickListener(view -> onGenderClick(activity, view));
        AccountInfoBinding accountInfoBinding5 = this.binding;
        if (accountInfoBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding5 = null;
        }
        // A tap on the age row's inner text view is forwarded to the row in the same way, so both
        // end up in onAgeClick.
        accountInfoBinding5.ageState.text.setOnClickListener(view -> onAgeInputClick(activity, view));
        AccountInfoBinding accountInfoBinding6 = this.binding;
        if (accountInfoBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding6 = null;
        }
        accountInfoBinding6.ageState.getRoot().setOnClickListener(view -> onAgeClick(activity, view));
        AccountInfoBinding accountInfoBinding7 = this.binding;
        if (accountInfoBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding7 = null;
        }
        // Limits the nickname field to 40 characters, the same limit the TextWatcher reports in
        // its too-long error.
        accountInfoBinding7.nickName.text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        AccountInfoBinding accountInfoBinding8 = this.binding;
        if (accountInfoBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding8 = null;
        }
        accountInfoBinding8.title.getRoot().setTitleText((int) R.string.edit_profile);
        AccountInfoBinding accountInfoBinding9 = this.binding;
        if (accountInfoBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding9 = null;
        }
        // The title bar's menu text is styled as a filled white-text button with 12 dp padding on
        // the left and right.
        accountInfoBinding9.title.menu.setText((int) R.string.save);
        AccountInfoBinding accountInfoBinding10 = this.binding;
        if (accountInfoBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding10 = null;
        }
        accountInfoBinding10.title.menu.setBackgroundResource(R.drawable.bg_deep_color_button);
        AccountInfoBinding accountInfoBinding11 = this.binding;
        if (accountInfoBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding11 = null;
        }
        accountInfoBinding11.title.menu.setTextColor(getColor(R.color.white));
        AccountInfoBinding accountInfoBinding12 = this.binding;
        if (accountInfoBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding12 = null;
        }
        accountInfoBinding12.title.menu.setTextSize(14.0f);
        AccountInfoBinding accountInfoBinding13 = this.binding;
        if (accountInfoBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding13 = null;
        }
        accountInfoBinding13.title.menu.setPadding(DimensionUtilsKt.dpToPx(12), 0, DimensionUtilsKt.dpToPx(12), 0);
        AccountInfoBinding accountInfoBinding14 = this.binding;
        if (accountInfoBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding14 = null;
        }
        ViewGroup.LayoutParams layoutParams = accountInfoBinding14.title.menu.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams2 = null;
        // The height of 30 dp and the 16 dp end margin are only applied when the menu's parent
        // gives it ConstraintLayout params. With any other params the menu keeps its inflated
        // size.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            layoutParams2 = (ConstraintLayout.LayoutParams) layoutParams;
        }
        if (layoutParams2 != null) {
            layoutParams2.height = DimensionUtilsKt.dpToPx(30);
            layoutParams2.setMarginEnd(DimensionUtilsKt.dpToPx(16));
            AccountInfoBinding accountInfoBinding15 = this.binding;
            if (accountInfoBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                accountInfoBinding15 = null;
            }
            accountInfoBinding15.title.menu.setLayoutParams(layoutParams2);
        }
        // No profile has arrived yet, so userInfo is null here. Save therefore starts disabled at
        // alpha 0.5.
        updateSaveButton();
        AccountInfoBinding accountInfoBinding16 = this.binding;
        if (accountInfoBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding16 = null;
        }
        accountInfoBinding16.save.setOnClickListener(view -> onSaveClick(activity, view));
        
        // Makes the nickname row editable and keeps the gender and age rows read-only, so those
        // two can only change through their dialogs.
        applyEditableState();
        setupNicknameWatcher();
        
        // 15 dp of horizontal padding, shared by the nickname, age and gender rows.
        int dpToPx = DimensionUtilsKt.dpToPx(15);
        AccountInfoBinding accountInfoBinding17 = this.binding;
        if (accountInfoBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding17 = null;
        }
        accountInfoBinding17.nickName.getRoot().setPadding(dpToPx, 0, dpToPx, 0);
        AccountInfoBinding accountInfoBinding18 = this.binding;
        if (accountInfoBinding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding18 = null;
        }
        accountInfoBinding18.ageState.getRoot().setPadding(dpToPx, 0, dpToPx, 0);
        AccountInfoBinding accountInfoBinding19 = this.binding;
        if (accountInfoBinding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding19 = null;
        }
        accountInfoBinding19.gender.getRoot().setPadding(dpToPx, 0, dpToPx, 0);
        AccountInfoBinding accountInfoBinding20 = this.binding;
        if (accountInfoBinding20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding20 = null;
        }
        accountInfoBinding20.nickName.getRoot().setTitle((int) R.string.nick_name);
        AccountInfoBinding accountInfoBinding21 = this.binding;
        if (accountInfoBinding21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding21 = null;
        }
        accountInfoBinding21.ageState.getRoot().setTitle((int) R.string.age_stage);
        AccountInfoBinding accountInfoBinding22 = this.binding;
        if (accountInfoBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding22 = null;
        }
        accountInfoBinding22.gender.getRoot().setTitle((int) R.string.gender);

        // Shows the nickname stored in the session right away. onLatestUser overwrites it once the
        // reloaded profile arrives.
        UserSession userSession = UserSession.INSTANCE;
        User.UserInfo currentUser = userSession.getUser();
        if (currentUser != null) {
            String nickName = currentUser.getNickName();
            if (nickName != null) {
                AccountInfoBinding accountInfoBinding23 = binding;
                if (accountInfoBinding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    accountInfoBinding23 = null;
                }
                accountInfoBinding23.nickName.getRoot().setText(nickName);
            }
        }

        ImageLoader imageLoader = ImageLoader.INSTANCE;
        RequestManager requestManager = imageLoader.with(this);
        User.UserInfo avatarUser = userSession.getUser();
        // When no session user exists, a null model is passed to the image loader. The request is
        // sized to 100 and uses the default avatar placeholder.
        RequestBuilder<Drawable> load = requestManager.load(avatarUser != null ? avatarUser.getAvatarUrl() : null);
        Intrinsics.checkNotNullExpressionValue(load, "load(...)");
        RequestBuilder<Drawable> placeholder = (RequestBuilder<Drawable>) imageLoader.sized(load, 100).placeholder((int) R.drawable.ic_profile_avatar);
        AccountInfoBinding accountInfoBinding24 = this.binding;
        if (accountInfoBinding24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding24 = null;
        }
        placeholder.into(accountInfoBinding24.avatar);
        // A true value closes the screen (see onFinishEvent).
        LiveData<Boolean> finishEvent = getViewModel().getFinishEvent();
        finishEvent.observe(this, new AccountInfoActivity$LiveDataObserver(finished -> {
            onFinishEvent(this, (Boolean) finished);
            return Unit.INSTANCE;
        }));

        // Status 101 continues the save after an avatar upload; any other value only dismisses the
        // loading dialog.
        LiveData<Integer> statusCode = getViewModel().getStatusCode();
        statusCode.observe(this, new AccountInfoActivity$LiveDataObserver(code -> {
            onStatusCode(this, (Integer) code);
            return Unit.INSTANCE;
        }));
        // Each reloaded user refills the form and resets the comparison baseline in onLatestUser.
        LiveData<User> latestUser = getViewModel().getLatestUser();
        latestUser.observe(this, new AccountInfoActivity$LiveDataObserver(user -> {
            onLatestUser(this, (User) user);
            return Unit.INSTANCE;
        }));
        // Requests fresh user info from the view model. The reply comes back through the
        // latestUser observer registered above.
        getViewModel().loadUserInfo(true);
    }

    /**
     * Called after the system permission prompt. It opens a picker only when every requested
     * permission was granted, and points to the settings when the camera can no longer be asked for.
     */
    public static final void onPermissionsResult(AccountInfoActivity accountInfoActivity, Map map) {
        Intrinsics.checkNotNullParameter(accountInfoActivity, "this$0");
        Intrinsics.checkNotNullParameter(map, "permissions");
        // A granted map that contains CAMERA opens the camera picker. Any other fully granted map
        // opens the gallery picker. For example, {CAMERA=true} leads to openCameraPicker, and a
        // map without CAMERA whose entries are all true leads to openGalleryPicker.
        if (DeviceUtils.isAllGranted(map)) {
            if (!map.containsKey(Manifest.permission.CAMERA)) {
                accountInfoActivity.openGalleryPicker();
                return;
            }
            accountInfoActivity.openCameraPicker();
        } else if (map.containsKey(Manifest.permission.CAMERA) && !accountInfoActivity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            ToastUtils.showToast$default(accountInfoActivity, R.string.go_to_settings_to_grant_permission, 0, 2, null);
        }
    }

    public static final void onAvatarClick(AccountInfoActivity accountInfoActivity, View view) {
        Intrinsics.checkNotNullParameter(accountInfoActivity, "this$0");
        // The choice made in the dialog is handled by AccountInfoActivity$AvatarUpdateHandler. The
        // tap is then recorded through trackEditField and the click tracker.
        new ChoiceDialog(accountInfoActivity, new AccountInfoActivity$AvatarUpdateHandler(accountInfoActivity), 0, 4, null).show();
        accountInfoActivity.trackEditField("headshot");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onGenderInputClick(AccountInfoActivity accountInfoActivity, View view) {
        Intrinsics.checkNotNullParameter(accountInfoActivity, "this$0");
        AccountInfoBinding accountInfoBinding = accountInfoActivity.binding;
        if (accountInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding = null;
        }
        accountInfoBinding.gender.getRoot().performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onGenderClick(AccountInfoActivity accountInfoActivity, View view) {
        final String str;
        Intrinsics.checkNotNullParameter(accountInfoActivity, "this$0");
        AccountInfoBinding accountInfoBinding = accountInfoActivity.binding;
        if (accountInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding = null;
        }
        EditText editText = accountInfoBinding.nickName.text;
        Intrinsics.checkNotNullExpressionValue(editText, "text");
        // Hides the soft keyboard opened for the nickname before the dialog appears.
        ViewUtils.hideKeyboard(editText);

        // The current raw gender is preselected in the dialog, or null when no profile has loaded
        // yet.
        str = accountInfoActivity.genderSelection != null ? (String) accountInfoActivity.genderSelection.getFirst() : null;

        // The gender picked in the dialog goes to AccountInfoActivity$DialogResultListener.
        SelectionDialog selectionDialog = new SelectionDialog(accountInfoActivity, str, new AccountInfoActivity$DialogResultListener(accountInfoActivity), 0, 8, null);

        selectionDialog.show();

        accountInfoActivity.trackEditField("gender");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onAgeInputClick(AccountInfoActivity accountInfoActivity, View view) {
        Intrinsics.checkNotNullParameter(accountInfoActivity, "this$0");
        AccountInfoBinding accountInfoBinding = accountInfoActivity.binding;
        if (accountInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding = null;
        }
        accountInfoBinding.ageState.getRoot().performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onAgeClick(AccountInfoActivity accountInfoActivity, View view) {
        Intrinsics.checkNotNullParameter(accountInfoActivity, "this$0");
        AccountInfoBinding accountInfoBinding = accountInfoActivity.binding;
        if (accountInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding = null;
        }
        EditText editText = accountInfoBinding.nickName.text;

        Intrinsics.checkNotNullExpressionValue(editText, "text");

        // Hides the soft keyboard opened for the nickname before the age dialog appears.
        ViewUtils.hideKeyboard(editText);

        // The current raw age range is preselected in the dialog, and the result goes to
        // AccountInfoActivity$NicknameUpdateHandler.
        new AgeSelectionDialog(accountInfoActivity, accountInfoActivity.ageRange, new AccountInfoActivity$NicknameUpdateHandler(accountInfoActivity), 0, 8, null).show();

        accountInfoActivity.trackEditField("age");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onSaveClick(AccountInfoActivity accountInfoActivity, View view) {
        Intrinsics.checkNotNullParameter(accountInfoActivity, "this$0");
        accountInfoActivity.submitProfile();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs when Save is tapped. It rejects a blank nickname, shows the loading dialog, and then
     * either uploads the pending avatar first or saves directly. For example, a field holding "
     * " trims to "", so the nickname_empty toast shows and nothing is sent.
     */
    private final void submitProfile() {
        AccountInfoBinding accountInfoBinding = this.binding;
        if (accountInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding = null;
        }
        if (TextUtils.isEmpty(StringsKt.trim(accountInfoBinding.nickName.text.getEditableText().toString()).toString())) {
            ToastUtils.showToast$default(this, R.string.nickname_empty, 0, 2, null);
            return;
        }

        // The loading dialog stays up until onUpdateResult or a status code other than 101 in
        // onStatusCode dismisses it.
        LoadingDialogs.show(this);
        // A freshly picked avatar is uploaded first; the profile is saved once the upload reports back
        if (!TextUtils.isEmpty(getViewModel().getPendingAvatarPath())) {
            // The path is read again and asserted non-null. isEmpty has just returned false for
            // it, so the assertion holds.
            ProfileViewModel viewModel = getViewModel();
            String pendingAvatarPath2 = getViewModel().getPendingAvatarPath();
            Intrinsics.checkNotNull(pendingAvatarPath2);
            UploadAvatarKt.uploadAvatar(viewModel, this, pendingAvatarPath2);
            return;
        }
        saveProfile();
    }

    /**
     * Source 0 means camera. If the camera permission is already held, the request goes straight
     * to processPermissionRequest. Otherwise PermissionDialog is shown first, and
     * AccountInfoActivity$ConfirmCallback carries the source and list onward. Any other source
     * opens the gallery picker without checking permissions.
     */
    private final void choosePhotoSource(int sourceType) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (sourceType == 0) {
            arrayList.add(Manifest.permission.CAMERA);
            if (sourceType == 0) {
                arrayList.add(Manifest.permission.CAMERA);
            }
            if (PermissionUtils.INSTANCE.hasPermissions((String[]) arrayList.toArray(new String[0]))) {
                processPermissionRequest(sourceType, arrayList, this);
                return;
            }
            PermissionDialog.show(this, sourceType == 0 ? "permission_camera" : "permission_media_pic", new AccountInfoActivity$ConfirmCallback(sourceType, arrayList, this));
            return;
        }
        if (AndroidSdkVersion.INSTANCE.isAtLeastTiramisu()) {
            openGalleryPicker();
            return;
        }
        openGalleryPicker();
    }

    /**
     * Clears the image loader's disk cache. onUpdateResult runs it on a separate thread rather
     * than the main thread.
     */
    private static final void clearImageCache() {
        ImageLoader.INSTANCE.clearDiskCache();
    }

    /**
     * When every permission in list is already held, source 0 opens the camera picker and source 1
     * opens the gallery picker. Otherwise the system prompt is launched and onPermissionsResult
     * decides what happens next. Any other source value returns without doing anything.
     */
    public static final void processPermissionRequest(int sourceType, List<String> list, AccountInfoActivity accountInfoActivity) {
        if (sourceType != 0) {
            if (sourceType != 1) {
                return;
            }
            if (PermissionUtils.INSTANCE.hasPermissions((String[]) list.toArray(new String[0]))) {
                accountInfoActivity.openGalleryPicker();
                return;
            }

            ActivityResultLauncher<String[]> activityLauncher = accountInfoActivity.permissionLauncher;
            if (activityLauncher != null) {
                activityLauncher.launch(list.toArray(new String[0]));
            }
        } else if (PermissionUtils.INSTANCE.hasPermissions((String[]) list.toArray(new String[0]))) {
            accountInfoActivity.openCameraPicker();
        } else {
            ActivityResultLauncher<String[]> activityLauncher2 = accountInfoActivity.permissionLauncher;
            if (activityLauncher2 != null) {
                activityLauncher2.launch(list.toArray(new String[0]));
            }
        }
    }

    /**
     * Attaches live nickname validation and focus tracking to the nickname field. It must run
     * after binding is assigned in onCreate.
     */
    private final void setupNicknameWatcher() {
        AccountInfoBinding accountInfoBinding = this.binding;
        
        if (accountInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding = null;
        }

        AccountInfoBinding accountInfoBinding2 = accountInfoBinding;
        accountInfoBinding2.nickName.text.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
            }

            // Runs on every change to the nickname text. Null or whitespace-only text shows
            // nickname_empty. A trimmed length above 40 shows nickname_too_long. Anything else
            // clears the error. For example, "  ab  " trims to "ab" of length 2 and is valid. Each
            // path ends by recomputing Save.
            public void onTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
                if (charSequence == null || StringsKt.isBlank(charSequence)) {
                    AccountInfoBinding binding1 = AccountInfoActivity.this.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding1 = null;
                    }
                    binding1.nickName.getRoot().setError((int) R.string.nickname_empty);
                    nicknameValid = false;
                } else if (StringsKt.trim(charSequence).length() > 40) {
                    AccountInfoBinding binding2 = AccountInfoActivity.this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding2 = null;
                    }
                    EditItem root = binding2.nickName.getRoot();
                    String string = AccountInfoActivity.this.getResources().getString(R.string.nickname_too_long);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // Fills the single format argument of nickname_too_long with the limit, 40.
                    String format = String.format(string, Arrays.copyOf(new Object[]{40}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    root.setError(format);
                    nicknameValid = false;
                } else {
                    AccountInfoBinding binding3 = AccountInfoActivity.this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding3 = null;
                    }
                    binding3.nickName.getRoot().setError((String) null);
                    // Reaching this branch always leaves nicknameValid true.
                    if (!nicknameValid) {
                        nicknameValid = true;
                    }
                }
                updateSaveButton();
            }

            public void afterTextChanged(@Nullable Editable editable) {
            }
        });

        AccountInfoBinding accountInfoBinding3 = binding;
        if (accountInfoBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding3 = null;
        }

        AccountInfoActivity accountInfoActivity = this;
        // Only gaining focus records the nickname field; losing focus does nothing.
        accountInfoBinding3.nickName.text.setOnFocusChangeListener((view, hasFocus) -> onNicknameFocusChanged(accountInfoActivity, view, hasFocus));
    }

    /**
     * Decides whether Save is usable and shows the result as alpha 1.0 or 0.5 and as the enabled
     * state. It is false when no profile has loaded or the nickname is invalid. Otherwise it is
     * true as soon as the age range, the raw gender or the nickname text differs from userInfo,
     * checked in that order. For example, with loaded "Ann", field "Anna" and the same age and
     * gender, it is true.
     */
    private final void updateSaveButton() {
        User.UserInfo userInfo2 = this.userInfo;
        AccountInfoBinding binding = null;

        boolean nicknameChanged = false;
        boolean canSave;
        // Save is enabled only for a valid nickname and when something differs from the loaded profile
        if (userInfo2 == null || !this.nicknameValid) {
            canSave = false;
        } else if (true ^ Intrinsics.areEqual(userInfo2.getAgeRange(), this.ageRange)) {
            canSave = true;
        } else if (true ^ Intrinsics.areEqual(userInfo2.getGender(), this.genderSelection != null ? this.genderSelection.getFirst() : null)) {
            canSave = true;
        } else {
            User.UserInfo userInfo3 = this.userInfo;
            String nickName = userInfo3 != null ? userInfo3.getNickName() : null;
            AccountInfoBinding accountInfoBinding = this.binding;
            if (accountInfoBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                accountInfoBinding = null;
            }
            // The comparison uses the raw field text, not the trimmed text. So "Ann " counts as a
            // change from "Ann".
            if (true ^ Intrinsics.areEqual(nickName, accountInfoBinding.nickName.text.getText().toString())) {
                nicknameChanged = true;
            }
            canSave = nicknameChanged;
        }
    
        AccountInfoBinding accountInfoBinding2 = this.binding;
        if (accountInfoBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding2 = null;
        }
        accountInfoBinding2.save.setAlpha(canSave ? 1.0f : 0.5f);
        AccountInfoBinding accountInfoBinding3 = this.binding;
        if (accountInfoBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = accountInfoBinding3;
        }
        binding.save.setEnabled(canSave);
    }

    public static final void onNicknameFocusChanged(AccountInfoActivity accountInfoActivity, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(accountInfoActivity, "this$0");
        if (hasFocus) {
            accountInfoActivity.trackEditField("nickname");
        }
    }

    public final void trackEditField(String field) {
    }

    /**
     * Builds the update request from the form and sends it with updateProfile. It is reached from
     * submitProfile directly or from onStatusCode after an avatar upload. "nickName" is added only
     * for non-empty text and is sent untrimmed. "gender" is added only when a raw gender is set.
     */
    public final void saveProfile() {
        try {
            AccountInfoBinding accountInfoBinding = this.binding;
            if (accountInfoBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                accountInfoBinding = null;
            }
            String nickname = accountInfoBinding.nickName.text.getEditableText().toString();
            // Hides the keyboard and locks the nickname while the request runs. applyEditableState
            // in onUpdateResult unlocks it again.
            finishEditing();

            LiveData<User> updateResult = getViewModel().getUpdateResult();
            // The observer is added only on the first save, so each result reaches onUpdateResult
            // once.
            if (!updateResult.hasObservers()) {
                updateResult.observe(this, new AccountInfoActivity$LiveDataObserver(user -> {
                    onUpdateResult(this, (User) user);
                    return Unit.INSTANCE;
                }));
            }

            JSONObject jSONObject = new JSONObject();
            if (!TextUtils.isEmpty(nickname)) {
                jSONObject.put("nickName", nickname);
            }

            if (!TextUtils.isEmpty(this.genderSelection != null ? this.genderSelection.getFirst() : null)) {
                jSONObject.put("gender", this.genderSelection != null ? this.genderSelection.getFirst() : null);
            }
            AccountInfoBinding accountInfoBinding2 = this.binding;
            if (accountInfoBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                accountInfoBinding2 = null;
            }
            // Whether "ageRange" is added depends on the text shown in the age row, not on
            // ageRange itself. If ageRange is null at that point, org.json's put(name, null)
            // removes the key instead.
            Editable text = accountInfoBinding2.ageState.text.getText();
            if (!TextUtils.isEmpty(text != null ? text.toString() : null)) {
                jSONObject.put("ageRange", this.ageRange);
            }
            // "avatarUrl" is always sent. It is the freshly uploaded URL if one is pending,
            // otherwise the loaded profile's URL, otherwise an empty string.
            if (!TextUtils.isEmpty(getViewModel().getPendingAvatarUrl())) {
                jSONObject.put("avatarUrl", getViewModel().getPendingAvatarUrl());
            } else {
                User.UserInfo userInfo2 = this.userInfo;
                String avatarUrl;
                if (userInfo2 == null || (avatarUrl = userInfo2.getAvatarUrl()) == null) {
                    avatarUrl = "";
                }
                jSONObject.put("avatarUrl", avatarUrl);
            }
            getViewModel().updateProfile(jSONObject);
        } catch (Throwable th) {
            // sneakyThrow throws the caught throwable itself, including a checked JSONException
            // from put. The throw around it only satisfies the compiler's flow checks.
            throw sneakyThrow(th);
        }
    }

    /**
     * Handles each update reply. On success it shows a toast, stores the returned user info in
     * UserSession, clears the disk cache on a new thread, marks updatePending, posts the user on
     * "user_info_update" and finishes the activity 1000 ms later through
     * DonnerActivity.WeakHandler. On failure it shows msgForUi() for 3000.
     */
    private static void onUpdateResult(AccountInfoActivity accountInfoActivity, User user) {
        // The loading dialog shown by submitProfile is dismissed before the result is examined.
        LoadingDialogs.dismiss(accountInfoActivity);
        if (user.isSucceed()) {
            ToastUtils.showToast$default(accountInfoActivity, R.string.edit_succeed, 0, 2, null);
            User.Data data = user.getData();
            UserSession.INSTANCE.saveUser(data != null ? data.getUserInfo() : null);
            new Thread(() -> clearImageCache()).start();
            accountInfoActivity.setUpdatePending(true);
            LiveEventBus.get("user_info_update").post(user);
            Handler handler = new DonnerActivity.WeakHandler(accountInfoActivity);
            handler.postDelayed(() -> accountInfoActivity.finish(), 1000L);
        } else {
            ToastUtils.showToast(accountInfoActivity, user.msgForUi(), 3000);
        }
        // Runs after both success and failure. It makes the nickname editable again after
        // finishEditing locked it, so a failed save can be retried.
        accountInfoActivity.applyEditableState();
    }

    private static void onFinishEvent(AccountInfoActivity accountInfoActivity, Boolean finished) {
        // A null value fails this check with a NullPointerException. Only true finishes the
        // activity.
        Intrinsics.checkNotNull(finished);
        if (finished.booleanValue()) {
            accountInfoActivity.finish();
        }
    }

    // Status 101 means the avatar upload finished and the profile can be saved
    private static void onStatusCode(AccountInfoActivity accountInfoActivity, Integer statusCode) {
        // A null code, or any code other than 101, only dismisses the loading dialog. 101 keeps it
        // up and runs saveProfile, whose reply is then dismissed in onUpdateResult.
        if (statusCode == null || statusCode.intValue() != 101) {
            LoadingDialogs.dismiss(accountInfoActivity);
            return;
        }
        accountInfoActivity.saveProfile();
    }

    /**
     * Copies a reloaded profile into both the screen and the comparison baseline. A reply with no
     * data or no user info is ignored. Otherwise it sets userInfo, refills the nickname, rebuilds
     * genderSelection, sets ageRange and its label, recomputes Save and reloads the avatar at size
     * 100.
     */
    private static void onLatestUser(AccountInfoActivity accountInfoActivity, User user) {
        Logger.INSTANCE.log("Latest user data got.");
        User.Data data = user.getData();
        if (data != null) {
            User.UserInfo userInfo2 = data.getUserInfo();
            if (userInfo2 != null) {
                accountInfoActivity.userInfo = userInfo2;

                // The first load after a successful update posts the fresh user again and clears
                // the flag, so later loads do not post.
                if (accountInfoActivity.updatePending) {
                    accountInfoActivity.updatePending = false;
                    LiveEventBus.get("user_info_update").post(user);
                }
                AccountInfoBinding nickBinding = accountInfoActivity.binding;
                if (nickBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    nickBinding = null;
                }
                // A null nickname is shown as an empty field.
                nickBinding.nickName.getRoot().setText(userInfo2.getNickName() != null ? userInfo2.getNickName() : "");

                // The raw gender and its formatted label are stored together. The same label is
                // shown in the gender row below.
                accountInfoActivity.genderSelection = new Pair<>(userInfo2.getGender(), accountInfoActivity.genderFormatter.format(accountInfoActivity, userInfo2.getGender()));
                
                AccountInfoBinding accountInfoBinding = accountInfoActivity.binding;
                if (accountInfoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    accountInfoBinding = null;
                }
                accountInfoBinding.gender.getRoot().setText(accountInfoActivity.genderFormatter.format(accountInfoActivity, userInfo2.getGender()));
                
                String ageRange2 = userInfo2.getAgeRange();
                accountInfoActivity.ageRange = ageRange2;
                accountInfoActivity.updateAgeRangeDisplay();
                accountInfoActivity.updateSaveButton();
                
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                RequestBuilder<Drawable> load = imageLoader.with(accountInfoActivity).load(userInfo2.getAvatarUrl());
                Intrinsics.checkNotNullExpressionValue(load, "load(...)");
                RequestBuilder<Drawable> placeholder = (RequestBuilder<Drawable>) imageLoader.sized(load, 100).placeholder((int) R.drawable.ic_profile_avatar);
                AccountInfoBinding accountInfoBinding2 = accountInfoActivity.binding;
                if (accountInfoBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    accountInfoBinding2 = null;
                }
                placeholder.into(accountInfoBinding2.avatar);
            }
        }
    }

    /**
     * Shows the label for ageRange in the age row. A null range is passed to the formatter as "".
     */
    public final void updateAgeRangeDisplay() {
        AccountInfoBinding accountInfoBinding = this.binding;
        if (accountInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding = null;
        }
        EditItem root = accountInfoBinding.ageState.getRoot();
        AgeRangeLabelFormatter ageRangeLabelFormatter = AgeRangeLabelFormatter.INSTANCE;
        String str = this.ageRange;
        if (str == null) {
            str = "";
        }
        root.setText(ageRangeLabelFormatter.format(this, str));
    }

    /**
     * Reading the lazy delegate creates the view model on the first call; later calls return the
     * cached instance.
     */
    public final ProfileViewModel getViewModel() {
        return (ProfileViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Nickname editable; gender and age read-only, since those two change only through their
     * dialogs. It is called in onCreate and after every update reply.
     */
    public final void applyEditableState() {
        AccountInfoBinding accountInfoBinding = this.binding;
        AccountInfoBinding accountInfoBinding2 = null;
        if (accountInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding = null;
        }
        accountInfoBinding.nickName.getRoot().setEditable(true);
        AccountInfoBinding accountInfoBinding3 = this.binding;
        if (accountInfoBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding3 = null;
        }
        accountInfoBinding3.gender.getRoot().setEditable(false);
        AccountInfoBinding accountInfoBinding4 = this.binding;
        if (accountInfoBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            accountInfoBinding2 = accountInfoBinding4;
        }
        accountInfoBinding2.ageState.getRoot().setEditable(false);
    }

    /**
     * Hides any open keyboard on this page and locks the nickname row while a save request is in
     * flight.
     */
    public final void finishEditing() {
        hideKeyboardsInThisPage();
        AccountInfoBinding accountInfoBinding = this.binding;
        if (accountInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding = null;
        }
        accountInfoBinding.nickName.getRoot().setEditable(false);
    }

    /**
     * Opens the photo picker with cropping at its default aspect ratio. A non-null uri previews
     * the file at path in the avatar view and stores path as the pending avatar, which
     * submitProfile uploads on Save. A null uri changes nothing.
     */
    private final void openGalleryPicker() {
        PhotoPicker.PhotoPickerFragment.setAspectRatio$default(PhotoPicker.instance.createForActivity(this).enableCrop(), 0, 0, 3, null).setResultListener(new PhotoPicker.OnResultListener() {
            @Override
            public void onResult(Uri uri, String path) {
                if (uri != null) {
                    AccountInfoActivity activity = AccountInfoActivity.this;
                    RequestBuilder<Drawable> request = ImageLoader.INSTANCE.with(activity).load(path);
                    AccountInfoBinding accountInfoBinding = activity.binding;
                    if (accountInfoBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        accountInfoBinding = null;
                    }
                    request.into(accountInfoBinding.avatar);
                    activity.getViewModel().setPendingAvatarPath(path);
                }
            }
        }).launchPicker();
    }

    /**
     * Opens the picker in camera mode at its default aspect ratio. A non-null uri is previewed by
     * loading that uri, and path is stored as the pending avatar for submitProfile. A null uri
     * changes nothing.
     */
    private final void openCameraPicker() {
        PhotoPicker.PhotoPickerFragment.setAspectRatio$default(PhotoPicker.instance.createForActivity(this).enableCamera(), 0, 0, 3, null).setResultListener(new PhotoPicker.OnResultListener() {
            @Override
            public void onResult(Uri uri, String path) {
                if (uri != null) {
                    AccountInfoActivity activity = AccountInfoActivity.this;
                    RequestBuilder<Drawable> request = ImageLoader.INSTANCE.with(activity).load(uri);
                    AccountInfoBinding accountInfoBinding = activity.binding;
                    if (accountInfoBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        accountInfoBinding = null;
                    }
                    request.into(accountInfoBinding.avatar);
                    activity.getViewModel().setPendingAvatarPath(path);
                }
            }
        }).launchPicker();
    }

    public final boolean isUpdatePending() {
        return updatePending;
    }

    public final void setUpdatePending(boolean pending) {
        updatePending = pending;
    }

    @Nullable
    public final User.UserInfo getUserInfo() {
        return userInfo;
    }

    public final void setUserInfo(@Nullable User.UserInfo userInfo2) {
        userInfo = userInfo2;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The declared return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
