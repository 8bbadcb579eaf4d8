/*
 * Screen that shows one tab and one child page for each style in the genre passed in its
 * arguments, with two toggle icons that filter the child pages. onViewCreated copies the arguments
 * into fields, hooks up the icons and builds a ViewPager2 linked to a TabLayout. Each child
 * PickChordStyleFragment gets a Bundle holding those fields and the current toggle states. Toggle
 * state lives in a ViewModel owned by this fragment and is pushed to each attached child when it
 * changes. The binding is set in onCreateView and must exist before any method touches the views.
 */
package app.devicepage;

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
import com.garlavio.flowkey.pages.PickChordStyleFragment;
import com.garlavio.flowkey.viewmodels.FKPickChordGenreStyleViewModel;
import com.garlavio.ui.views.YYButton;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function0;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.binding.PickChordGenreBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import chord.theory.InstrumentHelper;

public final class PickChordGenreStyleFragment extends HiltBasePageFragmentE {
  /**
   * Set in onCreateView; each view access checks it and throws if it is still unset.
   */
  public PickChordGenreBinding binding;
  public final Lazy viewModel;
  /**
   * These four fields are filled from the arguments in onViewCreated; without arguments they stay
   * 0, null, null and false.
   */
  public int pickPosition;
  public String instrumentType;
  public InstrumentGenres instrumentGenres;
  public boolean fromCreating;

