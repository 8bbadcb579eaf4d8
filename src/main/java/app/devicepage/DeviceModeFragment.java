/*
 * Hosts a three-page device screen: a custom tab strip drives a ViewPager2 whose pages are picked
 * from the string ids in list, and a mode popup in the header switches the connected device's
 * mode. onCreateView stores the binding, then onViewCreated registers this fragment with
 * DeviceManager and deviceListener with EventBroadcaster, picks up the current device, builds
 * modeHelper and lays out the tabs; onDestroy removes both registrations. Device events funnel
 * into updateState, which redraws the mode and battery icons from the device's RunningState.
 */
package app.devicepage;

import android.content.Context;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.flowkey.pages.BasicModeFragment;
import com.garlavio.flowkey.pages.ChordModeFragment;
import com.garlavio.flowkey.pages.RecordingFragment;
import com.garlavio.g1.preset.viewmodels.G1PresetListViewModel2;
import com.garlavio.ui.views.YYLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.transport.DeviceMessageSender;

import app.midi.DeviceTypes;

import kotlin.jvm.functions.Function1;

import app.ext.DimensionUtilsKt;
import app.ext.FragmentUtilsKt;
import app.ext.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

import app.binding.FragmentFkConnectBinding;
import app.binding.TabItemWithImageBinding;

import app.device2.DeviceServerRegistry;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.settings.BasicSoundSettings;
import app.settings.ChordSoundSettings;
import app.settings.RunningState;

import app.flowkey.control.ModeSwitchPopup;

import app.device3.ConnectedDevice;
import app.device3.DeviceEventAdapter;
import app.device3.EventBroadcaster;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

public final class DeviceModeFragment extends HiltBasePageFragment implements DeviceListener {
    public FragmentFkConnectBinding binding;
    /**
     * Device whose state is shown, set from the registry in onViewCreated and replaced on
     * successful FlowKey connections; while it is null, updateState changes nothing.
     */
    public ConnectedDevice device;
    public ModeSwitchPopup modeHelper;
    /**
     * Index of the tab last chosen, written by initTabs and onTabClicked; it equals both the pager
     * page and the position in list.
     */
    public int selectedTab;
    public final Lazy viewModel$delegate;
    public final List list;
    public final DeviceEventAdapter deviceListener;

