/*
 * Shows the profile page when no user is signed in. The account fields are hidden and a
 * placeholder avatar is shown. A list of setting rows is then inflated into the page. The
 * ProfileViewModel is created lazily, with this fragment as owner, and asked to refresh the user
 * on every resume. Each row holds a click callback, which a shared listener runs before reporting
 * the click to analytics.
 */
package com.garlavio.user.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.garlavio.data.Setting;
import com.garlavio.doriff.R;
import com.garlavio.help.HelpCenterActivity;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

import app.binding.ProfileNotLoggedInBinding;

import app.inject.HiltProfileNotLoggedInFragment;

import app.config.SmartDeviceState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class ProfileNotLoggedInFragment extends HiltProfileNotLoggedInFragment {
    /**
     * Set in onCreateView and read in onViewCreated. It is null before the view has been inflated.
     */
    public ProfileNotLoggedInBinding binding;
    /**
     * Built in the constructor but not resolved until getViewModel first runs, in onResume.
     */
    public final Lazy viewModel$delegate;

    public ProfileNotLoggedInFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // NONE mode skips locking. The owner is looked up once, on first read by any supplier, and
        // then reused.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new NotLoggedInOwnerSupplier(fragmentSupplier));
        // Store, extras and factory all read the same ownerLazy, so the view model lives in this
        // fragment's store. Because the extras producer is null, the extras come from the
        // fragment's defaults.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new NotLoggedInStoreSupplier(ownerLazy), new NotLoggedInExtrasSupplier(null, ownerLazy), new NotLoggedInFactorySupplier(this, ownerLazy));
    }

    /**
     * Forwards to the private shareApp, so the local ShareClick callback can reach it.
     */
    public static final void invokeShare(ProfileNotLoggedInFragment profileNotLoggedInFragment) {
        profileNotLoggedInFragment.shareApp();
    }

    /**
     * Returns a new mutable list on each call, with history, help center and share in that order.
     * When isSmartGuitar is true, choose_instrument is put first, giving four rows. The state is
     * read each time the view is built.
     */
    private final List<Setting> buildSettings() {
        final class HistoryClick extends Lambda implements Function0 {
            public HistoryClick() {
                super(0);
            }

            public final void click() {
                SignInRouterActivity.Companion companion = SignInRouterActivity.Companion;
                Context context = ProfileNotLoggedInFragment.this.getContext();
                // A detached fragment has no context, so the tap is ignored rather than throwing.
                if (context == null) {
                    return;
                }
                companion.builder(context).start();
            }

            @Override
            public Object invoke() {
                click();
                return Unit.INSTANCE;
            }
        }
        final class HelpCenterClick extends Lambda implements Function0 {
            public HelpCenterClick() {
                super(0);
            }

            public final void click() {
                // Unlike the history row, requireActivity throws IllegalStateException if the
                // fragment is not attached.
                ProfileNotLoggedInFragment.this.startActivity(new Intent(ProfileNotLoggedInFragment.this.requireActivity(),
                        HelpCenterActivity.class));
            }

            @Override
            public Object invoke() {
                click();
                return Unit.INSTANCE;
            }
        }
        final class ShareClick extends Lambda implements Function0 {
            public ShareClick() {
                super(0);
            }

            public final void click() {
                ProfileNotLoggedInFragment.invokeShare(ProfileNotLoggedInFragment.this);
            }

            @Override
            public Object invoke() {
                click();
                return Unit.INSTANCE;
            }
        }
        // The list must be mutable because a row may be inserted at index 0 below.
        List<Setting> settings = CollectionsKt.mutableListOf(new Setting[]{new Setting("history", R.string.browse_history, 0, R.drawable.ic_chord_enter, R.drawable.ic_profile_history, new HistoryClick()), new Setting("help_center", R.string.help_center, 0, R.drawable.ic_chord_enter, R.drawable.ic_profile_help, new HelpCenterClick()), new Setting("share", R.string.share_donner, 0, R.drawable.ic_chord_enter, R.drawable.ic_profile_share, new ShareClick())});
        if (SmartDeviceState.INSTANCE.isSmartGuitar()) {
            final class ChooseInstrumentClick extends Lambda implements Function0 {
                public ChooseInstrumentClick() {
                    super(0);
                }

                public final void click() {
                    SmartDeviceSelectActivity.Companion companion = SmartDeviceSelectActivity.Companion;
                    // requireContext throws when detached. The builder also passes the source
                    // "profile_select".
                    Context context = ProfileNotLoggedInFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    companion.builder(context).source("profile_select").start();
                }

                @Override
                public Object invoke() {
                    click();
                    return Unit.INSTANCE;
                }
            }
            // Index 0 puts this row above the other three in the page.
            settings.add(0, new Setting("choose_instrument", R.string.choose_instrument, 0, R.drawable.ic_chord_enter, R.drawable.ic_switch, new ChooseInstrumentClick()));
        }
        return settings;
    }

    /**
     * The first call creates or fetches the view model from this fragment's store through the
     * suppliers.
     */
    private final ProfileViewModel getViewModel() {
        return (ProfileViewModel)this.viewModel$delegate.getValue();
    }

    /**
     * The Kotlin check rejects a null setting before anything runs. After that the row's own
     * callback runs first, and only then does the analytics helper record the clicked view.
     */
    public static final void onSettingClick(Setting setting, View view) {
        Intrinsics.checkNotNullParameter(setting, "$s");
        setting.getClick().invoke();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private final void shareApp() {
        // Sends plain text through a chooser, so the user picks the target app each time.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        Context context = this.getContext();
        // The subject is null when the fragment has no context.
        CharSequence text = context != null ? context.getText(R.string.share_text) : null;
        StringBuilder stringBuilder = new StringBuilder();
        // The body is a fixed prefix followed by this app's package name.
        stringBuilder.append("https://play.google.com/store/apps/details?id=");
        Context context2 = this.getContext();
        String packageName = null;
        if (context2 != null) {
            packageName = context2.getPackageName();
        }
        stringBuilder.append(packageName);
        String string = stringBuilder.toString();
        intent.putExtra(Intent.EXTRA_SUBJECT, text);
        intent.putExtra(Intent.EXTRA_TEXT, string);
        Context context3 = this.getContext();
        // An empty chooser title is used when there is no context or no string.
        String string2 = "";
        if (context3 != null) {
            String title = context3.getString(R.string.share_title);
            if (title != null) {
                string2 = title;
            }
        }
        this.startActivity(Intent.createChooser(intent, (CharSequence)string2));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment manager attaches the returned root itself.
        ProfileNotLoggedInBinding profileNotLoggedInBinding = ProfileNotLoggedInBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(profileNotLoggedInBinding, "inflate(...)");
        this.binding = profileNotLoggedInBinding;
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from activities opened by these rows.
        this.getViewModel().refreshUser(true);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Account rows are hidden since no user is signed in.
        this.binding.infoLayout.name.setVisibility(View.GONE);
        this.binding.infoLayout.uid.setVisibility(View.GONE);
        this.binding.infoLayout.editIcon.setVisibility(View.GONE);
        // Fills the avatar spot with a centre-cropped placeholder, since there is no user picture.
        this.binding.infoLayout.avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.binding.infoLayout.avatar.setImageResource(R.drawable.ic_empty_avatar);
        // Rows are added in list order, so choose_instrument, when present, shows first.
        Iterator<Setting> iterator = this.buildSettings().iterator();
        while (iterator.hasNext()) {
            Setting setting = iterator.next();
            // The root serves only as the parent for layout params. Passing false stops inflate
            // from attaching the row, which is added to settingsLayout below.
            View itemView = LayoutInflater.from(this.requireContext()).inflate(R.layout.layout_setting_item, binding.getRoot(), false);
            ((TextView)itemView.findViewById(R.id.setting_item_text)).setText(setting.getTextId());
            TextView textView = (TextView)itemView.findViewById(R.id.setting_item_text2);
            // An id of 0 means there is no secondary text. setText(0) would look up resource 0 and
            // throw, so the text is cleared instead.
            if (setting.getText2Id() == 0) {
                textView.setText("");
            } else {
                textView.setText(setting.getText2Id());
            }
            // A row with an icon id of 0 keeps whatever icon the layout already has.
            if (setting.getIconId() != 0) {
                ((ImageView)itemView.findViewById(R.id.setting_item_icon)).setImageResource(setting.getIconId());
            }
            if (setting.getLeftIconId() != 0) {
                ImageView imageView = (ImageView)itemView.findViewById(R.id.setting_item_icon_start);
                // The start icon appears only for rows that define one.
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(setting.getLeftIconId());
            }
            // Each listener captures its own setting, so a tap runs only that row's callback.
            itemView.setOnClickListener(clicked -> onSettingClick(setting, clicked));
            // Copies the setting's tag onto the row view, so getTag on the view matches it to its
            // setting.
            itemView.setTag(setting.getTag());
            // The row is appended after any children already in settingsLayout.
            this.binding.infoLayout.settingsLayout.addView(itemView);
        }
    }
}