  /**
   * Wires the lazy ViewModel. The store owner is this fragment itself, resolved through an
   * unsynchronized Lazy, so it must be read from one thread. Extras and factory come from that
   * same owner. Nothing is created until getViewModel is first called.
   */
  public PickChordGenreStyleFragment() {
    final Fragment fragment = this;
    Function0 parentFragment = new ParentFragmentProvider(fragment);
    Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(parentFragment));
    this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(FKPickChordGenreStyleViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(null, owner), new ViewModelFactoryProvider(this, owner));
  }

  /**
   * Static accessors used by the anonymous adapter and listener below; each one reads the field or
   * ViewModel at the moment of the call, not when the adapter is built.
   */
  public static final String access$getInstrumentType$p(PickChordGenreStyleFragment pickChordGenreStyleFragment) {
    return pickChordGenreStyleFragment.instrumentType;
  }

  public static final int access$getPickPosition$p(PickChordGenreStyleFragment pickChordGenreStyleFragment) {
    return pickChordGenreStyleFragment.pickPosition;
  }

  public static final FKPickChordGenreStyleViewModel access$getViewModel(PickChordGenreStyleFragment pickChordGenreStyleFragment) {
    return pickChordGenreStyleFragment.getViewModel();
  }

  public static final boolean access$getFromCreating$p(PickChordGenreStyleFragment pickChordGenreStyleFragment) {
    return pickChordGenreStyleFragment.fromCreating;
  }

  public static final void access$updateTabCustomView(PickChordGenreStyleFragment pickChordGenreStyleFragment, TabLayout.Tab tab, boolean selected) {
    pickChordGenreStyleFragment.updateTabCustomView(tab, selected);
  }

  /**
   * Does nothing for a null or empty list, which leaves the tabs and pager unset. The adapter must
   * be set before the mediator attaches, because TabLayoutMediator requires an adapter. The
   * selection listener is added first, so tabs created by the mediator are restyled when they are
   * selected.
   */
  private final void setupViewPager(final List<ResStyle> genres) {
    Collection collection = (Collection) genres;
    if (collection != null && !collection.isEmpty()) {
      if (this.binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
      }
      binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
          PickChordGenreStyleFragment.access$updateTabCustomView(PickChordGenreStyleFragment.this, tab, true);
          SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
          PickChordGenreStyleFragment.access$updateTabCustomView(PickChordGenreStyleFragment.this, tab, false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
      });
      // only the first page built gets "first_create" set
      Ref.BooleanRef firstCreate = new Ref.BooleanRef();
      firstCreate.element = true;
      if (this.binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
      }
      binding.viewPager.setAdapter(new androidx.viewpager2.adapter.FragmentStateAdapter(this) {
        @Override
        public Fragment createFragment(int position) {
          Bundle args = new Bundle();
          // Toggle states are read from the ViewModel each time a page is built, so a page created
          // after a toggle starts with the new filter.
          args.putInt("pick_position", PickChordGenreStyleFragment.access$getPickPosition$p(PickChordGenreStyleFragment.this));
          args.putString("genre_style", genres.get(position).getStyleCode());
          args.putString("instrument_type", PickChordGenreStyleFragment.access$getInstrumentType$p(PickChordGenreStyleFragment.this));
          args.putBoolean("first_create", firstCreate.element);
          args.putBoolean("is_favor", PickChordGenreStyleFragment.access$getViewModel(PickChordGenreStyleFragment.this).isGenreSelected());
          args.putBoolean("is_check_history", PickChordGenreStyleFragment.access$getViewModel(PickChordGenreStyleFragment.this).isStyleSelected());
          args.putBoolean("is_from_creating", PickChordGenreStyleFragment.access$getFromCreating$p(PickChordGenreStyleFragment.this));
          if (firstCreate.element) {
            firstCreate.element = false;
          }
          Fragment styleFragment = new PickChordStyleFragment();
          styleFragment.setArguments(args);
          return styleFragment;
        }

        @Override
        public int getItemCount() {
          // The page count equals the list size, and position indexes genres directly; for
          // example, 3 styles give pages 0, 1 and 2.
          return genres.size();
        }
      });
      TabLayout tabLayout = binding.tabLayout;
      ViewPager2 viewPager = binding.viewPager;
      // The mediator calls this once for each tab to build its custom view.
      com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy strategy = (tab, position) -> setupViewPager$lambda$2(this, genres, tab, position);
      new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager, strategy).attach();
      if (this.binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
      }
      binding.viewPager.setCurrentItem(0);
    }
  }

  public static final void setupViewPager$lambda$2(PickChordGenreStyleFragment this$0, List genres2, TabLayout.Tab tab, int position) {
    Intrinsics.checkNotNullParameter(tab, "tab");
    this$0.buildTabView(tab, position, genres2);
    // Tab 0 is styled as selected from the start, to match setCurrentItem(0) below.
    this$0.updateTabCustomView(tab, position == 0);
  }

  /**
   * Each icon toggles the ViewModel state it shows: a click passes the negation of the current
   * value.
   */
  private final void setupClickListeners() {
    if (this.binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    binding.likeIcon.setOnClickListener(view -> setupClickListeners$lambda$0(this, view));
    if (this.binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    binding.historyIcon.setOnClickListener(view -> setupClickListeners$lambda$1(this, view));
  }

  public static final void setupClickListeners$lambda$0(PickChordGenreStyleFragment this$0, View view) {
    this$0.setFavor(!this$0.getViewModel().isGenreSelected());
    // The click is reported to the analytics helper after the state has changed.
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  public static final void setupClickListeners$lambda$1(PickChordGenreStyleFragment this$0, View view) {
    this$0.setHistoryChecked(!this$0.getViewModel().isStyleSelected());
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * Builds a rounded YYButton label with padding dp(12) by dp(4) and radius dp(14), and wraps it
   * in a FrameLayout as the tab's custom view; updateTabCustomView later finds the label as that
   * frame's first child. Without a context nothing is built.
   */
  private final void buildTabView(TabLayout.Tab tab, final int position, final List<ResStyle> genres) {
    int verticalPadding = 4;
    int horizontalPadding = 12;
    final int margin = 16;
    Context context = getContext();
    if (context == null) {
      return;
    }
    final YYButton label = new YYButton(context);
    label.setStyle(0, 2);
    label.setPadding(DimensionUtilsKt.dp(horizontalPadding), DimensionUtilsKt.dp(verticalPadding), DimensionUtilsKt.dp(horizontalPadding), DimensionUtilsKt.dp(verticalPadding));
    label.setYYRadius(DimensionUtilsKt.dp(14));
    label.setGravity(Gravity.CENTER);
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    // Only the outer tabs get an edge margin. With 3 tabs, tab 0 gets a start margin and tab 2 an
    // end margin. With a single tab, only the start margin is set, because position 0 is checked
    // first.
    if (position == 0) {
      lp.setMarginStart(DimensionUtilsKt.dp(margin));
    } else {
      if (position == genres.size() - 1) {
        lp.setMarginEnd(DimensionUtilsKt.dp(margin));
      }
    }
    label.setLayoutParams(lp);
    label.setText(genres.get(position).getStyleName());
    label.setTextSize(16.0F);
    if (tab != null) {
      Context context2 = getContext();
      if (context2 != null) {
        FrameLayout frameLayout = new FrameLayout(context2);
        frameLayout.addView(label);
        tab.setCustomView(frameLayout);
      }
    }
  }

  private final void updateTabCustomView(TabLayout.Tab tab, boolean isSelected) {
    int i = 0;
    if (this.binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    logging.Logger.log("updateTabCustomView", binding.tabLayout.indexOfChild(tab == null ? null : tab.view));
    final ViewGroup viewGroup = (ViewGroup) (tab == null ? null : tab.getCustomView());
    final View child = viewGroup == null ? null : viewGroup.getChildAt(0);
    // Only a custom view whose first child is a YYButton gets styled; any other tab is left
    // unchanged.
    YYButton button = child instanceof YYButton ? (YYButton) child : null;
    final YYButton textButton = button;
    if (button != null) {
      Context context = getContext();
      if (context != null) {
        if (isSelected) {
          i = R.color.text_1;
        } else {
          i = R.color.text_4;
        }
        // Without a context the text color stays 0.
        i = context.getColor(i);
      }
      textButton.setTextColor(i);
      Typeface tf = isSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.DEFAULT;
      textButton.setTypeface(tf);
      Context contextColorResId = getContext();
      int backgroundColor = 0;
      if (contextColorResId != null) {
        if (isSelected) {
          // A selected tab takes the instrument's color for its background and border; an
          // unselected tab uses the transparent color.
          backgroundColor = InstrumentHelper.INSTANCE.getInstrumentTypeColorByName(instrumentType);
        } else {
          backgroundColor = R.color.transparent;
        }
        backgroundColor = contextColorResId.getColor(backgroundColor);
      }
      textButton.setYYBackgroundNormalColor(backgroundColor);
      Context context3 = getContext();
      // border takes the same color as the background
      YYButton.setBorderColor$default(textButton, context3 != null ? context3.getColor(isSelected ? InstrumentHelper.INSTANCE.getInstrumentTypeColorByName(instrumentType) : R.color.transparent) : 0, null, 2, null);
    }
  }

  /**
   * The first call creates or fetches the ViewModel from this fragment's store; later calls return
   * the same instance.
   */
  public final FKPickChordGenreStyleViewModel getViewModel() {
    return (FKPickChordGenreStyleViewModel) this.viewModel.getValue();
  }

  /**
   * Stores the like filter, redraws its icon and passes the value to each PickChordStyleFragment
   * currently in the child manager. Pages built later read the value from the ViewModel instead.
   */
  public final void setFavor(boolean willFavor) {
    getViewModel().setGenreSelected(willFavor);
    updateLikeIcon(willFavor);
    List fragments = getChildFragmentManager().getFragments();
    Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
    Iterator iterator = fragments.iterator();
    while (iterator.hasNext()) {
      Object next = iterator.next();
      PickChordStyleFragment fragment = next instanceof PickChordStyleFragment ? (PickChordStyleFragment) next : null;
      if (fragment != null) {
        fragment.setFavorFilter(willFavor);
      }
    }
  }

  public final void updateLikeIcon(boolean selected) {
    if (this.binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    binding.likeIcon.setImageResource(selected ? R.drawable.ic_like_filter_select : R.drawable.ic_like_filter_normal);
  }

  /**
   * Follows the same pattern as setFavor for the history filter, but updates the icon after the
   * children are notified.
   */
  private final void setHistoryChecked(boolean checked) {
    getViewModel().setStyleSelected(checked);
    List fragments = getChildFragmentManager().getFragments();
    Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
    Iterator iterator = fragments.iterator();
    while (iterator.hasNext()) {
      Object next = iterator.next();
      PickChordStyleFragment fragment = next instanceof PickChordStyleFragment ? (PickChordStyleFragment) next : null;
      if (fragment != null) {
        fragment.setCreatingFilter(checked);
      }
    }
    updateHistoryIcon(checked);
  }

  public final void updateHistoryIcon(boolean checked) {
    if (this.binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    // While the history filter is on, the like icon is hidden; turning the filter off shows the
    // icon again, with the like state left unchanged.
    if (checked) {
      binding.historyIcon.setImageResource(R.drawable.ic_filter_history_select);
      if (this.binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
      }
      AppCompatImageView likeIcon = binding.likeIcon;
      Intrinsics.checkNotNullExpressionValue(likeIcon, "likeIcon");
      ViewUtils.hide(likeIcon);
    } else {
      binding.historyIcon.setImageResource(R.drawable.ic_filter_history_normal);
      if (this.binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
      }
      AppCompatImageView likeIcon = binding.likeIcon;
      Intrinsics.checkNotNullExpressionValue(likeIcon, "likeIcon");
      ViewUtils.show(likeIcon);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Inflated without attaching to the container; the framework adds the returned root itself.
    PickChordGenreBinding inflated = PickChordGenreBinding.inflate(inflater, container, false);
    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
    this.binding = inflated;
    if (inflated == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    Bundle arguments = getArguments();
    // With no arguments, every value falls back to its default, and setupViewPager then receives
    // null and builds no tabs.
    this.pickPosition = arguments != null ? arguments.getInt("pick_position", 0) : 0;
    this.instrumentType = arguments != null ? arguments.getString("instrument_type") : null;
    this.instrumentGenres = arguments != null ? (InstrumentGenres) ContextUtilsKt.getParcelableCompat(arguments, "instrument_genres", InstrumentGenres.class) : null;
    this.fromCreating = arguments != null ? arguments.getBoolean("is_from_creating") : false;
    setupClickListeners();
    InstrumentGenres instrumentGenres = this.instrumentGenres;
    setupViewPager(instrumentGenres == null ? null : instrumentGenres.getStyleList());
  }
}
