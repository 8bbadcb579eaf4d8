/*
 * Hosts the drum-kit settings pages for one kit group passed in through the intent. onCreate reads
 * the drum_kit_group extra and the is_only_preview flag into JaltaRexSettingsViewModel; initViews
 * then either hides the save, backup and cloud icons for preview or wires their clicks, and
 * setupTabs builds four tabs over a ViewPager2. Each page fragment is chosen by its tab's string
 * resource id and gets the id, the group and the preview flag as arguments read from the view
 * model, so the view model must be filled before any page is created. A failed connection on a
 * matching drum device with no server left closes the screen.
 */
package com.garlavio.ded260.pages;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.ded260.data.DED260JaltaRexGroupDetail;
import com.garlavio.ded260.viewmodels.JaltaRexSettingsViewModel;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.JaltaRexSettingsBinding;
import app.binding.TabsColumnItemBinding;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import app.device2.DeviceServerRegistry;

import app.midi.DeviceTypes;

import cynelix.ui.CyneLixEditorFragment;

import app.callback.JaltaRexEffectFragment;

import jaltarex.JaltaRexFragment;
import com.garlavio.home.MidiSettingsFragment;

import app.ext.ContextUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.config.NavBarHelper;

public final class DED260JaltaRexSettingsActivity extends Hilt_DED260JaltaRexSettingsActivity implements DeviceListener {
    public static final DED260JaltaRexSettingsActivity.Companion Companion = new DED260JaltaRexSettingsActivity.Companion(null);
    public static final int STABLE_FLAGS = 8;
    /**
     * Resolved on the first getViewModel() call: the store and factory come from this activity,
     * and the extras fall back to the activity defaults because no initializer is passed. The
     * instance lives in the activity's store, so every call returns the same view model.
     */
    public final Lazy viewModelLazy;
    public final List<Integer> tabTitles;

    public JaltaRexSettingsBinding binding;

