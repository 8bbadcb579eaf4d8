/*
 * Hosts a two-tab search screen: a ViewPager2 of fragments and a MagicIndicator tab strip, both
 * built from the same list of two string resource ids. onCreateView inflates the binding and
 * onViewCreated calls initTab, which disables swiping, fills the pager, sets a CommonNavigator
 * with TabNavigatorAdapter, binds strip and pager, and posts registration of a page-selection
 * logger. With swiping off, the pager moves when a tab title is tapped.
 */
package g1.search.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.binding.FragmentG1SearchTabsBinding;
import app.ext.ViewUtils;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.doriff.R;
import com.garlavio.g1.search.viewmodels.G1SearchViewModel;

import indicator.ViewPager2Helper;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import adapter.BasePageAdapter;

public final class SearchTabsFragment extends BasePageFragment {
    public FragmentG1SearchTabsBinding binding;
    /**
     * Activity-scoped G1SearchViewModel built from the activity's store, extras and factory
     * through the Tab providers, so it is the same instance SearchResultsFragment reads from the
     * activity's store.
     */
    public final Lazy searchViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(G1SearchViewModel.class), new TabStoreProvider(this), new TabExtrasProvider(null, this), new TabFactoryProvider(this));

    public static final FragmentG1SearchTabsBinding access$getBinding(SearchTabsFragment searchTabsFragment) {
        return searchTabsFragment.binding;
    }

    /**
     * Registers a new PageSelectedLogger on each call; initTab posts it once per view, so a
     * recreated view gets its own logger on its own pager.
     */
    public static final void registerPageLogger(SearchTabsFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentG1SearchTabsBinding fragmentG1SearchTabsBinding = this$0.binding;
        if (fragmentG1SearchTabsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentG1SearchTabsBinding = null;
        }
        fragmentG1SearchTabsBinding.viewPager.registerOnPageChangeCallback(new PageSelectedLogger());
    }

    private final void initTab() {
        FragmentG1SearchTabsBinding fragmentG1SearchTabsBinding = this.binding;
        if (fragmentG1SearchTabsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentG1SearchTabsBinding = null;
        }
        MagicIndicator magicIndicator = fragmentG1SearchTabsBinding.tabs;
        Intrinsics.checkNotNullExpressionValue(magicIndicator, "tabs");
        ViewUtils.disableOverScroll(magicIndicator);
        FragmentG1SearchTabsBinding fragmentG1SearchTabsBinding2 = this.binding;
        if (fragmentG1SearchTabsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentG1SearchTabsBinding2 = null;
        }
        // Swiping is disabled; setCurrentItem still works, which is how tab clicks change pages.
        fragmentG1SearchTabsBinding2.viewPager.setUserInputEnabled(false);
        // Order sets both tab and page positions: 0 is R.string.songs, 1 is R.string.lists. The
        // pager adapter and TabNavigatorAdapter share this list, so their counts always match.
        List tabTitles = CollectionsKt.listOf(Integer.valueOf(R.string.songs), Integer.valueOf(R.string.lists));
        FragmentG1SearchTabsBinding fragmentG1SearchTabsBinding3 = this.binding;
        if (fragmentG1SearchTabsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentG1SearchTabsBinding3 = null;
        }
        // BasePageAdapter gets this fragment; createFragment returns a new instance for each
        // position it is asked for.
        fragmentG1SearchTabsBinding3.viewPager.setAdapter(new BasePageAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Chooses by resource id rather than by index: the songs id gives a
                // SearchResultsFragment and any other id a G1SearchFragment. Example: position 1
                // holds R.string.lists, so it builds a G1SearchFragment.
                if (((Number) tabTitles.get(position)).intValue() == R.string.songs) {
                    return new SearchResultsFragment();
                }
                return new G1SearchFragment();
            }

            @Override
            public int getItemCount() {
                return tabTitles.size();
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(requireActivity());
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new TabNavigatorAdapter(tabTitles, this));
        FragmentG1SearchTabsBinding fragmentG1SearchTabsBinding4 = this.binding;
        if (fragmentG1SearchTabsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentG1SearchTabsBinding4 = null;
        }
        fragmentG1SearchTabsBinding4.tabs.setNavigator(commonNavigator);
        FragmentG1SearchTabsBinding fragmentG1SearchTabsBinding5 = this.binding;
        if (fragmentG1SearchTabsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentG1SearchTabsBinding5 = null;
        }
        MagicIndicator magicIndicator2 = fragmentG1SearchTabsBinding5.tabs;
        FragmentG1SearchTabsBinding fragmentG1SearchTabsBinding6 = this.binding;
        if (fragmentG1SearchTabsBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentG1SearchTabsBinding6 = null;
        }
        // Links the strip to the pager so page selections move the indicator.
        ViewPager2Helper.bind(magicIndicator2, fragmentG1SearchTabsBinding6.viewPager);
        FragmentG1SearchTabsBinding fragmentG1SearchTabsBinding7 = this.binding;
        if (fragmentG1SearchTabsBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentG1SearchTabsBinding7 = null;
        }
        // The page callback is registered after the pager has been laid out.
        fragmentG1SearchTabsBinding7.viewPager.post(() -> registerPageLogger(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentG1SearchTabsBinding inflate = FragmentG1SearchTabsBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // Assigned before onViewCreated runs initTab, which reads it at every step.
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
        // Needs the binding from onCreateView; initTab throws if it is unset.
        initTab();
    }
}
