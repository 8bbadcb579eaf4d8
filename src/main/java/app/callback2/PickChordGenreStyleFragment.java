/*
 * Shows a tabbed pager of chord styles for one instrument genre, with a like filter and a history
 * filter above it. onViewCreated copies the arguments into fields, binds the click listeners and
 * builds the pager from the genre's style list, with one PickChordStyleFragment2 page and one
 * custom YYButton tab per style. Filter state lives in a G1PickChordGenreStyleViewModel owned by
 * this fragment. Toggling a filter writes to the view model, redraws its icon and pushes the value
 * to pages that already exist; pages created later read it from their arguments. The binding
 * exists only after onCreateView, and any earlier access throws.
 */
package app.callback2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.data.InstrumentGenres;
import com.garlavio.data.ResStyle;
import com.garlavio.doriff.R;
import com.garlavio.g1.preset.viewmodels.G1PickChordGenreStyleViewModel;
import com.garlavio.ui.views.YYButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import chord.theory.InstrumentHelper;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;

import app.binding.PickChordGenreBinding;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import logging.Logger;

import java.util.List;

public final class PickChordGenreStyleFragment extends HiltBaseScreenFragment {
    public PickChordGenreBinding binding;
    /**
     * Read from pick_position with a default of 0, and forwarded unchanged to every page.
     */
    public int pickPosition;
    /**
     * Null when the argument is missing. It picks the selected-tab background color and is passed
     * to every page.
     */
    public String instrumentType;
    public InstrumentGenres instrumentGenres;
    /**
     * Creates the view model on the first getValue. The constructor sets up its owner, store,
     * extras and factory.
     */
    public final Lazy viewModelLazy;
    /**
     * Read from is_from_creating with a default of false, and forwarded to every page.
     */
    public boolean fromCreating;

