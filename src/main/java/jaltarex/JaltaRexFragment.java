/*
 * Shows one tab button and one pager page per kit type, and keeps the chosen tab and the visible
 * page in step. The view model is fetched lazily from the host activity's store and shared with
 * it. The view model decides whether only the first type is shown and what each page receives. The
 * view binding is created in onCreateView, and onViewCreated then builds tabs and pager through
 * setupTabs; every method that reads binding throws if it runs before onCreateView. Tab buttons
 * carry their type as a tag, which updateTabSelection matches to restyle the tabs when the page
 * changes.
 */
package jaltarex;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.FragmentDed260JaltaRexBinding;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import com.garlavio.ded260.pages.JaltaRexPageFragment;
import com.garlavio.ded260.viewmodels.JaltaRexSettingsViewModel;
import com.garlavio.doriff.R;
import com.garlavio.home.ActivityStoreProvider;
import com.garlavio.home.CreationExtrasProvider;
import com.garlavio.home.DED260BaseFragment;
import com.garlavio.home.FactoryProvider;
import com.garlavio.ui.views.YYButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import drum.pad.config.JaltaRexInfo;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.ViewGroupKt;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

public final class JaltaRexFragment extends DED260BaseFragment {

   public FragmentDed260JaltaRexBinding binding;
   /**
    * Kit ids from JaltaRexInfo, one per tab and page in the same order. setupTabs may replace it
    * with a list holding only the first id, and the adapter reads it on every call.
    */
   public List typeList;
   public final Lazy viewModelLazy;

