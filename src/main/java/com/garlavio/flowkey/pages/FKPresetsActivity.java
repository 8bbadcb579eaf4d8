/*
 * Shows a preset library for a connected FlowKey device as three pages, official, user and recent,
 * in a ViewPager2 kept in step with a row of tab buttons built from presetTypes. Tapping a preset
 * either reports it as already loaded or asks FKPresetsViewModel to load it, with a loading dialog
 * shown until the view model's result LiveData fires. That result updates the checked preset in
 * every live list fragment and is reposted on the "preset_loaded_2_device_result" event bus
 * channel. The edit buttons open FKPresetEditActivity through editLauncher, and onEditResult
 * refreshes lists, switches tabs and forwards results to this screen's caller.
 */
package com.garlavio.flowkey.pages;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import adapter.BasePageAdapter;

import analytics.AnalyticsTracker;

import com.garlavio.data.G1PresetWrapper;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.flowkey.viewmodels.FKPresetsViewModel;
import com.garlavio.ui.views.YYButton;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.transfer.DeviceManager;

import app.transport.DeviceMessageSender;

import dagger.hilt.android.AndroidEntryPoint;

import app.binding.FkPresetsBinding;

import app.midi.DeviceTypes;

import app.ext.DimensionUtilsKt;
import app.ext.ContextUtilsKt;
import app.ext.FragmentUtilsKt;
import app.ext.ToastUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import loading.LoadingDialogs;

import logging.Logger;

import preset.PresetCallback;

import app.device2.DeviceServerRegistry;

import app.device3.ConnectedDevice;
import app.device3.DeviceEventAdapter;

@AndroidEntryPoint(FKServerActivity.class)
public final class FKPresetsActivity extends Hilt_FKPresetsActivity {
    /**
     * Holds the builder for intents that open this screen.
     */
    public static final Companion Companion = new Companion();

    public FkPresetsBinding binding;
    /**
     * The preset currently marked checked. The tap callback and updatePresetChecked set it, and
     * refreshFragments or an unchecked update clears it.
     */
    public G1PresetWrapper checkedPreset;
    /**
     * Created on first getValue, using the activity's store, default factory and default creation
     * extras.
     */
    public final Lazy<FKPresetsViewModel> viewModel;
    /**
     * Each pair is a tab label string resource and the list_type given to that page's fragment.
     * The list position is at once tab index, button tag and pager position, so the order here
     * sets the tab order; with this list the "USER" tab is index 1.
     */
    public final List<Pair<Integer, String>> presetTypes;
    public final DeviceStateListener stateListener;
    /**
     * Registered in the constructor because result launchers must be registered before the
     * activity starts. Every editor result is handled by onEditResult.
     */
    public final ActivityResultLauncher<Intent> editLauncher;

