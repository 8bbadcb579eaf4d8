/*
 * Shows a vertical list of three tab rows (user uploads, official uploads, download history)
 * beside a ViewPager2 with swiping turned off, so pages change through row clicks or
 * setCurrentItem calls. onCreateView inflates and stores the binding. onViewCreated then hands the
 * activity and a string resource to the activity-scoped EffectorMainViewModel and calls
 * setupPager, which reads that binding. A row click moves the pager to that row's page, and the
 * pager's page callback restyles the rows through updateTabStyles, so the highlighted row follows
 * the current page. The first two pages are CloudEffectorsFragment instances given their tab's
 * string id as "type"; the last is EffectorDownloadsFragment.
 */
package com.garlavio.effector.pages;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.FragmentEffectorCloudBinding;
import app.binding.VerticalSelectItemBinding;

import com.garlavio.doriff.R;
import com.garlavio.effector.viewmodels.EffectorMainViewModel;
import com.garlavio.musician.pages.CloudEffectorsFragment;
import com.garlavio.musician.pages.EffectorDownloadsFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import app.effector.ui.CloudFragmentBase;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;

/**
 * The view model comes from the hosting activity's store, so this fragment gets the same
 * EffectorMainViewModel instance as any other fragment of that activity that asks for it the same
 * way.
 */
public final class EffectorCloudFragment extends CloudFragmentBase {
    /**
     * Created on the first getValue call from the three suppliers below: the activity's
     * ViewModelStore, its default creation extras (the null argument means no custom extras
     * producer) and its default factory. Reading it before the fragment is attached makes
     * requireActivity throw.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EffectorMainViewModel.class), new ActivityStoreSupplier(this), new CreationExtrasSupplier(null, this), new FactorySupplier(this));
    /**
     * Set in onCreateView; each read checks it and throws UninitializedPropertyAccessException
     * while it is still null, so setupPager and the click handlers must run after the view is
     * created.
     */
    public FragmentEffectorCloudBinding binding;
    public String uploadSource = "users";

