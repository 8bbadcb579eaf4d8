/*
 * Shows a tab strip of chord styles for one plectrum position, with a ViewPager2 holding one
 * PickChordStyleFragment per style from the InstrumentGenres argument. onViewCreated reads the
 * arguments, wires the two filter icons, then builds the tab listener, the pager adapter and the
 * TabLayoutMediator. The favour and history filter flags live in G1PickChordGenreStyleViewModel.
 * Each toggle writes the view model, updates the icons and pushes the value to every attached
 * child style fragment, while pages created later read the same flags from their arguments.
 * binding is assigned in onCreateView, and every other method that touches views needs it set
 * first.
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
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager2.widget.ViewPager2;

import adapter.BasePageAdapter;
import app.binding.ChordGenreStyleBinding;
import app.device.preset.PresetDevice;
import app.device2.DeviceServerRegistry;
import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;
import logging.Logger;

import chord.theory.InstrumentHelper;

import com.garlavio.data.InstrumentGenres;
import com.garlavio.data.ResStyle;
import com.garlavio.doriff.R;
import com.garlavio.g1.data.G1Plectrum;
import com.garlavio.g1.data.G1PresetInfo;
import com.garlavio.g1.preset.viewmodels.G1PickChordGenreStyleViewModel;
import com.garlavio.g1.preset.viewmodels.G1PickChordStyleViewModel;
import com.garlavio.ui.views.YYButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class PickChordGenreFragment extends HiltBaseFragment2 {

   /**
    * Assigned in onCreateView. Each read checks for null and throws the uninitialized-property
    * exception, so touching views before onCreateView fails immediately instead of with a bare
    * NullPointerException.
    */
   public ChordGenreStyleBinding binding;

   /**
    * The view model is created on the first getValue, not at construction, so the fragment must be
    * attached by then.
    */
   public final Lazy genreStyleViewModel;
   public final Lazy styleViewModel;

   /**
    * Read from the "pick_position" argument, defaulting to 0. It is forwarded to every page and
    * used to find the plectrum whose instrument type pages receive.
    */
   public int pickPosition;
   /**
    * Null when the argument is missing, in which case setupGenreTabs builds nothing.
    */
   public InstrumentGenres instrumentGenres;
   public boolean isFromCreating;

   public PickChordGenreFragment() {
      final Function0 genreFragmentProducer = new Function0() {
         @Override
         public final Fragment invoke() {
            return PickChordGenreFragment.this;
         }
      };
      // NONE skips locking, so the owner lazies below must not be resolved from several threads at
      // once.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      // The owner resolves to this fragment itself, so the view model is kept in this fragment's
      // ViewModelStore and lives as long as that store.
      final Lazy genreOwner = LazyKt.lazy(mode, new Function0() {
         @Override
         public final ViewModelStoreOwner invoke() {
            return (ViewModelStoreOwner) genreFragmentProducer.invoke();
         }
      });
      genreStyleViewModel =
         FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(G1PickChordGenreStyleViewModel.class), new Function0() {
            @Override
            public final ViewModelStore invoke() {
               return ((ViewModelStoreOwner) genreOwner.getValue()).getViewModelStore();
            }
         }, new Function0() {
            @Override
            public final CreationExtras invoke() {
               CreationExtras extras;
               Function0 extrasProducer = null;
               if (extrasProducer != null) {
                  extras = (CreationExtras) extrasProducer.invoke();
                  if (extras != null) {
                     return extras;
                  }
               }

               // With no extras producer supplied, creation extras come from the owner's defaults,
               // or CreationExtras.Empty when the owner does not provide defaults.
               ViewModelStoreOwner owner = ((ViewModelStoreOwner) genreOwner.getValue());
               HasDefaultViewModelProviderFactory factoryOwner;
               if (owner instanceof HasDefaultViewModelProviderFactory) {
                  factoryOwner = (HasDefaultViewModelProviderFactory) owner;
               } else {
                  factoryOwner = null;
               }

               if (factoryOwner != null) {
                  extras = factoryOwner.getDefaultViewModelCreationExtras();
               } else {
                  extras = CreationExtras.Empty.INSTANCE;
               }

               return extras;
            }
         }, new Function0() {
            @Override
            public final ViewModelProvider.Factory invoke() {
               // Prefers the owner's default factory. Since the owner is this fragment, the
               // fallback on the last line reaches the same method when the owner returns null.
               ViewModelStoreOwner owner = ((ViewModelStoreOwner) genreOwner.getValue());
               HasDefaultViewModelProviderFactory factoryOwner;
               if (owner instanceof HasDefaultViewModelProviderFactory) {
                  factoryOwner = (HasDefaultViewModelProviderFactory) owner;
               } else {
                  factoryOwner = null;
               }

               if (factoryOwner != null) {
                  ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                  if (factory != null) {
                     return factory;
                  }
               }

               return getDefaultViewModelProviderFactory();
            }
         });

      // Same wiring as above for G1PickChordStyleViewModel, also scoped to this fragment's store.
      final Function0 styleFragmentProducer = new Function0() {
         @Override
         public final Fragment invoke() {
            return PickChordGenreFragment.this;
         }
      };
      final Lazy styleOwner = LazyKt.lazy(mode, new Function0() {
         @Override
         public final ViewModelStoreOwner invoke() {
            return (ViewModelStoreOwner) styleFragmentProducer.invoke();
         }
      });
      styleViewModel =
         FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(G1PickChordStyleViewModel.class), new Function0() {
            @Override
            public final ViewModelStore invoke() {
               return ((ViewModelStoreOwner) styleOwner.getValue()).getViewModelStore();
            }
         }, new Function0() {
            @Override
            public final CreationExtras invoke() {
               CreationExtras extras;
               Function0 extrasProducer = null;
               if (extrasProducer != null) {
                  extras = (CreationExtras) extrasProducer.invoke();
                  if (extras != null) {
                     return extras;
                  }
               }

               ViewModelStoreOwner owner = ((ViewModelStoreOwner) styleOwner.getValue());
               HasDefaultViewModelProviderFactory factoryOwner;
               if (owner instanceof HasDefaultViewModelProviderFactory) {
                  factoryOwner = (HasDefaultViewModelProviderFactory) owner;
               } else {
                  factoryOwner = null;
               }

               if (factoryOwner != null) {
                  extras = factoryOwner.getDefaultViewModelCreationExtras();
               } else {
                  extras = CreationExtras.Empty.INSTANCE;
               }

               return extras;
            }
         }, new Function0() {
            @Override
            public final ViewModelProvider.Factory invoke() {
               ViewModelStoreOwner owner = ((ViewModelStoreOwner) styleOwner.getValue());
               HasDefaultViewModelProviderFactory factoryOwner;
               if (owner instanceof HasDefaultViewModelProviderFactory) {
                  factoryOwner = (HasDefaultViewModelProviderFactory) owner;
               } else {
                  factoryOwner = null;
               }

               if (factoryOwner != null) {
                  ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                  if (factory != null) {
                     return factory;
                  }
               }

               return getDefaultViewModelProviderFactory();
            }
         });
   }

   /**
    * The first call creates the view model through the lazy, and later calls return the same
    * instance.
    */
   private final G1PickChordGenreStyleViewModel getGenreStyleViewModel() {
      return (G1PickChordGenreStyleViewModel) genreStyleViewModel.getValue();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Not attached to the container here, because the fragment manager adds the returned root
      // view itself.
      ChordGenreStyleBinding inflated = ChordGenreStyleBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      this.binding = inflated;
      ChordGenreStyleBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      return current.getRoot();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Each argument falls back when the bundle is absent: position 0, genres null, and
      // fromCreating false.
      Bundle args = this.getArguments();
      int position;
      if (args != null) {
         position = args.getInt("pick_position", 0);
      } else {
         position = 0;
      }

      this.pickPosition = position;
      args = this.getArguments();
      InstrumentGenres genres;
      if (args != null) {
         genres = (InstrumentGenres) ContextUtilsKt.getParcelableCompat(args, "instrument_genres", InstrumentGenres.class);
      } else {
         genres = null;
      }

      this.instrumentGenres = genres;
      args = this.getArguments();
      boolean fromCreating;
      if (args != null) {
         fromCreating = args.getBoolean("is_from_creating");
      } else {
         fromCreating = false;
      }

      this.isFromCreating = fromCreating;
      // Listeners are wired before the tab setup, so the icons respond even when the style list is
      // empty and setupGenreTabs returns early.
      this.setupClickListeners();
      InstrumentGenres currentGenres = this.instrumentGenres;
      List styleList;
      if (currentGenres != null) {
         styleList = currentGenres.getStyleList();
      } else {
         styleList = null;
      }

      this.setupGenreTabs(styleList);
   }

   private final void setupGenreTabs(final List<ResStyle> styles) {
      Collection styleCollection = (Collection) styles;
      // A null or empty style list leaves the pager without an adapter and the tab strip without
      // tabs.
      if (styleCollection != null && !styleCollection.isEmpty()) {
         ChordGenreStyleBinding current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
         }

         // configureTab styles position 0 as selected when tabs are first built. This listener
         // restyles the tabs on every later selection change.
         current.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
               PickChordGenreFragment.updateTabCustomViewOf(PickChordGenreFragment.this, tab, true);
               SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
               PickChordGenreFragment.updateTabCustomViewOf(PickChordGenreFragment.this, tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
         });
         // Only the first page created is flagged as the first creation.
         final Ref.BooleanRef firstCreate = new Ref.BooleanRef();
         // The flag follows creation order, not position. Example: if page 2 is created first, it
         // gets true, and page 0 created afterwards gets false.
         firstCreate.element = true;
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
         }

         current.viewPager.setAdapter(new BasePageAdapter(this) {
            @Override
            public int getItemCount() {
               // The captured list fixes the page count. Example: three styles give three pages
               // and three tabs.
               return styles.size();
            }

            @Override
            public Fragment createFragment(int position) {
               Bundle args = new Bundle();
               args.putInt("pick_position", PickChordGenreFragment.getPickPosition(PickChordGenreFragment.this));
               byte instrumentType;
               // The instrument type comes from the connected device's plectrum for pickPosition.
               // Example: with no connected server, no preset info, or no plectrum at that
               // position, instrumentType is 0 and the name for 0 is passed.
               PresetDevice connectedServer = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
               G1PresetInfo presetInfo;
               G1Plectrum plectrum;
               if (connectedServer != null && (presetInfo = connectedServer.getPresetInfo()) != null
                  && (plectrum = presetInfo.findPlectrumByGeneral(PickChordGenreFragment.getPickPosition(PickChordGenreFragment.this))) != null) {
                  instrumentType = plectrum.getInstrumentType();
               } else {
                  instrumentType = 0;
               }

               args.putString("instrument_type", InstrumentHelper.INSTANCE.getInstrumentName(instrumentType));
               args.putString("genre_style", ((ResStyle) styles.get(position)).getStyleName());
               args.putBoolean("first_create", firstCreate.element);
               // These flags are a snapshot of the view model at creation time. Pages that already
               // exist get later toggles through setFavorChecked and setHistoryChecked instead.
               args.putBoolean("is_favor", PickChordGenreFragment.getGenreViewModel(PickChordGenreFragment.this).getGenreSelected());
               args.putBoolean("is_check_history", PickChordGenreFragment.getGenreViewModel(PickChordGenreFragment.this).getStyleSelected());
               args.putBoolean("is_from_creating", PickChordGenreFragment.isFromCreatingFlag(PickChordGenreFragment.this));
               if (firstCreate.element) {
                  firstCreate.element = false;
               }

               // Each page is a new instance whose only input is this arguments bundle.
               Fragment styleFragment = new PickChordStyleFragment();
               styleFragment.setArguments(args);
               return styleFragment;
            }
         });
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
         }

         TabLayout tabs = current.tabLayout;
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
         }

         ViewPager2 pager = current.viewPager;
         // The mediator calls this once per adapter item while populating tabs, passing the tab
         // and its position.
         TabLayoutMediator.TabConfigurationStrategy strategy =
            (tab, position) -> PickChordGenreFragment.configureTab(this, styles, tab, position);
         (new TabLayoutMediator(tabs, pager, strategy)).attach();
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
         }

         // Starts on the first style, matching configureTab, which marks position 0 as selected.
         current.viewPager.setCurrentItem(0);
      }

   }

   private final void setupClickListeners() {
      ChordGenreStyleBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      // Each click reads the current flag from the view model and stores its opposite, so repeated
      // clicks alternate the filter on and off.
      current.likeIcon.setOnClickListener((view) -> PickChordGenreFragment.onFavorClick(this, view));
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      current.sortTypeIcon.setOnClickListener((view) -> PickChordGenreFragment.onHistoryClick(this, view));

   }

   private void setTabCustomView(TabLayout.Tab tab, int position, List<ResStyle> styles) {
      // Values in dp: index 0 is the outer margin of the first and last tabs, index 1 the vertical
      // padding, and index 2 the horizontal padding of the button.
      int[] sizes = new int[]{16, 4, 12};
      Context context = this.getContext();
      // Without a context (fragment detached), the tab keeps the mediator's default view.
      if (context != null) {
         FrameLayout.LayoutParams tvParams = null;
         YYButton button = new YYButton(context);
         button.setPressedBackground(0, 2);
         button.setPadding(
            DimensionUtilsKt.dpToPx(sizes[2]), DimensionUtilsKt.dpToPx(sizes[1]),
            DimensionUtilsKt.dpToPx(sizes[2]), DimensionUtilsKt.dpToPx(sizes[1])
         );
         button.setYYRadius(DimensionUtilsKt.dpToPx(14));
         button.setGravity(Gravity.CENTER);
         tvParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

         // Only the first tab gets a start inset and only the last gets an end inset. Example: a
         // single style is position 0 and also size()-1, but the else-if gives it only the 16dp
         // start margin.
         if (position == 0) {
            tvParams.setMarginStart(DimensionUtilsKt.dpToPx(sizes[0]));
         } else if (position == styles.size() - 1) {
            tvParams.setMarginEnd(DimensionUtilsKt.dpToPx(sizes[0]));
         }

         button.setLayoutParams(tvParams);
         button.setText(styles.get(position).getStyleName());
         button.setTextSize(16f);           // sp 单位
         // The button is wrapped in a FrameLayout so its margins take effect. updateTabCustomView
         // relies on the button being child 0 of this frame.
         if (tab != null){
            Context context1 = this.getContext();
            if (context1 != null){
               FrameLayout customView = new FrameLayout(context1);
               customView.addView(button);
               tab.setCustomView(customView);
            }
         }
      }
   }

   public static final void onFavorClick(PickChordGenreFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Inverts the stored favour flag. Example: false in the view model becomes true, which
      // switches the icon to its selected drawable and tells pages to show favourites only.
      this$0.setFavorChecked(!this$0.getGenreStyleViewModel().getGenreSelected());
      SensorsDataAutoTrackHelper.trackViewOnClick(it);
   }

   public static final void onHistoryClick(PickChordGenreFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.setHistoryChecked(!this$0.getGenreStyleViewModel().getStyleSelected());
      SensorsDataAutoTrackHelper.trackViewOnClick(it);
   }

   public final void setFavorChecked(boolean isSelected) {
      this.getGenreStyleViewModel().setGenreSelected(isSelected);
      this.updateLikeIcon(isSelected);
      // Only child fragments currently held by the child fragment manager are updated. Pages
      // created later read "is_favor" from their arguments instead.
      List fragments = this.getChildFragmentManager().getFragments();
      Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");

      for(Fragment fragment : (List<Fragment>) fragments){
         if(fragment instanceof PickChordStyleFragment){
            ((PickChordStyleFragment)fragment).setFavorOnly(isSelected);
         }
      }

   }

   private final void setHistoryChecked(boolean isSelected) {
      this.getGenreStyleViewModel().setStyleSelected(isSelected);
      // Same push as setFavorChecked, but calling setSelectedOnly on each attached style page.
      List fragments = this.getChildFragmentManager().getFragments();
      Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");

      for(Fragment fragment : (List<Fragment>) fragments){
         if(fragment instanceof PickChordStyleFragment){
            ((PickChordStyleFragment)fragment).setSelectedOnly(isSelected);
         }
      }


      // The icon is updated after the children, and it also changes the like icon's visibility.
      this.updateHistoryIcon(isSelected);
   }

   public final void updateHistoryIcon(boolean isSelected) {
      ChordGenreStyleBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      // Selecting history hides the like icon and clearing it shows it again. The favour flag in
      // the view model is left unchanged either way.
      current.sortTypeIcon.setImageResource(isSelected ? R.drawable.ic_filter_history_select : R.drawable.ic_filter_history_normal);
      if (isSelected) {
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
         }

         AppCompatImageView likeIcon = current.likeIcon;
         Intrinsics.checkNotNullExpressionValue(likeIcon, "likeIcon");
         ViewUtils.hide(likeIcon);
      } else {
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
         }

         AppCompatImageView likeIcon = current.likeIcon;
         Intrinsics.checkNotNullExpressionValue(likeIcon, "likeIcon");
         ViewUtils.show(likeIcon);
      }

   }

   public final void updateLikeIcon(boolean isSelected) {

      ChordGenreStyleBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      // The icon only reflects the given value. The caller is responsible for keeping it in line
      // with the view model.
      current.likeIcon.setImageResource(isSelected ? R.drawable.ic_like_filter_select : R.drawable.ic_like_filter_normal);

   }

   private final void updateTabCustomView(TabLayout.Tab tab, boolean isSelected) {
      Logger.Companion logger = Logger.Companion;
      ChordGenreStyleBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      // Logs the position of the tab's view among the tab layout's direct children, for tracing
      // selection changes.
      logger.log("updateTabCustomView", current.tabLayout.indexOfChild(tab != null ? tab.view : null));

      // Expects the FrameLayout built in setTabCustomView and takes its first child as the button.
      View child = (View)(tab != null ? tab.getCustomView() : null);
      ViewGroup group = (ViewGroup)child;
      if (group != null) {
         child = group.getChildAt(0);
      }
      // When the tab has no custom view or its first child is not a YYButton, nothing is restyled.
      YYButton button = (YYButton)(child instanceof YYButton ? (YYButton)child : null);
      if(button != null){
         Context context = this.getContext();
         // Selected tabs get text_1, bold text and a theme1_new background; unselected tabs get
         // text_4, normal text and a transparent background. Without a context, each colour falls
         // back to 0.
         button.setTextColor(context != null ? context.getColor(isSelected ? R.color.text_1 : R.color.text_4) : 0);
         button.setTypeface(isSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.DEFAULT);
         context = this.getContext();
         button.setYYBackgroundNormalColor(context != null ? context.getColor(isSelected ? R.color.theme1_new : R.color.transparent) : 0);
         context = this.getContext();
         YYButton.applyColor$default(button, context != null ? context.getColor(isSelected ? R.color.theme1_new : R.color.transparent) : 0, null, 2, null);
      }

   }

   /**
    * Builds the tab's button view, then styles it as selected only for position 0, which matches
    * the pager's initial item.
    */
   public static final void configureTab(PickChordGenreFragment this$0, List styles, TabLayout.Tab tab, int position) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(tab, "tab");
      this$0.setTabCustomView(tab, position, styles);
      this$0.updateTabCustomView(tab,position == 0);
   }

   /**
    * Static accessors let the anonymous adapter and listener classes and the lambdas reach
    * instance state and private methods through an explicit this$0.
    */
   public static final int getPickPosition(PickChordGenreFragment this$0) {
      return this$0.pickPosition;
   }

   public static final G1PickChordGenreStyleViewModel getGenreViewModel(PickChordGenreFragment this$0) {
      return this$0.getGenreStyleViewModel();
   }

   public static final boolean isFromCreatingFlag(PickChordGenreFragment this$0) {
      return this$0.isFromCreating;
   }

   public static final void updateTabCustomViewOf(PickChordGenreFragment this$0, TabLayout.Tab tab, boolean isSelected) {
      this$0.updateTabCustomView(tab, isSelected);
   }
}
