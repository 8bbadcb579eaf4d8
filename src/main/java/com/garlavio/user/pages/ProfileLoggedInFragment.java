/*
 * Shows the logged-in profile screen: a header with nickname, formatted uid and avatar, an
 * optional row of four shortcut tiles, and a list of setting rows that each run an action when
 * tapped. onCreateView inflates the binding that every other view-touching method reads.
 * onViewCreated then fills the header from UserSession, builds the tiles and the rows from
 * buildSettings, and subscribes two user sources that both feed bindUser. onResume asks the
 * ProfileViewModel to refresh the user when the stored last-update time is old enough. The
 * anti-counterfeiting row uses scanHelper, created at the end of onViewCreated, and submits codes
 * through the view model.
 */
package com.garlavio.user.pages;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.inject.HiltProfileLoggedInFragment;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.garlavio.data.Setting;
import com.garlavio.data.SnCodeResult;
import com.garlavio.data.User;
import com.garlavio.doriff.R;
import com.garlavio.g1.creation.pages.G1MyCreationActivity;
import com.garlavio.g1.songs.pages.G1MyFavoriteSongsActivity;
import com.garlavio.g1.songs.pages.G1SongPlayedHistoryActivity;
import com.garlavio.help.HelpCenterActivity;
import com.garlavio.metronome.pages.MetronomeActivity;
import com.garlavio.scancode.CodeVerifier;
import com.garlavio.settings.SettingsActivity;
import com.garlavio.study.pages.StudyScheduleActivity;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.garlavio.user.viewmodels.SubmitSnCodeKt;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import config.EnvironmentConfig;

import app.config.AppPreferences;
import app.config.ImageLoader;
import app.config.SmartDeviceState;
import app.config.UserSession;

import app.binding.ImageTopButtonBinding;
import app.binding.ProfileLoggedInBinding;

import app.ext.ActivityUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

import app.sncode.SnCodeDialog;

import styling.ViewStyler;

public final class ProfileLoggedInFragment extends HiltProfileLoggedInFragment {

    /**
     * Resolved on the first getViewModel call, not at construction; the constructor sets up how it
     * is built.
     */
    public final Lazy viewModel;

    /**
     * Created at the end of onViewCreated; the anti-counterfeiting row reads it when tapped and
     * throws if it is still unset.
     */
    public CodeVerifier scanHelper;
    /**
     * Set in onCreateView; every method that reads it throws an
     * UninitializedPropertyAccessException if called before that.
     */
    public ProfileLoggedInBinding binding;

