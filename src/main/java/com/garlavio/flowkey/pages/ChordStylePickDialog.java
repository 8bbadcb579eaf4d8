/*
 * Shows a full-screen, bottom-sliding dialog for choosing the instrument sound of one chord style
 * slot. It has a two-column list of timbres above a tab strip and pager of instrument genres. In
 * onViewCreated it reads the slot index from its arguments into a view model scoped to this
 * fragment, observes that model's genre and timbre LiveData, and then asks it to load both. Timbre
 * results fill the list and mark entries that match the device's style for the slot. Genre results
 * build one page and one tab per genre and open on that style's instrument. Picking a timbre
 * rebuilds the genre tabs for the picked timbre's instrument.
 */
package com.garlavio.flowkey.pages;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BasePageAdapter;

import com.garlavio.data.G1TimbreRes;
import com.garlavio.data.G1TimbreResListResult;
import com.garlavio.data.InstrumentGenreListResult;
import com.garlavio.data.InstrumentGenres;
import com.garlavio.data.ResStyle;
import com.garlavio.doriff.R;
import com.garlavio.flowkey.data.FKChordStyle;
import com.garlavio.flowkey.data.FKStyleSettings;
import com.garlavio.flowkey.viewmodels.FKPickChordStyleMainViewModel;
import com.garlavio.flowkey.viewmodels.FKPresetEditViewModel;
import com.garlavio.views.tabviews.DonnerSimplePagerTitleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.PickChordPickTypeBinding;

import app.device3.ConnectedDevice;

import app.devicepage.HiltKbFragmentB;
import app.devicepage.PickChordGenreStyleFragment;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.core.graphics.Insets;

import chords.PadDrawableFactory;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import androidx.lifecycle.Observer;

import indicator.ViewPager2Helper;

import app.device2.DeviceServerRegistry;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.timbre.InstrumentAdapter;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Reads two optional arguments, "pick_position" (style slot, default 0) and "is_from_creating"
 * (default false). Both are read with defaults, so a dialog shown without a Bundle still works.
 */
public final class ChordStylePickDialog extends HiltKbFragmentB {
    /**
     * Optional. It is called from onDestroy, so it only hears about destruction if it is set
     * before then.
     */
    public DismissListener dismissListener;
    /**
     * Looked up from DeviceServerRegistry in onViewCreated and read by the genre observer. It
     * stays null when no server is found, and the genre tabs then open with instrument id 0.
     */
    public ConnectedDevice settingsProvider;
    /**
     * Assigned in onCreateView. Every view access in this class goes through it, so nothing here
     * may touch views before inflation.
     */
    public PickChordPickTypeBinding binding;
    /**
     * Resolved on first getPickViewModel call through the fragment-scoped producers built in the
     * constructor.
     */
    public final Lazy pickViewModel;
    /**
     * Resolved through the activity-scoped producers, so it comes from the host activity's
     * ViewModelStore.
     */
    public final Lazy presetEditViewModel;
    /**
     * Built on first getIndicatorAdapter call by AdapterInitializer.
     */
    public final Lazy indicatorAdapter;

