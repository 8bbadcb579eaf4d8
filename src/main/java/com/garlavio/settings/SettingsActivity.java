/*
 * Builds the settings screen: a vertical list of rows generated from SettingItem entries, plus a
 * sign-out button, a region link and hidden title-bar gestures. onCreate inflates one row per item
 * and tags each row with the item's tag. Later updates find rows by that tag: setCacheSize fills
 * in the clear-cache row, and publishNewVersion rewires the version row once a newer version is
 * reported. The lazily created SettingsModel supplies the cache size through LiveData, clears the
 * cache, signs out and checks for updates. Sign-out is confirmed in a dialog, and the activity
 * closes when a "signout" event arrives on LiveEventBus.
 */
package com.garlavio.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.garlavio.data.CheckVersionResult;
import com.garlavio.data.VersionUpdateInfo;
import com.garlavio.doriff.R;
import com.garlavio.fake.pages.HostUrlSettingsActivity;
import com.garlavio.settings.pages.JCLanguagesActivity;
import com.garlavio.settings.viewmodel.SettingsModel;
import com.garlavio.user.pages.AccountBindingActivity;
import com.garlavio.user.pages.AccountDeleteActivity;
import com.garlavio.user.pages.AccountSafeCNActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.common.WebUrls;

import config.EnvironmentConfig;

import app.core.HostConfig;

import app.binding.ActivitySettingBinding;

import ui2.ConfirmDialog;

import app.ext.DimensionUtilsKt;
import app.ext.FormatUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import app.config.DeviceUtils;
import app.config.UserSession;

public final class SettingsActivity extends Hilt_SettingsActivity {
    /**
     * Set in onCreate. getBinding throws if this is read before then, so row lookups and click
     * handlers assume onCreate has run.
     */
    public ActivitySettingBinding binding;
    /**
     * Resolved on the first getValue; later reads return the same SettingsModel kept in this
     * activity's ViewModelStore.
     */
    public final Lazy viewModel;

    /**
     * One settings row. tag identifies the inflated row view for later lookups, and text and text2
     * fill the row's two labels. iconId sets the row icon, and 0 skips setting it. click is the
     * row action, and null leaves the row non-clickable.
     */
    public static final class SettingItem {
        public final String tag;
        public final String text;
        public final String text2;
        public final int iconId;
        public final int leftIconId;
        public final Function0 click;

        public SettingItem(String tag, String text, String text2, int iconId, int leftIconId, Function0 function0) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(text2, "text2");
            this.tag = tag;
            this.text = text;
            this.text2 = text2;
            this.iconId = iconId;
            this.leftIconId = leftIconId;
            this.click = function0;
        }

        public final Function0 getClick() {
            return this.click;
        }

        public final int getIconId() {
            return this.iconId;
        }

        public final String getTag() {
            return this.tag;
        }

        public final String getText() {
            return this.text;
        }