    public DeviceModeFragment() {
        ParentFragmentProvider fragmentProvider = new ParentFragmentProvider(this);
        // Resolves the view model owner at most once, on first access; NONE skips locking, so this
        // lazy must be read from one thread only.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        // Store, creation extras and factory all come from that one owner, with this fragment's
        // own factory as the fallback.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(G1PresetListViewModel2.class), new StoreProvider(owner),
                new ExtrasProvider(null, owner), new FactoryProvider(this, owner));
        // Order here fixes both tab order and page order: position 0 is the basic page, 1 the
        // chord player, 2 recording.
        this.list = CollectionsKt.listOf(new Integer[]{R.string.basic, R.string.chord_player, R.string.recording2});
        // Registered in onViewCreated and removed in onDestroy; the settings callbacks act only
        // while aliveFragmentOrNull returns non-null, and the mode and battery callbacks get the
        // same check inside updateState.
        this.deviceListener = new DeviceEventAdapter() {
            @Override
            public void onDeviceSettings(ConnectedDevice server, BasicSoundSettings settings) {
                super.onDeviceSettings(server, settings);
                if(FragmentUtilsKt.aliveFragmentOrNull(DeviceModeFragment.this) != null) {
                    DeviceModeFragment.access$getModeHelper(DeviceModeFragment.this).applyChordSettings(settings);
                }
            }

            @Override
            public void onMixSettings(ConnectedDevice server, ChordSoundSettings settings) {
                super.onMixSettings(server, settings);
                if(FragmentUtilsKt.aliveFragmentOrNull(DeviceModeFragment.this) != null) {
                    DeviceModeFragment.access$getModeHelper(DeviceModeFragment.this).applyFreePlaySettings(settings);
                }
            }

            @Override
            public void onModeByte(ConnectedDevice server, byte mode) {
                super.onModeByte(server, mode);
                // Mode and battery events both cause a full redraw, because updateState reads the
                // whole RunningState rather than the event value.
                DeviceModeFragment.access$updateState(DeviceModeFragment.this);
            }

            @Override
            public void onBatteryState(DeviceMessageSender server, RunningState state) {
                super.onBatteryState(server, state);
                DeviceModeFragment.access$updateState(DeviceModeFragment.this);
            }
        };
    }

    /**
     * Static bridges that let the anonymous listener and the mode callback reach modeHelper and
     * the private updateState.
     */
    public static final ModeSwitchPopup access$getModeHelper(DeviceModeFragment deviceModeFragment0) {
        return deviceModeFragment0.modeHelper;
    }

    public static final void access$updateState(DeviceModeFragment deviceModeFragment0) {
        deviceModeFragment0.updateState();
    }

    private final void initTabs() {
        ViewPager2 viewPager2 = this.binding.viewPager;
        int v = 0;
        // Swiping is off, so pages change only through tab clicks, which keeps selectedTab and the
        // tab styling in step with the pager.
        viewPager2.setUserInputEnabled(false);
        this.binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override  // androidx.viewpager2.adapter.FragmentStateAdapter
            public Fragment createFragment(int position) {
                // Pages are chosen by string id, not by position: position 1 reads
                // R.string.chord_player and yields a ChordModeFragment, and any id other than
                // chord_player or recording2 falls through to BasicModeFragment.
                int title = ((Number)DeviceModeFragment.this.getList().get(position)).intValue();
                if(title != R.string.chord_player) {
                    if(title != R.string.recording2) {
                        return new BasicModeFragment();
                    }
                    return new RecordingFragment();
                }
                return new ChordModeFragment();
            }

            @Override  // androidx.viewpager2.adapter.FragmentStateAdapter
            public int getItemCount() {
                return DeviceModeFragment.this.getList().size();
            }
        });
        // Holds only the tab roots, not the dividers, so index i here equals pager position i;
        // three tabs give the strip five children but this list three.
        List tabViews = new ArrayList<>();
        int v1 = this.list.size();
        for(int v2 = 0; v2 < v1; ++v2) {
            Context context0 = this.getContext();
            // Without a context the loop stops early, leaving fewer tab views and skipping the
            // initial selection below.
            if(context0 == null) {
                return;
            }
            TabItemWithImageBinding tabItemWithImageBinding0 = TabItemWithImageBinding.inflate(LayoutInflater.from(context0), null, false);
            tabItemWithImageBinding0.text.setTextSize(16.0f);
            tabItemWithImageBinding0.text.setText(this.getString(((Number)this.list.get(v2)).intValue()));
            View root = tabItemWithImageBinding0.getRoot();
            // Zero width with weight 1 shares the space left after the 1 dp dividers evenly among
            // the tabs.
            LinearLayout.LayoutParams linearLayout$LayoutParams0 = new LinearLayout.LayoutParams(0, -1);
            linearLayout$LayoutParams0.weight = 1.0f;
            root.setLayoutParams(linearLayout$LayoutParams0);
            DeviceModeFragment deviceModeFragment0 = this;
            int tabIndex = v2;
            tabItemWithImageBinding0.getRoot().setOnClickListener(view0 -> onTabClicked(deviceModeFragment0, tabIndex, tabItemWithImageBinding0, tabViews, view0));
            this.binding.tabs.addView(tabItemWithImageBinding0.getRoot());
            LinearLayout linearLayout0 = tabItemWithImageBinding0.getRoot();
            tabViews.add(linearLayout0);
            // The last tab gets no divider, so three tabs produce two dividers.
            if(v2 != this.list.size() - 1) {
                // one-pixel divider between the tabs
                this.binding.tabs.addView(new View(this.requireContext()), new LinearLayout.LayoutParams(DimensionUtilsKt.dpToPx(Integer.valueOf(1)), -1));
            }
        }
        // The starting tab comes from the tab_index argument, defaulting to 0; it must be 0 to 2,
        // since tabViews.get throws for any other index.
        BaseBundle bundle0 = this.getArguments();
        if(bundle0 != null) {
            v = bundle0.getInt("tab_index", 0);
        }
        this.selectedTab = v;
        // The programmatic click that follows runs onTabClicked, which restyles the tabs and
        // repeats the selectedTab and page update.
        this.binding.viewPager.setCurrentItem(v);
        ((View)tabViews.get(v)).performClick();
    }

    /**
     * Shared click handler: sets selectedTab and the page first, then restyles every tab against
     * the clicked root, then reports the click to the SensorsData auto-track helper.
     */
    public static final void onTabClicked(DeviceModeFragment deviceModeFragment0, int v, TabItemWithImageBinding tabItemWithImageBinding0, List tabViews, View view0) {
        deviceModeFragment0.selectedTab = v;
        deviceModeFragment0.binding.viewPager.setCurrentItem(v);
        LinearLayout linearLayout0 = tabItemWithImageBinding0.getRoot();
        deviceModeFragment0.selectTab(linearLayout0, tabViews);
        SensorsDataAutoTrackHelper.trackViewOnClick(view0);
    }

    private final void initView() {
        this.initTabs();
    }

    /**
     * Returns without change while the fragment is not alive, no device is set, or the device has
     * no RunningState yet; otherwise the popup applies the state first, then the mode icon is set
     * from the sysMode of a fresh read.
     */
    private final void updateState() {
        if(FragmentUtilsKt.aliveFragmentOrNull(this) != null) {
            ConnectedDevice connectedDevice0 = this.device;
            if(connectedDevice0 != null) {
                RunningState deviceMode0 = connectedDevice0.getRunningState();
                if(deviceMode0 != null) {
                    this.modeHelper.applyState(deviceMode0);
                    ConnectedDevice connectedDevice1 = this.device;
                    if(connectedDevice1 != null) {
                        RunningState deviceMode1 = connectedDevice1.getRunningState();
                        if(deviceMode1 != null) {
                            byte b = deviceMode1.getSysMode();
                            this.modeHelper.setModeIcon(b);
                        }
                    }
                    // Negative values leave the battery icon as it was; for example, 3 selects
                    // ic_battery2_3 and 7 selects ic_battery2_5.
                    if(deviceMode0.getReserved() >= 0) {
                        AppCompatImageView powerIcon = this.binding.powerIcon;
                        byte level = deviceMode0.getReserved();
                        // battery levels 0..4 have their own icon, anything above shows the full one
                        powerIcon.setImageResource(level != 0
                                ? level != 1
                                ? level != 2
                                ? level != 3 ? level != 4 ? R.drawable.ic_battery2_5 : R.drawable.ic_battery2_4
                                : R.drawable.ic_battery2_3 : R.drawable.ic_battery2_2 : R.drawable.ic_battery2_1
                                : R.drawable.ic_battery2_0);
                    }
                }
            }
        }
    }

    /**
     * The view equal to view0 gets the text_9 colour for both text and image tint, bold text and a
     * transparent background; every other tab gets text_4, normal text and the navigation
     * background.
     */
    public final void selectTab(View view0, List list) {
        for(View tab : (List<View>)list) {
            boolean z = Intrinsics.areEqual(view0, tab);
            int v;
            if(z) {
                v = R.color.text_9;
            }
            else {
                v = R.color.text_4;
            }
            TextView textView0 = (TextView)tab.findViewById(R.id.text);
            Context context0 = this.getContext();
            // Losing the context mid-loop stops styling, so the remaining tabs keep their previous
            // look.
            if(context0 == null) {
                break;
            }
            textView0.setTextColor(context0.getColor(v));
            textView0.setTypeface((z ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT));
            View view1 = tab.findViewById(R.id.image);
            ViewUtils.setTint(((ImageView)view1), v);
            Context context1 = this.getContext();
            if(context1 == null) {
                break;
            }
            tab.setBackgroundColor(context1.getColor((z ? R.color.transparent : R.color.navigation)));
        }
    }

    public final List getList() {
        return this.list;
    }

    @Override  // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater0, ViewGroup viewGroup0, Bundle bundle0) {
        // Must be set here, because onViewCreated, initTabs and updateState all read binding.
        FragmentFkConnectBinding fragmentFkConnectBinding0 = FragmentFkConnectBinding.inflate(layoutInflater0, viewGroup0, false);
        this.binding = fragmentFkConnectBinding0;
        return fragmentFkConnectBinding0.getRoot();
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice0) {
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice0);
    }

    @Override  // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        DeviceManager.INSTANCE.removeListener(this);
        EventBroadcaster.Companion.getInstance().removeListener(this.deviceListener);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice0, boolean result) {
        // Only successful connections of FlowKey devices replace the device; failures and other
        // device types leave it unchanged, and no redraw is triggered here.
        if(quarolioDevice0 != null && DeviceTypes.isFlowKey(quarolioDevice0) && result) {
            DeviceMessageSender deviceServer0 = DeviceManager.INSTANCE.getServer(quarolioDevice0);
            // A server that is not a ConnectedDevice clears the field.
            this.device = deviceServer0 instanceof ConnectedDevice ? (ConnectedDevice)deviceServer0 : null;
        }
    }

    @Override  // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
    }

    @Override  // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle0) {
        super.onViewCreated(view, bundle0);
        DeviceManager.INSTANCE.addListener(this);
        EventBroadcaster.Companion.getInstance().addListener(this.deviceListener);
        this.device = DeviceServerRegistry.INSTANCE.findFlowkeyServer();
        Context context0 = this.requireContext();
        YYLinearLayout yYLinearLayout0 = this.binding.deviceMode;
        AppCompatImageView appCompatImageView0 = this.binding.modeIcon;
        AppCompatImageView appCompatImageView1 = this.binding.modeDown;
        // called with the mode picked in the mode popup
        final class ModeChangeCallback extends Lambda implements Function1 {
            public ModeChangeCallback() {
                super(1);
            }

            /**
             * Runs when a mode is picked: it looks the FlowKey server up again rather than using
             * the device field, and does nothing when none is found.
             */
            public final void invoke(int v) {
                DeviceServerRegistry registry = DeviceServerRegistry.INSTANCE;
                ConnectedDevice connectedDevice0 = registry.findFlowkeyServer();
                if(connectedDevice0 != null) {
                    DeviceModeFragment deviceModeFragment0 = DeviceModeFragment.this;
                    connectedDevice0.switchMode(v);
                    RunningState deviceMode0 = connectedDevice0.getRunningState();
                    if(deviceMode0 != null) {
                        // The local copy of the mode is updated at once so later reads of the
                        // running state see it; the byte cast keeps only the low 8 bits, so 256
                        // would be stored as 0.
                        deviceMode0.setSysMode(((byte)v));
                    }
                    DeviceModeFragment.access$getModeHelper(deviceModeFragment0).setModeIcon(v);
                    // Mode 0 counts as the default mode; every other value counts as a custom
                    // mode.
                    if(v == 0) {
                        ConnectedDevice connectedDevice1 = registry.findFlowkeyServer();
                        if(connectedDevice1 != null) {
                            connectedDevice1.onDefaultModeSelected();
                        }
                    }
                    else {
                        ConnectedDevice connectedDevice2 = registry.findFlowkeyServer();
                        if(connectedDevice2 != null) {
                            connectedDevice2.onCustomModeSelected();
                        }
                    }
                    // Each ChordModeFragment currently held by the child fragment manager
                    // refreshes its mode-dependent views.
                    List list0 = deviceModeFragment0.getChildFragmentManager().getFragments();
                    for(Fragment fragment0 : (List<Fragment>)list0) {
                        if(fragment0 instanceof ChordModeFragment) {
                            ((ChordModeFragment)fragment0).updateModeVisibility();
                        }
                    }
                }
            }

            @Override  // kotlin.jvm.functions.Function1
            public Object invoke(Object object0) {
                this.invoke(((Number)object0).intValue());
                return Unit.INSTANCE;
            }
        }
        ModeChangeCallback modeChangeCallback0 = new ModeChangeCallback();
        // The popup is wired to the header views and the callback; initView runs last, once
        // binding and modeHelper are both set.
        this.modeHelper = new ModeSwitchPopup(context0, 0, null, yYLinearLayout0, appCompatImageView0, appCompatImageView1, modeChangeCallback0);
        this.initView();
    }
}
