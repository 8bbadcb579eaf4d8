/*
 * Builds the songs tab for a FlowKey device: a title bar, a search button, a mode switcher and a
 * pager with two pages. onCreateView creates the binding. onViewCreated then wires the views onto
 * it, creates modeHelper, sets up the pager and tab strip, and finally registers this fragment
 * with DeviceManager and deviceListener with EventBroadcaster; onDestroy removes both. Device
 * events and lifecycle resyncs all end in modeHelper: settings are handed to it directly, and
 * running states arrive through applyDeviceState. A mode the user picks travels the other way,
 * from modeHelper's callback to the connected device.
 */
package app.devicepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.g1.search.pages.G1SearchActivity;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.FragmentFkMainSongBinding;
import app.device2.DeviceServerRegistry;
import app.device3.ConnectedDevice;
import app.device3.DeviceEventAdapter;
import app.device3.EventBroadcaster;
import app.ext.ContextUtilsKt;
import app.ext.FragmentUtilsKt;
import adapter.BasePageAdapter;
import app.flowkey.control.ModeSwitchPopup;
import indicator.ViewPager2Helper;
import app.injection2.SongLibraryFragment;
import app.midi.DeviceTypes;
import app.settings.BasicSoundSettings;
import app.settings.ChordSoundSettings;
import app.settings.RunningState;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Fk设备的曲目Tab页，包括精选推荐和曲库两页，支持设备模式切换
 */
public final class FkMainTabFragment extends HiltBasePageFragmentD implements DeviceListener {

    /**
     * Set in onCreateView. Every later access checks it and throws an uninitialized-property
     * exception while it is still null, so onViewCreated, initTab and tab clicks all depend on
     * onCreateView having run.
     */
    public FragmentFkMainSongBinding binding;
    /**
     * Resolves MainViewModel through the three activity-scoped providers, so this fragment shares
     * the instance held by its host activity. The extras producer is null, so the extras always
     * come from the activity's defaults.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new ActivityStoreProvider(this),
            new ActivityCreationExtrasProvider(null, this),
            new ActivityFactoryProvider(this));
    /**
     * Created in onViewCreated. The device callbacks, syncDeviceState and the mode callback all
     * read it and throw if they run before then.
     */
    public ModeSwitchPopup modeHelper;

    /**
     * Each override calls the super implementation first and then forwards what it received to
     * modeHelper, either directly or through applyDeviceState.
     */
    public final DeviceEventAdapter deviceListener = new DeviceEventAdapter() {
        @Override
        public void onDeviceSettings(ConnectedDevice server, BasicSoundSettings settings) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(settings, "settings");
            super.onDeviceSettings(server, settings);
            // modeHelper is updated only when aliveFragmentOrNull returns a non-null fragment; a
            // null result drops these settings without any effect.
            FkMainTabFragment fragment = (FkMainTabFragment) FragmentUtilsKt.aliveFragmentOrNull(FkMainTabFragment.this);
            if (fragment != null) {
                ModeSwitchPopup modeSwitchPopup = FkMainTabFragment.this.modeHelper;
                if (modeSwitchPopup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("modeHelper");
                    modeSwitchPopup = null;
                }
                // BasicSoundSettings go to applyChordSettings here, while ChordSoundSettings below
                // go to applyFreePlaySettings; keep this pairing in step if either type changes.
                modeSwitchPopup.applyChordSettings(settings);
            }
        }