        public final String getText2() {
            return this.text2;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SettingItem)) {
                return false;
            }
            SettingItem settingItem = (SettingItem) other;
            return Intrinsics.areEqual(this.tag, settingItem.tag) && Intrinsics.areEqual(this.text, settingItem.text) && Intrinsics.areEqual(this.text2, settingItem.text2) && this.iconId == settingItem.iconId && this.leftIconId == settingItem.leftIconId && Intrinsics.areEqual(this.click, settingItem.click);
        }

        public int hashCode() {
            // Standard 31-multiplier combination over the fields in declaration order; a null
            // click adds 0.
            int iHashCode = ((((this.tag.hashCode() * 31 + this.text.hashCode()) * 31 + this.text2.hashCode()) * 31 + Integer.hashCode(this.iconId)) * 31
                    + Integer.hashCode(this.leftIconId)) * 31;
            Function0 function0 = this.click;
            return iHashCode + (function0 == null ? 0 : function0.hashCode());
        }

        public String toString() {
            String str = this.text2;
            return "SettingInside(tag=" + this.tag + ", text=" + this.text + ", text2=" + str + ", iconId=" + this.iconId + ", leftIconId=" + this.leftIconId + ", click=" + this.click + ")";
        }

        /**
         * Default-argument constructor. Mask bit 0x10 replaces leftIconId with 0, and bit 0x20
         * replaces click with null. getSettings passes 16 for ordinary rows, so only leftIconId is
         * defaulted. It passes 48 for the version row, so that row's click also becomes null.
         */
        public SettingItem(String str, String str2, String str3, int i, int i2, Function0 function0, int i3, DefaultConstructorMarker defaultConstructorMarker) {
            this(str, str2, str3, i, (i3 & 0x10) != 0 ? 0 : i2, (i3 & 0x20) != 0 ? null : function0);
        }
    }

    /**
     * The view model is not built here; the store, factory and extras getters run only when
     * viewModel is first read, which happens in onCreate at getCacheSize.
     */
    public SettingsActivity() {
        Function0 factoryProducer = new ViewModelFactoryGetter(this);
        // A null producer makes CreationExtrasProvider fall back to the activity's default
        // creation extras.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SettingsModel.class), new ViewModelStoreGetter(this), factoryProducer,
                new CreationExtrasProvider(null, this));
    }

    /**
     * Static entry points through which the local callback classes and SignOutConfirmListener
     * reach this activity's members.
     */
    public static final void clearCacheOf(SettingsActivity activity) {
        activity.clearCache();
    }

    public static final SettingsModel viewModelOf(SettingsActivity activity) {
        return activity.getSettingsModel();
    }

    public static final void setCacheSizeOf(SettingsActivity activity, long size) {
        activity.setCacheSize(size);
    }

    public static final void publishNewVersionOf(SettingsActivity activity, VersionUpdateInfo info) {
        activity.publishNewVersion(info);
    }

    /**
     * Clears the cache through the view model, then shows size 0 on the clear-cache row right away
     * instead of waiting for a new cache-size value. A toast confirms it; mask 2 replaces the 0
     * duration argument with its default.
     */
    private final void clearCache() {
        getSettingsModel().clearCache();
        setCacheSize(0L);
        String string = getString(R.string.cache_cleared);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ToastUtils.showToast$default(this, string, 0, 2, null);
    }

    private final SettingsModel getSettingsModel() {
        return (SettingsModel) this.viewModel.getValue();
    }

    /**
     * Long-press handler for the back button. It shows a 3000 ms toast with the production host
     * URL and fixed build strings, including the same "2.1.0" shown on the version row. Returning
     * true consumes the long press, so no ordinary click follows.
     */
    public static final boolean showBuildInfo(SettingsActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ToastUtils.showToast(activity, "p\n" + HostConfig.INSTANCE.getProHostUrl() + "\n2.1.0\n49\nplay", 3000);
        return true;
    }

    // Five taps on the menu, each within a second of the first, open the host URL settings.
    public static final void onMenuClick(Ref.LongRef firstClickTime, Ref.IntRef clickTime, SettingsActivity activity, View view) {
        // clickTime and firstClickTime are Ref holders created once in onCreate and captured by
        // the menu listener, so the count persists between taps.
        Intrinsics.checkNotNullParameter(firstClickTime, "$firstClickTime");
        Intrinsics.checkNotNullParameter(clickTime, "$clickTime");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Example: taps at 0, 200, 400, 600 and 800 ms count 1 to 5 and open the screen on the
        // fifth. A tap more than 1000 ms after the first restarts the window and counts as 1.
        if (System.currentTimeMillis() - firstClickTime.element > 1000L) {
            firstClickTime.element = System.currentTimeMillis();
            clickTime.element = 0;
        }
        // Setting firstClickTime to 0 makes the next tap exceed the 1000 ms gap, so a new sequence
        // begins.
        if (++clickTime.element >= 5) {
            clickTime.element = 0;
            firstClickTime.element = 0L;
            HostUrlSettingsActivity.Companion.start(activity);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs the row's action, then reports the click to SensorsDataAutoTrackHelper, as the other
     * click handlers here do.
     */
    public static final void onItemClick(Function0 click, View view) {
        Intrinsics.checkNotNullParameter(click, "$c");
        click.invoke();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Observer for the "signout" LiveEventBus event; it ignores the integer payload and finishes
     * the activity.
     */
    public static final void onSignOut(SettingsActivity activity, Integer num) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    /**
     * Shows a confirmation dialog. Confirming goes to SignOutConfirmListener, and cancelling only
     * closes the dialog.
     */
    public static final void onSignOutClick(SettingsActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ConfirmDialog dialog = new ConfirmDialog(activity, false, 2, null);
        dialog.setMessageText(R.string.confirm_signout);
        dialog.setConfirmText(R.string.continue1, false);
        dialog.setCancelText(R.string.cancel, true);
        dialog.setConfirmListener(new SignOutConfirmListener(activity));
        dialog.setCancelListener(new DialogCancelListener());
        dialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the region information page; onCreate attaches this only when the CN region check
     * passes.
     */
    public static final void onRegionLinkClick(View view) {
        DeviceUtils.openUrl(WebUrls.INSTANCE.getRegionInfoUrl(), true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void openStore(SettingsActivity activity, VersionUpdateInfo versionUpdateInfo, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else if (versionUpdateInfo != null) {
                String playUrl = versionUpdateInfo.getPlayUrl();
                DeviceUtils.openUrl$default(playUrl == null ? "" : playUrl, false, 2, null);
            }
        } catch (Exception exception) {
            if (versionUpdateInfo != null) {
                String playUrl = versionUpdateInfo.getPlayUrl();
                DeviceUtils.openUrl$default(playUrl != null ? playUrl : "", false, 2, null);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Does nothing without a network connection. Otherwise the callback marks the version row only
     * when the check succeeded and its data reports an update; failed or up-to-date results leave
     * the row unchanged.
     */
    public final void checkNewVersion() {
        if (DeviceUtils.isNetworkAvailable(this)) {
            final class VersionCheckCallback extends Lambda implements Function1 {
                public VersionCheckCallback() {
                    super(1);
                }

                public final void onResult(CheckVersionResult it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    if (it.isSucceed()) {
                        VersionUpdateInfo data = it.getData();
                        if (data != null && data.isUpdate()) {
                            SettingsActivity.publishNewVersionOf(SettingsActivity.this, it.getData());
                        }
                    }
                }

                @Override
                public Object invoke(Object obj) {
                    onResult((CheckVersionResult) obj);
                    return Unit.INSTANCE;
                }
            }
            getSettingsModel().checkVersion(new VersionCheckCallback());
        }
    }

    /**
     * Builds the rows in display order: clear cache, language, service agreement, privacy policy,
     * version. For a logged-in user the account row is inserted first and the delete-account row
     * added last, giving seven rows instead of five. The tags set here are the keys that
     * setCacheSize and publishNewVersion search for.
     */
    public final List<SettingItem> getSettings() {
        SettingItem[] items = new SettingItem[5];
        String string = getString(R.string.clear_cache);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        final class ClearCacheAction extends Lambda implements Function0 {
            public ClearCacheAction() {
                super(0);
            }

            public final void run() {
                SettingsActivity.clearCacheOf(SettingsActivity.this);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        }
        ClearCacheAction clearCacheAction = new ClearCacheAction();
        // text2 starts empty; setCacheSize fills it in once the cache size is known.
        items[0] = new SettingItem("clear_cache", string, "", R.drawable.ic_clear_cache, 0, clearCacheAction, 16, null);
        String string1 = getString(R.string.language);
        Intrinsics.checkNotNullExpressionValue(string1, "getString(...)");
        final class OpenLanguagesAction extends Lambda implements Function0 {
            public OpenLanguagesAction() {
                super(0);
            }

            public final void run() {
                SettingsActivity.this.startActivity(new Intent(SettingsActivity.this, JCLanguagesActivity.class));
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        }
        OpenLanguagesAction openLanguagesAction = new OpenLanguagesAction();
        items[1] = new SettingItem("language", string1, "", R.drawable.ic_chord_enter, 0, openLanguagesAction, 16, null);
        String string2 = getString(R.string.server_protocol);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        ServiceAgreementAction serviceAgreementAction = ServiceAgreementAction.INSTANCE;
        items[2] = new SettingItem("server_protocol", string2, "", R.drawable.ic_chord_enter, 0, serviceAgreementAction, 16, null);
        String string3 = getString(R.string.privacy_policy);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        PrivacyPolicyAction privacyPolicyAction = PrivacyPolicyAction.INSTANCE;
        items[3] = new SettingItem("privacy_policy", string3, "", R.drawable.ic_chord_enter, 0, privacyPolicyAction, 16, null);
        String string4 = getString(R.string.version_);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        // Formats the version label with the fixed string "2.1.0" as its only argument.
        String versionText = String.format(string4, Arrays.copyOf(new Object[]{"2.1.0"}, 1));
        Intrinsics.checkNotNullExpressionValue(versionText, "format(...)");
        // No icon and, through mask 48, no click, so this row stays non-clickable until
        // publishNewVersion attaches a store link.
        items[4] = new SettingItem("version", versionText, "", 0, 0, null, 48, null);
        // A mutable list is needed so the account rows can be added below.
        List<SettingItem> mutableListOf = CollectionsKt.mutableListOf(items);
        if (UserSession.INSTANCE.isLoggedIn()) {
            String string5 = getString(R.string.account);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            final class OpenAccountAction extends Lambda implements Function0 {
                public OpenAccountAction() {
                    super(0);
                }

                public final void run() {
                    // Picks the CN account-security screen in the CN region and the
                    // account-binding screen elsewhere.
                    SettingsActivity.this.startActivity(new Intent(SettingsActivity.this,
                            EnvironmentConfig.INSTANCE.isCnRegion() ? AccountSafeCNActivity.class : AccountBindingActivity.class));
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }
            }
            OpenAccountAction openAccountAction = new OpenAccountAction();
            // Index 0 puts the account row above clear cache.
            mutableListOf.add(0, new SettingItem("account", string5, "", R.drawable.ic_chord_enter, 0, openAccountAction, 16, null));
            String string6 = getString(R.string.delete_account);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
            final class OpenDeleteAccountAction extends Lambda implements Function0 {
                public OpenDeleteAccountAction() {
                    super(0);
                }

                public final void run() {
                    SettingsActivity.this.startActivity(new Intent(SettingsActivity.this, AccountDeleteActivity.class));
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }
            }
            OpenDeleteAccountAction openDeleteAccountAction = new OpenDeleteAccountAction();
            mutableListOf.add(new SettingItem("delete_account", string6, "", R.drawable.ic_chord_enter, 0, openDeleteAccountAction, 16, null));
        }
        return mutableListOf;
    }

    /**
     * Throws an uninitialized-property exception while binding is unset, which is the case before
     * onCreate calls setBinding.
     */
    public final ActivitySettingBinding getBinding() {
        ActivitySettingBinding activitySettingBinding = this.binding;
        if (activitySettingBinding != null) {
            return activitySettingBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(ActivitySettingBinding activitySettingBinding) {
        Intrinsics.checkNotNullParameter(activitySettingBinding, "<set-?>");
        this.binding = activitySettingBinding;
    }

    /**
     * Finds the first settingsLayout child tagged "clear_cache", writes the formatted size into
     * its second label, makes that label visible and stops. If no row has that tag, or the row has
     * no such label, nothing changes.
     */
    public final void setCacheSize(long size) {
        LinearLayout linearLayout = getBinding().settingsLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "settingsLayout");
        for (Iterator it = ViewGroupKt.getChildren(linearLayout).iterator(); it.hasNext();) {
            View view = (View) it.next();
            if (!Intrinsics.areEqual(view.getTag(), "clear_cache")) {
                continue;
            }
            TextView textView = (TextView) view.findViewById(R.id.setting_item_text2);
            if (textView != null) {
                textView.setText(FormatUtilsKt.formatFileSize(size));
                textView.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    /**
     * Finds the row tagged "version" and turns it into an update prompt. Its second label shows
     * the new-version text in the theme1 color, and it gets the ic_chord_enter icon used by the
     * navigable rows. A click on the row then opens the store with this update info.
     */
    public final void publishNewVersion(VersionUpdateInfo versionUpdateInfo) {
        LinearLayout linearLayout = getBinding().settingsLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "settingsLayout");
        for (Iterator it = ViewGroupKt.getChildren(linearLayout).iterator(); it.hasNext();) {
            View view = (View) it.next();
            if (!Intrinsics.areEqual(view.getTag(), "version")) {
                continue;
            }
            TextView textView = (TextView) view.findViewById(R.id.setting_item_text2);
            if (textView != null) {
                textView.setText(R.string.new_version);
                textView.setTextColor(textView.getResources().getColor(R.color.theme1, getTheme()));
                textView.setVisibility(View.VISIBLE);
            }
            ((ImageView) view.findViewById(R.id.setting_item_icon)).setImageResource(R.drawable.ic_chord_enter);
            SettingsActivity activity = this;
            // setOnClickListener also makes the row clickable again, undoing the
            // setClickable(false) from onCreate.
            view.setOnClickListener(view2 -> openStore(activity, versionUpdateInfo, view2));
            break;
        }
    }

    /**
     * Order matters here. The binding must be set before any getBinding call. Rows must be
     * inflated and tagged before the cache-size observer and the version check try to find them by
     * tag.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        ActivitySettingBinding activitySettingBindingC = ActivitySettingBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(activitySettingBindingC, "inflate(...)");
        setBinding(activitySettingBindingC);
        setContentView(getBinding().getRoot());
        getBinding().titleBar.titleText.setText(getString(R.string.settings));
        SettingsActivity activity = this;
        getBinding().titleBar.back.setOnLongClickListener(view1 -> showBuildInfo(activity, view1));
        TextView textView = getBinding().titleBar.menu;
        Intrinsics.checkNotNullExpressionValue(textView, "menu");
        // The menu view is concealed, yet it still receives the five-tap listener below.
        ViewUtils.conceal(textView);
        Ref.IntRef clickTime = new Ref.IntRef();
        Ref.LongRef firstClickTime = new Ref.LongRef();
        getBinding().titleBar.menu.setOnClickListener(view1 -> onMenuClick(firstClickTime, clickTime, activity, view1));
        View signOut = getBinding().signout;
        boolean loggedIn = UserSession.INSTANCE.isLoggedIn();
        // The sign-out button is shown only to logged-in users. The same GONE value is reused
        // later as the region link's default visibility.
        int visibility = View.GONE;
        signOut.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        for (SettingItem settingItem : getSettings()) {
            // The root is passed only so the row gets layout params; the row is not attached
            // there, and it is added to settingsLayout below.
            View viewInflate = LayoutInflater.from(this).inflate(R.layout.layout_setting_item, getBinding().getRoot(), false);
            ((TextView) viewInflate.findViewById(R.id.setting_item_text)).setText(settingItem.getText());
            ((TextView) viewInflate.findViewById(R.id.setting_item_text2)).setText(settingItem.getText2());
            // An icon id of 0, as on the version row, leaves the icon view as inflated.
            if (settingItem.getIconId() != 0) {
                ((ImageView) viewInflate.findViewById(R.id.setting_item_icon)).setImageResource(settingItem.getIconId());
            }
            Function0 click = settingItem.getClick();
            Unit unit;
            // Rows with an action get onItemClick. Rows without one leave unit null and are made
            // non-clickable, which in getSettings applies only to the version row.
            if (click != null) {
                viewInflate.setOnClickListener(view1 -> onItemClick(click, view1));
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null) {
                viewInflate.setClickable(false);
            }
            // setCacheSize and publishNewVersion match rows by this tag.
            viewInflate.setTag(settingItem.getTag());
            getBinding().settingsLayout.addView(viewInflate);
        }
        ViewGroup settingsLayout = getBinding().settingsLayout;
        // Adds 60 dp of empty space after the last row.
        View space = new Space(this);
        space.setLayoutParams(new ViewGroup.LayoutParams(0, DimensionUtilsKt.dpToPx(60)));
        settingsLayout.addView(space);
        // Bound to this activity's lifecycle; any post on the "signout" channel, including one
        // caused by confirming the dialog, finishes the activity.
        LiveEventBus.get("signout").observe(this, integer -> onSignOut(activity, (Integer) integer));
        LiveData cacheSize = getSettingsModel().getCacheSize();
        final class CacheSizeCallback extends Lambda implements Function1 {
            public CacheSizeCallback() {
                super(1);
            }

            public final void onCacheSize(Long size) {
                SettingsActivity settingsActivity = SettingsActivity.this;
                SettingsActivity.setCacheSizeOf(settingsActivity, size);
            }

            @Override
            public Object invoke(Object obj) {
                onCacheSize((Long) obj);
                return Unit.INSTANCE;
            }
        }
        CacheSizeCallback cacheSizeCallback = new CacheSizeCallback();
        // Wrapped in FunctionObserver so each new cache size, as a Long, reaches setCacheSize.
        cacheSize.observe(this, new FunctionObserver(cacheSizeCallback));
        getBinding().signout.setOnClickListener(view1 -> onSignOutClick(activity, view1));
        // Requests the size that the observer above will receive.
        getSettingsModel().loadCacheSize();
        checkNewVersion();
        View regionLink = getBinding().regionLink;
        if (EnvironmentConfig.INSTANCE.isCnRegion()) {
            getBinding().regionLink.setOnClickListener(view1 -> onRegionLinkClick(view1));
            visibility = View.VISIBLE;
        }
        // visibility stays GONE unless the CN region check set it to VISIBLE above.
        regionLink.setVisibility(visibility);
    }
}
