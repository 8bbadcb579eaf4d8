/*
 * Shows four list pages behind a column of tabs. onCreate inflates the layout, sets the title,
 * registers with DeviceManager and calls setupTabs, which builds one tab view per string resource
 * id in tabTitles and attaches a ViewPager2 whose pages are JaltaRexListFragment instances
 * receiving that id as list_type. The id list is the one key shared by the tab views, pager
 * positions and highlight code. Tab clicks move the pager, and the page callback repaints the
 * highlight; a failed connection on a matching drum device with no server left closes the screen.
 */
package com.garlavio.ded260.pages;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.JaltaRexListBinding;
import app.binding.TabsColumnItemBinding;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import app.device2.DeviceServerRegistry;

import app.midi.DeviceTypes;

import com.garlavio.home.JaltaRexListFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.config.NavBarHelper;

public final class DED260JaltaRexListActivity extends Hilt_DED260JaltaRexListActivity implements DeviceListener {
    /**
     * Order fixes both tab order and pager position: index i in this list is page i, and each
     * value is also that tab's tag and label.
     */
    public final List<Integer> tabTitles;

    public JaltaRexListBinding binding;

    public DED260JaltaRexListActivity() {
        this.tabTitles = CollectionsKt.listOf(new Integer[] { Integer.valueOf(R.string.filter_popular2), Integer.valueOf(R.string.new_text), Integer.valueOf(R.string.download), Integer.valueOf(R.string.my_share) });
    }