   public JaltaRexFragment() {
      this.typeList = JaltaRexInfo.INSTANCE.getKitIds();
      // Activity-scoped view model: the store, creation extras and factory all come from
      // requireActivity. The fragment must therefore be attached at the first getViewModel call.
      this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(JaltaRexSettingsViewModel.class), new ActivityStoreProvider(this), new CreationExtrasProvider(null, this), new FactoryProvider(this));
   }

   /**
    * Static accessor that lets the pager adapter reach the private getViewModel.
    */
   public static final JaltaRexSettingsViewModel viewModelOf(JaltaRexFragment fragment) {
      return fragment.getViewModel();
   }

   private final JaltaRexSettingsViewModel getViewModel() {
      return (JaltaRexSettingsViewModel)this.viewModelLazy.getValue();
   }

   /**
    * Builds the tab row and the pager from typeList. Buttons are added before the adapter and the
    * selection update, because updateTabSelection styles the buttons already in tabsLayout.
    */
   private final void setupTabs() {
      if (this.getViewModel().isReady()) {
         // Only the first kit type is shown, so the tab bar is hidden
         this.typeList = CollectionsKt.mutableListOf(new Integer[]{(Integer)this.typeList.get(0)});
         FragmentDed260JaltaRexBinding tabsBinding = this.binding;
         if (tabsBinding == null) {
            // Throws when binding is unset. The same guard comes before every read of binding in
            // this class.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            tabsBinding = null;
         }

         LinearLayout tabsLayout = tabsBinding.tabsLayout;
         Intrinsics.checkNotNullExpressionValue(tabsLayout, "tabsLayout");
         ViewUtils.gone(tabsLayout);
      }

      FragmentDed260JaltaRexBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      // Clears earlier buttons so that a repeated call does not leave duplicate tabs.
      currentBinding.tabsLayout.removeAllViews();
      Iterator iterator = this.typeList.iterator();

      while(iterator.hasNext()) {
         int type = ((Number)iterator.next()).intValue();
         Context context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
         YYButton button = new YYButton(context);
         button.setTextSize(16.0F);
         button.setGravity(Gravity.CENTER);
         button.setPadding(DimensionUtilsKt.dpToPx(10), 0, DimensionUtilsKt.dpToPx(10), 0);
         button.setMinWidth(DimensionUtilsKt.dpToPx(92));
         JaltaRexInfo kitInfo = JaltaRexInfo.INSTANCE;
         Context nameContext = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(nameContext, "requireContext(...)");
         button.setText(kitInfo.getName(nameContext, type));
         // updateTabSelection compares this boxed type tag with the type of the selected page.
         button.setTag(type);
         Context buttonContext = button.getContext();
         // Falls back to color 0 when the button has no context.
         YYButton.applyColor(button, buttonContext != null ? buttonContext.getColor(R.color.button2) : 0, null, 2, null);
         buttonContext = button.getContext();
         button.setYYBackgroundNormalColor(buttonContext != null ? buttonContext.getColor(R.color.transparent) : 0);
         // Each button captures its own type, which a click maps back to a pager position.
         button.setOnClickListener(view -> onTabClicked(this, type, view));
         FragmentDed260JaltaRexBinding itemBinding = this.binding;
         if (itemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemBinding = null;
         }

         // The button wraps its text in width and fills the row in height.
         itemBinding.tabsLayout.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
      }

      FragmentDed260JaltaRexBinding pagerBinding = this.binding;
      if (pagerBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         pagerBinding = null;
      }

      // Swiping is off, so pages change only through tab clicks or setCurrentItem.
      pagerBinding.viewPager.setUserInputEnabled(false);
      pagerBinding = this.binding;
      if (pagerBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         pagerBinding = null;
      }

      // Restyles the tabs whenever the page changes, including changes made by onTabClicked.
      pagerBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
         @Override
         public void onPageSelected(int pos) {
            super.onPageSelected(pos);
            JaltaRexFragment.this.updateTabSelection(pos);
         }
      });
      pagerBinding = this.binding;
      if (pagerBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         pagerBinding = null;
      }

      // FragmentStateAdapter tied to this fragment; it creates page fragments on demand by
      // position.
      pagerBinding.viewPager.setAdapter(new androidx.viewpager2.adapter.FragmentStateAdapter(this) {

         @Override
         public Fragment createFragment(int position) {
            Fragment f = new JaltaRexPageFragment();
            JaltaRexFragment owner = JaltaRexFragment.this;
            Bundle arguments = new Bundle();
            // Each page gets the type at the same index of typeList, the kit group from the view
            // model, and the view model's isSelected result as the is_only_preview flag.
            arguments.putInt("type", ((Number)owner.getTypes().get(position)).intValue());
            arguments.putParcelable("drum_kit_group", JaltaRexFragment.viewModelOf(owner).getJaltaRexGroup());
            arguments.putBoolean("is_only_preview", JaltaRexFragment.viewModelOf(owner).isSelected());
            f.setArguments(arguments);
            return f;
         }

         @Override
         public int getItemCount() {
            // Reads typeList on each call, so the page count follows the one-element list when
            // setupTabs has replaced it.
            return JaltaRexFragment.this.getTypes().size();
         }
      });
      pagerBinding = this.binding;
      if (pagerBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         pagerBinding = null;
      }

      // Styles the tabs once for the current page, now that the buttons and the adapter are in
      // place.
      this.updateTabSelection(pagerBinding.viewPager.getCurrentItem());
   }

   /**
    * Looks up the tab's type in typeList and jumps to that page without animation. With typeList
    * [5, 7], clicking the tab tagged 7 selects position 1. The click is then reported to the
    * auto-track helper.
    */
   public static final void onTabClicked(JaltaRexFragment fragment, int type, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      FragmentDed260JaltaRexBinding currentBinding = fragment.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      currentBinding.viewPager.setCurrentItem(fragment.typeList.indexOf(type), false);
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   private final void initialize() {
      this.setupTabs();
   }

   public final List getTypes() {
      return this.typeList;
   }

   /**
    * Maps the page position to its type, then marks the tab whose tag equals that type as selected
    * and bold, and every other tab as unselected in the default typeface. A position outside
    * typeList throws.
    */
   public final void updateTabSelection(int position) {
      int currentType = ((Number)this.typeList.get(position)).intValue();
      FragmentDed260JaltaRexBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      LinearLayout tabsLayout = currentBinding.tabsLayout;
      Intrinsics.checkNotNullExpressionValue(tabsLayout, "tabsLayout");
      Iterator iterator = ViewGroupKt.getChildren(tabsLayout).iterator();

      while(iterator.hasNext()) {
         View view = (View)iterator.next();
         if (view instanceof YYButton) {
            YYButton vb = (YYButton)view;
            int color;
            // areEqual compares the boxed tag and the boxed type by value, so distinct Integer
            // objects still match.
            if (Intrinsics.areEqual(vb.getTag(), currentType)) {
               vb.setSelected(true);
               Context context = this.getContext();
               color = 0;
               if (context != null) {
                  color = context.getColor(R.color.text_1);
               }

               vb.setTextColor(color);
               vb.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
               vb.setSelected(false);
               Context context = this.getContext();
               color = 0;
               if (context != null) {
                  color = context.getColor(R.color.text_1);
               }

               vb.setTextColor(color);
               vb.setTypeface(Typeface.DEFAULT);
            }
         }
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      FragmentDed260JaltaRexBinding inflated = FragmentDed260JaltaRexBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      this.binding = inflated;
      if (inflated == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         inflated = null;
      }

      LinearLayout root = inflated.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Runs the base class first, then builds the tabs and pager on the new view.
      super.onViewCreated(view, savedInstanceState);
      this.initialize();
   }
}
