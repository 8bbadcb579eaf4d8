/*
 * Shows a device-specific web course page inside a screen configured from intent extras.
 * Launcher.Builder collects options, writes each one as an extra and starts the landscape or
 * portrait subclass; onCreate reads them back to set up the title bar, full-screen mode, loading
 * cover and orientation button, then builds the page fragment's argument bundle and adds it. A
 * lazily created SmartCourseViewModel feeds loading progress to the cover. The activity joins
 * DeviceManager and FretboardListenerHub in onCreate and leaves both in onDestroy, passing device
 * connection results to the page and leaving the other listener callbacks to the interfaces'
 * default implementations.
 */
package com.garlavio.base.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.binding.WebViewBinding;

import com.garlavio.base.view.Title;
import com.garlavio.course.viewmodels.SmartCourseViewModel;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.smartguitar.bluetooth.BleCentralListener;
import com.quarolio.nativelib.BleCentralConfigT;
import com.quarolio.nativelib.BleCentralRunningStatusT;
import com.quarolio.nativelib.BleCentralTunningSelT;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.config.AppSettingsHelper;
import app.config.DeviceUtils;
import app.config.SmartDeviceState;

import drum.connect.DrumWebBridgePage;

import syretor.DrumPage;

import kotlin.jvm.functions.Function1;

import app.ext.ViewUtils;

import app.fretboard.sync.FretboardListenerHub;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.core.view.WindowCompat;

import kotlin.Lazy;
import kotlin.Unit;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

/**
 * One instance serves as the page's connection callback and as a listener on two device hubs, so
 * its registrations in onCreate must be matched in onDestroy.
 */