    public DED260JaltaRexSettingsActivity() {
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(JaltaRexSettingsViewModel.class), new ViewModelStoreProducer(this), new DefaultViewModelFactoryProducer(this), new CreationExtrasProducer(null, this));
        // Index i is page i; each resource id also serves as the tab's tag and label and as the
        // key createFragment switches on.
        this.tabTitles = CollectionsKt.listOf(new Integer[] { Integer.valueOf(R.string.drum_kit), Integer.valueOf(R.string.effect), Integer.valueOf(R.string.editor), Integer.valueOf(R.string.midi) });
    }

    public final JaltaRexSettingsViewModel getViewModel() {
        return (JaltaRexSettingsViewModel)this.viewModelLazy.getValue();
    }

    /**
     * Shows a short toast with a fixed label and reports the click to analytics; nothing else
     * happens here.
     */
    public static final void onSaveClicked(DED260JaltaRexSettingsActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ToastUtils.show$default(this$0, "保存", 0, 2, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Reports the click to analytics and does nothing else.
     */
    public static final void onBackupClicked(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens DED260JaltaRexListActivity with no extras, then reports the click.
     */
    public static final void onCloudClicked(DED260JaltaRexSettingsActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent intent = new Intent(this$0, DED260JaltaRexListActivity.class);
        this$0.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Maps the tab's resource id to its list index, e.g. R.string.editor gives 2, and jumps there
     * without animation; the page callback then repaints the highlight.
     */
    public static final void onTabClicked(DED260JaltaRexSettingsActivity this$0, int id, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        JaltaRexSettingsBinding jaltaRexSettingsBinding = this$0.binding;
        if (jaltaRexSettingsBinding == null) {
            // Throws, so a null binding never reaches the next line; each later read of binding
            // repeats this check.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            jaltaRexSettingsBinding = null;
        }
        jaltaRexSettingsBinding.viewPager.setCurrentItem(this$0.tabTitles.indexOf(Integer.valueOf(id)), false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private final void setupTabs() {
        Iterator iterator = this.tabTitles.iterator();
        while (iterator.hasNext()) {
            final int id = ((Number)iterator.next()).intValue();
            TabsColumnItemBinding itemBinding = TabsColumnItemBinding.inflate(this.getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
            itemBinding.text.setText(this.getString(id));
            itemBinding.text.setTextSize(16.0f);
            itemBinding.getRoot().setTag(id);
            JaltaRexSettingsBinding jaltaRexSettingsBinding = this.binding;
            if (jaltaRexSettingsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                jaltaRexSettingsBinding = null;
            }
            // Weight 1 with height 0 splits the height of a vertical tabsLayout equally among the
            // four tabs.
            jaltaRexSettingsBinding.tabsLayout.addView(itemBinding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
            // The lambda captures this tab's id, so the click jumps to the matching page.
            itemBinding.getRoot().setOnClickListener((v) -> DED260JaltaRexSettingsActivity.onTabClicked(this, id, v));
        }
        JaltaRexSettingsBinding jaltaRexSettingsBinding2 = this.binding;
        if (jaltaRexSettingsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            jaltaRexSettingsBinding2 = null;
        }
        // Turns a page position into its resource id, e.g. position 3 gives R.string.midi, and
        // highlights that tab.
        jaltaRexSettingsBinding2.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                DED260JaltaRexSettingsActivity.selectTabFromPager(DED260JaltaRexSettingsActivity.this, DED260JaltaRexSettingsActivity.this.getTabTitles().get(position));
            }
        });
        JaltaRexSettingsBinding jaltaRexSettingsBinding3 = this.binding;
        if (jaltaRexSettingsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            jaltaRexSettingsBinding3 = null;
        }
        jaltaRexSettingsBinding3.viewPager.setAdapter(new FragmentStateAdapter(this) {

            @Override
            public Fragment createFragment(int position) {
                int tabTag = tabTitles.get(position);
                // Picks the page class by resource id; any id other than the first three, which
                // here can only be R.string.midi, yields MidiSettingsFragment.
                Fragment fragment = switch (tabTag) {
                    case R.string.drum_kit -> new JaltaRexFragment();
                    case R.string.effect -> new JaltaRexEffectFragment();
                    case R.string.editor -> new CyneLixEditorFragment();
                    default -> new MidiSettingsFragment();
                };
                Bundle args = new Bundle();
                // Every page gets the same three arguments whatever its class: the tab id, the kit
                // group and the preview flag. The last two are read from the view model when the
                // page is created, so onCreate must fill the view model before the pager asks for
                // its first page.
                args.putInt("entrance_name", tabTag);
                args.putParcelable("drum_kit_group", getViewModel().getJaltaRexGroup());
                args.putBoolean("is_only_preview", getViewModel().isOnlyPreview());
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getItemCount() {
                return tabTitles.size();
            }
        });
        JaltaRexSettingsBinding jaltaRexSettingsBinding4 = this.binding;
        if (jaltaRexSettingsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            jaltaRexSettingsBinding4 = null;
        }
        // Swiping is disabled, so only tab clicks change the page.
        jaltaRexSettingsBinding4.viewPager.setUserInputEnabled(false);
        List<Integer> list = this.tabTitles;
        JaltaRexSettingsBinding jaltaRexSettingsBinding5 = this.binding;
        if (jaltaRexSettingsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            jaltaRexSettingsBinding5 = null;
        }
        // Paints the highlight for the current page once every tab view exists.
        updateTabHighlight(list.get(jaltaRexSettingsBinding5.viewPager.getCurrentItem()).intValue());
    }

    /**
     * Restyles all tabs: the matching id gets the button2 background, bold text_1 text and a
     * visible check mark, and the others get the navigation background, regular text_4 text and a
     * hidden mark. Tab views are found by the id tag set in setupTabs, so calling this earlier
     * finds no view and fails on the cast result.
     */
    private final void updateTabHighlight(int activeTabId) {
        Iterator iterator = this.tabTitles.iterator();
        while (iterator.hasNext()) {
            int id = ((Number)iterator.next()).intValue();
            JaltaRexSettingsBinding jaltaRexSettingsBinding = this.binding;
            if (jaltaRexSettingsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                jaltaRexSettingsBinding = null;
            }
            ViewGroup viewGroup = (ViewGroup)jaltaRexSettingsBinding.tabsLayout.findViewWithTag(id);
            if (id == activeTabId) {
                viewGroup.setBackgroundColor(this.getColor(R.color.button2));
                TextView textView = (TextView)viewGroup.findViewById(R.id.text);
                textView.setTextColor(this.getColor(R.color.text_1));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                viewGroup.findViewById(R.id.setting_checked).setVisibility(View.VISIBLE);
            } else {
                viewGroup.setBackgroundColor(this.getColor(R.color.navigation));
                TextView textView2 = (TextView)viewGroup.findViewById(R.id.text);
                textView2.setTextColor(this.getColor(R.color.text_4));
                textView2.setTypeface(Typeface.DEFAULT);
                viewGroup.findViewById(R.id.setting_checked).setVisibility(View.GONE);
            }
        }
    }

    private final void initViews() {
        // In preview mode the save, backup and cloud icons are hidden and get no listeners;
        // otherwise each one gets its click handler. Tabs are built in both cases.
        if (this.getViewModel().isOnlyPreview()) {
            JaltaRexSettingsBinding jaltaRexSettingsBinding = this.binding;
            if (jaltaRexSettingsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                jaltaRexSettingsBinding = null;
            }
            ViewUtils.hide(jaltaRexSettingsBinding.saveIcon);
            jaltaRexSettingsBinding = this.binding;
            if (jaltaRexSettingsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                jaltaRexSettingsBinding = null;
            }
            ViewUtils.hide(jaltaRexSettingsBinding.backupIcon);
            JaltaRexSettingsBinding jaltaRexSettingsBinding2 = this.binding;
            if (jaltaRexSettingsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                jaltaRexSettingsBinding2 = null;
            }
            ViewUtils.hide(jaltaRexSettingsBinding2.cloudIcon);
        } else {
            JaltaRexSettingsBinding jaltaRexSettingsBinding3 = this.binding;
            if (jaltaRexSettingsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                jaltaRexSettingsBinding3 = null;
            }
            jaltaRexSettingsBinding3.saveIcon.setOnClickListener((v) -> DED260JaltaRexSettingsActivity.onSaveClicked(this, v));
            jaltaRexSettingsBinding3 = this.binding;
            if (jaltaRexSettingsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                jaltaRexSettingsBinding3 = null;
            }
            jaltaRexSettingsBinding3.backupIcon.setOnClickListener(DED260JaltaRexSettingsActivity::onBackupClicked);
            JaltaRexSettingsBinding jaltaRexSettingsBinding4 = this.binding;
            if (jaltaRexSettingsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                jaltaRexSettingsBinding4 = null;
            }
            jaltaRexSettingsBinding4.cloudIcon.setOnClickListener((v) -> DED260JaltaRexSettingsActivity.onCloudClicked(this, v));
        }
        this.setupTabs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JaltaRexSettingsBinding binding = JaltaRexSettingsBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // The field must be set before initViews, since every helper reads binding from it.
        this.binding = binding;
        JaltaRexSettingsBinding binding2 = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        this.setContentView(binding.getRoot());
        JaltaRexSettingsBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding2 = currentBinding;
        }
        binding2.titleBar.titleText.setText(this.getString(R.string.drum_kit_settings));
        JaltaRexSettingsViewModel viewModel = this.getViewModel();
        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        // The kit group and preview flag go into the view model before initViews, because
        // initViews branches on isOnlyPreview and the pages read both values; a missing preview
        // extra counts as false.
        DED260JaltaRexGroupDetail jaltaRexGroupDetail = (DED260JaltaRexGroupDetail) ContextUtilsKt.getParcelableExtraCompat(intent, "drum_kit_group", DED260JaltaRexGroupDetail.class);
        viewModel.setJaltaRexGroup(jaltaRexGroupDetail);
        this.getViewModel().setOnlyPreview(this.getIntent().getBooleanExtra("is_only_preview", false));
        DED260JaltaRexSettingsActivity listener = this;
        // Paired with unregister in onDestroy so that device callbacks stop once the activity is
        // gone.
        DeviceManager.INSTANCE.register(listener);
        NavBarHelper.INSTANCE.setLightStatusBar(this.getWindow(), false);
        this.initViews();
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        // Keeps the interface's default handling for a device change.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceManager.INSTANCE.unregister(this);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice, boolean result) {
        // Only a smart drum device matters here; when its connection fails and findDed260Server()
        // returns null the screen closes, while a failed connection with a server still found
        // leaves it open.
        if (quarolioDevice == null || !DeviceTypes.isSmartDrum3(quarolioDevice)) {
            return;
        }
        if (!result && DeviceServerRegistry.INSTANCE.findDed260Server() == null) {
            this.finish();
        }
    }

    public final List<Integer> getTabTitles() {
        return this.tabTitles;
    }

    /**
     * Static accessor to the lazily created view model.
     */
    public static final JaltaRexSettingsViewModel getViewModelOf(DED260JaltaRexSettingsActivity this$0) {
        return this$0.getViewModel();
    }

    /**
     * Static bridge used by the page callback; tab is a resource id, not a position.
     */
    public static final void selectTabFromPager(DED260JaltaRexSettingsActivity this$0, int tab) {
        this$0.updateTabHighlight(tab);
    }

    /**
     * Has no members beyond its two constructors.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
