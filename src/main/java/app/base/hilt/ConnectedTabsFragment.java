/*
 * Shows a dialog with two pages, the sample pool and projects, in a ViewPager2. A row of tabs
 * built by TabHelper switches between them. The constructor builds the view model lazily, from
 * supplier objects that all point back at this fragment. onCreateView sets the binding and
 * onViewCreated then runs setupTabs, which needs that binding to exist already. Leaving the first
 * page tells any live LoopTunerSamplesFragment child to exit manage mode, and device events go to
 * one TabsState per fragment.
 */
package app.base.hilt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.FileContainerBinding;

import com.garlavio.doriff.R;
import com.garlavio.lanrino.viewmodels.LTConnectedViewModel;

import device.protocol2.AbstractDeviceListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import ui.TabHelper;

public final class ConnectedTabsFragment extends HiltInjectedDialogFragment {
   /**
    * Assigned in onCreateView; each read before that throws UninitializedPropertyAccessException.
    */
   public FileContainerBinding binding;
   public TabHelper tabHelper;
   /**
    * Resolved on first getValue, so no LTConnectedViewModel exists until something reads it.
    */
   public final Lazy viewModel;
   public final TabsState tabsState;

   public ConnectedTabsFragment() {
      FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
      // The store owner is this fragment, resolved lazily
      Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerSupplier(fragmentSupplier));
      // All three suppliers share one owner Lazy, so the fragment is resolved once.
      // LazyThreadSafetyMode.NONE adds no locking, so the first read should come from a single
      // thread. The extras producer is null, which makes CreationExtrasSupplier fall back to the
      // owner's defaults.
      this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LTConnectedViewModel.class),
            new StoreSupplier(owner), new CreationExtrasSupplier(null, owner), new FactorySupplier(this, owner));
      this.tabsState = new TabsState();
   }

   private final void setUp() {
      this.setupTabs();
   }

   @Override
   public AbstractDeviceListener getDeviceListener() {
      // Returns the same TabsState on every call, created with the fragment.
      return this.tabsState;
   }

   public final void setupTabs() {
      // The list order fixes the page indices: 0 is the sample pool and 1 is projects.
      // getItemCount returns this list's size, so adding a third title without a matching
      // createFragment case leads to "Invalid position".
      final List titles = CollectionsKt.mutableListOf(new String[]{this.requireContext().getString(R.string.sample_pool),
            this.requireContext().getString(R.string.projects)});
      FileContainerBinding binding = this.binding;
      TabHelper currentHelper = null;
      // Throws if setupTabs runs before onCreateView has set the binding.
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      LinearLayout tabs = binding.tabs;
      Intrinsics.checkNotNullExpressionValue(tabs, "tabs");

      // Switches the pager to the clicked tab
      final class TabClickHandler extends Lambda implements Function1 {
         TabClickHandler() {
            super(1);
         }

         public final void selectPage(int position) {
            FileContainerBinding binding = ConnectedTabsFragment.this.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               binding = null;
            }

            // Passing false jumps straight to the page with no smooth-scroll animation.
            binding.viewPager.setCurrentItem(position, false);
         }

         @Override
         public Object invoke(Object position) {
            // TabHelper hands the index over boxed as a Number, and Unit is returned because
            // Function1 requires it.
            this.selectPage(((Number) position).intValue());
            return Unit.INSTANCE;
         }
      }

      TabHelper helper = new TabHelper(tabs, titles, new TabClickHandler());
      this.tabHelper = helper;
      helper.setColors(this.requireContext().getColor(R.color.transparent), this.requireContext().getColor(R.color.navigation),
            this.requireContext().getColor(R.color.text_9), this.requireContext().getColor(R.color.text_4));

      // Swiping is off, so the page changes only through tab clicks that reach selectPage.
      binding.viewPager.setUserInputEnabled(false);
      // The adapter is built with this fragment, so pages become child fragments; that is why
      // onPageSelected searches getChildFragmentManager.
      binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
         @Override
         public Fragment createFragment(int position) {
            // Position 0 gives a LoopTunerSamplesFragment, position 1 a ProjectsFragment, and any
            // other position throws.
            if (position != 0) {
               if (position != 1) {
                  throw new IllegalStateException("Invalid position");
               }
               return new ProjectsFragment();
            }
            return new LoopTunerSamplesFragment();
         }

         @Override
         public int getItemCount() {
            return titles.size();
         }
      });
      binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
         @Override
         public void onPageSelected(int position) {
            super.onPageSelected(position);
            if (position != 0) {
               // Notify the sample pool page that it is no longer shown
               List fragments = ConnectedTabsFragment.this.getChildFragmentManager().getFragments();
               Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
               LoopTunerSamplesFragment samplePool = null;
               // Only the first match is notified. If the adapter has not created that page or has
               // dropped it, nothing is called.
               for (Object fragment : fragments) {
                  if (fragment instanceof LoopTunerSamplesFragment) {
                     samplePool = (LoopTunerSamplesFragment) fragment;
                     break;
                  }
               }

               if (samplePool != null) {
                  samplePool.exitManageMode();
               }
            }
         }
      });

      TabHelper storedHelper = this.tabHelper;
      // Reads the field just assigned above; the uninitialized branch only matters if it has been
      // cleared since.
      if (storedHelper == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tabHelper");
      } else {
         currentHelper = storedHelper;
      }

      // Marks the first tab at start, matching ViewPager2's default current item of 0.
      currentHelper.select(0);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The root is not attached here, because the fragment manager attaches the returned view
      // itself.
      FileContainerBinding binding = FileContainerBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      this.binding = binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      return binding.getRoot();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Runs after super and after onCreateView, so the binding that setupTabs reads is already
      // set.
      this.setUp();
   }
}
