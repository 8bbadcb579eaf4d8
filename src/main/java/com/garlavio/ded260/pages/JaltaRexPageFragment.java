/*
 * Shows a swipeable pager of JaltaRex entries from the connected DrumController, one child page
 * per entry, for the page type given by the "type" argument: 0 for origin entries, 1 for user
 * entries, and 2 for collected entries. onCreateView stores the binding, and onViewCreated then
 * looks up the controller, registers with the event hub and the DeviceManager, and wires the
 * arrows, the menu and the ViewPager2 adapter. The adapter maps each pager position to an absolute
 * entry index and hands it to a JaltaRexItemFragment through a Bundle. Page changes write the
 * selection into the controller's simple info. Incoming simple info refreshes the empty state and
 * the current page, and incoming JaltaRex info moves the pager to that entry's page. When the
 * activity-shared settings view model reports isReady, the pager shows a single preview page for
 * the view model's group, and the item fragments skip every controller write.
 */
package com.garlavio.ded260.pages;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.ded260.data.DED260JaltaRexGroupDetail;
import com.garlavio.ded260.data.DED260JaltaRexInfo;
import com.garlavio.ded260.data.DED260SimpleInfo;
import com.garlavio.ded260.viewmodels.JaltaRexSettingsViewModel;
import com.garlavio.ded260.viewmodels.JaltaRexViewModel;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import app.binding.JaltaRexImageItemBinding;
import app.binding.FragmentDed260JaltaRexListBinding;

import app.midi.DeviceTypes;

import jaltarex.ui.JaltaRexSettingsDialog;
import dialog.JaltaRexSortDialog;

import drum.pad.config.JaltaRexInfo;
import drum.pad.config.EditorType;

import app.ded260.bridge.DeviceEventAdapter;
import app.ded260.bridge.DeviceEventHub;
import app.ded260.bridge.DrumController;

import app.ext.ParcelableUtilsKt;
import app.ext.ViewUtils;


import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import logging.Logger;

import adapter.BasePageAdapter;

import prompt.SettingPrompts;

import app.device2.DeviceServerRegistry;

import app.transport.DeviceMessageSender;

public final class JaltaRexPageFragment extends BasePageFragment implements DeviceListener {

    /**
     * Hub listener that onViewCreated registers and onDestroy removes; both of its callbacks do
     * nothing while the fragment is paused.
     */
    public final DeviceEventAdapter deviceListener;

    /**
     * Set in onCreateView. Every read below checks for null and throws the lateinit exception, so
     * no method that touches the views may run before onCreateView.
     */
    public FragmentDed260JaltaRexListBinding binding;

    /**
     * Lazy delegate; the view model is only created the first time getValue is called.
     */
    public final Lazy jaltaRexViewModel;

    public final Lazy settingsViewModel;

    /**
     * Controller taken from DeviceServerRegistry in onViewCreated and again on each connect event.
     * Methods that read it return early, or report a count of zero, while it is null.
     */
    public DrumController device;

    /**
     * Read from the "type" argument. 0 selects origin entries and 1 selects user entries. Branches
     * treat any other value as the collection page, except getJaltaRexCount, which returns 0 for
     * values above 2.
     */
    public int pageType;

    /**
     * Only builds lazy delegates and the hub listener, so constructing the fragment needs no
     * attached activity or view.
     */
    public JaltaRexPageFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE skips locking, so the owner is resolved without
        // synchronisation and must be read from one thread, as the fragment lifecycle calls are.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        this.jaltaRexViewModel =
                FragmentViewModelLazyKt.createViewModelLazy(
                        this,
                        Reflection.getOrCreateKotlinClass(JaltaRexViewModel.class),
                        new BackStackStoreProvider(ownerLazy),
                        new OwnerExtrasProvider(null, ownerLazy),
                        new OwnerFactoryProvider(this, ownerLazy));
        // The settings view model is shared with the host activity
        this.settingsViewModel =
                FragmentViewModelLazyKt.createViewModelLazy(
                        this,
                        Reflection.getOrCreateKotlinClass(JaltaRexSettingsViewModel.class),
                        new ActivityStoreProvider(this),
                        new CreationExtrasProvider(null, this),
                        new ActivityFactoryProvider(this));