    /**
     * Steps run in order: rows and their click listeners, then the page callback, then the
     * adapter, then page 0. Each row's title id is stored as a view tag, and updateTabStyles reads
     * that tag to pick the row's icon.
     */
    public final void setupPager() {
        FragmentEffectorCloudBinding fragmentEffectorCloudBinding = this.binding;
        FragmentEffectorCloudBinding fragmentEffectorCloudBinding2 = null;
        if (fragmentEffectorCloudBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentEffectorCloudBinding = null;
        }
        // With swiping off, the page moves only through row clicks or setCurrentItem.
        fragmentEffectorCloudBinding.viewPager.setUserInputEnabled(false);
        // These string ids are the row titles and, for the first two tabs, the "type" argument of
        // CloudEffectorsFragment. The list's size, 3, is also the page count.
        final List<Integer> tabTitleIds = CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.string.users_uploads), Integer.valueOf(R.string.official_uploads), Integer.valueOf(R.string.download_history)});
        final ArrayList tabRows = new ArrayList();
        int index = 0;
        // index counts up from 0 beside the loop. tabIndex is a final copy, so each click listener
        // captures its own row number; the third row, for example, captures 2.
        for (Object next : tabTitleIds) {
            int nextIndex = index + 1;
            final int tabIndex = index;
            int titleId = ((Number) next).intValue();
            // Inflated without a parent, so the layout params are set by hand before the row is
            // added to the list.
            VerticalSelectItemBinding inflate = VerticalSelectItemBinding.inflate(getLayoutInflater(), null, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            // Height is 48dp converted to pixels.
            inflate.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimensionUtilsKt.dpToPx(48)));
            // The tag is the boxed title id. updateTabStyles compares it with
            // R.string.users_uploads and R.string.official_uploads to choose the icon pair.
            inflate.getRoot().setTag(Integer.valueOf(titleId));
            FragmentEffectorCloudBinding fragmentEffectorCloudBinding3 = this.binding;
            if (fragmentEffectorCloudBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentEffectorCloudBinding3 = null;
            }
            fragmentEffectorCloudBinding3.list.addView(inflate.getRoot());
            // Rows are added in tabTitleIds order, so an index into tabRows equals the page index
            // that updateTabStyles compares against.
            tabRows.add(inflate);
            inflate.itemName.setText(getString(titleId));
            inflate.getRoot().setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            EffectorCloudFragment.onTabClick(EffectorCloudFragment.this, tabIndex, view);
                        }
                    });
            index = nextIndex;
        }
        FragmentEffectorCloudBinding fragmentEffectorCloudBinding4 = this.binding;
        if (fragmentEffectorCloudBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentEffectorCloudBinding4 = null;
        }
        // The callback keeps a reference to tabRows, so the rows are restyled on every page
        // selection, whether it comes from a click or from setCurrentItem.
        fragmentEffectorCloudBinding4.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                EffectorCloudFragment.this.updateTabStyles(position, tabRows);
            }
        });
        FragmentEffectorCloudBinding fragmentEffectorCloudBinding5 = this.binding;
        if (fragmentEffectorCloudBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentEffectorCloudBinding5 = null;
        }
        // A FragmentStateAdapter built on this fragment keeps its page fragments in this
        // fragment's child fragment manager, tied to its lifecycle.
        fragmentEffectorCloudBinding5.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // The last tab shows the download history, the others list cloud effectors by type
                if (position == tabTitleIds.size() - 1) {
                    return new EffectorDownloadsFragment();
                }
                CloudEffectorsFragment cloudEffectorsFragment = new CloudEffectorsFragment();
                Bundle bundle = new Bundle();
                // With three titles, position 0 passes R.string.users_uploads and position 1
                // passes R.string.official_uploads; position 2 returns earlier.
                bundle.putInt("type", tabTitleIds.get(position).intValue());
                cloudEffectorsFragment.setArguments(bundle);
                return cloudEffectorsFragment;
            }

            @Override
            public int getItemCount() {
                return tabTitleIds.size();
            }
        });
        FragmentEffectorCloudBinding fragmentEffectorCloudBinding6 = this.binding;
        if (fragmentEffectorCloudBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            fragmentEffectorCloudBinding2 = fragmentEffectorCloudBinding6;
        }
        // Opens on the first page, user uploads, once the adapter is attached.
        fragmentEffectorCloudBinding2.viewPager.setCurrentItem(0);
    }

    /**
     * Reading the lazy delegate builds the view model on the first call, so this must run while
     * the fragment has an activity.
     */
    public final EffectorMainViewModel getViewModel() {
        return (EffectorMainViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Static click handler for a row. If the row's page is already current, it skips
     * setCurrentItem and only reports the click. Otherwise it moves the pager first, and reports
     * the click to the analytics tracker last.
     */
    public static final void onTabClick(EffectorCloudFragment effectorCloudFragment, int tabIndex, View view) {
        Intrinsics.checkNotNullParameter(effectorCloudFragment, "this$0");
        FragmentEffectorCloudBinding fragmentEffectorCloudBinding = null;
        FragmentEffectorCloudBinding fragmentEffectorCloudBinding2 = effectorCloudFragment.binding;
        if (fragmentEffectorCloudBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentEffectorCloudBinding2 = null;
        }
        if (fragmentEffectorCloudBinding2.viewPager.getCurrentItem() == tabIndex) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        FragmentEffectorCloudBinding fragmentEffectorCloudBinding3 = effectorCloudFragment.binding;
        if (fragmentEffectorCloudBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            fragmentEffectorCloudBinding = fragmentEffectorCloudBinding3;
        }
        fragmentEffectorCloudBinding.viewPager.setCurrentItem(tabIndex);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The row at selectedIndex gets the selected look: text_1, applyFontTo, the button2 background
     * and the active icon. Every other row gets text_4, refreshFontOf, bg_card and the default
     * icon. If the context is null, the method returns at once, and rows already handled keep their
     * new style while later rows keep the old one.
     */
    public final void updateTabStyles(int selectedIndex, List<VerticalSelectItemBinding> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        int index = 0;
        for (VerticalSelectItemBinding verticalSelectItemBinding : list) {
            int nextIndex = index + 1;
            if (selectedIndex == index) {
                TextView itemName = verticalSelectItemBinding.itemName;
                Context context = getContext();
                if (context == null) {
                    return;
                }
                itemName.setTextColor(context.getColor(R.color.text_1));
                TextView textView = verticalSelectItemBinding.itemName;
                Intrinsics.checkNotNullExpressionValue(textView, "itemName");
                ContextUtilsKt.applyFontTo(textView);
                View root = verticalSelectItemBinding.getRoot();
                Context context1 = getContext();
                if (context1 == null) {
                    return;
                }
                root.setBackgroundColor(context1.getColor(R.color.button2));
            } else {
                TextView itemName2 = verticalSelectItemBinding.itemName;
                Context context2 = getContext();
                if (context2 == null) {
                    return;
                }
                itemName2.setTextColor(context2.getColor(R.color.text_4));
                TextView textView2 = verticalSelectItemBinding.itemName;
                Intrinsics.checkNotNullExpressionValue(textView2, "itemName");
                ContextUtilsKt.refreshFontOf(textView2);
                View root2 = verticalSelectItemBinding.getRoot();
                Context context3 = getContext();
                if (context3 == null) {
                    return;
                }
                root2.setBackgroundColor(context3.getColor(R.color.bg_card));
            }
            // The icon depends on the row's tag, not its position. Rows tagged users_uploads or
            // official_uploads get their own icon pair, and any other tag falls through to the
            // downloaded pair. In each pair, the active icon is used when this row is the selected
            // one.
            Object tag = verticalSelectItemBinding.getRoot().getTag();
            if (Intrinsics.areEqual(tag, R.string.users_uploads)) {
                verticalSelectItemBinding.icon.setImageResource(selectedIndex == index ? R.drawable.ic_cloud_user : R.drawable.ic_cloud_user_default);
            } else if (Intrinsics.areEqual(tag, R.string.official_uploads)) {
                verticalSelectItemBinding.icon.setImageResource(selectedIndex == index ? R.drawable.ic_cloud_official : R.drawable.ic_cloud_official_default);
            } else {
                verticalSelectItemBinding.icon.setImageResource(selectedIndex == index ? R.drawable.ic_cloud_downloaded : R.drawable.ic_cloud_downloaded_default);
            }
            index = nextIndex;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentEffectorCloudBinding inflate = FragmentEffectorCloudBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        EffectorMainViewModel viewModel = getViewModel();
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        viewModel.postMessageResource(activity, R.string.arena_2000);
        setupPager();
    }

    /**
     * Supplies the hosting activity's ViewModelStore, so the view model lives as long as the
     * activity rather than this fragment.
     */
    public static final class ActivityStoreSupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        public ActivityStoreSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Returns the producer's extras when a producer is given and yields non-null; otherwise it
     * uses the activity's default extras. This fragment passes a null producer, so the fallback is
     * the path that runs.
     */
    public static final class CreationExtrasSupplier extends Lambda implements Function0 {
        public final Function0 extrasProducer;
        public final Fragment fragment;

        public CreationExtrasSupplier(Function0 extrasProducer, Fragment fragment) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.fragment = fragment;
        }

        @Override
        public final CreationExtras invoke() {
            Function0 producer = this.extrasProducer;
            CreationExtras creationExtras = producer == null ? null : (CreationExtras) producer.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
            CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }

    /**
     * Supplies the activity's default ViewModelProvider.Factory, matching the activity-scoped
     * store above.
     */
    public static final class FactorySupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        public FactorySupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }
}