    /**
     * Builds a lazy ProfileViewModel scoped to this fragment: fragmentProducer returns the
     * fragment itself, and ownerLazy wraps it with LazyThreadSafetyMode.NONE, so it takes no lock
     * and its first access is expected from a single thread. The store, extras and factory
     * suppliers all share that one ownerLazy.
     */
    public ProfileLoggedInFragment() {
        Function0 fragmentProducer = () -> this;
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(fragmentProducer));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
                new StoreSupplier(ownerLazy),
                new ExtrasSupplier(null, ownerLazy),
                new FactorySupplier(this, ownerLazy)
        );
    }

    /**
     * Returns the setting rows in display order; onViewCreated renders them top to bottom.
     * Starting from settings, share, help_center, choose_instrument goes to index 0,
     * goals_and_reminders to index 1 on a smart guitar, and anti_counterfeiting just before
     * help_center. With both flags on, the result is choose_instrument, goals_and_reminders,
     * settings, share, anti_counterfeiting, help_center.
     */
    private final List<Setting> buildSettings() {
        List<Setting> mutableListOf = CollectionsKt.mutableListOf(
                new Setting("settings", R.string.settings, 0, R.drawable.ic_chord_enter, R.drawable.ic_profile_settings, () -> {
                    startActivity(new Intent(requireContext(), SettingsActivity.class));
                    return Unit.INSTANCE;
                }),
                new Setting("share", R.string.share, 0, R.drawable.ic_chord_enter, R.drawable.ic_profile_share, () -> {
                    shareApp();
                    return Unit.INSTANCE;
                }),
                new Setting("help_center", R.string.help_center, 0, R.drawable.ic_chord_enter, R.drawable.ic_profile_help_center, () -> {
                    // When aliveOrNull yields null, the tap does nothing.
                    FragmentActivity activity = (FragmentActivity) ActivityUtilsKt.aliveOrNull(getActivity());
                    if (activity == null) {
                        return Unit.INSTANCE;
                    }
                    startActivity(new Intent(activity, HelpCenterActivity.class));
                    return Unit.INSTANCE;
                })
        );
        mutableListOf.add(0, new Setting("choose_instrument", R.string.choose_instrument, 0, R.drawable.ic_chord_enter, R.drawable.ic_switch, () -> {
            // The instrument picker is started with the entrance name profile_select.
            SmartDeviceSelectActivity.Companion.with(requireContext()).entrance("profile_select").start();
            return Unit.INSTANCE;
        }));
        if (SmartDeviceState.INSTANCE.isSmartGuitar()) {
            mutableListOf.add(1, new Setting("goals_and_reminders", R.string.goals_and_reminders, 0, R.drawable.ic_chord_enter, R.drawable.ic_profile_goals_and_reminders, () -> {
                startActivity(new Intent(requireContext(), StudyScheduleActivity.class).putExtra("entrance_name", "profile_setgoals"));
                return Unit.INSTANCE;
            }));
        }
        // help_center is always in the list built above, so the search finds an index and the new
        // row lands right before it. Because the search is by tag, it stays correct whether or not
        // goals_and_reminders shifted the indexes.
        if (EnvironmentConfig.INSTANCE.isAntiCounterfeitingEnabled()) {
            int indexOfFirst = -1;
            Iterator<Setting> it = mutableListOf.iterator();
            for (int i = 0; it.hasNext(); i++) {
                if (Intrinsics.areEqual(it.next().getTag(), "help_center")) {
                    indexOfFirst = i;
                    break;
                }
            }
            mutableListOf.add(indexOfFirst, new Setting("anti_counterfeiting", R.string.device_anti_counterfeiting, 0, R.drawable.ic_chord_enter, R.drawable.ic_anti_counterfeiting, () -> {
                // Read at tap time, after onViewCreated has assigned it;
                // throwUninitializedPropertyAccessException throws, so the null assignment after
                // it never runs.
                CodeVerifier helper = scanHelper;
                if (helper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scanHelper");
                    helper = null;
                }
                // The entered code is sent through submitSnCode. Success opens an SnCodeDialog
                // with the result, and failure shows the result's UI message as a toast.
                helper.showCodeDialog(code -> {
                    SubmitSnCodeKt.submitSnCode(getViewModel(), (String) code, result -> {
                        SnCodeResult snCodeResult = (SnCodeResult) result;
                        if (snCodeResult.isSucceed()) {
                            Context context = getContext();
                            // With no context, for example once the fragment is detached, the
                            // success dialog is skipped.
                            if (context == null) {
                                return Unit.INSTANCE;
                            }
                            new SnCodeDialog(context, snCodeResult).show();
                            return Unit.INSTANCE;
                        }
                        ToastUtils.showToast$default(this, snCodeResult.msgForUi(), 0, 2, null);
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            }));
            return mutableListOf;
        }
        return mutableListOf;
    }

    /**
     * Forces the lazy on first use, which creates or fetches the view model for this fragment.
     */
    private final ProfileViewModel getViewModel() {
        return (ProfileViewModel) viewModel.getValue();
    }

    /**
     * Receives user_info_update events from LiveEventBus and passes them to bindUser.
     */
    public static final void onUserInfoChanged$lambda$1(ProfileLoggedInFragment fragment, User user) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.bindUser(user);
    }

    /**
     * Avatar taps land here and open AccountInfoActivity.
     */
    public static final void onProfileClick$lambda$2(ProfileLoggedInFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.openAccountInfo();
    }

    /**
     * The edit icon reuses the avatar's click, so both open account info and both clicks are
     * tracked.
     */
    public static final void onHeaderClick$lambda$4(ProfileLoggedInFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ProfileLoggedInBinding binding2 = fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.userInfo.avatar.performClick();
    }

    /**
     * Tapping a tile's label forwards to its icon, so the label and icon share one navigation
     * handler and one click tracking.
     */
    public static final void onMyItemTextClick$lambda$5(ImageTopButtonBinding itemBinding, View view) {
        Intrinsics.checkNotNullParameter(itemBinding, "$itemBinding");
        itemBinding.icon.performClick();
    }

    /**
     * Chooses the destination from the tile's label resource. Any id other than the three named
     * ones, which here is only metronome, opens MetronomeActivity. The context comes from the tile
     * row, and a null context makes the tap do nothing.
     */
    public static final void onMyItemClick$lambda$10$lambda$9(int textRes, ProfileLoggedInFragment fragment, YYLinearLayout layout, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(layout, "$this_apply");
        switch (textRes) {
            case R.string.history:
                Context context = layout.getContext();
                if (context == null) {
                    return;
                }
                fragment.startActivity(new Intent(context, G1SongPlayedHistoryActivity.class));
                break;
            case R.string.my_creation:
                Context context2 = layout.getContext();
                if (context2 == null) {
                    return;
                }
                fragment.startActivity(new Intent(context2, G1MyCreationActivity.class));
                break;
            case R.string.my_favorites:
                Context context3 = layout.getContext();
                if (context3 == null) {
                    return;
                }
                fragment.startActivity(new Intent(context3, G1MyFavoriteSongsActivity.class));
                break;
            default:
                Context context4 = layout.getContext();
                if (context4 == null) {
                    return;
                }
                fragment.startActivity(new Intent(context4, MetronomeActivity.class));
                break;
        }
    }

    public final void openAccountInfo() {
        // Uses getActivity() as the Intent context.
        startActivity(new Intent(getActivity(), AccountInfoActivity.class));
    }

    /**
     * Sends a plain-text share through a chooser: the subject is share_text, the body is a
     * store-listing URL ending in this app's package name, and the chooser title falls back to an
     * empty string when there is no context.
     */
    private final void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        Context context = getContext();
        CharSequence text = context != null ? context.getText(R.string.share_text) : null;
        Context context2 = getContext();
        String shareLink = "https://play.google.com/store/apps/details?id=" + (context2 != null ? context2.getPackageName() : null);
        intent.putExtra(Intent.EXTRA_SUBJECT, text);
        intent.putExtra(Intent.EXTRA_TEXT, shareLink);
        Context context3 = getContext();
        String chooserTitle = context3 != null ? context3.getString(R.string.share_title) : null;
        if (chooserTitle == null) {
            chooserTitle = "";
        }
        startActivity(Intent.createChooser(intent, chooserTitle));
    }

    /**
     * Refreshes the header from a fetched User. A null user, or one whose rc is -100001, leaves
     * the views untouched. Otherwise uid is made visible and the nickname, uid and avatar are
     * replaced, with a missing data or userInfo level yielding null.
     */
    public final void bindUser(User user) {
        if (user == null || user.getRc() == -100001) {
            return;
        }
        ProfileLoggedInBinding bindingVar = this.binding;
        if (bindingVar == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingVar = null;
        }
        bindingVar.userInfo.uid.setVisibility(View.VISIBLE);
        ProfileLoggedInBinding bindingVar2 = this.binding;
        if (bindingVar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingVar2 = null;
        }
        User.Data data = user.getData();
        User.UserInfo userInfo;
        bindingVar2.userInfo.name.setText((data == null || (userInfo = data.getUserInfo()) == null) ? null : userInfo.getNickName());
        ProfileLoggedInBinding bindingVar3 = this.binding;
        if (bindingVar3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingVar3 = null;
        }
        TextView textView = bindingVar3.userInfo.uid;
        String uidFormat = getString(R.string.uid_);
        Intrinsics.checkNotNullExpressionValue(uidFormat, "getString(...)");
        User.Data data2 = user.getData();
        User.UserInfo userInfo2;
        // The uid_ resource is used as a format string, with the user id as its single argument.
        String format = String.format(uidFormat, Arrays.copyOf(new Object[]{(data2 == null || (userInfo2 = data2.getUserInfo()) == null) ? null : userInfo2.getUserId()}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        textView.setText(format);
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        RequestManager requestManager = imageLoader.with(this);
        User.Data data3 = user.getData();
        User.UserInfo userInfo3;
        RequestBuilder<Drawable> placeholder = requestManager.load((data3 == null || (userInfo3 = data3.getUserInfo()) == null) ? null : userInfo3.getAvatarUrl()).placeholder(R.drawable.ic_profile_avatar);
        Intrinsics.checkNotNullExpressionValue(placeholder, "placeholder(...)");
        // ImageLoader adds its transition, given the value 200, on top of the placeholder request
        // before the request targets the avatar view.
        RequestBuilder avatarRequest = imageLoader.withTransition(placeholder, 200);
        ProfileLoggedInBinding bindingVar4 = this.binding;
        if (bindingVar4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            bindingVar = bindingVar4;
        }
        avatarRequest.into(bindingVar.userInfo.avatar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without attaching to container, because the returned root is attached for the
        // fragment. The binding is stored first because every other method reads the field.
        ProfileLoggedInBinding profileLoggedInBinding = ProfileLoggedInBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(profileLoggedInBinding, "inflate(...)");
        this.binding = profileLoggedInBinding;
        // The field was just assigned a non-null value, so this branch cannot run.
        if (profileLoggedInBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileLoggedInBinding = null;
        }
        NestedScrollView root = profileLoggedInBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Refreshes only when the user is logged in and more than the window has passed since
     * user_last_update_time. With the default of 0, the first logged-in resume always refreshes. A
     * stamp 9 hours old gives 32400000 > 28800000 and refreshes, while one 3 hours old returns
     * early.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppPreferences preferences = AppPreferences.INSTANCE;
        long lastUpdateTime = preferences.getStore().getLong("user_last_update_time", 0L);
        // Refresh the user info at most once every 8 hours.
        if (!UserSession.INSTANCE.isLoggedIn() || System.currentTimeMillis() - lastUpdateTime <= 28800000L) {
            return;
        }
        Logger.INSTANCE.log("update user info");
        getViewModel().refreshUser(false);
        // The stamp is written right after refreshUser is called, without checking its outcome.
        preferences.getStore().putLong("user_last_update_time", System.currentTimeMillis());
    }

    /**
     * Fills the header from UserSession before any fetched user arrives, builds the optional tile
     * row and the setting rows into settingsLayout, and wires two user sources to bindUser.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // This subscription follows the fragment's lifecycle, while the view-model one below
        // follows the view's lifecycle; bindUser reads binding in both cases.
        LiveEventBus.get("user_info_update").observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                ProfileLoggedInFragment.onUserInfoChanged$lambda$1(ProfileLoggedInFragment.this, (User) value);
            }
        });
        // The FunctionObserver wrapper forwards each emitted User to bindUser, which ignores null
        // users.
        getViewModel().getUserLiveData().observe(getViewLifecycleOwner(), new ProfileLoggedInFragment$FunctionObserver(new Function1() {
            public Unit update(User user) {
                ProfileLoggedInFragment.this.bindUser(user);
                return Unit.INSTANCE;
            }

            @Override
            public Object invoke(Object value) {
                return update((User) value);
            }
        }));
        ProfileLoggedInBinding bindingVar = this.binding;
        ProfileLoggedInBinding bindingVar2 = null;
        if (bindingVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingVar = null;
        }
        bindingVar.userInfo.editIcon.setVisibility(View.VISIBLE);
        ProfileLoggedInBinding bindingVar3 = this.binding;
        if (bindingVar3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingVar3 = null;
        }
        bindingVar3.userInfo.uid.setVisibility(View.VISIBLE);
        ProfileLoggedInBinding bindingVar4 = this.binding;
        if (bindingVar4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingVar4 = null;
        }
        // The first header values come from the cached session user; bindUser later replaces them
        // when fetched data arrives.
        User.UserInfo info = UserSession.INSTANCE.getUser();
        bindingVar4.userInfo.name.setText(info != null ? info.getNickName() : null);
        ProfileLoggedInBinding bindingVar5 = this.binding;
        if (bindingVar5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingVar5 = null;
        }
        TextView textView = bindingVar5.userInfo.uid;
        String uidFormat = getString(R.string.uid_);
        Intrinsics.checkNotNullExpressionValue(uidFormat, "getString(...)");
        Object[] objArr = new Object[1];
        User.UserInfo user = UserSession.INSTANCE.getUser();
        objArr[0] = user != null ? user.getUserId() : null;
        String format = String.format(uidFormat, Arrays.copyOf(objArr, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        textView.setText(format);
        ProfileLoggedInBinding bindingVar6 = this.binding;
        if (bindingVar6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingVar6 = null;
        }
        // Avatar taps open account info. Each click listener here also reports the click to
        // SensorsDataAutoTrackHelper after running its action.
        bindingVar6.userInfo.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                ProfileLoggedInFragment.onProfileClick$lambda$2(ProfileLoggedInFragment.this, clickedView);
                SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
            }
        });
        ProfileLoggedInBinding bindingVar7 = this.binding;
        if (bindingVar7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingVar7 = null;
        }
        bindingVar7.userInfo.editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                ProfileLoggedInFragment.onHeaderClick$lambda$4(ProfileLoggedInFragment.this, clickedView);
                SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
            }
        });
        // Free-guitar mode adds a card of four equal-width tiles to settingsLayout before the
        // setting rows, so the card sits above them.
        if (SmartDeviceState.INSTANCE.isFreeGuitar()) {
            List<Integer> tileTextIds = CollectionsKt.mutableListOf(Integer.valueOf(R.string.history), Integer.valueOf(R.string.my_creation), Integer.valueOf(R.string.my_favorites), Integer.valueOf(R.string.metronome));
            ProfileLoggedInBinding bindingVar8 = this.binding;
            if (bindingVar8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                bindingVar8 = null;
            }
            ViewGroup container = bindingVar8.userInfo.settingsLayout;
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            // Items are placed horizontally and centered vertically.
            final YYLinearLayout tileRow = new YYLinearLayout(requireContext);
            tileRow.setOrientation(LinearLayout.HORIZONTAL);
            tileRow.setGravity(Gravity.CENTER_VERTICAL);
            ViewStyler.setCornerRadius(tileRow, tileRow.getResources().getDimension(R.dimen.radius));
            Context context = tileRow.getContext();
            // With no context, the row's solid color is 0.
            ViewStyler.setSolidColor(tileRow, context != null ? context.getColor(R.color.bg_card) : 0);
            tileRow.setPadding(0, DimensionUtilsKt.dpToPx(12), 0, DimensionUtilsKt.dpToPx(12));
            // Each tile is inflated with no parent and given a label, plus an icon chosen by that
            // label id. It is laid out with width 0 and weight 1, so the four tiles split the row
            // width evenly.
            for (final int textRes : tileTextIds) {
                final ImageTopButtonBinding inflateWithParent = ImageTopButtonBinding.inflate(LayoutInflater.from(requireContext()), null, false);
                Intrinsics.checkNotNullExpressionValue(inflateWithParent, "inflate(...)");
                inflateWithParent.text.setText(getString(textRes));
                AppCompatImageView appCompatImageView = inflateWithParent.icon;
                switch (textRes) {
                    case R.string.history:
                        appCompatImageView.setImageResource(R.drawable.ic_my_history);
                        break;
                    case R.string.my_creation:
                        appCompatImageView.setImageResource(R.drawable.ic_my_creation);
                        break;
                    case R.string.my_favorites:
                        appCompatImageView.setImageResource(R.drawable.ic_my_fav);
                        break;
                    // Any label other than the three above gets the metronome icon, which matches
                    // the navigation default.
                    default:
                        appCompatImageView.setImageResource(R.drawable.ic_my_metronome);
                        break;
                }
                inflateWithParent.text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        ProfileLoggedInFragment.onMyItemTextClick$lambda$5(inflateWithParent, clickedView);
                        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
                    }
                });
                inflateWithParent.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        // tileRow is passed so the handler can take its context for the Intent.
                        ProfileLoggedInFragment.onMyItemClick$lambda$10$lambda$9(textRes, ProfileLoggedInFragment.this, tileRow, clickedView);
                        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
                    }
                });
                YYLinearLayout itemRoot = inflateWithParent.getRoot();
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                itemParams.weight = 1.0f;
                tileRow.addView(itemRoot, itemParams);
            }
            // The card fills the container width inside 16 dp side margins, with 16 dp above it.
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rowParams.setMarginStart(DimensionUtilsKt.dpToPx(16));
            rowParams.setMarginEnd(DimensionUtilsKt.dpToPx(16));
            rowParams.topMargin = DimensionUtilsKt.dpToPx(16);
            container.addView(tileRow, rowParams);
        }
        // rowCount only marks the first row, which gets an extra 20 dp top margin; every row is 56
        // dp tall.
        int rowCount = 0;
        for (final Setting setting : buildSettings()) {
            LayoutInflater from = LayoutInflater.from(requireContext());
            ProfileLoggedInBinding bindingVar9 = this.binding;
            if (bindingVar9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                bindingVar9 = null;
            }
            // attachToRoot is false. The row is added to settingsLayout at the end of the loop,
            // and setLayoutParams below sets its size.
            View inflate = from.inflate(R.layout.layout_setting_item, bindingVar9.getRoot(), false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimensionUtilsKt.dpToPx(56));
            if (rowCount == 0) {
                layoutParams.topMargin = DimensionUtilsKt.dpToPx(20);
            }
            rowCount++;
            inflate.setLayoutParams(layoutParams);
            TextView textView2 = (TextView) inflate.findViewById(R.id.setting_item_text);
            textView2.setText(setting.getTextId());
            inflate.findViewById(R.id.line).setBackgroundColor(requireContext().getColor(R.color.divider_line2));
            TextView textView3 = (TextView) inflate.findViewById(R.id.setting_item_text2);
            // A text2Id of 0 means no secondary text, so the field is cleared rather than being
            // passed 0 as a resource id.
            if (setting.getText2Id() == 0) {
                textView3.setText("");
            } else {
                textView3.setText(setting.getText2Id());
            }
            // An icon or start icon of 0 leaves that view as the layout defines it; a nonzero
            // start icon also makes its view visible.
            if (setting.getIconId() != 0) {
                ((ImageView) inflate.findViewById(R.id.setting_item_icon)).setImageResource(setting.getIconId());
            }
            if (setting.getLeftIconId() != 0) {
                ImageView imageView = (ImageView) inflate.findViewById(R.id.setting_item_icon_start);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(setting.getLeftIconId());
            }
            // The row runs its Setting's click action and then reports the click.
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    setting.getClick().invoke();
                    SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
                }
            });
            // The Setting's tag is stored on the row view.
            inflate.setTag(setting.getTag());
            ProfileLoggedInBinding bindingVar10 = this.binding;
            if (bindingVar10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                bindingVar10 = null;
            }
            bindingVar10.userInfo.settingsLayout.addView(inflate);
        }
        User.UserInfo info2 = null;
        // Loads the session user's avatar with the placeholder; bindUser loads it again later from
        // fetched data.
        RequestManager requestManager = ImageLoader.INSTANCE.with(this);
        info2 = UserSession.INSTANCE.getUser();
        RequestBuilder<Drawable> avatarRequest = requestManager.load(info2 != null ? info2.getAvatarUrl() : null).placeholder(R.drawable.ic_profile_avatar);
        ProfileLoggedInBinding bindingVar11 = this.binding;
        if (bindingVar11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            bindingVar2 = bindingVar11;
        }
        avatarRequest.into(bindingVar2.userInfo.avatar);
        // Created last, after the rows exist; the anti-counterfeiting row reads it only when
        // tapped.
        this.scanHelper = new CodeVerifier(this);
    }
}