    /**
     * Maps the clicked tab's resource id back to its list index, e.g. R.string.download gives 2,
     * and jumps there without animation; the page callback then updates the highlight.
     */
    public static final void onTabClicked(DED260JaltaRexListActivity this$0, int id, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        JaltaRexListBinding jaltaRexListBinding = this$0.binding;
        if (jaltaRexListBinding == null) {
            // Throws, so a null binding never reaches the next line; each later read of binding
            // repeats this check.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            jaltaRexListBinding = null;
        }
        jaltaRexListBinding.viewPager.setCurrentItem(this$0.tabTitles.indexOf(Integer.valueOf(id)), false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private final void setupTabs() {
        Iterator iterator = this.tabTitles.iterator();
        while (iterator.hasNext()) {
            final int id = ((Number) iterator.next()).intValue();
            TabsColumnItemBinding itemBinding = TabsColumnItemBinding.inflate(getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
            itemBinding.text.setText(getString(id));
            itemBinding.text.setTextSize(16.0f);
            itemBinding.getRoot().setTag(Integer.valueOf(id));
            JaltaRexListBinding jaltaRexListBinding = this.binding;
            if (jaltaRexListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                jaltaRexListBinding = null;
            }
            // Width MATCH_PARENT, height 0 and weight 1, so in a vertical tabsLayout the four tabs
            // share the height equally.
            jaltaRexListBinding.tabsLayout.addView(itemBinding.getRoot(), new LinearLayout.LayoutParams(-1, 0, 1.0f));
            // The lambda captures this tab's id, so each tab jumps to its own page.
            itemBinding.getRoot().setOnClickListener(view -> DED260JaltaRexListActivity.onTabClicked(this, id, view));
        }
        JaltaRexListBinding jaltaRexListBinding2 = this.binding;
        if (jaltaRexListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            jaltaRexListBinding2 = null;
        }
        // Keeps the highlight in step with the pager: position 1 maps to R.string.new_text, which
        // is passed on as the active id.
        jaltaRexListBinding2.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                DED260JaltaRexListActivity.selectTabFromPager(DED260JaltaRexListActivity.this, DED260JaltaRexListActivity.this.getTabTitles().get(position));
            }
        });
        JaltaRexListBinding jaltaRexListBinding3 = this.binding;
        if (jaltaRexListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            jaltaRexListBinding3 = null;
        }
        // Pages are created on demand; each is the same fragment class, told apart only by the
        // tab's resource id under list_type.
        jaltaRexListBinding3.viewPager.setAdapter(new FragmentStateAdapter(this) {

            @Override
            public Fragment createFragment(int position) {
                int tabTag = tabTitles.get(position);
                Fragment fragment = new JaltaRexListFragment();
                Bundle args = new Bundle();
                args.putInt("list_type", tabTag);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getItemCount() {
                return tabTitles.size();
            }
        });
        JaltaRexListBinding jaltaRexListBinding4 = this.binding;
        if (jaltaRexListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            jaltaRexListBinding4 = null;
        }
        // Swiping is off, so pages change only through tab clicks.
        jaltaRexListBinding4.viewPager.setUserInputEnabled(false);
        List<Integer> list = this.tabTitles;
        JaltaRexListBinding jaltaRexListBinding5 = this.binding;
        if (jaltaRexListBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            jaltaRexListBinding5 = null;
        }
        // Paints the highlight for whichever page is current once all tab views exist.
        updateTabHighlight(list.get(jaltaRexListBinding5.viewPager.getCurrentItem()).intValue());
    }

    /**
     * Restyles every tab: the one whose id matches gets the button2 background, bold text_1 text
     * and a visible check mark; the rest get the navigation background, regular text_4 text and a
     * hidden mark. Tabs are found by the Integer tag set in setupTabs, so this must run after
     * setupTabs, or findViewWithTag returns null and the cast result is used.
     */
    public final void updateTabHighlight(int activeTabId) {
        Iterator<Integer> iterator = this.tabTitles.iterator();
        while (iterator.hasNext()) {
            int id = iterator.next().intValue();
            JaltaRexListBinding jaltaRexListBinding = this.binding;
            if (jaltaRexListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                jaltaRexListBinding = null;
            }
            ViewGroup viewGroup = (ViewGroup) jaltaRexListBinding.tabsLayout.findViewWithTag(Integer.valueOf(id));
            if (id == activeTabId) {
                viewGroup.setBackgroundColor(getColor(R.color.button2));
                TextView textView = (TextView) viewGroup.findViewById(R.id.text);
                textView.setTextColor(getColor(R.color.text_1));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                viewGroup.findViewById(R.id.setting_checked).setVisibility(View.VISIBLE);
            } else {
                viewGroup.setBackgroundColor(getColor(R.color.navigation));
                TextView textView2 = (TextView) viewGroup.findViewById(R.id.text);
                textView2.setTextColor(getColor(R.color.text_4));
                textView2.setTypeface(Typeface.DEFAULT);
                viewGroup.findViewById(R.id.setting_checked).setVisibility(View.GONE);
            }
        }
    }

    private final void initViews() {
        setupTabs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is stored in the field before initViews because setupTabs and
        // updateTabHighlight read it from there.
        JaltaRexListBinding binding = JaltaRexListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        JaltaRexListBinding binding2 = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        setContentView(binding.getRoot());
        JaltaRexListBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding2 = currentBinding;
        }
        binding2.title.titleText.setText(getString(R.string.drum_kit_settings));
        DED260JaltaRexListActivity listener = this;
        // Registration delivers device connection callbacks; onDestroy unregisters, so the two
        // calls must stay paired.
        DeviceManager.INSTANCE.register(listener);
        NavBarHelper.INSTANCE.setLightStatusBar(getWindow(), false);
        initViews();
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        // Keeps the interface's default handling; this screen adds nothing on a device change.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceManager.INSTANCE.unregister(this);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice, boolean result) {
        // Ignores null devices and devices that are not the smart drum type; for a matching
        // device, a failed connection closes the screen only when findDed260Server() finds no
        // server.
        if (quarolioDevice == null || !DeviceTypes.isSmartDrum3(quarolioDevice)) {
            return;
        }
        if (!result && DeviceServerRegistry.INSTANCE.findDed260Server() == null) {
            finish();
        }
    }

    public final List<Integer> getTabTitles() {
        return this.tabTitles;
    }

    /**
     * Static bridge used by the page callback; tab is a resource id, not a position.
     */
    public static final void selectTabFromPager(DED260JaltaRexListActivity this$0, int tab) {
        this$0.updateTabHighlight(tab);
    }
}