    public FKPresetsActivity() {
        ActivityViewModelFactoryProvider factoryProvider = new ActivityViewModelFactoryProvider(this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FKPresetsViewModel.class),
                new ActivityViewModelStoreProvider(this), factoryProvider,
                new ActivityCreationExtrasProvider(null, this));
        presetTypes = CollectionsKt.listOf(
                new Pair<>(R.string.filter_official, "OFFICIAL"),
                new Pair<>(R.string.mine, "USER"),
                new Pair<>(R.string.recent, "RECENT"));
        stateListener = new DeviceStateListener();
        editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onEditResult);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before anything calls getBinding, which returns the field
        // without a check.
        setBinding(FkPresetsBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());

        getBinding().titleBar.titleText.setText(getString(R.string.preset_library));

        // server is filled by FKServerActivity.onCreate during super.onCreate. With no FlowKey
        // device the screen closes before any observer or tab is set up.
        if (getServer() == null) {
            finish();
            return;
        }

        LiveData data = getViewModel().getPresetLoadResult();
        // The pair is (load succeeded, preset). The dialog is hidden for every result, and the
        // checked mark follows the success flag. A failure also shows an error toast, and the pair
        // is reposted to other listeners even when the preset is null.
        Function1<Pair<Boolean, G1PresetWrapper>, Unit> onPresetLoaded = resp -> {
            LoadingDialogs.hideLoading(this);
            G1PresetWrapper wrapper = resp.getSecond();
            if (wrapper != null) {
                updatePresetChecked(wrapper, resp.getFirst());
                if (!resp.getFirst()) {
                    ToastUtils.showToast$default(this, R.string.error, 0, 2, null);
                }
            }
            LiveEventBus.get("preset_loaded_2_device_result").post(resp);
            return Unit.INSTANCE;
        };
        // Using this activity as owner limits the observer to the activity's lifecycle.
        data.observe(this, new ObserverFunctionAdapter(onPresetLoaded));

        initViews();
        serverChanged();
    }

    private void initViews() {
        setupTypeTabs();

        // The custom button sends open type 0 and the new-preset button sends 1; openPresetEditor
        // also picks its analytics entrance name from this value.
        getBinding().editCustom.setOnClickListener(view -> {
            openPresetEditor(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        getBinding().newPreset.setOnClickListener(view -> {
            openPresetEditor(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Handles the editor result in three steps. A saved edit returns early after forwarding any
     * preset and switching to the user tab. Otherwise the lists are refreshed when parameters
     * changed or no preset came back. Then an OK result with is_add_new refreshes lists, switches
     * tabs and forwards the data, while a non-OK result with changed parameters refreshes and
     * reports only that flag.
     */
    private void onEditResult(ActivityResult result) {
        Intent data = result.getData();
        // A saved edit is passed back and the user's own presets are shown
        if (data != null && data.getBooleanExtra("is_edit_save", false)) {
            // The intent becomes this activity's result only when it carries a preset; the tab
            // switch below happens either way.
            if (ContextUtilsKt.getParcelableExtraCompat(data, "preset", G1PresetWrapper.class) != null) {
                setResult(RESULT_OK, data);
            }
            // The tab is found by its list code, so it stays correct if presetTypes is reordered.
            // If there is no "USER" entry the index stays -1 and the page is left as it is.
            int userTabIndex = -1;
            for (int index = 0; index < presetTypes.size(); index++) {
                if ("USER".equals(presetTypes.get(index).getSecond())) {
                    userTabIndex = index;
                    break;
                }
            }
            if (userTabIndex >= 0) {
                getBinding().viewPager.setCurrentItem(userTabIndex);
            }
            return;
        }

        // Null data refreshes, and so does data with is_params_changed set. Data that holds a
        // preset without that flag skips the refresh. A non-OK result with the flag reaches
        // refreshFragments a second time below.
        if (data != null && data.getBooleanExtra("is_params_changed", false)) {
            refreshFragments();
        } else if (data == null || ContextUtilsKt.getParcelableExtraCompat(data, "preset", G1PresetWrapper.class) == null) {
            refreshFragments();
        }

        // Data reaching this point is never a saved edit, because that case returned above.
        if (result.getResultCode() == RESULT_OK) {
            if (data != null) {
                boolean isAddNew = data.getBooleanExtra("is_add_new", false);
                G1PresetWrapper wrapper = (G1PresetWrapper) ContextUtilsKt.getParcelableExtraCompat(data, "preset",
                        G1PresetWrapper.class);

                // The USER list has added the new preset itself ("preset_added"); a G1 preset list
                // among the fragments redraws its rows before the pager moves to that tab.
                if (isAddNew) {
                    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof com.garlavio.g1.preset.pages.PresetListFragment) {
                            ((com.garlavio.g1.preset.pages.PresetListFragment) fragment).refreshAdapterState();
                        }
                    }
                    int userTabIndex = -1;
                    for (int index = 0; index < presetTypes.size(); index++) {
                        if ("USER".equals(presetTypes.get(index).getSecond())) {
                            userTabIndex = index;
                            break;
                        }
                    }
                    if (userTabIndex >= 0) {
                        getBinding().viewPager.setCurrentItem(userTabIndex);
                    }
                    setResult(RESULT_OK, data);
                } else {
                    Logger.INSTANCE.log("Edit preset result, but not add new, this should not happen.");
                }
            }
        } else if (data != null && data.getBooleanExtra("is_params_changed", false)) {
            refreshFragments();
            setResult(RESULT_OK, new Intent().putExtra("is_params_changed", true));
        }
    }

    /**
     * Every preset list fragment gets confirmSelection before the editor opens. The editor is
     * launched through editLauncher so its result returns to onEditResult, with the entrance name
     * this screen was opened with passed along. One SetPreset analytics event is logged per call.
     */
    public final void openPresetEditor(int openType) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PresetListFragment) {
                ((PresetListFragment) fragment).confirmSelection();
            }
        }

        FKPresetEditActivity.Companion.createIntentBuilder(this)
                .setClear(true)
                .setCurrentPage("fk_presets")
                .setEntranceName(getIntent().getStringExtra("entrance_name"))
                .setOpenType(openType)
                .launch(editLauncher);
        Bundle bundle = new Bundle();
        // Open type 1 logs presets_newpreset; any other value logs presets_setpreset.
        bundle.putString("entrance_name", openType == 1 ? "presets_newpreset" : "presets_setpreset");
        AnalyticsTracker.logEvent$default(AnalyticsTracker.INSTANCE, "SetPreset", bundle, false, 4, null);
    }

    /**
     * Returns the field directly, so the result is null until onCreate sets it.
     */
    public final FkPresetsBinding getBinding() {
        return binding;
    }

    public final FKPresetsViewModel getViewModel() {
        // The first call creates the view model or returns the one already kept in the activity's
        // ViewModelStore.
        return viewModel.getValue();
    }

    /**
     * Builds one tagged button per presetTypes entry and a pager of PresetListFragments for the
     * same entries. It keeps the two in step both ways: a button click selects its index, and a
     * page change calls selectTypeTab with the new position.
     */
    public final void setupTypeTabs() {
        int size = presetTypes.size();
        for (int index = 0; index < size; index++) {
            Pair<Integer, String> presetType = presetTypes.get(index);
            YYButton btn = new YYButton(this);
            // selectTypeTab compares this Integer tag with the boxed selected index, so the tag
            // must remain an Integer.
            btn.setTag(Integer.valueOf(index));
            btn.setText(getString(presetType.getFirst().intValue()));
            btn.setTextSize(16.0F);
            btn.setPadding(DimensionUtilsKt.dp(12), 0, DimensionUtilsKt.dp(12), 0);
            btn.setYYRadius(DimensionUtilsKt.dp(14));
            // Copied to an effectively final local so that each lambda captures its own button's
            // index.
            int tabIndex = index;
            btn.setOnClickListener(view -> {
                selectTypeTab(tabIndex);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            btn.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    DimensionUtilsKt.dp(28));
            // Only buttons after the first get a start margin, so the row has no leading gap.
            if (index != 0) {
                params.setMarginStart(DimensionUtilsKt.dp(2));
            }
            getBinding().presetTypeLayout.addView(btn, params);
        }

        // All pages share one callback. listType is the page's list code and picks the analytics
        // entrance name; an unknown code gives an empty name.
        PresetCallback callback = new PresetCallback() {
            @Override
            public void onPresetSelected(G1PresetWrapper preset, String listType) {
                Bundle bundle = new Bundle();
                bundle.putInt("preset_id", preset.getPresetId());
                bundle.putString("preset_name", preset.getPresetName());
                bundle.putString("preset_type",
                        "USER".equals(preset.getPresetType()) ? "general_custom" : "general_official");
                String entranceName;
                switch (listType) {
                    case "RECENT":
                        entranceName = "connections_recent";
                        break;
                    case "OFFICIAL":
                        entranceName = "connections_official";
                        break;
                    case "USER":
                        entranceName = "connections_mine";
                        break;
                    default:
                        entranceName = "";
                        break;
                }
                bundle.putString("entrance_name", entranceName);
                AnalyticsTracker.logEvent$default(AnalyticsTracker.INSTANCE, "PresetClick", bundle, false, 4, null);
                // There are three cases. A checked preset with play state above zero is only
                // reported as loaded. An unchecked one with play state above zero is marked
                // checked locally and reported without a device load. Any other preset is marked
                // checked, the loading dialog shows and the view model loads it, and the observer
                // set up in onCreate later reports the result.
                if (preset.isChecked() && preset.getPlayState() > 0) {
                    LiveEventBus.get("preset_loaded_2_device_result").post(new Pair<>(Boolean.TRUE, preset));
                    return;
                }
                if (preset.getPlayState() > 0) {
                    preset.setChecked(true);
                    checkedPreset = preset;
                    updatePresetChecked(preset, true);
                    LiveEventBus.get("preset_loaded_2_device_result").post(new Pair<>(Boolean.TRUE, preset));
                    return;
                }
                updatePresetChecked(preset, true);
                LoadingDialogs.showLoading(FKPresetsActivity.this);
                getViewModel().loadPreset(preset, null);
            }
        };

        // With three pages, a limit of 3 lets the pager keep every page's fragment, so loops over
        // the fragment manager can reach all the lists.
        getBinding().viewPager.setOffscreenPageLimit(3);
        getBinding().viewPager.setAdapter(new BasePageAdapter(this) {
            @Override
            public int getItemCount() {
                return presetTypes.size();
            }

            @Override
            public Fragment createFragment(int position) {
                PresetListFragment fragment = new PresetListFragment();
                Bundle bundle = new Bundle();
                // The list code tells each fragment which presets to show. current_page is the
                // same source tag the editor receives.
                bundle.putString("list_type", presetTypes.get(position).getSecond());
                bundle.putString("current_page", "fk_presets");
                fragment.setArguments(bundle);
                fragment.setPresetListener(callback);
                return fragment;
            }
        });

        // Called after the adapter is set so the pager has pages to move to; after this, tab
        // changes come from button clicks or from onPageSelected.
        selectTypeTab(0);
        getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectTypeTab(position);
            }
        });
    }

    public final void setBinding(FkPresetsBinding binding) {
        this.binding = binding;
    }

    /**
     * Styles the button whose tag equals index as selected and every other button as plain, then
     * moves the pager to that page. Children that are not YYButtons are skipped.
     */
    public final void selectTypeTab(int index) {
        LinearLayout presetTypeLayout = getBinding().presetTypeLayout;
        for (Iterator<View> iterator = ViewGroupKt.getChildren(presetTypeLayout).iterator(); iterator.hasNext();) {
            View view = iterator.next();
            if (view instanceof YYButton) {
                YYButton button = (YYButton) view;
                if (Objects.equals(button.getTag(), index)) {
                    button.setYYBackgroundNormalColor(getColor(R.color.theme4));
                    button.setTextColor(getColor(R.color.text_1));
                    ContextUtilsKt.applyFontTo(button);
                } else {
                    button.setYYBackgroundNormalColor(Color.TRANSPARENT);
                    button.setTextColor(getColor(R.color.text_4));
                    ContextUtilsKt.refreshFontOf(button);
                }
            }
        }
        getBinding().viewPager.setCurrentItem(index);
    }

    /**
     * Clears the activity's checked preset and calls confirmSelection on each preset list fragment
     * the fragment manager holds.
     */
    public final void refreshFragments() {
        checkedPreset = null;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PresetListFragment) {
                ((PresetListFragment) fragment).confirmSelection();
            }
        }
    }

    /**
     * Keeps checkedPreset on the wrapper only when it is checked. The wrapper goes to applyPreset
     * on each fragment that aliveFragmentOrNull returns as a PresetListFragment.
     */
    public final void updatePresetChecked(G1PresetWrapper wrapper, boolean checked) {
        checkedPreset = checked ? wrapper : null;
        wrapper.setChecked(checked);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            Fragment aliveFragment = FragmentUtilsKt.aliveFragmentOrNull(fragment);
            if (aliveFragment instanceof PresetListFragment) {
                ((PresetListFragment) aliveFragment).applyPreset(wrapper);
            }
        }
    }

    /**
     * Null devices and devices that are not FlowKey are ignored. On connect the server is the
     * device's server if that is a ConnectedDevice; on disconnect the registry may supply another
     * FlowKey server. The screen closes when no server results; otherwise the edit button's
     * visibility is updated.
     */
    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean isConnect) {
        super.onQuarolioDeviceConnectStateResult(device, isConnect);
        if (device != null && DeviceTypes.isFlowKey(device)) {
            ConnectedDevice connectedDevice;
            if (isConnect) {
                DeviceMessageSender deviceServer = DeviceManager.INSTANCE.getServer(device);
                connectedDevice = deviceServer instanceof ConnectedDevice ? (ConnectedDevice) deviceServer : null;
            } else {
                connectedDevice = DeviceServerRegistry.INSTANCE.findFlowkeyServer();
            }
            setServer(connectedDevice);
            if (getServer() == null) {
                finish();
                return;
            }
            serverChanged();
        }
    }

    public final void serverChanged() {
        getBinding().editCustom.setVisibility(getServer() == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns the same instance on every call, which FKServerActivity needs so that onDestroy
     * removes the listener onCreate added.
     */
    @Override
    public DeviceEventAdapter getStateListener() {
        return stateListener;
    }

    public static final class Companion {
        public final IntentBuilder createIntentBuilder(Context context) {
            return new IntentBuilder(context);
        }

        public Companion() {}

        /**
         * Builds an intent for this activity carrying entranceName. That field stays null unless a
         * caller assigns it, so the extra may be null.
         */
        public static final class IntentBuilder {
            public String entranceName;
            public final Context context;

            public IntentBuilder(Context context) {
                this.context = context;
            }

            public final Intent buildIntent() {
                Intent intent = new Intent(context, FKPresetsActivity.class);
                intent.putExtra("entrance_name", entranceName);
                return intent;
            }

            /**
             * The result of the launch arrives through whatever callback the launcher was
             * registered with.
             */
            public final void launch(ActivityResultLauncher<Intent> launcher) {
                launcher.launch(buildIntent());
            }
        }
    }
}
