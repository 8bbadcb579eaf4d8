/*
 * Shows the home song screen: a title bar, search, connect, BPM, key and settings controls, and a
 * two-page pager with a matching tab strip. onCreateView inflates the binding that every other
 * method reads. onViewCreated wires clicks, insets and tabs, then subscribes to the device manager
 * and the session broadcaster, and onDestroy removes both subscriptions. Device events arrive
 * through deviceListener and the DeviceListener callbacks and feed updateConnectionUi, showState,
 * showBpm and showKeyType, which swap the connect button for the key, BPM and settings controls
 * and fill in their text. onResume schedules a delayed refresh of these controls.
 */
package app.injection2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import analytics.AnalyticsTracker;

import chord.theory.ChordTheory;

import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.g1.pages.G1SettingsActivity;
import com.garlavio.g1.search.pages.G1SearchActivity;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.smartguitar.scan.DeviceScanActivity;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYFrameLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.G1LibraryBinding;

import androidx.core.graphics.Insets;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import device.g1.RunningState;

import indicator.ViewPager2Helper;

import java.util.List;

import app.midi.DeviceTypes;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.device.preset.G1SessionBroadcaster;
import app.device.preset.G1ParseListenerAdapter;
import app.device.preset.PresetDevice;

import kotlin.Lazy;
import kotlin.Unit;

import app.device2.DeviceServerRegistry;

import kotlin.collections.CollectionsKt;

import scan.ScanDeviceTypes;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import app.transport.DeviceMessageSender;

import app.ext.ContextUtilsKt;
import app.ext.ViewUtils;

public final class HomeFragment extends HiltBaseFragmentH implements DeviceListener {

    /**
     * The view model is scoped by ViewModelStoreProvider and built by ViewModelFactoryProvider.
     * The extras provider gets no producer, so it always falls back to the host activity's default
     * creation extras. Because the value is Lazy, nothing is created until it is first read.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));

    /**
     * Set in onCreateView. Every reader throws UninitializedPropertyAccessException while it is
     * still null, so no view work may happen before inflation.
     */
    public G1LibraryBinding binding;

    /**
     * Receives preset-device session events once it is added to the broadcaster in onViewCreated.
     * Each override calls the adapter's default first, then updates one piece of UI.
     */
    public final G1ParseListenerAdapter deviceListener = new G1ParseListenerAdapter() {
        @Override
        public void onSwitch(PresetDevice server, int bpm, boolean auto, byte utc) {
            Intrinsics.checkNotNullParameter(server, "server");
            super.onSwitch(server, bpm, auto, utc);
            // Only the BPM is shown; the auto flag and the last byte are not used here.
            handleBpmChanged(HomeFragment.this, bpm);
        }

        @Override
        public void onDeviceStateChanged(DeviceMessageSender server, RunningState state) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(state, "state");
            super.onDeviceStateChanged(server, state);
            handleStateChanged(HomeFragment.this, state);
        }