        // Anonymous hub listener. Each override calls super first, then acts only when the
        // fragment is not paused.
        this.deviceListener = new DeviceEventAdapter() {

            @Override
            public void onJaltaRexInfo(DeviceMessageSender server, DED260JaltaRexInfo info) {
                Intrinsics.checkNotNullParameter(server, "server");
                Intrinsics.checkNotNullParameter(info, "info");
                super.onJaltaRexInfo(server, info);
                // While paused, JaltaRex info is dropped rather than queued; onResume calls
                // updateSelection to set the pager again.
                if (!JaltaRexPageFragment.this.isPause()) {
                    JaltaRexPageFragment.this.syncPagerToJaltaRex(info);
                }
            }

            @Override
            public void onSimpleInfo(DeviceMessageSender server, DED260SimpleInfo info) {
                Intrinsics.checkNotNullParameter(server, "server");
                Intrinsics.checkNotNullParameter(info, "info");
                super.onSimpleInfo(server, info);
                if (JaltaRexPageFragment.this.isPause()) {
                    return;
                }
                // updateSelection checks isPause again and also needs a controller with simple
                // info.
                JaltaRexPageFragment.this.updateSelection();
            }
        };
    }

    /**
     * Static bridge that lets the anonymous adapter class reach the private view model getter.
     */
    public static final JaltaRexSettingsViewModel settingsViewModelOf(JaltaRexPageFragment jaltaRexPageFragment) {
        return jaltaRexPageFragment.getSettingsViewModel();
    }

    /**
     * The first call resolves the lazy delegate; later calls return the same instance.
     */
    private final JaltaRexSettingsViewModel getSettingsViewModel() {
        return (JaltaRexSettingsViewModel) this.settingsViewModel.getValue();
    }

    /**
     * Wires the arrow and menu clicks, the page-change callback and the pager adapter. It runs
     * once from onViewCreated; a second call would register a second page callback, so each page
     * change would write the selection twice.
     */
    private final void bindListeners() {
        final JaltaRexPageFragment jaltaRexPageFragment = this;
        FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding = jaltaRexPageFragment.binding;
        FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding2 = null;
        // Same pattern for every binding read: if binding is unset, the helper throws, and the
        // assignment to null after it never runs.
        if (fragmentDed260JaltaRexListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDed260JaltaRexListBinding = null;
        }
        fragmentDed260JaltaRexListBinding.nextIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                JaltaRexPageFragment.onNextClick(jaltaRexPageFragment, v);
            }
        });
        FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding3 = jaltaRexPageFragment.binding;
        if (fragmentDed260JaltaRexListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDed260JaltaRexListBinding3 = null;
        }
        fragmentDed260JaltaRexListBinding3.preIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                JaltaRexPageFragment.onPreviousClick(jaltaRexPageFragment, v);
            }
        });
        FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding4 = jaltaRexPageFragment.binding;
        if (fragmentDed260JaltaRexListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDed260JaltaRexListBinding4 = null;
        }
        fragmentDed260JaltaRexListBinding4.moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                JaltaRexPageFragment.onMoreClick(jaltaRexPageFragment, v);
            }
        });
        FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding5 = jaltaRexPageFragment.binding;
        if (fragmentDed260JaltaRexListBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDed260JaltaRexListBinding5 = null;
        }
        // Page changes are forwarded to selectJaltaRex, so swiping and the previous and next
        // buttons both update the device's stored selection.
        fragmentDed260JaltaRexListBinding5.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                JaltaRexPageFragment.onPageSelected(jaltaRexPageFragment, position);
            }
        });
        FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding6 = jaltaRexPageFragment.binding;
        if (fragmentDed260JaltaRexListBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            fragmentDed260JaltaRexListBinding2 = fragmentDed260JaltaRexListBinding6;
        }
        // The adapter's page count comes from getJaltaRexCount, and createFragment turns a pager
        // position into an absolute entry index that depends on the page type.
        fragmentDed260JaltaRexListBinding2.viewPager.setAdapter(new BasePageAdapter(jaltaRexPageFragment) {

            @Override
            public Fragment createFragment(int position) {
                int jaltaRexIndex;
                JaltaRexItemFragment jaltaRexItemFragment = new JaltaRexItemFragment();
                Bundle arguments = new Bundle();
                // The item fragment reads "type" back in onViewCreated and picks the controller
                // page from it on resume.
                arguments.putInt("type", jaltaRexPageFragment.getPageType());
                switch (jaltaRexPageFragment.getPageType()) {
                    case 0:
                        // On the origin page, the pager position is the entry index itself.
                        jaltaRexIndex = position;
                        break;
                    // Example: with 40 origin entries, user position 2 becomes absolute index 42.
                    // Without simple info the offset is 0, so the position is used as it is.
                    case 1: {
                        DrumController drumController = jaltaRexPageFragment.getDevice();
                        DED260SimpleInfo simpleInfo = drumController != null ? drumController.getSimpleInfo() : null;
                        // User kits are numbered after the built-in kits
                        jaltaRexIndex = position + (simpleInfo != null ? simpleInfo.getOriginJaltaRexCount() : 0);
                        break;
                    }
                    // Collection pages look up the stored absolute index at this position. A null
                    // list gives index 0, and a position past the end of the list makes List.get
                    // throw.
                    default: {
                        DrumController drumController = jaltaRexPageFragment.getDevice();
                        DED260SimpleInfo simpleInfo = drumController != null ? drumController.getSimpleInfo() : null;

                        if (simpleInfo != null) {
                            Logger.INSTANCE.debug("getDED260SimpleInfo:" + simpleInfo);
                            List<Integer> collectJaltaRexList = simpleInfo.getCollectJaltaRexList();
                            jaltaRexIndex = collectJaltaRexList != null ? collectJaltaRexList.get(position).intValue() : 0;
                        } else {
                            jaltaRexIndex = 0;
                        }
                        break;
                    }
                }
                Logger.INSTANCE.debug("drum_kit_index:" + jaltaRexIndex);
                arguments.putInt("drum_kit_index", jaltaRexIndex);
                // Every page gets the same group entry from the view model, or null when there is
                // no group. The item fragment only binds it when is_only_preview is true.
                DED260JaltaRexGroupDetail jaltaRexGroup = settingsViewModelOf(jaltaRexPageFragment).getJaltaRexGroup();
                arguments.putParcelable("drum_kit", jaltaRexGroup != null ? jaltaRexGroup.getJaltaRex() : null);
                // In preview mode the item fragment binds the passed entry at once and skips all
                // controller calls on resume.
                arguments.putBoolean("is_only_preview", settingsViewModelOf(jaltaRexPageFragment).isReady());
                jaltaRexItemFragment.setArguments(arguments);
                return jaltaRexItemFragment;
            }

            @Override
            public int getItemCount() {
                // Returns 1 in preview mode; otherwise the count for the page type, or 0 without a
                // controller.
                return jaltaRexPageFragment.getJaltaRexCount();
            }
        });
    }

    /**
     * Moves one page forward unless the pager is on the last page, without wrapping. Example: 5
     * pages give a last index of 4, so a click on page 4 does nothing. An empty adapter gives -1,
     * and no page is below that.
     */
    public static final void onNextClick(JaltaRexPageFragment jaltaRexPageFragment, View view) {
        Intrinsics.checkNotNullParameter(jaltaRexPageFragment, "this$0");

        FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding = jaltaRexPageFragment.binding;
        if (fragmentDed260JaltaRexListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDed260JaltaRexListBinding = null;
        }
        RecyclerView.Adapter adapter = fragmentDed260JaltaRexListBinding.viewPager.getAdapter();
        if (adapter != null) {
            int show = adapter.getItemCount() - 1;
            FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding2 = jaltaRexPageFragment.binding;
            if (fragmentDed260JaltaRexListBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentDed260JaltaRexListBinding2 = null;
            }
            if (fragmentDed260JaltaRexListBinding2.viewPager.getCurrentItem() < show) {
                FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding3 = jaltaRexPageFragment.binding;
                if (fragmentDed260JaltaRexListBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    fragmentDed260JaltaRexListBinding3 = null;
                }
                // Changing the page fires onPageSelected, which stores the new selection through
                // selectJaltaRex.
                fragmentDed260JaltaRexListBinding3.viewPager.setCurrentItem(fragmentDed260JaltaRexListBinding3.viewPager.getCurrentItem() + 1);
            }
        }
        // Reports the click to the auto-track helper even when the page did not change.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Moves one page back and stops at page 0; the item count is read but the bound is fixed at
     * zero.
     */
    public static final void onPreviousClick(JaltaRexPageFragment jaltaRexPageFragment, View view) {
        Intrinsics.checkNotNullParameter(jaltaRexPageFragment, "this$0");

        FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding = jaltaRexPageFragment.binding;
        if (fragmentDed260JaltaRexListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDed260JaltaRexListBinding = null;
        }
        RecyclerView.Adapter adapter = fragmentDed260JaltaRexListBinding.viewPager.getAdapter();
        if (adapter != null) {
            adapter.getItemCount();
            FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding2 = jaltaRexPageFragment.binding;
            if (fragmentDed260JaltaRexListBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentDed260JaltaRexListBinding2 = null;
            }
            if (fragmentDed260JaltaRexListBinding2.viewPager.getCurrentItem() > 0) {
                FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding3 = jaltaRexPageFragment.binding;
                if (fragmentDed260JaltaRexListBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    fragmentDed260JaltaRexListBinding3 = null;
                }
                fragmentDed260JaltaRexListBinding3.viewPager.setCurrentItem(fragmentDed260JaltaRexListBinding3.viewPager.getCurrentItem() - 1);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the settings menu, which does nothing without a controller, its JaltaRex info or an
     * attached context, and then reports the click.
     */
    public static final void onMoreClick(JaltaRexPageFragment jaltaRexPageFragment, View view) {
        Intrinsics.checkNotNullParameter(jaltaRexPageFragment, "this$0");

        jaltaRexPageFragment.showMoreMenu();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Switches between two layouts: the pager with its arrows and menu, or a tip text shown when
     * the current page type has no entries.
     */
    private final void updateEmptyState() {
        Drawable drawable;
        SpannableString spannableString;
        if (getJaltaRexCount() == 0) {
            FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding = this.binding;
            FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding2 = null;
            if (fragmentDed260JaltaRexListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentDed260JaltaRexListBinding = null;
            }
            fragmentDed260JaltaRexListBinding.moreIcon.setVisibility(View.GONE);
            FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding3 = this.binding;
            if (fragmentDed260JaltaRexListBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentDed260JaltaRexListBinding3 = null;
            }
            fragmentDed260JaltaRexListBinding3.preIcon.setVisibility(View.GONE);
            FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding4 = this.binding;
            if (fragmentDed260JaltaRexListBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentDed260JaltaRexListBinding4 = null;
            }
            fragmentDed260JaltaRexListBinding4.nextIcon.setVisibility(View.GONE);
            FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding5 = this.binding;
            if (fragmentDed260JaltaRexListBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentDed260JaltaRexListBinding5 = null;
            }
            fragmentDed260JaltaRexListBinding5.viewPager.setVisibility(View.GONE);
            FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding6 = this.binding;
            if (fragmentDed260JaltaRexListBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentDed260JaltaRexListBinding6 = null;
            }
            fragmentDed260JaltaRexListBinding6.emptyText.setVisibility(View.VISIBLE);

            // Type 1 uses the ic_save_setting2 icon with the drum_kit_collection_empty_tips text.
            // Every other type uses ic_favorite_star with drum_kit_user_empty_tips.
            switch (this.pageType) {
                case 1:
                    drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_save_setting2);

                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                    String string = getString(R.string.drum_kit_collection_empty_tips);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // The star is the single format argument, so the formatted tip contains a
                    // marker character that the image span can later replace.
                    String format = String.format(string, Arrays.copyOf(new Object[]{"☆"}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    spannableString = new SpannableString(format);
                    break;
                default:
                    drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_favorite_star);

                    StringCompanionObject stringCompanion2 = StringCompanionObject.INSTANCE;
                    String string2 = getString(R.string.drum_kit_user_empty_tips);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    String format2 = String.format(string2, Arrays.copyOf(new Object[]{"☆"}, 1));
                    Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
                    spannableString = new SpannableString(format2);
                    break;
            }
            SpannableString spannableString2 = spannableString;
            // The star placeholder in the tip text is replaced by the icon
            int startIndex = StringsKt.indexOf(spannableString2, "☆", 0, false);
            Drawable drawable2 = drawable;
            // ImageSpan draws inside the drawable's bounds, so without setBounds the icon would
            // have zero size and not show.
            drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
            Intrinsics.checkNotNull(drawable2);
            // ALIGN_CENTER centres the icon vertically on the text line.
            ImageSpan imageSpan = new ImageSpan(drawable2, ImageSpan.ALIGN_CENTER);
            // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge does not take
            // on the image.
            spannableString2.setSpan(imageSpan, startIndex, startIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding7 = this.binding;
            if (fragmentDed260JaltaRexListBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentDed260JaltaRexListBinding7 = null;
            }
            fragmentDed260JaltaRexListBinding7.emptyText.setText(spannableString2);

            FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding8 = this.binding;
            if (fragmentDed260JaltaRexListBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                fragmentDed260JaltaRexListBinding2 = fragmentDed260JaltaRexListBinding8;
            }
            // LinkMovementMethod lets any clickable spans in the tip respond to taps and
            // selection.
            fragmentDed260JaltaRexListBinding2.emptyText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding2 = null;
            FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding9 = this.binding;
            if (fragmentDed260JaltaRexListBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentDed260JaltaRexListBinding9 = null;
            }
            fragmentDed260JaltaRexListBinding9.moreIcon.setVisibility(View.VISIBLE);
            FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding10 = this.binding;
            if (fragmentDed260JaltaRexListBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentDed260JaltaRexListBinding10 = null;
            }
            fragmentDed260JaltaRexListBinding10.preIcon.setVisibility(View.VISIBLE);
            FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding11 = this.binding;
            if (fragmentDed260JaltaRexListBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentDed260JaltaRexListBinding11 = null;
            }
            fragmentDed260JaltaRexListBinding11.nextIcon.setVisibility(View.VISIBLE);
            FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding12 = this.binding;
            if (fragmentDed260JaltaRexListBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentDed260JaltaRexListBinding12 = null;
            }
            fragmentDed260JaltaRexListBinding12.viewPager.setVisibility(View.VISIBLE);
            FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding13 = this.binding;
            if (fragmentDed260JaltaRexListBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                fragmentDed260JaltaRexListBinding2 = fragmentDed260JaltaRexListBinding13;
            }
            fragmentDed260JaltaRexListBinding2.emptyText.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the pager to the page that holds the given entry and records the entry in the registry
     * controller's simple info. If there is no controller or no simple info, the target position
     * stays 0.
     */
    private final void syncPagerToJaltaRex(DED260JaltaRexInfo jaltaRexInfo) {
        int position = 0;
        DED260SimpleInfo simpleInfo;
        DrumController server = DeviceServerRegistry.INSTANCE.findDed260Server();
        if (server != null && (simpleInfo = server.getSimpleInfo()) != null) {
            switch (this.pageType) {
                case 0:
                    // An origin index only counts when it is below the origin count; a user index
                    // falls through and leaves the position at 0.
                    if (jaltaRexInfo.getJaltaRexIndex() < simpleInfo.getOriginJaltaRexCount()) {
                        position = jaltaRexInfo.getJaltaRexIndex();
                        simpleInfo.setCurrentJaltaRexIndex(jaltaRexInfo.getJaltaRexIndex());
                    }
                    break;
                case 1:
                    // Example: with 40 origin entries, index 43 maps to user page 3. Origin
                    // indices below 40 leave the position at 0.
                    if (jaltaRexInfo.getJaltaRexIndex() >= simpleInfo.getOriginJaltaRexCount()) {
                        position = jaltaRexInfo.getJaltaRexIndex() - simpleInfo.getOriginJaltaRexCount();
                        simpleInfo.setCurrentJaltaRexIndex(jaltaRexInfo.getJaltaRexIndex());
                    }
                    break;
                default:
                    // The collection page ignores the passed entry and uses the stored collection
                    // index.
                    position = simpleInfo.getCurrentCollectionIndex();
                    break;
            }
        }
        FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding = this.binding;
        FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding2 = null;
        if (fragmentDed260JaltaRexListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDed260JaltaRexListBinding = null;
        }
        // The page is only set when it differs, so an unchanged page does not pass through the
        // page callback and selectJaltaRex again.
        if (fragmentDed260JaltaRexListBinding.viewPager.getCurrentItem() != position) {
            FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding3 = this.binding;
            if (fragmentDed260JaltaRexListBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentDed260JaltaRexListBinding3 = null;
            }
            fragmentDed260JaltaRexListBinding3.viewPager.setCurrentItem(position);
        }
        // Preview mode shows a single page, so both arrows are hidden.
        if (getSettingsViewModel().isReady()) {
            FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding4 = this.binding;
            if (fragmentDed260JaltaRexListBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentDed260JaltaRexListBinding4 = null;
            }
            AppCompatImageView appCompatImageView = fragmentDed260JaltaRexListBinding4.nextIcon;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "nextIcon");
            ViewUtils.hide(appCompatImageView);
            FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding5 = this.binding;
            if (fragmentDed260JaltaRexListBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                fragmentDed260JaltaRexListBinding2 = fragmentDed260JaltaRexListBinding5;
            }
            AppCompatImageView appCompatImageView2 = fragmentDed260JaltaRexListBinding2.preIcon;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "preIcon");
            ViewUtils.hide(appCompatImageView2);
        }
    }

    /**
     * Static bridge from the page-change callback to selectJaltaRex.
     */
    public static final void onPageSelected(JaltaRexPageFragment jaltaRexPageFragment, int position) {
        jaltaRexPageFragment.selectJaltaRex(position);
    }

    /**
     * Page count for the current page type. A missing controller or missing simple info gives 0,
     * which updateEmptyState shows as the empty tip.
     */
    public final int getJaltaRexCount() {
        // A single drum kit group is shown on its own page
        if (getSettingsViewModel().isReady()) {
            return 1;
        }
        switch (this.pageType) {
            case 0: {
                DrumController controller = this.device;
                if (controller != null) {
                    DED260SimpleInfo simpleInfo = controller.getSimpleInfo();
                    if (simpleInfo != null) {
                        return simpleInfo.getOriginJaltaRexCount();
                    }
                }
                return 0;
            }
            case 1: {
                DrumController controller = this.device;
                if (controller != null) {
                    DED260SimpleInfo simpleInfo = controller.getSimpleInfo();
                    if (simpleInfo != null) {
                        return simpleInfo.getUserJaltaRexCount();
                    }
                }
                return 0;
            }
            case 2: {
                DrumController controller = this.device;
                if (controller != null) {
                    DED260SimpleInfo simpleInfo = controller.getSimpleInfo();
                    if (simpleInfo != null) {
                        return simpleInfo.getCollectJaltaRexCount();
                    }
                }
                return 0;
            }
            default:
                return 0;
        }
    }

    public final DrumController getDevice() {
        return this.device;
    }

    public final int getPageType() {
        return this.pageType;
    }

    /**
     * Refreshes the page after new simple info or a resume. It does nothing while paused or
     * without a controller that has simple info.
     */
    public final void updateSelection() {
        DrumController controller;
        DED260SimpleInfo simpleInfo;
        if (isPause() || (controller = this.device) == null || (simpleInfo = controller.getSimpleInfo()) == null) {
            return;
        }
        // The empty state is decided before the adapter refresh, so the pager's visibility matches
        // the new count.
        updateEmptyState();

        FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding = this.binding;
        FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding2 = null;
        if (fragmentDed260JaltaRexListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDed260JaltaRexListBinding = null;
        }
        RecyclerView.Adapter adapter = fragmentDed260JaltaRexListBinding.viewPager.getAdapter();
        if (adapter != null) {
            // notifyDataSetChanged makes the pager read getItemCount again after the entry counts
            // change.
            adapter.notifyDataSetChanged();
        }

        // -1 means there is no page to select. Origin and user pages go back to their first page
        // when non-empty; the collection page goes to its stored collection index.
        int index = -1;
        switch (this.pageType) {
            case 0:
                index = simpleInfo.getOriginJaltaRexCount() > 0 ? 0 : -1;
                break;
            case 1:
                index = simpleInfo.getUserJaltaRexCount() > 0 ? 0 : -1;
                break;
            default:
                if (simpleInfo.getCollectJaltaRexCount() > 0) {
                    index = simpleInfo.getCurrentCollectionIndex();
                    break;
                }
                break;
        }

        if (index >= 0) {
            FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding3 = this.binding;
            if (fragmentDed260JaltaRexListBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                fragmentDed260JaltaRexListBinding2 = fragmentDed260JaltaRexListBinding3;
            }
            // Jumps without animation. If the page changes, onPageSelected still fires and
            // selectJaltaRex records the new position.
            fragmentDed260JaltaRexListBinding2.viewPager.setCurrentItem(index, false);
        }
    }

    /**
     * Opens the JaltaRex settings dialog for the current entry. The dialog takes one callback per
     * action, plus the page type and the entry.
     */
    public final void showMoreMenu() {
        DrumController controller;
        DED260JaltaRexInfo jaltaRexInfo;
        Context context;

        if ((controller = this.device) == null || (jaltaRexInfo = controller.getJaltaRexInfo()) == null || (context = getContext()) == null) {
            return;
        }

        // Each callback reads the context again when tapped; if the fragment has detached by then,
        // neither the launch nor the dialog cancel happens.
        Function1<JaltaRexSettingsDialog, Unit> mixerVolume = settingsDialog -> {
            DED260MixerVolumeSettingsActivity.Companion companion = DED260MixerVolumeSettingsActivity.Companion;
            Context currentContext = getContext();
            if (currentContext != null) {
                companion.newBuilder(currentContext).launch();
                settingsDialog.cancel();
            }
            return Unit.INSTANCE;
        };
        Function1<JaltaRexSettingsDialog, Unit> eQSetting = settingsDialog -> {
            DED260EQSettingsActivity.Companion companion = DED260EQSettingsActivity.Companion;
            Context currentContext = getContext();
            if (currentContext != null) {
                companion.builder(currentContext).start();
                settingsDialog.cancel();
            }
            return Unit.INSTANCE;
        };
        Function1<JaltaRexSettingsDialog, Unit> padsVoice = settingsDialog -> {
            // Uses requireContext, which throws if the fragment is no longer attached when the
            // action is tapped.
            startActivity(new Intent(requireContext(), DED260PadsVoiceSettingActivity.class));
            settingsDialog.cancel();
            return Unit.INSTANCE;
        };
        // Shows the setting prompt with a LevelMaxAction bound to this fragment and leaves the
        // menu dialog open.
        Function1<JaltaRexSettingsDialog, Unit> save = settingsDialog -> {
            SettingPrompts settingPrompts = SettingPrompts.INSTANCE;
            Context currentContext = getContext();
            if (currentContext != null) {
                settingPrompts.show(currentContext, new LevelMaxAction(this));
            }
            return Unit.INSTANCE;
        };
        Function1<JaltaRexSettingsDialog, Unit> sortCustom = settingsDialog -> {
            // The sort dialog goes through the child fragment manager, so it belongs to this
            // fragment's lifecycle.
            new JaltaRexSortDialog(SortDialogAction.INSTANCE).showDialog(getChildFragmentManager(), "sort");
            return Unit.INSTANCE;
        };
        JaltaRexImportAction importJaltaRex = JaltaRexImportAction.INSTANCE;
        JaltaRexExportAction exportJaltaRex = JaltaRexExportAction.INSTANCE;

        new JaltaRexSettingsDialog(context,
                this.pageType,
                jaltaRexInfo,
                mixerVolume,
                eQSetting,
                padsVoice,
                save,
                sortCustom,
                importJaltaRex,
                exportJaltaRex,
                new JaltaRexToggleHandler(jaltaRexInfo, this)).show();
    }

    /**
     * Stores a pager position in the controller's simple info. Origin and user pages store the raw
     * position as the current index. The collection page stores it as the collection index.
     * Nothing happens without a controller or without simple info.
     */
    public final void selectJaltaRex(int index) {
        DrumController controller;
        DED260SimpleInfo simpleInfo;
        if ((controller = this.device) == null || (simpleInfo = controller.getSimpleInfo()) == null) {
            return;
        }
        switch (this.pageType) {
            case 0:
            case 1:
                simpleInfo.setCurrentJaltaRexIndex(index);
                break;
            default:
                List<Integer> collectJaltaRexList = simpleInfo.getCollectJaltaRexList();
                if (collectJaltaRexList != null) {
                    collectJaltaRexList.get(index).intValue();
                }
                simpleInfo.setCurrentCollectionIndex(index);
                break;
        }
    }

    /**
     * Inflates the layout and stores the binding before returning its root, so the binding is
     * ready when onViewCreated runs bindListeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentDed260JaltaRexListBinding fragmentDed260JaltaRexListBinding = FragmentDed260JaltaRexListBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(fragmentDed260JaltaRexListBinding, "inflate(...)");
        this.binding = fragmentDed260JaltaRexListBinding;
        if (fragmentDed260JaltaRexListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDed260JaltaRexListBinding = null;
        }
        ConstraintLayout root = fragmentDed260JaltaRexListBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

        return root;
    }

    /**
     * Defers to the interface's default handling.
     */
    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }

    /**
     * Removes the two listeners registered in onViewCreated, so neither the hub nor the
     * DeviceManager calls this fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceEventHub.Companion.getInstance().removeListener(this.deviceListener);
        DeviceManager.INSTANCE.removeDeviceListener(this);
    }

    /**
     * Disconnect events and devices rejected by isSmartDrum3 leave the controller unchanged; only
     * a matching connect looks the controller up again.
     */
    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean connected) {
        if (!connected || device == null || !DeviceTypes.isSmartDrum3(device)) {
            return;
        }
        // Without a connected DED-260 controller the controller is cleared, so later calls see null
        // and return early.
        this.device = DeviceServerRegistry.INSTANCE.findDed260Server();
    }

    /**
     * Tells the controller which page is shown, with the default branch covering type 2 and any
     * other value, then re-syncs the pager from the current simple info.
     */
    @Override
    public void onResume() {
        super.onResume();
        DrumController controller = this.device;
        if (controller != null) {
            switch (this.pageType) {
                case 0:
                    controller.setPage(EditorType.DRUM_KIT_DEFAULT);
                    break;
                case 1:
                    controller.setPage(EditorType.DRUM_KIT_USER);
                    break;
                default:
                    controller.setPage(EditorType.DRUM_KIT_SETLIST);
                    break;
            }
        }
        updateSelection();
    }

    /**
     * Steps run in order: look up the controller, register with the hub, read the page type,
     * register with the DeviceManager, then wire the views. The page type is read before
     * bindListeners so the adapter and page counts see it from the first layout.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.device = DeviceServerRegistry.INSTANCE.findDed260Server();

        DeviceEventHub.Companion.getInstance().addListener(this.deviceListener);

        Bundle arguments = getArguments();
        this.pageType = arguments != null ? arguments.getInt("type") : 0;
        DeviceManager.INSTANCE.addDeviceListener(this);
        bindListeners();

        // Preview mode needs a group with an entry; checkNotNull throws when either is missing.
        // The pager then starts on that entry's page and both arrows are hidden.
        if (getSettingsViewModel().isReady()) {
            DED260JaltaRexGroupDetail jaltaRexGroup = getSettingsViewModel().getJaltaRexGroup();
            DED260JaltaRexInfo jaltaRex = jaltaRexGroup != null ? jaltaRexGroup.getJaltaRex() : null;
            Intrinsics.checkNotNull(jaltaRex);
            syncPagerToJaltaRex(jaltaRex);
        }
    }

    /**
     * One pager page for a single entry. It reads its type, absolute index, preview flag and
     * optional entry from the arguments. In preview mode it binds the passed entry; otherwise each
     * resume pushes the page and index to the controller and binds the matching entry from the
     * controller's list.
     */
    public static final class JaltaRexItemFragment extends BasePageFragment {

        /**
         * Hub listener that only reacts to info for this page's own index.
         */
        public final DeviceEventAdapter deviceListener;

        /**
         * Absolute entry index from "drum_kit_index", or 0 without arguments.
         */
        public int jaltaRexIndex;

        public int pageType;

        public JaltaRexImageItemBinding binding;

        /**
         * True when the parent was in isReady mode as the page was created.
         */
        public boolean isOnlyPreview;

        /**
         * Entry passed in the "drum_kit" argument; it is only bound in preview mode.
         */
        public DED260JaltaRexInfo jaltaRex;

        public JaltaRexItemFragment() {

            this.deviceListener = new DeviceEventAdapter() {

                @Override
                public void onJaltaRexInfo(DeviceMessageSender server, DED260JaltaRexInfo info) {
                    Intrinsics.checkNotNullParameter(server, "server");
                    Intrinsics.checkNotNullParameter(info, "info");
                    super.onJaltaRexInfo(server, info);
                    // The index filter keeps each page to its own entry. Example: the page for
                    // index 42 ignores info for index 41.
                    if (!JaltaRexItemFragment.this.isPause() && JaltaRexItemFragment.this.getJaltaRexIndex() == info.getJaltaRexIndex()) {
                        JaltaRexItemFragment.bindJaltaRexOf(JaltaRexItemFragment.this, info);
                    }
                }
            };
        }

        /**
         * Static bridge used by the anonymous hub listener.
         */
        public static final void bindJaltaRexOf(JaltaRexItemFragment jaltaRexItemFragment, DED260JaltaRexInfo jaltaRexInfo) {
            jaltaRexItemFragment.bindJaltaRex(jaltaRexInfo);
        }

        public final int getJaltaRexIndex() {
            return this.jaltaRexIndex;
        }

        public final boolean isOnlyPreview() {
            return this.isOnlyPreview;
        }

        /**
         * Shows the entry's name and the icon that JaltaRexInfo.getIcon returns for the entry's
         * image index.
         */
        public final void bindJaltaRex(DED260JaltaRexInfo jaltaRexInfo) {
            JaltaRexImageItemBinding jaltaRexImageItemBinding = this.binding;
            JaltaRexImageItemBinding jaltaRexImageItemBinding2 = null;
            if (jaltaRexImageItemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                jaltaRexImageItemBinding = null;
            }
            jaltaRexImageItemBinding.text.setText(jaltaRexInfo.getJaltaRexName());
            JaltaRexImageItemBinding jaltaRexImageItemBinding3 = this.binding;
            if (jaltaRexImageItemBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                jaltaRexImageItemBinding2 = jaltaRexImageItemBinding3;
            }
            jaltaRexImageItemBinding2.image.setImageResource(JaltaRexInfo.INSTANCE.getIcon(jaltaRexInfo.getImageIdx()));
        }

        /**
         * Stores the binding before returning the root, so bindJaltaRex can run from
         * onViewCreated.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            JaltaRexImageItemBinding jaltaRexImageItemBinding = JaltaRexImageItemBinding.inflate(inflater, container, false);
            Intrinsics.checkNotNullExpressionValue(jaltaRexImageItemBinding, "inflate(...)");
            this.binding = jaltaRexImageItemBinding;
            if (jaltaRexImageItemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                jaltaRexImageItemBinding = null;
            }
            ConstraintLayout root = jaltaRexImageItemBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

            return root;
        }

        /**
         * Removes the hub listener that onViewCreated added.
         */
        @Override
        public void onDestroy() {
            super.onDestroy();
            DeviceEventHub.Companion.getInstance().removeListener(this.deviceListener);
        }

        /**
         * Runs each time this page resumes. Outside preview mode it pushes the page type and entry
         * index to the registry controller and shows the matching entry.
         */
        @Override
        public void onResume() {
            super.onResume();
            // Preview pages make no controller calls; onViewCreated already bound their entry.
            if (this.isOnlyPreview) {
                return;
            }
            DrumController server = DeviceServerRegistry.INSTANCE.findDed260Server();
            if (server != null) {
                // No default branch: a type other than 0, 1 or 2 skips setPage, but the index is
                // still sent below.
                switch (this.pageType) {
                    case 0:
                        server.setPage(EditorType.DRUM_KIT_DEFAULT);
                        break;
                    case 1:
                        server.setPage(EditorType.DRUM_KIT_USER);
                        break;
                    case 2:
                        server.setPage(EditorType.DRUM_KIT_SETLIST);
                        break;
                }
                // The same absolute index goes to setVolumeLevel, to the simple info's current
                // index and to setJaltaRexSlot, in that order.
                server.setVolumeLevel(this.jaltaRexIndex);

                DED260SimpleInfo simpleInfo = server.getSimpleInfo();
                if (simpleInfo != null) {
                    simpleInfo.setCurrentJaltaRexIndex(this.jaltaRexIndex);
                }
                server.setJaltaRexSlot(this.jaltaRexIndex);

                // Linear search of getPadVolumes for the first element with this index. Each
                // element is cast to DED260JaltaRexInfo. With no match nothing is bound, and the
                // views keep their current text and image.
                Iterator iterator = ((Iterable) server.getPadVolumes()).iterator();
                Object match = null;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (((DED260JaltaRexInfo) item).getJaltaRexIndex() == this.jaltaRexIndex) {
                        match = item;
                        break;
                    }
                }

                DED260JaltaRexInfo jaltaRexInfo = (DED260JaltaRexInfo) match;
                if (jaltaRexInfo != null) {
                    bindJaltaRex(jaltaRexInfo);
                }
            }
        }

        /**
         * Registers the hub listener, then reads every argument, falling back to 0, null or false
         * when no arguments are set.
         */
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(view, "view");
            super.onViewCreated(view, savedInstanceState);

            DeviceEventHub.Companion.getInstance().addListener(this.deviceListener);
            Bundle arguments = getArguments();
            this.pageType = arguments != null ? arguments.getInt("type") : 0;
            Bundle arguments2 = getArguments();
            this.jaltaRexIndex = arguments2 != null ? arguments2.getInt("drum_kit_index") : 0;
            Bundle arguments3 = getArguments();
            // getParcelableCompat reads the "drum_kit" entry as a DED260JaltaRexInfo, or gives
            // null when it is absent.
            this.jaltaRex = arguments3 != null ? (DED260JaltaRexInfo) ParcelableUtilsKt.getParcelableCompat(arguments3, "drum_kit", DED260JaltaRexInfo.class) : null;
            Bundle arguments4 = getArguments();
            this.isOnlyPreview = arguments4 != null ? arguments4.getBoolean("is_only_preview") : false;
            // Preview pages bind at once, because onResume returns early for them and would never
            // bind.
            if (this.isOnlyPreview) {
                DED260JaltaRexInfo jaltaRexInfo = this.jaltaRex;
                if (jaltaRexInfo != null) {
                    Intrinsics.checkNotNull(jaltaRexInfo);
                    bindJaltaRex(jaltaRexInfo);
                }
            }
        }
    }
}