    public PickChordGenreStyleFragment() {
        // The fragment is its own ViewModel owner, so the view model lives in this fragment's
        // store and is not shared with the activity.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One shared owner lazy feeds the store, extras and factory providers
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        // The null extras producer makes CreationExtrasProvider use the owner's default extras.
        // FactoryProvider takes the factory that the base class wraps with
        // DefaultViewModelFactories.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(G1PickChordGenreStyleViewModel.class),
                new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy),
                new FactoryProvider(this, ownerLazy));
    }

    /**
     * The adapter and the tab strategy keep a reference to this list rather than a copy, so any
     * later change to it shows up in the page count and in page creation.
     */
    private final void setupViewPager(List<ResStyle> list) {
        boolean empty;
        if (list != null && !list.isEmpty()) {
            empty = false;
        } else {
            empty = true;
        }
        // A null or empty list leaves the pager without an adapter and the tab layout without
        // tabs.
        if (empty) {
            return;
        }
        PickChordGenreBinding pickChordGenreBinding = null;
        PickChordGenreBinding pickChordGenreBinding2 = this.binding;
        if (pickChordGenreBinding2 == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it never runs. Every binding access in this class uses the same guard.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pickChordGenreBinding2 = null;
        }
        // Selecting or unselecting a tab only restyles that tab's custom view. Reselecting a tab
        // does nothing.
        pickChordGenreBinding2.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabSelected(TabLayout.Tab tab) {
                PickChordGenreStyleFragment.updateTabSelectionState(PickChordGenreStyleFragment.this, tab, true);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                PickChordGenreStyleFragment.updateTabSelectionState(PickChordGenreStyleFragment.this, tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Only the first page created is flagged as "first_create"
        final Ref.BooleanRef firstCreate = new Ref.BooleanRef();
        // The flag sits in a Ref so the anonymous adapter can clear it. Example with three styles:
        // whichever page the pager asks for first gets true. Every later creation gets false,
        // including a re-creation of that same page.
        firstCreate.element = true;
        PickChordGenreBinding pickChordGenreBinding3 = this.binding;
        if (pickChordGenreBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pickChordGenreBinding3 = null;
        }
        pickChordGenreBinding3.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override // androidx.viewpager2.adapter.FragmentStateAdapter
            public Fragment createFragment(int i) {
                Bundle bundle = new Bundle();
                PickChordGenreStyleFragment pickChordGenreStyleFragment = PickChordGenreStyleFragment.this;
                Ref.BooleanRef firstCreateRef = firstCreate;
                // Values are read when the page is created. A page created after a filter toggle
                // therefore starts with the new is_favor and is_check_history values.
                bundle.putInt("pick_position", PickChordGenreStyleFragment.getPickPosition(pickChordGenreStyleFragment));
                bundle.putString("genre_style", list.get(i).getStyleCode());
                bundle.putString("instrument_type", PickChordGenreStyleFragment.getInstrumentType(pickChordGenreStyleFragment));
                bundle.putBoolean("first_create", firstCreateRef.element);
                bundle.putBoolean("is_favor", getViewModelFor(pickChordGenreStyleFragment).getGenreSelected());
                bundle.putBoolean("is_check_history", getViewModelFor(pickChordGenreStyleFragment).getStyleSelected());
                bundle.putBoolean("is_from_creating", isFromCreating(pickChordGenreStyleFragment));
                if (firstCreateRef.element) {
                    firstCreateRef.element = false;
                }
                PickChordStyleFragment2 pickChordStyleFragment2 = new PickChordStyleFragment2();
                pickChordStyleFragment2.setArguments(bundle);
                return pickChordStyleFragment2;
            }

            @Override // androidx.viewpager2.adapter.FragmentStateAdapter
            public int getItemCount() {
                // The page count follows the current size of the captured list.
                return list.size();
            }
        });
        PickChordGenreBinding pickChordGenreBinding4 = this.binding;
        if (pickChordGenreBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pickChordGenreBinding4 = null;
        }
        TabLayout tabLayout = pickChordGenreBinding4.tabLayout;
        PickChordGenreBinding pickChordGenreBinding5 = this.binding;
        if (pickChordGenreBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pickChordGenreBinding5 = null;
        }
        ViewPager2 viewPager2 = pickChordGenreBinding5.viewPager;
        // For each tab the strategy builds the button view and styles only index 0 as selected,
        // which matches setCurrentItem(0) below.
        TabLayoutMediator.TabConfigurationStrategy strategy =
                (tab, i) -> PickChordGenreStyleFragment.configureTab$lambda6(this, list, tab, i);
        // attach() makes the mediator create one tab per adapter item and keeps tab selection and
        // page selection in sync.
        new TabLayoutMediator(tabLayout, viewPager2, strategy).attach();
        PickChordGenreBinding pickChordGenreBinding6 = this.binding;
        if (pickChordGenreBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            pickChordGenreBinding = pickChordGenreBinding6;
        }
        pickChordGenreBinding.viewPager.setCurrentItem(0);
    }

    /**
     * The adapter calls these static accessors to read the fields at the moment a page is created.
     */
    public static final String getInstrumentType(PickChordGenreStyleFragment pickChordGenreStyleFragment) {
        return pickChordGenreStyleFragment.instrumentType;
    }

    public static final int getPickPosition(PickChordGenreStyleFragment pickChordGenreStyleFragment) {
        return pickChordGenreStyleFragment.pickPosition;
    }

    public static final G1PickChordGenreStyleViewModel getViewModelFor(final PickChordGenreStyleFragment pickChordGenreStyleFragment) {
        return pickChordGenreStyleFragment.getViewModel();
    }

    public static final boolean isFromCreating(PickChordGenreStyleFragment pickChordGenreStyleFragment) {
        return pickChordGenreStyleFragment.fromCreating;
    }

    private final void bindClickListeners() {
        PickChordGenreBinding pickChordGenreBinding = this.binding;
        PickChordGenreBinding pickChordGenreBinding2 = null;
        if (pickChordGenreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pickChordGenreBinding = null;
        }
        pickChordGenreBinding.likeIcon.setOnClickListener(view -> bindClickListeners$lambda2(this, view));
        PickChordGenreBinding pickChordGenreBinding3 = this.binding;
        if (pickChordGenreBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            pickChordGenreBinding2 = pickChordGenreBinding3;
        }
        pickChordGenreBinding2.historyIcon.setOnClickListener(view -> bindClickListeners$lambda3(this, view));
    }

    /**
     * Toggles the like filter: the new value is the negation of the view model's current
     * genreSelected, so false becomes true.
     */
    public static final void bindClickListeners$lambda2(PickChordGenreStyleFragment pickChordGenreStyleFragment, View view) {
        Intrinsics.checkNotNullParameter(pickChordGenreStyleFragment, "this$0");
        pickChordGenreStyleFragment.setLikeChecked(!pickChordGenreStyleFragment.getViewModel().getGenreSelected());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Toggles the history filter the same way, based on styleSelected.
     */
    public static final void bindClickListeners$lambda3(PickChordGenreStyleFragment pickChordGenreStyleFragment, View view) {
        Intrinsics.checkNotNullParameter(pickChordGenreStyleFragment, "this$0");
        pickChordGenreStyleFragment.setHistoryChecked(!pickChordGenreStyleFragment.getViewModel().getStyleSelected());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void configureTab$lambda6(PickChordGenreStyleFragment pickChordGenreStyleFragment, List list, TabLayout.Tab tab, int i) {
        Intrinsics.checkNotNullParameter(pickChordGenreStyleFragment, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        pickChordGenreStyleFragment.createTabCustomView(tab, i, list);
        pickChordGenreStyleFragment.updateTabCustomView(tab, i == 0);
    }

    /**
     * Example with styles [A, B, C]: tab 0 gets a 16 dp start margin, tab 2 gets a 16 dp end
     * margin and tab 1 gets neither. With a single style only the start margin applies, because of
     * the else-if.
     */
    private final void createTabCustomView(TabLayout.Tab tab, int i, List<ResStyle> list) {
        int paddingVertical = 4;
        int paddingHorizontal = 12;
        int edgeMargin = 16;
        Context context = getContext();
        // Without a context no view is built and the tab keeps its default look.
        // updateTabCustomView then finds no button and does nothing.
        if (context != null) {
            YYButton button = new YYButton(context);
            button.applyStyle(0, 2);
            // Padding is 12 dp on the left and right and 4 dp on the top and bottom.
            button.setPadding(DimensionUtilsKt.dpToPx(paddingHorizontal), DimensionUtilsKt.dpToPx(paddingVertical), DimensionUtilsKt.dpToPx(paddingHorizontal), DimensionUtilsKt.dpToPx(paddingVertical));
            button.setYYRadius(DimensionUtilsKt.dpToPx(14));
            button.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            if (i == 0) {
                layoutParams.setMarginStart(DimensionUtilsKt.dpToPx(edgeMargin));
            } else if (i == list.size() - 1) {
                layoutParams.setMarginEnd(DimensionUtilsKt.dpToPx(edgeMargin));
            }
            button.setLayoutParams(layoutParams);
            button.setText(list.get(i).getStyleName());
            button.setTextSize(16.0f);
            if (tab != null) {
                Context context2 = getContext();
                if (context2 != null) {
                    // The button is wrapped in a FrameLayout so its FrameLayout.LayoutParams
                    // margins take effect. updateTabCustomView expects the button to be child 0 of
                    // this container.
                    FrameLayout frameLayout = new FrameLayout(context2);
                    frameLayout.addView(button);
                    tab.setCustomView(frameLayout);
                    return;
                }
            }
        }
    }

    /**
     * The first call creates the view model through the lazy, and later calls return the same
     * instance.
     */
    public final G1PickChordGenreStyleViewModel getViewModel() {
        return (G1PickChordGenreStyleViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Runs in this order: view model, then existing pages, then the icon. Pages not created yet
     * get the value through their is_check_history argument instead.
     */
    private final void setHistoryChecked(boolean checked) {
        getViewModel().setStyleSelected(checked);
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        for (Fragment fragment : fragments) {
            if (fragment instanceof PickChordStyleFragment2) {
                ((PickChordStyleFragment2) fragment).setRecentOnly(checked);
            }
        }
        updateHistoryIcon(checked);
    }

    public static final void updateTabSelectionState(PickChordGenreStyleFragment pickChordGenreStyleFragment, TabLayout.Tab tab, boolean selected) {
        pickChordGenreStyleFragment.updateTabCustomView(tab, selected);
    }

    /**
     * A selected tab gets text_0, bold type and the instrument's color as both its normal and
     * pressed background. An unselected tab gets text_4, the default typeface and a transparent
     * background.
     */
    private final void updateTabCustomView(TabLayout.Tab tab, boolean selected) {
        Logger.LogWriter logWriter = Logger.writer;
        PickChordGenreBinding pickChordGenreBinding = this.binding;
        if (pickChordGenreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pickChordGenreBinding = null;
        }
        // Logs the index of the tab's view among the tab layout's direct children.
        logWriter.log("updateTabCustomView", pickChordGenreBinding.tabLayout.indexOfChild(tab != null ? tab.view : null));
        YYButton button = null;
        ViewGroup viewGroup = (ViewGroup) (tab != null ? tab.getCustomView() : null);
        View childAt = viewGroup != null ? viewGroup.getChildAt(0) : null;
        // Only a custom view whose first child is a YYButton is restyled; any other view is left
        // unchanged.
        if (childAt instanceof YYButton) {
            button = (YYButton) childAt;
        }
        if (button != null) {
            Context context = getContext();
            // With no context, each color falls back to 0.
            button.setTextColor(context != null ? context.getColor(selected ? R.color.text_0 : R.color.text_4) : 0);
            button.setTypeface(selected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.DEFAULT);
            Context context2 = getContext();
            button.setYYBackgroundNormalColor(context2 != null ? context2.getColor(selected ? InstrumentHelper.INSTANCE.getInstrumentTypeColorByName(this.instrumentType) : R.color.transparent) : 0);
            Context context3 = getContext();
            // The mask 2 lets the second parameter take its Kotlin default, so only the pressed
            // color is passed.
            YYButton.setPressedBackground$default(button, context3 != null ? context3.getColor(selected ? InstrumentHelper.INSTANCE.getInstrumentTypeColorByName(this.instrumentType) : R.color.transparent) : 0, null, 2, null);
        }
    }

    /**
     * The like icon is shown only while the history filter is on. Hiding it does not change the
     * view model's genreSelected.
     */
    public final void updateHistoryIcon(boolean checked) {
        PickChordGenreBinding pickChordGenreBinding = this.binding;
        PickChordGenreBinding pickChordGenreBinding2 = null;
        if (pickChordGenreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pickChordGenreBinding = null;
        }
        pickChordGenreBinding.historyIcon.setImageResource(checked ? R.drawable.ic_filter_history_select : R.drawable.ic_filter_history_normal);
        if (checked) {
            PickChordGenreBinding pickChordGenreBinding3 = this.binding;
            if (pickChordGenreBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                pickChordGenreBinding2 = pickChordGenreBinding3;
            }
            AppCompatImageView appCompatImageView = pickChordGenreBinding2.likeIcon;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "likeIcon");
            ViewUtils.show(appCompatImageView);
            return;
        }
        PickChordGenreBinding pickChordGenreBinding4 = this.binding;
        if (pickChordGenreBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            pickChordGenreBinding2 = pickChordGenreBinding4;
        }
        AppCompatImageView appCompatImageView2 = pickChordGenreBinding2.likeIcon;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "likeIcon");
        ViewUtils.hide(appCompatImageView2);
    }

    public final void updateLikeIcon(boolean checked) {
        PickChordGenreBinding pickChordGenreBinding = this.binding;
        if (pickChordGenreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pickChordGenreBinding = null;
        }
        pickChordGenreBinding.likeIcon.setImageResource(checked ? R.drawable.ic_like_filter_select : R.drawable.ic_like_filter_normal);
    }

    /**
     * Unlike setHistoryChecked, this updates the icon before telling the pages. Only existing
     * PickChordStyleFragment2 children receive setFavorOnly.
     */
    public final void setLikeChecked(boolean checked) {
        getViewModel().setGenreSelected(checked);
        updateLikeIcon(checked);
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        for (Fragment fragment : fragments) {
            if (fragment instanceof PickChordStyleFragment2) {
                ((PickChordStyleFragment2) fragment).setFavorOnly(checked);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false, and the root view is returned to the fragment.
        PickChordGenreBinding inflate = PickChordGenreBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        // The value was just checked to be non-null, so this branch cannot run.
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The fields must be set before setupViewPager, because the adapter copies them into each
        // page's arguments.
        Bundle arguments = getArguments();
        this.pickPosition = arguments != null ? arguments.getInt("pick_position", 0) : 0;
        Bundle arguments2 = getArguments();
        this.instrumentType = arguments2 != null ? arguments2.getString("instrument_type") : null;
        Bundle arguments3 = getArguments();
        // A null result here, or a genre with no styles, makes setupViewPager build no pages.
        InstrumentGenres instrumentGenres = arguments3 != null ? (InstrumentGenres) ContextUtilsKt.getParcelableCompat(arguments3, "instrument_genres", InstrumentGenres.class) : null;
        this.instrumentGenres = instrumentGenres;
        Bundle arguments4 = getArguments();
        this.fromCreating = arguments4 != null ? arguments4.getBoolean("is_from_creating") : false;
        bindClickListeners();
        setupViewPager(instrumentGenres != null ? instrumentGenres.getStyleList() : null);
    }
}