        @Override
        public void onMixSettings(ConnectedDevice server, ChordSoundSettings settings) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(settings, "settings");
            super.onMixSettings(server, settings);
            FkMainTabFragment fragment = (FkMainTabFragment) FragmentUtilsKt.aliveFragmentOrNull(FkMainTabFragment.this);
            if (fragment != null) {
                ModeSwitchPopup modeSwitchPopup = FkMainTabFragment.this.modeHelper;
                if (modeSwitchPopup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("modeHelper");
                    modeSwitchPopup = null;
                }
                modeSwitchPopup.applyFreePlaySettings(settings);
            }
        }

        @Override
        public void onModeByte(ConnectedDevice server, byte b) {
            Intrinsics.checkNotNullParameter(server, "server");
            super.onModeByte(server, b);
            // The mode byte itself is not read here. The device's whole running state is reapplied
            // instead, and nothing happens if the device has none yet.
            RunningState runningState = server.getRunningState();
            if (runningState == null) {
                return;
            }
            FkMainTabFragment.this.applyDeviceState(runningState);
        }

        @Override
        public void onBatteryState(DeviceMessageSender server, RunningState state) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(state, "state");
            super.onBatteryState(server, state);
            // Battery updates carry a full running state, which reaches the mode switcher by the
            // same path as mode bytes.
            FkMainTabFragment.this.applyDeviceState(state);
        }
    };


    /**
     * Pads the view on all four sides by the system bar insets and hands the same insets object
     * back unconsumed.
     */
    public static final WindowInsetsCompat applySystemBarPadding(View view, WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsets;
    }

    /**
     * Opens G1SearchActivity only when the fragment has a context. Either way, the click is
     * reported to the SensorsData tracker.
     */
    public static final void onSearchClick(FkMainTabFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.getContext();
        Unit unit = null;
        if (context != null) {
            fragment.startActivity(new Intent(context, G1SearchActivity.class));
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, because the fragment machinery adds the
        // returned root view itself.
        FragmentFkMainSongBinding inflate = FragmentFkMainSongBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate != null) {
            return inflate.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentFkMainSongBinding fragmentFkMainSongBinding = this.binding;
        if (fragmentFkMainSongBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentFkMainSongBinding.title.titleText.setText(getString(R.string.songs));
        // Two padding strategies apply. With a known nav bar height, only the root's top padding
        // is replaced: a height of 48 gives top padding 48 and keeps the other three sides.
        // Otherwise the root follows live system bar insets on every side.
        if (ContextUtilsKt.getNavBarHeight() > 0) {
            FragmentFkMainSongBinding fragmentFkMainSongBinding2 = this.binding;
            if (fragmentFkMainSongBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View root = fragmentFkMainSongBinding2.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            int navBarHeight = ContextUtilsKt.getNavBarHeight();
            root.setPadding(root.getPaddingLeft(), navBarHeight, root.getPaddingRight(), root.getPaddingBottom());
        } else {
            FragmentFkMainSongBinding fragmentFkMainSongBinding3 = this.binding;
            if (fragmentFkMainSongBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The listener is installed only when getNavBarHeight returns zero or less, so the two
            // padding paths never both apply.
            ViewCompat.setOnApplyWindowInsetsListener(fragmentFkMainSongBinding3.getRoot(), new OnApplyWindowInsetsListener() {
                @Override
                public final WindowInsetsCompat onApplyWindowInsets(View view2, WindowInsetsCompat windowInsetsCompat) {
                    WindowInsetsCompat paddedInsets;
                    paddedInsets = FkMainTabFragment.applySystemBarPadding(view2, windowInsetsCompat);
                    return paddedInsets;
                }
            });
        }
        FragmentFkMainSongBinding fragmentFkMainSongBinding4 = this.binding;
        if (fragmentFkMainSongBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The search button hands the click to onSearchClick, passing this fragment.
        fragmentFkMainSongBinding4.mainMenu.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                FkMainTabFragment.onSearchClick(FkMainTabFragment.this, view2);
            }
        });

        // Pushes the chosen mode to the connected device and the mode switcher
        final class ModeChangeCallback extends Lambda implements Function1 {
            /**
             * super(1) marks a one-argument function. invoke unboxes that argument and hands it to
             * onModeChanged.
             */
            public ModeChangeCallback() {
                super(1);
            }

            /**
             * Does nothing when no FlowKey server is found. Otherwise it stores the mode on the
             * device and in its running state, updates the icon, then sends one entry command:
             * mode 0 calls enterDefaultMode, while mode 2 calls enterSelectedMode.
             */
            public final void onModeChanged(int mode) {
                DeviceServerRegistry deviceServerRegistry = DeviceServerRegistry.INSTANCE;
                ConnectedDevice connectedDevice = deviceServerRegistry.findFlowkeyServer();
                if (connectedDevice != null) {
                    FkMainTabFragment fragment = FkMainTabFragment.this;
                    connectedDevice.setMode(mode);
                    RunningState runningState = connectedDevice.getRunningState();
                    if (runningState != null) {
                        // The narrowing cast keeps only the low 8 bits of mode; for example, 2 is
                        // stored as 2.
                        runningState.setSysMode((byte) mode);
                    }
                    ModeSwitchPopup modeSwitchPopup = fragment.modeHelper;
                    if (modeSwitchPopup == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("modeHelper");
                        throw null;
                    }
                    modeSwitchPopup.setModeIcon(mode);
                    if (mode == 0) {
                        // The server is looked up again instead of reusing connectedDevice. The
                        // entry command therefore goes to whichever server the registry reports at
                        // this moment, and is skipped if that lookup returns null.
                        ConnectedDevice currentDevice = deviceServerRegistry.findFlowkeyServer();
                        if (currentDevice != null) {
                            currentDevice.enterDefaultMode();
                            return;
                        }
                    } else {
                        ConnectedDevice currentDevice = deviceServerRegistry.findFlowkeyServer();
                        if (currentDevice != null) {
                            currentDevice.enterSelectedMode();
                        }
                    }
                }
            }

            @Override
            public Object invoke(Object o) {
                // The argument is cast to Number, so anything else throws ClassCastException. The
                // mode is consumed and Unit is returned.
                onModeChanged(((Number) o).intValue());
                return Unit.INSTANCE;
            }
        }
        // Built before modeHelper so that it can be handed to the ModeSwitchPopup constructor.
        ModeChangeCallback modeChangeCallback = new ModeChangeCallback();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        FragmentFkMainSongBinding fragmentFkMainSongBinding5 = this.binding;
        if (fragmentFkMainSongBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        YYButton yYButton = fragmentFkMainSongBinding5.mainMenu.connect;
        FragmentFkMainSongBinding fragmentFkMainSongBinding6 = this.binding;
        if (fragmentFkMainSongBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        YYLinearLayout yYLinearLayout = fragmentFkMainSongBinding6.mainMenu.modeLayout;
        Intrinsics.checkNotNullExpressionValue(yYLinearLayout, "modeLayout");
        FragmentFkMainSongBinding fragmentFkMainSongBinding7 = this.binding;
        if (fragmentFkMainSongBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageView appCompatImageView = fragmentFkMainSongBinding7.mainMenu.modeIcon;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "modeIcon");
        FragmentFkMainSongBinding fragmentFkMainSongBinding8 = this.binding;
        if (fragmentFkMainSongBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The mode switcher is given the connect button, mode layout, mode icon, mode-down view
        // and modeChangeCallback. It is created before the listeners are registered below, so
        // their callbacks find it already set.
        this.modeHelper = new ModeSwitchPopup(requireContext, 2, yYButton, yYLinearLayout, appCompatImageView, fragmentFkMainSongBinding8.mainMenu.modeDown, modeChangeCallback);
        // Runs after the binding exists, because initTab reads it several times.
        initTab();
        // This fragment receives connect-state results through DeviceListener, while
        // deviceListener receives settings, mode and battery events; both are removed again in
        // onDestroy.
        DeviceManager.INSTANCE.addDeviceListener(this);
        EventBroadcaster.Companion.getInstance().addListener(this.deviceListener);
    }

    private final void initTab() {
        // String resource ids double as page keys. Both the pager adapter and the title adapter
        // read this list, so its order fixes the page order: index 0 is featured recommend and
        // index 1 is the song library.
        final List<Integer> titles = CollectionsKt.listOf(Integer.valueOf(R.string.featured_recommend), Integer.valueOf(R.string.song_library));
        FragmentFkMainSongBinding fragmentFkMainSongBinding = this.binding;
        if (fragmentFkMainSongBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentFkMainSongBinding.viewPager.setAdapter(new BasePageAdapter(this) {
            @Override
            public Fragment createFragment(int i) {
                // Any id other than featured_recommend yields a song library page, so a third
                // title added to the list would also get one.
                if (titles.get(i).intValue() == R.string.featured_recommend) {
                    return new FeaturedSongsFragment();
                }
                Fragment songLibraryFragment = new SongLibraryFragment();
                Bundle bundle = new Bundle();
                // The library page receives an argument bundle with is_fk set to true.
                bundle.putBoolean("is_fk", true);
                songLibraryFragment.setArguments(bundle);
                return songLibraryFragment;
            }

            @Override
            public int getItemCount() {
                // The page count follows the titles list, which keeps the pages and the tab titles
                // in step.
                return titles.size();
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(requireActivity());
        commonNavigator.setScrollPivotX(0.25f);
        // The title adapter shares the same titles list and uses this fragment for resources,
        // colors and, on click, the binding's pager.
        commonNavigator.setAdapter(new FkTabTitleAdapter(titles, this));
        FragmentFkMainSongBinding fragmentFkMainSongBinding2 = this.binding;
        if (fragmentFkMainSongBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentFkMainSongBinding2.tabs.setNavigator(commonNavigator);
        FragmentFkMainSongBinding fragmentFkMainSongBinding3 = this.binding;
        if (fragmentFkMainSongBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MagicIndicator magicIndicator = fragmentFkMainSongBinding3.tabs;
        FragmentFkMainSongBinding fragmentFkMainSongBinding4 = this.binding;
        if (fragmentFkMainSongBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Called after the navigator is set on tabs and the adapter is set on the pager.
        ViewPager2Helper.bind(magicIndicator, fragmentFkMainSongBinding4.viewPager);
        FragmentFkMainSongBinding fragmentFkMainSongBinding5 = this.binding;
        if (fragmentFkMainSongBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Page selections are only logged by FkPageChangeListener.
        fragmentFkMainSongBinding5.viewPager.registerOnPageChangeCallback(new FkPageChangeListener());
    }

    /**
     * Refreshes the mode switcher. Its visibility is always updated first; then the FlowKey
     * server's running state is applied if a server with a state exists. With no server or no
     * state, the switcher keeps whatever state it last had.
     */
    private final void syncDeviceState() {
        ModeSwitchPopup modeSwitchPopup = this.modeHelper;
        RunningState runningState = null;
        if (modeSwitchPopup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("modeHelper");
            throw null;
        }
        modeSwitchPopup.updateVisibility();
        DeviceServerRegistry deviceServerRegistry = DeviceServerRegistry.INSTANCE;
        if (deviceServerRegistry.findFlowkeyServer() != null) {
            ConnectedDevice findFlowkeyServer = deviceServerRegistry.findFlowkeyServer();
            if (findFlowkeyServer != null) {
                runningState = findFlowkeyServer.getRunningState();
            }
            if (runningState != null) {
                applyDeviceState(runningState);
            }
        }
    }

    /**
     * Every running-state update passes through here, whether from mode bytes, battery events or
     * syncDeviceState. It throws if modeHelper has not been created yet.
     */
    private final void applyDeviceState(RunningState runningState) {
        ModeSwitchPopup modeSwitchPopup = this.modeHelper;
        if (modeSwitchPopup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("modeHelper");
            throw null;
        }
        modeSwitchPopup.applyState(runningState);
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        // Delegates to the interface's default behaviour; this fragment adds nothing when the
        // current device changes.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice, boolean z) {
        // Reacts only to non-null FlowKey devices and ignores the connect flag, so a connect
        // result and a disconnect result both trigger the same full resync.
        if (quarolioDevice != null) {
            if (DeviceTypes.isFlowKey(quarolioDevice)) {
                syncDeviceState();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the two registrations made at the end of onViewCreated.
        DeviceManager.INSTANCE.removeDeviceListener(this);
        EventBroadcaster.Companion.getInstance().removeListener(this.deviceListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resyncs on every resume, so device changes made while the fragment was not resumed
        // appear when it returns.
        syncDeviceState();
    }
}