public class WebViewActivity extends Hilt_WebViewActivity implements WebFragment.ConnectionCallback, DeviceListener,
        BleCentralListener {

    /**
     * Entry point for callers: Companion.builder(context), then the setters, then start().
     */
    public static final Launcher Companion = new Launcher((DefaultConstructorMarker) null);
    public static final int MAX_PROGRESS = 8;
    /**
     * Assigned early in onCreate; any method that reads it before onCreate has run would fail.
     */
    public WebViewBinding binding;
    /**
     * True only when the full_screen_mode extra was set; applyFullScreenStatusBar acts on it.
     */
    public boolean fullScreen;
    /**
     * Latches once progress reaches 100, after which every later progress value is ignored, even a
     * lower one.
     */
    public boolean loadingFinished;
    public boolean showLandscapeIcon;
    /**
     * Nothing is created until getSmartCourseViewModel() first reads the value.
     */
    public final Lazy viewModel;
    /**
     * Overwritten in onCreate from the title_bar_showing extra.
     */
    public boolean titleBarShowing = true;
    /**
     * When non-empty, this fixed title wins over titles reported by the page in onTitleChanged.
     */
    public String titleText;
    /**
     * Null until onCreate adds the page, which is why the connection callback checks it.
     */
    public WebFragment fragment;

    public static final class Launcher {
        /**
         * The marker argument is ignored; this only delegates to the no-argument constructor.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final Builder builder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Builder(context);
        }

        public Launcher() {
        }

        /**
         * Unset options stay false or null, except titleBarShowing, which starts true.
         */
        public static final class Builder {
            public boolean landscape;
            public boolean fullScreenMode;
            public boolean statusBarShowing;
            public boolean loadingCoverShowing;
            public String titleText;
            public String url;
            public boolean showLandscapeIcon;
            public boolean needTellWebLifecycle;
            public boolean clipPadding;
            public final Context context;
            public boolean titleBarShowing;

            public Builder(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
                this.titleBarShowing = true;
            }

            /**
             * Every option is written, set or not, so the activity always receives explicit
             * values; for example setLandscape(true) targets SmartCourseActivityLandscape, and an
             * unset titleText sends a null title_text.
             */
            public final Intent buildIntent() {
                Intent intent;
                if (landscape) {
                    intent = new Intent(context, SmartCourseActivityLandscape.class);
                } else {
                    intent = new Intent(context, SmartCourseActivityPortrait.class);
                }
                // The entrance name is fixed; callers cannot change it through the builder.
                intent.putExtra("entrance_name", "coursepage");
                intent.putExtra("clip_padding", clipPadding);
                intent.putExtra("full_screen_mode", fullScreenMode);
                intent.putExtra("status_bar_showing", statusBarShowing);
                intent.putExtra("loading_cover_showing", loadingCoverShowing);
                intent.putExtra("title_bar_showing", titleBarShowing);
                intent.putExtra("title_text", titleText);
                intent.putExtra("url", url);
                intent.putExtra("need_tell_web_lifecycle", needTellWebLifecycle);
                intent.putExtra("is_show_landscape_icon", showLandscapeIcon);
                return intent;
            }

            public final Builder setClipPadding(boolean clipPadding) {
                this.clipPadding = clipPadding;
                return this;
            }

            public final Builder setLandscape(boolean landscape) {
                this.landscape = landscape;
                return this;
            }

            public final Builder setFullScreenMode(boolean fullScreenMode) {
                this.fullScreenMode = fullScreenMode;
                return this;
            }

            public final Builder setLoadingCoverShowing(boolean loadingCoverShowing) {
                this.loadingCoverShowing = loadingCoverShowing;
                return this;
            }

            public final Builder setNeedTellWebLifecycle(boolean needTellWebLifecycle) {
                this.needTellWebLifecycle = needTellWebLifecycle;
                return this;
            }

            public final Builder setStatusBarShowing(boolean statusBarShowing) {
                this.statusBarShowing = statusBarShowing;
                return this;
            }

            public final Builder setTitleBarShowing(boolean titleBarShowing) {
                this.titleBarShowing = titleBarShowing;
                return this;
            }

            /**
             * Rejects a null title with an exception, unlike setUrl, which accepts null.
             */
            public final Builder setTitleText(String text) {
                Intrinsics.checkNotNullParameter(text, "text");
                this.titleText = text;
                return this;
            }

            public final Builder setUrl(String url) {
                this.url = url;
                return this;
            }

            /**
             * Short alias of setUrl; the next three methods are aliases in the same way.
             */
            public final Builder url(String url) {
                return setUrl(url);
            }

            public final Builder fullScreen(boolean fullScreenMode) {
                return setFullScreenMode(fullScreenMode);
            }

            public final Builder showTitleBar(boolean titleBarShowing) {
                return setTitleBarShowing(titleBarShowing);
            }

            /** Keeps the status bar, drawn over the page, in full-screen mode. */
            public final Builder transparentStatusBar(boolean statusBarShowing) {
                return setStatusBarShowing(statusBarShowing);
            }

            /**
             * Starts from the context given to builder(), which may be an activity or any other
             * context.
             */
            public final void start() {
                Context startContext = context;
                Intent intent = buildIntent();
                // A non-activity context needs a new task to start an activity
                if (!(context instanceof Activity)) {
                    // Android requires FLAG_ACTIVITY_NEW_TASK when starting an
                    // activity from outside an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                startContext.startActivity(intent);
            }
        }
    }

    /**
     * Adds nothing; it gives buildIntent a distinct activity class to target for landscape.
     */
    public static final class SmartCourseActivityLandscape extends WebViewActivity {
    }

    /**
     * Adds nothing; it is the portrait target of buildIntent and the default when landscape is
     * false.
     */
    public static final class SmartCourseActivityPortrait extends WebViewActivity {
    }

    /**
     * The store, factory and extras providers are only called on first access; the factory
     * provider calls getDefaultViewModelProviderFactory(), which Hilt_WebViewActivity wraps, so
     * the view model is built through Hilt's factory.
     */
    public WebViewActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SmartCourseViewModel.class), new ViewModelStoreProvider(this),
                factoryProvider, new CreationExtrasProvider(null, this));
    }

    /**
     * Does nothing unless onCreate switched the screen to full-screen mode.
     */
    public final void applyFullScreenStatusBar() {
        if (this.fullScreen) {
            AppSettingsHelper.INSTANCE.enableFullScreen(this);
        }
    }

    /**
     * Closes the screen first, then reports the click to the analytics auto-track helper.
     */
    public static final void onBackClick(WebViewActivity webViewActivity, View view) {
        Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
        webViewActivity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Toggles orientation: a landscape screen requests portrait (1) and any other requests
     * landscape (0).
     */
    public static final void onOrientationClick(WebViewActivity webViewActivity, View view) {
        Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
        webViewActivity.setRequestedOrientation(DeviceUtils.isLandscape(webViewActivity) ? 1 : 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final SmartCourseViewModel getSmartCourseViewModel() {
        return (SmartCourseViewModel) this.viewModel.getValue();
    }

    // Picks the web page matching the current smart device type
    public final WebFragment createFragment() {
        // A null or unrecognized device type skips the switch and falls back to SmartDrumFragment,
        // the same page as SMART_DRUM; the null check matters because switching on a null string
        // throws.
        String deviceType = SmartDeviceState.INSTANCE.getDeviceType();
        if (deviceType != null) {
            switch (deviceType) {
                case "SMART_DRUM_2":
                    return new DrumWebBridgePage();
                case "SMART_DRUM_3":
                    return new DrumPage();
                case "WIRE_DRUM_2":
                    return new DrumPage();
                case "WIRE_DRUM":
                    return new DrumPage();
                case "SMART_GUITAR":
                    return new SmartGuitarPage();
                case "SMART_DRUM":
                    return new SmartDrumFragment();
                default:
                    break;
            }
        }
        return new SmartDrumFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        boolean smartGuitarMode;
        boolean needTellWebLifecycle;
        // Hilt injection has already run by the end of this call, and after a recreation the
        // fragment manager has restored the earlier page here.
        super.onCreate(savedInstanceState);
        WebViewBinding inflate = WebViewBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        binding = inflate;
        setContentView(binding.getRoot());
        // The display stays on while the page is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        // Only an explicit true changes the loading root; the title-bar branches below may set the
        // same flags again.
        if (intent != null && intent.getBooleanExtra("clip_padding", false)) {
            binding.loadingRoot.setClipToPadding(true);
            binding.loadingRoot.setFitsSystemWindows(true);
        }
        Intent intent2 = getIntent();
        // A missing intent gives false, while an intent without the extra gives true.
        this.titleBarShowing = intent2 != null && intent2.getBooleanExtra("title_bar_showing", true);
        Intent intent3 = getIntent();
        this.titleText = intent3 == null ? null : intent3.getStringExtra("title_text");
        Intent intent4 = getIntent();
        this.showLandscapeIcon = intent4 == null ? false : intent4.getBooleanExtra("is_show_landscape_icon", false);
        // The page is chosen before its arguments are built, since the same bundle suits every
        // page type.
        WebFragment createFragment = createFragment();
        Bundle bundle = new Bundle();
        // A missing extra stores null under its key.
        bundle.putString("url", getIntent().getStringExtra("url"));
        bundle.putString("data_source", getIntent().getStringExtra("data_source"));
        bundle.putString("title_bar_showing", getIntent().getStringExtra("title"));
        Intent intent5 = getIntent();
        if (intent5 == null) {
            smartGuitarMode = false;
        } else {
            smartGuitarMode = intent5.getBooleanExtra("smart_guitar_mode", false);
        }
        // A missing intent or extra passes false to the page.
        bundle.putBoolean("smart_guitar_mode", smartGuitarMode);
        Intent intent6 = getIntent();
        if (intent6 == null) {
            needTellWebLifecycle = false;
        } else {
            needTellWebLifecycle = intent6.getBooleanExtra("need_tell_web_lifecycle", false);
        }
        bundle.putBoolean("need_tell_web_lifecycle", needTellWebLifecycle);
        // Arguments are set before the page is handed to the fragment manager.
        createFragment.setArguments(bundle);
        this.fragment = createFragment;
        // Clears any page restored after a recreation, so only the new page is attached to the
        // container.
        removeFragments();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        WebFragment webFragment = this.fragment;
        Intrinsics.checkNotNull(webFragment);
        // commit() only schedules the transaction, so the page attaches after this method
        // continues.
        transaction.add(R.id.container, webFragment).commit();
        WebFragment webFragment2 = this.fragment;
        Intrinsics.checkNotNull(webFragment2);
        // Set right after the commit, before the scheduled transaction runs and starts the page's
        // lifecycle.
        webFragment2.setCallback(this);
        Intent intent7 = getIntent();
        // Full-screen mode hides the title regardless of title_bar_showing.
        if (intent7 != null && intent7.getBooleanExtra("full_screen_mode", false)) {
            Title title = binding.title.getRoot();
            Intrinsics.checkNotNullExpressionValue(title, "getRoot(...)");
            ViewUtils.gone(title);
            Intent intent8 = getIntent();
            // The status bar is hidden unless status_bar_showing is true, which
            // Builder.transparentStatusBar sets.
            if (intent8 != null && !intent8.getBooleanExtra("status_bar_showing", false)) {
                AppSettingsHelper.INSTANCE.hideStatusBar(this);
            }
            // Recorded so applyFullScreenStatusBar can apply full-screen mode again later.
            this.fullScreen = true;
            AppSettingsHelper appSettingsHelper = AppSettingsHelper.INSTANCE;
            appSettingsHelper.enableFullScreen(this);
            appSettingsHelper.setFullScreen(this, true);
        } else {
            // With a title bar, the loading root keeps its content clear of the system bars.
            if (this.titleBarShowing) {
                binding.title.titleTextView.setText(this.titleText);
                Title title2 = binding.title.getRoot();
                Intrinsics.checkNotNullExpressionValue(title2, "getRoot(...)");
                ViewUtils.visible(title2);
                setStatusBarDefault();
                binding.loadingRoot.setFitsSystemWindows(true);
                binding.loadingRoot.setClipToPadding(true);
            } else {
                Title title3 = binding.title.getRoot();
                Intrinsics.checkNotNullExpressionValue(title3, "getRoot(...)");
                ViewUtils.gone(title3);
                setStatusBarDark();
                getWindow().setStatusBarColor(0);
                getWindow().setNavigationBarColor(0);
                binding.loadingRoot.setFitsSystemWindows(false);
                binding.loadingRoot.setClipToPadding(false);
            }
            // Both non-full-screen branches let the window draw behind the system bars; the
            // loading root's flags decide whether content is inset.
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }
        Intent intent9 = getIntent();
        // The cover is shown only on request, and only then is the view model created and
        // observed.
        if (intent9 != null && intent9.getBooleanExtra("loading_cover_showing", false)) {
            Group group = binding.loadingGroup;
            Intrinsics.checkNotNullExpressionValue(group, "loadingGroup");
            ViewUtils.visible(group);
            binding.loadingBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    WebViewActivity.onBackClick(WebViewActivity.this, view);
                }
            });
            // Observing with this activity as lifecycle owner stops updates once the activity is
            // destroyed.
            LiveData liveData = getSmartCourseViewModel().getLiveData();
            // Shows the loading progress until it reaches 100, then hides the cover for good
            final class ProgressCallback extends Lambda implements Function1 {
                public ProgressCallback() {
                    super(1);
                }

                /**
                 * Example: 40 sets the bar to 40, formats the text with 40 and keeps the group
                 * visible (0); 100 hides it (8) and sets loadingFinished, so every later call
                 * returns at once.
                 */
                public final void onProgress(Integer progress) {
                    if (!WebViewActivity.this.loadingFinished) {
                        // A null value from the live data throws here instead of being shown.
                        Intrinsics.checkNotNull(progress);
                        WebViewActivity.this.binding.loadingProgressBar.setProgress(progress.intValue());
                        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                        String string = WebViewActivity.this.getString(R.string.smart_course_loading_with_progress);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        String format = String.format(string, Arrays.copyOf(new Object[]{progress}, 1));
                        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                        WebViewActivity.this.binding.loadingText.setText(format);
                        WebViewActivity.this.binding.loadingGroup.setVisibility(progress.intValue() == 100 ? 8 : 0);
                        if (progress.intValue() == 100) {
                            WebViewActivity.this.loadingFinished = true;
                        }
                    }
                }

                @Override
                public Object invoke(Object o) {
                    onProgress((Integer) o);
                    return Unit.INSTANCE;
                }
            }
            ProgressCallback progressCallback = new ProgressCallback();
            liveData.observe(this, new ObserverAdapter(progressCallback));
        } else {
            Group group2 = binding.loadingGroup;
            Intrinsics.checkNotNullExpressionValue(group2, "loadingGroup");
            // Without the cover, the loading group is hidden and the view model is left untouched.
            ViewUtils.gone(group2);
        }
        // The orientation button reuses the title bar's menu icon, so it is only visible while the
        // title bar is.
        if (this.showLandscapeIcon) {
            ImageView imageView = binding.title.menuIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "menuIcon");
            ViewUtils.visible(imageView);
            binding.title.menuIcon.setImageResource(R.drawable.ic_orientation_land);
            binding.title.menuIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    WebViewActivity.onOrientationClick(WebViewActivity.this, view);
                }
            });
        }
        // Registration comes last, after the page and views exist, so callbacks find a ready
        // screen.
        DeviceManager.INSTANCE.register(this);
        FretboardListenerHub.INSTANCE.addListener(this);
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice device) {
        // Adds nothing here; the interface's default implementation handles the change.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, device);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal from both hubs pairs with the registration at the end of onCreate.
        DeviceManager.INSTANCE.unregister(this);
        FretboardListenerHub.INSTANCE.removeListener(this);
    }

    // The back key is consumed so the page cannot be left with it
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the hardware back key never closes
        // this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        // Every key other than back gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean connect) {
        // Forwarded only once onCreate has created the page; earlier results are dropped.
        WebFragment webFragment = this.fragment;
        if (webFragment != null) {
            webFragment.onQuarolioDeviceConnectStateResult(device, connect);
        }
    }

    @Override
    public void onRunningStatusChanged(QuarolioDevice device, long time, BleCentralRunningStatusT status) {
        // This and each BleCentralListener callback below does nothing beyond the interface's
        // default implementation.
        BleCentralListener.DefaultImpls.onRunningStatusChanged(this, device, time, status);
    }

    @Override
    public void onTuningDataReceived(QuarolioDevice device, long time, int first, int second, int third, String text,
            int[] values) {
        BleCentralListener.DefaultImpls.onTuningDataReceived(this, device, time, first, second, third, text, values);
    }

    @Override
    public void onDeviceInfoReceived(QuarolioDevice device, long time, int first, int second, int third, int fourth,
            int fifth, String text) {
        BleCentralListener.DefaultImpls.onDeviceInfoReceived(this, device, time, first, second, third, fourth, fifth, text);
    }

    @Override
    public void onMessageReceived(QuarolioDevice quarolioDevice, String str) {
        BleCentralListener.DefaultImpls.onMessageReceived(this, quarolioDevice, str);
    }

    @Override
    public void onConfigChanged(QuarolioDevice device, long time, int code, BleCentralConfigT config) {
        BleCentralListener.DefaultImpls.onConfigChanged(this, device, time, code, config);
    }

    @Override
    public void onDeviceReady(QuarolioDevice device) {
        BleCentralListener.DefaultImpls.onDeviceReady(this, device);
    }

    @Override
    public void onProgressUpdated(QuarolioDevice device, long time, int first, int second) {
        BleCentralListener.DefaultImpls.onProgressUpdated(this, device, time, first, second);
    }

    @Override
    public void onTextReceived(QuarolioDevice device, long time, int code, String text) {
        BleCentralListener.DefaultImpls.onTextReceived(this, device, time, code, text);
    }

    @Override
    public void onStateChanged(QuarolioDevice device, int code) {
        BleCentralListener.DefaultImpls.onStateChanged(this, device, code);
    }

    @Override
    public void onTuningSelectionChanged(QuarolioDevice device, BleCentralTunningSelT selection) {
        BleCentralListener.DefaultImpls.onTuningSelectionChanged(this, device, selection);
    }

    @Override
    public void onDeviceListReceived(QuarolioDevice device, List list) {
        BleCentralListener.DefaultImpls.onDeviceListReceived(this, device, list);
    }

    @Override
    public void onTitleChanged(String title) {
        // The page's title is used only when the bar is visible and no fixed title was given; with
        // titleText null or empty the page title is shown, with a non-empty titleText the page
        // title is ignored.
        if (this.titleBarShowing && TextUtils.isEmpty(this.titleText)) {
            binding.title.titleTextView.setText(title);
        }
    }

    /**
     * Removes only WebFragment instances and leaves any other fragment in place.
     */
    public final void removeFragments() {
        // Matches are gathered into a separate list first, so removal does not happen while
        // getFragments() is being iterated.
        ArrayList arrayList = new ArrayList<>();
        List fragments = getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        for (Fragment fragment : (List<Fragment>) fragments) {
            if (fragment instanceof WebFragment) {
                arrayList.add(fragment);
            }
        }
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            Object item = arrayList.get(index);
            index++;
            WebFragment webFragment = (WebFragment) item;
            // Each page gets its own scheduled transaction; the removals take effect after this
            // method returns.
            getSupportFragmentManager().beginTransaction().remove(webFragment).commit();
        }
    }
}