        @Override
        public void onFlagChanged(PresetDevice server, byte temperament, boolean autoTuning, byte index) {
            Intrinsics.checkNotNullParameter(server, "server");
            super.onFlagChanged(server, temperament, autoTuning, index);
            // Only temperament drives the key label; autoTuning and index are not used.
            showKeyType(temperament);
        }
    };

    /**
     * Static accessor that TabAdapter uses to reach the binding. Before onCreateView it returns
     * null instead of throwing.
     */
    public static final G1LibraryBinding getBinding(HomeFragment fragment) {
        return fragment.binding;
    }

    public static final void handleBpmChanged(HomeFragment fragment, int bpm) {
        fragment.showBpm(bpm);
    }

    public static final void handleStateChanged(HomeFragment fragment, RunningState state) {
        fragment.showState(state);
    }

    /**
     * Target of the delayed post from onResume; it recomputes the controls that depend on the
     * connection.
     */
    public static final void refreshUi(HomeFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.updateConnectionUi();
    }

    /**
     * Pads the view by the system bar insets on all four sides and returns the same insets. For
     * example, a 24 px top inset and a 48 px bottom inset give padding 0, 24, 0, 48.
     */
    private static final WindowInsetsCompat applyInsetsPadding(View view, WindowInsetsCompat insets) {
        Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
        return insets;
    }

    /**
     * Opens the search screen only when the fragment still has a context. The click is tracked on
     * both paths.
     */
    public static final void onSearchClick(HomeFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Context context = this$0.getContext();
        if (context == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        this$0.startActivity(new Intent(context, G1SearchActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Logs a BluetoothConnect analytics event with entrance_name set to home_connect. It then
     * launches device scanning, limited to the supported scan types, with the same entrance label.
     * requireContext throws if the fragment is detached.
     */
    public static final void onConnectClick(HomeFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        Bundle bundle = new Bundle();
        bundle.putString("entrance_name", "home_connect");
        Unit unit = Unit.INSTANCE;
        AnalyticsTracker.track$default(tracker, "BluetoothConnect", bundle, false, 4, null);
        DeviceScanActivity.Companion companion = DeviceScanActivity.companion;
        Context context = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        companion.with(context).deviceTypes(ScanDeviceTypes.INSTANCE.getSupportedTypes()).entrance("home_connect").start();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // The BPM and key buttons forward to the settings layout's click handler.
    public static final void onBpmClick(HomeFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        G1LibraryBinding g1LibraryBinding = this$0.binding;
        if (g1LibraryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            g1LibraryBinding = null;
        }
        // performClick runs whatever listener settingLayout has, and onViewCreated sets that
        // listener to open the settings activity.
        g1LibraryBinding.settingLayout.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onSettingClick(HomeFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        G1LibraryBinding g1LibraryBinding = this$0.binding;
        if (g1LibraryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            g1LibraryBinding = null;
        }
        g1LibraryBinding.settingLayout.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the settings activity when a context is available. It is reached directly from
     * settingLayout and indirectly from the BPM and key buttons.
     */
    public static final void onSettingsClick(HomeFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Context context = this$0.getContext();
        if (context == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        this$0.startActivity(new Intent(context, G1SettingsActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated without attaching it to container; the fragment manager attaches
        // the root that is returned.
        G1LibraryBinding inflate = G1LibraryBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // The binding is stored before the root is returned, so onViewCreated and later callbacks
        // can read it.
        binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException(
                    "binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        G1LibraryBinding g1LibraryBinding = binding;
        G1LibraryBinding g1LibraryBinding2 = null;
        if (g1LibraryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            g1LibraryBinding = null;
        }
        g1LibraryBinding.title.titleText.setText(getString(R.string.songs));
        // When a navigation bar height is known, only the top padding is set to that height and
        // the other sides keep their padding. Otherwise the padding follows the live system bar
        // insets.
        if (ContextUtilsKt.getNavBarHeight() > 0) {
            G1LibraryBinding g1LibraryBinding3 = binding;
            if (g1LibraryBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                g1LibraryBinding3 = null;
            }
            View root = g1LibraryBinding3.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // For example, a height of 80 with existing padding 16, 0, 16, 0 gives 16, 80, 16, 0.
            root.setPadding(root.getPaddingLeft(), ContextUtilsKt.getNavBarHeight(), root.getPaddingRight(),
                    root.getPaddingBottom());
        } else {
            G1LibraryBinding g1LibraryBinding4 = binding;
            if (g1LibraryBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                g1LibraryBinding4 = null;
            }
            ViewCompat.setOnApplyWindowInsetsListener(g1LibraryBinding4.getRoot(),
                    (v, insets) -> applyInsetsPadding(v, insets));
        }
        G1LibraryBinding g1LibraryBinding5 = binding;
        if (g1LibraryBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            g1LibraryBinding5 = null;
        }
        // Click wiring: search opens search, connect starts scanning, the BPM and key buttons both
        // forward to settingLayout, and settingLayout opens the settings activity.
        g1LibraryBinding5.searchIcon.setOnClickListener(v -> onSearchClick(HomeFragment.this, v));
        G1LibraryBinding g1LibraryBinding6 = binding;
        if (g1LibraryBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            g1LibraryBinding6 = null;
        }
        g1LibraryBinding6.connectButton.setOnClickListener(v -> onConnectClick(HomeFragment.this, v));
        G1LibraryBinding g1LibraryBinding7 = binding;
        if (g1LibraryBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            g1LibraryBinding7 = null;
        }
        g1LibraryBinding7.songBpmButton.setOnClickListener(v -> onBpmClick(HomeFragment.this, v));
        G1LibraryBinding g1LibraryBinding8 = binding;
        if (g1LibraryBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            g1LibraryBinding8 = null;
        }
        g1LibraryBinding8.keyTypeButton.setOnClickListener(v -> onSettingClick(HomeFragment.this, v));
        G1LibraryBinding g1LibraryBinding9 = binding;
        if (g1LibraryBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            g1LibraryBinding2 = g1LibraryBinding9;
        }
        g1LibraryBinding2.settingLayout.setOnClickListener(v -> onSettingsClick(HomeFragment.this, v));
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                intent.getBooleanExtra("is_sign", false);
            }
        }
        // Tabs are built only after the binding exists, because initTab reads the pager and tab
        // views.
        initTab();
        // Connection events reach onQuarolioDeviceConnectStateResult and session events reach
        // deviceListener. Both subscriptions are paired with removals in onDestroy.
        DeviceManager.INSTANCE.registerListener(this);
        G1SessionBroadcaster.Companion.getInstance().addListener(deviceListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume posts refreshUi to run 1000 ms later through the handler from weakHandler(),
        // so returning to the screen re-reads the registry.
        weakHandler().postDelayed(() -> refreshUi(HomeFragment.this), 1000L);
    }

    /**
     * Chooses one of two layouts from the registry. With no connected G1 server, the key, BPM and
     * settings controls are hidden and only the connect button shows. With a server, those three
     * show, connect hides, and the server's current audio state, if any, fills in the key and BPM.
     */
    private final void updateConnectionUi() {
        DeviceServerRegistry deviceServerRegistry = DeviceServerRegistry.INSTANCE;
        PresetDevice g1Server = deviceServerRegistry.findConnectedG1Server();
        G1LibraryBinding g1LibraryBinding = null;
        if (g1Server == null) {
            G1LibraryBinding g1LibraryBinding2 = binding;
            if (g1LibraryBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                g1LibraryBinding2 = null;
            }
            YYButton yYButton = g1LibraryBinding2.keyTypeButton;
            Intrinsics.checkNotNullExpressionValue(yYButton, "keyType");
            ViewUtils.hide(yYButton);
            G1LibraryBinding g1LibraryBinding3 = binding;
            if (g1LibraryBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                g1LibraryBinding3 = null;
            }
            YYButton yYButton2 = g1LibraryBinding3.songBpmButton;
            Intrinsics.checkNotNullExpressionValue(yYButton2, "songBpm");
            ViewUtils.hide(yYButton2);
            G1LibraryBinding g1LibraryBinding4 = binding;
            if (g1LibraryBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                g1LibraryBinding4 = null;
            }
            YYFrameLayout yYFrameLayout = g1LibraryBinding4.settingLayout;
            Intrinsics.checkNotNullExpressionValue(yYFrameLayout, "settingLayout");
            ViewUtils.hide(yYFrameLayout);
            G1LibraryBinding g1LibraryBinding5 = binding;
            if (g1LibraryBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                g1LibraryBinding = g1LibraryBinding5;
            }
            YYButton yYButton3 = g1LibraryBinding.connectButton;
            Intrinsics.checkNotNullExpressionValue(yYButton3, "connect");
            ViewUtils.show(yYButton3);
            return;
        }
        G1LibraryBinding g1LibraryBinding6 = binding;
        if (g1LibraryBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            g1LibraryBinding6 = null;
        }
        YYButton yYButton4 = g1LibraryBinding6.keyTypeButton;
        Intrinsics.checkNotNullExpressionValue(yYButton4, "keyType");
        ViewUtils.show(yYButton4);
        G1LibraryBinding g1LibraryBinding7 = binding;
        if (g1LibraryBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            g1LibraryBinding7 = null;
        }
        YYButton yYButton5 = g1LibraryBinding7.songBpmButton;
        Intrinsics.checkNotNullExpressionValue(yYButton5, "songBpm");
        ViewUtils.show(yYButton5);
        G1LibraryBinding g1LibraryBinding8 = binding;
        if (g1LibraryBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            g1LibraryBinding8 = null;
        }
        YYFrameLayout yYFrameLayout2 = g1LibraryBinding8.settingLayout;
        Intrinsics.checkNotNullExpressionValue(yYFrameLayout2, "settingLayout");
        ViewUtils.show(yYFrameLayout2);
        G1LibraryBinding g1LibraryBinding9 = binding;
        if (g1LibraryBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            g1LibraryBinding = g1LibraryBinding9;
        }
        YYButton yYButton6 = g1LibraryBinding.connectButton;
        Intrinsics.checkNotNullExpressionValue(yYButton6, "connect");
        ViewUtils.hide(yYButton6);
        // The registry is queried again here instead of reusing g1Server. If it now returns null,
        // or the server has no audio state yet, the previous labels stay.
        PresetDevice connectedG1Server = deviceServerRegistry.findConnectedG1Server();
        if (connectedG1Server != null) {
            RunningState audioState = connectedG1Server.getAudioState();
            if (audioState != null) {
                showState(audioState);
            }
        }
    }

    /**
     * For example, 120 is shown as "120 Bpm".
     */
    private final void showBpm(int bpm) {
        G1LibraryBinding g1LibraryBinding = binding;
        if (g1LibraryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(
                    "binding");
            g1LibraryBinding = null;
        }
        g1LibraryBinding.songBpmButton.setText(bpm + " Bpm");
    }

    /**
     * Builds a two-page pager and a matching tab strip from one list of string resource ids. Index
     * 0 is featured and index 1 is the song library, so reordering the list reorders both the
     * pages and the tabs.
     */
    private final void initTab() {
        final List r = CollectionsKt.mutableListOf(new Integer[]{Integer.valueOf(R.string.featured_recommend),
                Integer.valueOf(R.string.song_library)});
        G1LibraryBinding g1LibraryBinding = binding;
        G1LibraryBinding g1LibraryBinding2 = null;
        if (g1LibraryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(
                    "binding");
            g1LibraryBinding = null;
        }
        // This FragmentStateAdapter is tied to this fragment and creates each page on demand.
        g1LibraryBinding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override // androidx.viewpager2.adapter.FragmentStateAdapter
            public Fragment createFragment(int pos) {
                // Pages are chosen by comparing the resource id at the position:
                // featured_recommend gives FeaturedFragment, and any other id gives
                // SongLibraryFragment.
                if (((Number) r.get(pos)).intValue() == R.string.featured_recommend) {
                    return new FeaturedFragment();
                }
                return new SongLibraryFragment();
            }

            @Override // androidx.viewpager2.adapter.FragmentStateAdapter
            public int getItemCount() {
                return r.size();
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(requireActivity());
        commonNavigator.setScrollPivotX(0.25f);
        // TabAdapter gets the same list r, which keeps the title order and the page order in step.
        commonNavigator.setAdapter(new TabAdapter(r, this));
        G1LibraryBinding g1LibraryBinding3 = binding;
        if (g1LibraryBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            g1LibraryBinding3 = null;
        }
        g1LibraryBinding3.tabs.setNavigator(commonNavigator);
        G1LibraryBinding g1LibraryBinding4 = binding;
        if (g1LibraryBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            g1LibraryBinding4 = null;
        }
        MagicIndicator magicIndicator = g1LibraryBinding4.tabs;
        G1LibraryBinding g1LibraryBinding5 = binding;
        if (g1LibraryBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            g1LibraryBinding5 = null;
        }
        // Links the indicator to the pager; tab clicks move the pager separately, through
        // TabAdapter's click handler.
        ViewPager2Helper.bind(magicIndicator, g1LibraryBinding5.viewPager);
        G1LibraryBinding g1LibraryBinding6 = binding;
        if (g1LibraryBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            g1LibraryBinding2 = g1LibraryBinding6;
        }
        // Adds a callback whose only action is to log each selected page.
        g1LibraryBinding2.viewPager.registerOnPageChangeCallback(new TabPageChangeListener());
    }

    /**
     * Converts the temperament byte to a root note name through ChordTheory. That name becomes the
     * key button's text and, with a null second argument, is also used to look up the text color.
     */
    public final void showKeyType(byte temperament) {
        ChordTheory chordTheory = ChordTheory.INSTANCE;
        final String rootNameByIndex = chordTheory.getRootNameByIndex(temperament);
        G1LibraryBinding g1LibraryBinding = binding;
        if (g1LibraryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            g1LibraryBinding = null;
        }
        g1LibraryBinding.keyTypeButton.setText(rootNameByIndex);
        G1LibraryBinding g1LibraryBinding2 = binding;
        if (g1LibraryBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            g1LibraryBinding2 = null;
        }
        g1LibraryBinding2.keyTypeButton.setTextColor(chordTheory.chordColorByName(rootNameByIndex, null));
    }

    /**
     * The key is set before the BPM, and both come from the same RunningState snapshot.
     */
    public final void showState(RunningState state) {
        showKeyType(state.getTemperament());
        showBpm(state.getBpm());
    }

    @Override // app.transfer.DeviceListener
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean isConnected) {
        if (device != null && DeviceTypes.isFreeGuitar(device)) {
            updateConnectionUi();
        }
    }

    @Override // app.transfer.DeviceListener
    public void onCurrentDeviceChanged(QuarolioDevice currentDevice) {
        // Delegates to the interface's default implementation.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, currentDevice);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        DeviceManager.INSTANCE.unregisterListener(this);
        G1SessionBroadcaster.Companion.getInstance().removeListener(deviceListener);
    }
}