    public ChordStylePickDialog() {
        FragmentProducer fragmentProducer = new FragmentProducer(this);
        // LazyThreadSafetyMode.NONE skips locking. The owner is resolved the first time the view
        // model is needed, which happens on the main thread in this class.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProducer));
        // Scoped to this fragment. The store comes from the owner lazy, which resolves to this
        // dialog itself, so the model lives and is cleared with the dialog and is not shared with
        // the host.
        pickViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FKPickChordStyleMainViewModel.class),
                new OwnerStoreProducer(ownerLazy), new OwnerExtrasProducer(null, ownerLazy),
                new OwnerFactoryProducer(this, ownerLazy));
        // Scoped to the host activity's store. Other fragments of the same activity that request
        // this class with the default key get the same instance.
        presetEditViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(FKPresetEditViewModel.class), new ActivityStoreProducer(this),
                new ActivityExtrasProducer(null, this), new ActivityFactoryProducer(this));
        // Creates the tone list adapter on first use. It calls requireContext, so
        // getIndicatorAdapter must not run before the fragment is attached.
        final class AdapterInitializer extends Lambda implements Function0 {
            public AdapterInitializer() {
                super(0);
            }

            @Override
            public final InstrumentAdapter invoke() {
                Context context = ChordStylePickDialog.this.requireContext();
                ChordStylePickDialog dialog = ChordStylePickDialog.this;
                // The adapter reports a picked G1TimbreRes through this callback, which ends in
                // onTimbreSelected.
                ToneSelectedCallback callback = new ToneSelectedCallback(dialog);
                return new InstrumentAdapter(context, callback);
            }
        }
        // The default lazy mode is synchronized, unlike the owner lazy above.
        indicatorAdapter = LazyKt.lazy(new AdapterInitializer());
    }

    /**
     * Static accessors let the nested adapter and anonymous observers reach the dialog's binding,
     * view model and view-building methods.
     */
    public static final PickChordPickTypeBinding accessBinding(ChordStylePickDialog dialog) {
        return dialog.binding;
    }

    public static final FKPickChordStyleMainViewModel accessPickViewModel(ChordStylePickDialog dialog) {
        return dialog.getPickViewModel();
    }

    public static final void accessSetupGenreTabs(ChordStylePickDialog dialog, List<InstrumentGenres> list,
            int instrumentId) {
        dialog.setupGenreTabs(list, instrumentId);
    }

    public static final void accessShowTimbres(ChordStylePickDialog dialog, List<G1TimbreRes> list) {
        dialog.showTimbres(list);
    }

    private final void initViews() {
        ChordStylePickDialog dialog = this;
        binding.close.setOnClickListener(view -> onDismissClick(dialog, view));
        // Two columns. SpacingItemDecoration adds 6 dp on every side of each cell.
        binding.toneList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        binding.toneList.addItemDecoration(new SpacingItemDecoration());
        binding.toneList.setAdapter(getIndicatorAdapter());
        // Slot 0 shows the A icon and any other index shows B. The index must already be set from
        // the arguments, which onViewCreated does before calling initViews.
        binding.pickTypeIcon.setImageResource(
                getPickViewModel().getStyleIndex() == 0 ? R.drawable.ic_preset_pick_a : R.drawable.ic_preset_pick_b);
    }

    /**
     * Dismisses first and then reports the click to analytics. The dismiss listener itself runs
     * later, from onDestroy.
     */
    public static final void onDismissClick(ChordStylePickDialog dialog, View view) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Used only when no nav bar height is known. Example: with a top inset of 24 px and a bottom
     * inset of 48 px, the root gets top padding 0 and bottom padding 48, and statusBarView becomes
     * 24 px tall. The insets are returned unconsumed, so child views still receive them.
     */
    public static final WindowInsetsCompat onApplyWindowInsets(View fragmentView, ChordStylePickDialog dialog,
            View view, WindowInsetsCompat insets) {
        Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        fragmentView.setPadding(fragmentView.getPaddingLeft(), 0, fragmentView.getPaddingRight(), barInsets.bottom);
        ViewGroup.LayoutParams layoutParams = dialog.binding.statusBarView.getLayoutParams();
        dialog.binding.statusBarView.setBackgroundColor(dialog.requireContext().getColor(R.color.bg_common));
        layoutParams.height = barInsets.top;
        dialog.binding.statusBarView.setLayoutParams(layoutParams);
        return insets;
    }

    /**
     * A header click simulates a click on the fold icon, so both go through onToneListToggleClick.
     * Each header click therefore reports two analytics clicks, one for the icon and one for the
     * header.
     */
    public static final void onToneListHeaderClick(ChordStylePickDialog dialog, View view) {
        dialog.binding.moreTonesIcon.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onToneListToggleClick(ChordStylePickDialog dialog, View view) {
        dialog.toggleToneList();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Read by the genre observer. It is null before onViewCreated or when the registry finds no
     * server.
     */
    public final ConnectedDevice getSettingsProvider() {
        return settingsProvider;
    }

    public final InstrumentAdapter getIndicatorAdapter() {
        return (InstrumentAdapter) indicatorAdapter.getValue();
    }

    public final FKPickChordStyleMainViewModel getPickViewModel() {
        return (FKPickChordStyleMainViewModel) pickViewModel.getValue();
    }

    /**
     * Rebuilds the pager and tab strip from scratch on every call, replacing any earlier adapter
     * and navigator. A null or empty list, or a fragment without a context, leaves everything
     * unchanged. instrumentId becomes a label through getLabel, and that label picks the start
     * page.
     */
    public final void setupGenreTabs(List<InstrumentGenres> genres, int instrumentId) {
        if (genres != null && !genres.isEmpty()) {
            PadDrawableFactory factory = PadDrawableFactory.INSTANCE;
            // This label is compared with each genre's instrument type in the loop below to choose
            // the start page.
            String instrumentType = factory.getLabel(instrumentId);
            TextView tonesType = binding.tonesType;
            Context context = getContext();
            // Returns before touching the pager when detached, since requireActivity further down
            // would throw.
            if (context == null) {
                return;
            }
            tonesType.setText(factory.getLocalizedName(context, instrumentId));
            Bundle arguments = getArguments();
            // Missing arguments count as false. The flag is copied into the arguments of every
            // page.
            boolean fromCreating = arguments != null ? arguments.getBoolean("is_from_creating", false) : false;
            // Swiping is off, so pages change only through tab clicks or setCurrentItem.
            binding.viewPager.setUserInputEnabled(false);
            // The pager holds one page per genre in the full list, matching the tab strip.
            binding.viewPager.setAdapter(new BasePageAdapter(this) {
                @Override
                public int getItemCount() {
                    return genres.size();
                }

                @Override
                public Fragment createFragment(int position) {
                    Fragment fragment = new PickChordGenreStyleFragment();
                    ChordStylePickDialog dialog = ChordStylePickDialog.this;
                    Bundle bundle = new Bundle();
                    // Read when each page is created, not when the adapter is built. A page made
                    // later carries whatever slot index the view model holds at that time.
                    bundle.putInt("pick_position", accessPickViewModel(dialog).getStyleIndex());
                    Object matched = genres.get(position);
                    // The genre at this page's position is passed whole, with its own instrument
                    // type, which the page's style lists are loaded for.
                    bundle.putString("instrument_type", genres.get(position).getInstrumentType());
                    // The cast requires the genre object to be Parcelable; anything else throws
                    // ClassCastException when the page is created.
                    bundle.putParcelable("instrument_genres", (Parcelable) matched);
                    bundle.putBoolean("is_from_creating", fromCreating);
                    fragment.setArguments(bundle);
                    return fragment;
                }
            });
            CommonNavigator navigator = new CommonNavigator(requireActivity());
            navigator.setScrollPivotX(0.25F);
            // The tab strip gets one tab per genre in the full list, matching the pager's page
            // count built above.
            navigator.setAdapter(new InstrumentTabAdapter(genres, this));
            binding.tabs.setNavigator(navigator);
            MagicIndicator magicIndicator = binding.tabs;
            // Links the tab strip to the pager so that page changes move the indicator and the
            // selected tab.
            ViewPager2Helper.bind(magicIndicator, binding.viewPager);
            // The pager opens on the genre of this instrument.
            for (int i = 0; i < genres.size(); i++) {
                if (Intrinsics.areEqual(genres.get(i).getInstrumentType(), instrumentType)) {
                    // The first match wins and the jump is not animated. With no match,
                    // setCurrentItem is not called at all.
                    binding.viewPager.setCurrentItem(i, false);
                    break;
                }
            }
        }
    }

    /**
     * Reached through ToneSelectedCallback when a tone is picked in the list.
     */
    public final void onTimbreSelected(G1TimbreRes res) {
        res.setChecked(true);
        // The timbre is flagged checked before the adapter is told to select it.
        getIndicatorAdapter().selectTone(res);
        List<InstrumentGenres> list = null;
        // When the genre list below is non-empty and a context exists, setupGenreTabs then
        // replaces this text with the localized instrument name.
        binding.tonesType.setText(res.getFileNameOnUI());
        // Reuses the last genre result held by the LiveData instead of reloading. With no result
        // yet, list stays null and setupGenreTabs does nothing.
        InstrumentGenreListResult value = (InstrumentGenreListResult) getPickViewModel().getChordGenresLiveData()
                .getValue();
        if (value != null) {
            InstrumentGenreListResult.Data data = value.getData();
            if (data != null) {
                list = data.getInstList();
            }
        }
        PadDrawableFactory factory = PadDrawableFactory.INSTANCE;
        String instrumentType = res.getInstrumentType();
        // Throws NullPointerException for a timbre without an instrument type, whereas showTimbres
        // maps a null type to an empty string.
        Intrinsics.checkNotNull(instrumentType);
        // The tabs are rebuilt for the picked timbre's instrument id, so the pager opens on that
        // instrument's genre.
        setupGenreTabs(list, factory.getInstrumentId(instrumentType));
    }

    public final void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar. The dialog theme resource supplies the rest of the window look.
        setStyle(STYLE_NO_TITLE, R.style.DonnerDialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment machinery adds the returned root itself.
        PickChordPickTypeBinding inflated = PickChordPickTypeBinding.inflate(inflater, container, false);
        binding = inflated;
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener runs after super.onDestroy, once per destroyed instance. This happens for a
        // close click and for any other destruction of the fragment.
        DismissListener listener = dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings go in onStart because the dialog and its window exist by then. Each step
        // is skipped when there is no dialog or no window.
        Dialog dialog = getDialog();
        WindowManager.LayoutParams params = null;
        Window window;
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }
        if (window != null) {
            window.setWindowAnimations(R.style.BottomInAndOutStyle);
        }
        if (window != null) {
            // A transparent background and zero decor padding let the layout reach the window
            // edges.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        }
        if (window != null) {
            // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations
            // so the inset handling above has bars to pad for.
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        if (window != null) {
            params = window.getAttributes();
        }
        if (params != null) {
            // -1 is MATCH_PARENT for both dimensions, so the dialog covers the full screen.
            params.width = -1;
        }
        if (params != null) {
            params.height = -1;
        }
        if (window == null) {
            return;
        }
        // The edited attributes must be set back on the window for the size change to take effect.
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A positive nav bar height sizes statusBarView directly and skips inset listening.
        // Otherwise sizing and bottom padding wait for window insets through onApplyWindowInsets.
        int navBarHeight = ContextUtilsKt.getNavBarHeight();
        if (navBarHeight > 0) {
            ViewGroup.LayoutParams layoutParams = binding.statusBarView.getLayoutParams();
            binding.statusBarView.setBackgroundColor(requireContext().getColor(R.color.bg_common));
            layoutParams.height = ContextUtilsKt.getNavBarHeight();
            binding.statusBarView.setLayoutParams(layoutParams);
        } else {
            ChordStylePickDialog dialog = this;
            ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(),
                    (insetsView, insets) -> onApplyWindowInsets(view, dialog, insetsView, insets));
        }
        // Assigned before the observers are registered, because the genre observer reads it.
        settingsProvider = DeviceServerRegistry.INSTANCE.findFlowkeyServer();
        FKPickChordStyleMainViewModel model = getPickViewModel();
        Bundle arguments = getArguments();
        // Must be set before any page or the pick icon reads getStyleIndex. It defaults to 0 when
        // the argument is absent.
        model.setStyleIndex(arguments != null ? arguments.getInt("pick_position", 0) : 0);
        // Observers bound to the view lifecycle only receive values once that lifecycle is
        // started. That happens after initViews below has attached the tone adapter and layout.
        getPickViewModel().getChordGenresLiveData().observe(getViewLifecycleOwner(), new Observer() {
            public void handle(InstrumentGenreListResult value) {
                boolean succeed = value.isSucceed();
                int instrumentId = 0;
                List<InstrumentGenres> list = null;
                if (succeed) {
                    ChordStylePickDialog dialog = ChordStylePickDialog.this;
                    InstrumentGenreListResult.Data data = value.getData();
                    if (data != null) {
                        list = data.getInstList();
                    }
                    ConnectedDevice device = ChordStylePickDialog.this.getSettingsProvider();
                    if (device != null) {
                        FKStyleSettings settings = device.getStyleSettings();
                        if (settings != null) {
                            FKChordStyle style = settings
                                    .getChordStyle(accessPickViewModel(ChordStylePickDialog.this).getStyleIndex());
                            if (style != null) {
                                // The instrument id stays 0 when the device, its settings or the
                                // style for this slot is missing.
                                instrumentId = style.getInstrumentType();
                            }
                        }
                    }
                    // On success a null genre list is still passed on, and setupGenreTabs ignores
                    // it.
                    accessSetupGenreTabs(dialog, list, instrumentId);
                    return;
                }
                // On failure a toast shows the result's UI message, and the tabs stay as they
                // were.
                ToastUtils.showToastMessage(ChordStylePickDialog.this, value.msgForUi(), 0, 2, null);
            }

            @Override
            public void onChanged(Object value) {
                handle((InstrumentGenreListResult) value);
            }
        });
        getPickViewModel().getTimbreListLiveData().observe(getViewLifecycleOwner(), new Observer() {
            public void handle(G1TimbreResListResult value) {
                boolean succeed = value.isSucceed();
                List list = null;
                if (succeed) {
                    ChordStylePickDialog dialog = ChordStylePickDialog.this;
                    G1TimbreResListResult.Data data = value.getData();
                    // A successful result without data passes null on to showTimbres.
                    accessShowTimbres(dialog, data != null ? data.getList() : list);
                    return;
                }
                ToastUtils.showToastMessage(ChordStylePickDialog.this, value.msgForUi(), 0, 2, null);
            }

            @Override
            public void onChanged(Object value) {
                handle((G1TimbreResListResult) value);
            }
        });
        // Both loads start after the observers are registered, and their results come back through
        // the LiveData above.
        getPickViewModel().loadTimbres();
        getPickViewModel().loadChordGenres();
        initViews();
        ChordStylePickDialog dialog = this;
        // Header and icon share one toggle, since the header forwards to the icon's click.
        binding.tonesType.setOnClickListener(clickedView -> onToneListHeaderClick(dialog, clickedView));
        binding.moreTonesIcon.setOnClickListener(clickedView -> onToneListToggleClick(dialog, clickedView));
    }

    /**
     * Looks the device up again instead of using settingsProvider. Each timbre whose type maps to
     * the slot style's instrument id is marked checked, so several may be, and earlier checked
     * flags are not cleared here. Example: if the style's instrument type is 3, every timbre whose
     * getInstrumentId result is 3 is checked. The list reaches the adapter even when the device,
     * settings or style is missing.
     */
    public final void showTimbres(List<G1TimbreRes> list) {
        ConnectedDevice device = DeviceServerRegistry.INSTANCE.findFlowkeyServer();
        if (device != null) {
            FKStyleSettings settings = device.getStyleSettings();
            if (settings != null) {
                FKChordStyle style = settings.getChordStyle(getPickViewModel().getStyleIndex());
                if (style != null) {
                    if (list != null && !list.isEmpty()) {
                        for (G1TimbreRes res : list) {
                            PadDrawableFactory factory = PadDrawableFactory.INSTANCE;
                            String instrumentType = res.getInstrumentType();
                            if (instrumentType == null) {
                                // A null type becomes an empty string so that getInstrumentId
                                // always receives a non-null value.
                                instrumentType = "";
                            }
                            if (factory.getInstrumentId(instrumentType) == style.getInstrumentType()) {
                                res.setChecked(true);
                            }
                        }
                    }
                }
            }
        }
        getIndicatorAdapter().setTones(list);
    }

    public final void toggleToneList() {
        int visibility = binding.toneList.getVisibility();
        // 0 is View.VISIBLE. A visible list is hidden with 8 (View.GONE) and the icon shows
        // unfolded; a hidden list is shown and the icon shows folded.
        boolean visible = visibility == 0;
        binding.moreTonesIcon.setImageResource(!visible ? R.drawable.ic_unfolded : R.drawable.ic_folded);
        binding.toneList.setVisibility(visible ? 8 : 0);
    }

    /**
     * Implemented by the host to learn when the dialog's fragment is destroyed.
     */
    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Receives the same list instance as the pager adapter, so tab i and page i always refer to
     * the same genre.
     */
    public static final class InstrumentTabAdapter extends CommonNavigatorAdapter {
        public final List<InstrumentGenres> genres;
        public final ChordStylePickDialog dialog;

        public InstrumentTabAdapter(List<InstrumentGenres> genres, ChordStylePickDialog dialog) {
            super();
            this.genres = genres;
            this.dialog = dialog;
        }

        public static final void onTabClick(ChordStylePickDialog dialog, int index, View view) {
            PickChordPickTypeBinding binding = ChordStylePickDialog.accessBinding(dialog);
            // Scrolls to the tab's page with the default animation. Since swiping is off, this is
            // how the user changes pages.
            binding.viewPager.setCurrentItem(index);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public int getCount() {
            // Matches the pager's item count because both read the size of the same list.
            return genres.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // MODE_EXACTLY: the line has the fixed 40 dp width set below.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            // A 1 dp corner radius rounds the ends of the 2 dp high line set below.
            indicator.setRoundRadius(DimensionUtilsKt.dpToPx(1));
            indicator.setColors(dialog.requireContext().getColor(R.color.button2), Color.parseColor("#746EFF"));
            indicator.setLineHeight(DimensionUtilsKt.dpToPx(2));
            indicator.setLineWidth(DimensionUtilsKt.dpToPx(40));
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            DonnerSimplePagerTitleView titleView = new DonnerSimplePagerTitleView(context);
            // The tab title is the genre's raw instrument type string, the same value
            // setupGenreTabs compares against the label.
            titleView.setText(genres.get(index).getInstrumentType());
            ContextUtilsKt.applyFontTo(titleView);
            titleView.setTextSize(18.0F);
            Integer padding = 14;
            // 14 dp of padding on the left and right, none at top or bottom.
            titleView.setPadding(DimensionUtilsKt.dpToPx(padding), 0, DimensionUtilsKt.dpToPx(padding), 0);
            // Unselected tabs use text_4 and the selected tab text_1, both read from the dialog's
            // context.
            titleView.setNormalColor(dialog.requireContext().getColor(R.color.text_4));
            titleView.setSelectedColor(dialog.requireContext().getColor(R.color.text_1));
            titleView.setOnClickListener(clickedView -> onTabClick(dialog, index, clickedView));
            return titleView;
        }
    }

    /**
     * Adds 6 dp on each side of every cell. Neighbouring cells end up 12 dp apart, while the outer
     * edges of the grid get 6 dp.
     */
    public static final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Converted from dp once per decoration instance and reused for every cell.
         */
        public final int spacing = DimensionUtilsKt.dpToPx(6);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int spacing = this.spacing;
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.top = spacing;
            outRect.bottom = spacing;
        }
    }

    /**
     * Supplies the host activity's store for presetEditViewModel. requireActivity throws if this
     * runs while detached.
     */
    public static final class ActivityStoreProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        public ActivityStoreProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelStore invoke() {
            return fragment.requireActivity().getViewModelStore();
        }
    }

    public static final class ActivityExtrasProducer extends Lambda implements Function0 {
        public final Function0 extrasProducer;
        public final Fragment fragment;

        public ActivityExtrasProducer(Function0 extrasProducer, Fragment fragment) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.fragment = fragment;
        }

        @Override
        public final CreationExtras invoke() {
            // This class always constructs it with a null producer, so it falls back to the
            // activity's default creation extras.
            Function0 producer = extrasProducer;
            if (producer != null) {
                CreationExtras extras = (CreationExtras) producer.invoke();
                if (extras != null) {
                    return extras;
                }
            }
            return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    public static final class ActivityFactoryProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        public ActivityFactoryProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            // Uses the activity's default factory, so the view model is built the same way as
            // other activity-scoped models.
            return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Returns the dialog itself as the scope source for pickViewModel.
     */
    public static final class FragmentProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        public FragmentProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return fragment;
        }
    }

    public static final class StoreOwnerProvider extends Lambda implements Function0 {
        public final Function0 provider;

        public StoreOwnerProvider(Function0 provider) {
            super(0);
            this.provider = provider;
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            // The cast holds because the supplied object is a Fragment, which is a
            // ViewModelStoreOwner.
            return (ViewModelStoreOwner) provider.invoke();
        }
    }

    public static final class OwnerStoreProducer extends Lambda implements Function0 {
        public final Lazy ownerLazy;

        public OwnerStoreProducer(Lazy ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final ViewModelStore invoke() {
            // Reading the lazy here resolves the owner on first use; later calls reuse it.
            return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
        }
    }

    public static final class OwnerExtrasProducer extends Lambda implements Function0 {
        public final Function0 extrasProducer;
        public final Lazy ownerLazy;

        public OwnerExtrasProducer(Function0 extrasProducer, Lazy ownerLazy) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final CreationExtras invoke() {
            Function0 producer = extrasProducer;
            if (producer != null) {
                CreationExtras extras = (CreationExtras) producer.invoke();
                if (extras != null) {
                    return extras;
                }
            }
            // With a null producer, extras come from the owner when it offers defaults, and
            // otherwise CreationExtras.Empty is used.
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                    ? (HasDefaultViewModelProviderFactory) owner
                    : null;
            return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
        }
    }

    public static final class OwnerFactoryProducer extends Lambda implements Function0 {
        public final Fragment fragment;
        public final Lazy ownerLazy;

        public OwnerFactoryProducer(Fragment fragment, Lazy ownerLazy) {
            super(0);
            this.fragment = fragment;
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            // Prefers the owner's default factory and falls back to this fragment's. Since the
            // owner resolves to this fragment, both paths give the same factory.
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                    ? (HasDefaultViewModelProviderFactory) owner
                    : null;
            if (factoryOwner != null) {
                ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                if (factory != null) {
                    return factory;
                }
            }
            return fragment.getDefaultViewModelProviderFactory();
        }
    }

    // Forwards a tone picked in the tone list to the dialog.
    public static final class ToneSelectedCallback extends Lambda implements Function1 {
        public final ChordStylePickDialog dialog;

        public ToneSelectedCallback(ChordStylePickDialog dialog) {
            super(1);
            this.dialog = dialog;
        }

        @Override
        public final Object invoke(Object res) {
            // Returns Unit to satisfy the Kotlin function type, so the adapter receives no result
            // value.
            dialog.onTimbreSelected((G1TimbreRes) res);
            return Unit.INSTANCE;
        }
    }
}
