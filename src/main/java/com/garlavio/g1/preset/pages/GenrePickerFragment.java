/*
 * A full-screen sheet dialog where the user picks a style for the instrument on one channel.
 * onViewCreated registers a preset listener, reads the channel from the "pick_position" argument,
 * observes the genre LiveData and calls loadGenres. Each result rebuilds the header clicks, the
 * two-column style grid and a ViewPager2 with one BodyListFragment per style. The grid and the
 * pager drive each other: a grid tap moves the pager, and a page selection marks its style and
 * updates the header. A preset change reloads the genres. onDestroy removes the listener and then
 * notifies the optional DismissCallback.
 */
package com.garlavio.g1.preset.pages;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.transport.DeviceMessageSender;

import com.garlavio.data.InstrumentGenreListResult;
import com.garlavio.data.InstrumentGenres;
import com.garlavio.data.ResStyle;
import com.garlavio.doriff.R;
import com.garlavio.g1.data.G1Plectrum;
import com.garlavio.g1.data.G1PresetInfo;
import com.garlavio.g1.preset.viewmodels.G1IRBodyViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import chord.theory.InstrumentHelper;

import kotlin.jvm.functions.Function2;

import androidx.core.graphics.Insets;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding.FragmentG1IrBodyBinding;

import app.device2.DeviceServerRegistry;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.timbre.PlainStyleAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;

import app.callback2.BodyListFragment;
import app.callback2.HiltBaseSheetFragment;

import app.device.preset.G1ParseListenerAdapter;
import app.device.preset.G1ParseManager;
import app.device.preset.PresetDevice;

public final class GenrePickerFragment extends HiltBaseSheetFragment {

    /**
     * Resolved on first getViewModel call from the suppliers built in the constructor, so the view
     * model belongs to this fragment's own store.
     */
    public final Lazy viewModel$delegate;
    /**
     * Found in onViewCreated and may be null, in which case the instrument type falls back to 0.
     */
    public PresetDevice presetSource;
    /**
     * Replaced on every successful non-empty result; the page callback reads this field, so it
     * always sees the newest adapter.
     */
    public PlainStyleAdapter styleAdapter;
    /**
     * Assigned in onCreateView; every view helper reads it without a null check, so they must run
     * after that.
     */
    public FragmentG1IrBodyBinding binding;

    /**
     * Added in onViewCreated and removed in onDestroy, so preset changes reload genres only while
     * it is registered.
     */
    public final G1ParseListenerAdapter presetListener;

    public GenrePickerFragment() {

        final FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // One owner Lazy is shared by the store, extras and factory suppliers so they resolve the
        // same owner; NONE skips locking because creation happens on the main thread.
        final Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerSupplier(fragmentSupplier));
        // The null extras producer makes CreationExtrasSupplier fall back to the owner's default
        // extras.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(G1IRBodyViewModel.class),
                new ViewModelStoreSupplier(lazy),
                new CreationExtrasSupplier(null, lazy),
                new ViewModelFactorySupplier(this, lazy));
        this.presetListener = new G1ParseListenerAdapter() {
            @Override
            public void onPresetChanged(DeviceMessageSender server, G1PresetInfo preset) {
                super.onPresetChanged(server, preset);
                // The reload result reaches the observer set up in onViewCreated, which rebuilds
                // the grid and pager.
                getViewModel().loadGenres();
            }
        };
    }

    public final FragmentG1IrBodyBinding getBinding() {
        return this.binding;
    }

    public final G1IRBodyViewModel getViewModel() {
        return (G1IRBodyViewModel) this.viewModel$delegate.getValue();
    }

    public final void setBinding(FragmentG1IrBodyBinding value) {
        this.binding = value;
    }

    /**
     * Optional; it is called after super.onDestroy when this fragment is destroyed.
     */
    public DismissCallback destroyCallback;

    public final void setDestroyCallback(DismissCallback callback) {
        destroyCallback = callback;
    }

    public interface DismissCallback {
        void onFragmentDestroyed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.DonnerDialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentG1IrBodyBinding inflate = FragmentG1IrBodyBinding.inflate(getLayoutInflater(), container, false);
        setBinding(inflate);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        G1ParseManager.Companion.getInstance().removeListener(this.presetListener);
        DismissCallback dismissCallback = destroyCallback;
        if (dismissCallback != null) {
            dismissCallback.onFragmentDestroyed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the switch is hidden again each time the fragment comes back.
        updateSwitchVisibility();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Without a dialog window, every window step below is skipped.
        Window window = dialog != null ? dialog.getWindow() : null;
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
            window.setFlags(512, 512);
        }
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            // -1 is MATCH_PARENT, so together with the height below the dialog fills the screen.
            attributes.width = -1;
        }
        if (attributes != null) {
            attributes.height = -1;
        }
        if (window == null) {
            return;
        }
        window.setAttributes(attributes);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered before the first load so a preset change during loading still triggers a
        // reload.
        G1ParseManager.Companion.getInstance().addListener(this.presetListener);

        // With a known navigation bar height, the bar view takes that fixed height; otherwise it
        // is sized from live insets.
        if (ContextUtilsKt.getNavBarHeight() > 0) {
            ViewGroup.LayoutParams barParams = getBinding().statusBarView.getLayoutParams();
            getBinding().statusBarView.setBackgroundColor(requireContext().getColor(R.color.bg_common));
            barParams.height = ContextUtilsKt.getNavBarHeight();
            getBinding().statusBarView.setLayoutParams(barParams);
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(getBinding().getRoot(), (v, insets) -> {
                Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // The fragment root gets the bottom system-bar inset as padding, and the bar view
                // gets the top inset as its height; the insets are returned unconsumed.
                view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), systemInsets.bottom);
                ViewGroup.LayoutParams barParams = getBinding().statusBarView.getLayoutParams();
                getBinding().statusBarView.setBackgroundColor(requireContext().getColor(R.color.bg_common));
                barParams.height = systemInsets.top;
                getBinding().statusBarView.setLayoutParams(barParams);
                return insets;
            });
        }

        presetSource = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
        Bundle arguments = getArguments();
        // The channel defaults to 0 when there are no arguments or no "pick_position" key.
        getViewModel().setChannel(arguments != null ? arguments.getInt("pick_position", 0) : 0);

        getViewModel().getInstrumentGenresLiveData().observe(getViewLifecycleOwner(), new Observer<Object>() {
            public void onResult(InstrumentGenreListResult value) {
                setupHeaderClicks();
                showGenreStyles(value);
            }

            @Override
            public void onChanged(Object o) {
                // The LiveData is typed as Object here, so each value is cast to
                // InstrumentGenreListResult.
                onResult((InstrumentGenreListResult) o);
            }
        });
        // Called after observe so the result is delivered to that observer.
        getViewModel().loadGenres();
        setupPickButtons();
    }


    /*================================*/
    /*            展示风格              */
    /*================================*/

    private final void showGenreStyles(InstrumentGenreListResult result) {
        // A failed result only shows its message; the grid and pager keep whatever they showed
        // before.
        if (!result.isSucceed()) {
            ToastUtils.show(this, result.msgForUi(), 0, 2, (Object) null);
            return;
        }

        PresetDevice source = presetSource;
        G1PresetInfo presetInfo;
        G1Plectrum plectrum;
        byte instrumentType;
        // The instrument type comes from the plectrum on the current channel; with no device,
        // preset or plectrum it is 0.
        if (source != null && (presetInfo = source.getPresetInfo()) != null
                && (plectrum = presetInfo.findPlectrumByGeneral(getViewModel().getChannel())) != null) {
            instrumentType = plectrum.getInstrumentType();
        } else {
            instrumentType = 0;
        }
        String instrumentName = InstrumentHelper.INSTANCE.getInstrumentName(instrumentType);
        InstrumentGenreListResult.Data data = result.getData();
        InstrumentGenres genres = null;
        List<InstrumentGenres> instList;
        // The first entry whose instrument type string equals the instrument name wins; later
        // entries with the same name are ignored.
        if (data != null && (instList = data.getInstList()) != null) {
            Iterator<InstrumentGenres> it2 = instList.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                InstrumentGenres next = it2.next();
                if (Intrinsics.areEqual(next.getInstrumentType(), instrumentName)) {
                    genres = next;
                    break;
                }
            }
        }
        List<ResStyle> styleList = null;
        if (genres != null) {
            List<ResStyle> genreStyles = genres.getStyleList();
            if (genreStyles != null) {
                // The list is sized from the source collection, and each ResStyle is stamped with
                // its genre's instrument type before being copied in; the original objects are
                // changed.
                styleList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(genreStyles, 10));
                for (ResStyle style : genreStyles) {
                    style.setInstrumentType(genres.getInstrumentType());
                    styleList.add(style);
                }
            }
        }
        // With no matching genre or no styles, the method returns and leaves the grid and pager
        // unchanged.
        if (styleList == null || styleList.isEmpty()) {
            return;
        }


        RecyclerView recyclerView = getBinding().tabs;
        Context context = getContext();
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));

        StyleSelectCallback styleSelectCallback = new StyleSelectCallback();
        // A fresh adapter is made for every result, and StyleSelectCallback links grid taps to the
        // pager.
        PlainStyleAdapter styleAdapter2 = new PlainStyleAdapter(requireContext(), styleSelectCallback);
        styleAdapter2.setItems(styleList);
        this.styleAdapter = styleAdapter2;
        recyclerView.setAdapter(styleAdapter2);

        // Added only on the first results, so repeated reloads keep the same spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpacingDecoration());
        }


        final List<ResStyle> stylesForPager = styleList;
        // Shared by the pager's pages so that only the first page this adapter creates gets
        // first_create true. For example, if page 0 is built first it gets true, and page 1 gets
        // false. The page created first may not be position 0.
        final BooleanRef firstCreate = new BooleanRef();
        firstCreate.element = true;

        getBinding().viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return stylesForPager.size();
            }

            @Override
            public Fragment createFragment(int position) {
                Bundle pageArgs = new Bundle();
                // Each page reads the channel when it is created, not when the adapter was set.
                pageArgs.putInt("pick_position", getViewModel().getChannel());
                pageArgs.putString("instrument_type", instrumentName);
                pageArgs.putString("genre_style", stylesForPager.get(position).getStyleCode());
                pageArgs.putBoolean("first_create", firstCreate.element);
                pageArgs.putBoolean("is_favor", false);
                Bundle arguments = GenrePickerFragment.this.getArguments();
                pageArgs.putBoolean("is_from_creating",
                        arguments != null ? arguments.getBoolean("is_from_creating", false) : false);
                if (firstCreate.element) {
                    firstCreate.element = false;
                }
                Fragment fragment = new BodyListFragment();
                fragment.setArguments(pageArgs);
                return fragment;
            }
        });

        getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Position is used to index the adapter's items, which come from the same
                // styleList as the pager pages, so the two line up.
                PlainStyleAdapter adapter = styleAdapter;
                if (adapter == null) {
                    return;
                }
                List<ResStyle> items = adapter.getItems();
                ResStyle style = items != null ? items.get(position) : null;
                if (style == null) {
                    return;
                }
                // Selecting a page marks its style and updates the header text and the grid
                // selection.
                style.setChecked(true);
                showStyle(style);
            }
        });
        getBinding().viewPager.setCurrentItem(0);
    }

    private final void setupHeaderClicks() {
        // Both header views end in the same toggle: a tap on the name performs a click on the
        // icon.
        getBinding().tabName.setOnClickListener(v -> {
            onHeaderClick(GenrePickerFragment.this, v);
        });
        getBinding().tabIcon.setOnClickListener(v -> {
            onTabsToggleClick(GenrePickerFragment.this, v);
        });
    }

    public static final void onHeaderClick(GenrePickerFragment this$0, View v) {
        this$0.getBinding().tabIcon.performClick();
        // Reports the click to the analytics auto-track helper, as the other click handlers do.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static final void onTabsToggleClick(GenrePickerFragment this$0, View v) {
        RecyclerView tabs = this$0.getBinding().tabs;
        // Visibility 0 is View.VISIBLE, so a showing grid is hidden and a hidden one is shown.
        if (tabs.getVisibility() == 0) {
            RecyclerView tabs2 = this$0.getBinding().tabs;
            ViewUtils.hide(tabs2);
        } else {
            RecyclerView tabs3 = this$0.getBinding().tabs;
            ViewUtils.show(tabs3);
        }
        // 180 minus the current rotation flips the arrow: 0 becomes 180 and 180 becomes 0 on each
        // toggle.
        this$0.getBinding().tabIcon.setRotation(180.0f - this$0.getBinding().tabIcon.getRotation());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private final void setupPickButtons() {
        getBinding().close.setOnClickListener(v -> {
            onCloseClick(GenrePickerFragment.this, v);
        });
        // Channel 0 shows the A pick icon; any other channel shows the B icon.
        getBinding().pickTypeIcon.setImageResource(getViewModel().getChannel() == 0 ? R.drawable.ic_preset_pick_a : R.drawable.ic_preset_pick_b);
    }

    public static final void onCloseClick(GenrePickerFragment this$0, View v) {
        this$0.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private final void showStyle(ResStyle style) {
        getBinding().tabName.setText(style.getStyleName());
        PlainStyleAdapter plainStyleAdapter = styleAdapter;
        if (plainStyleAdapter != null) {
            // With no adapter yet, only the header text changes.
            plainStyleAdapter.selectStyle(style);
        }
    }

    public final void updateSwitchVisibility() {
        SwitchCompat switchCompat = getBinding().switchView;
        // The switch is hidden whenever this runs and is never shown here.
        ViewUtils.hide(switchCompat);
    }

    /**
     * Handed to PlainStyleAdapter, which calls it with the tapped position and style.
     */
    public final class StyleSelectCallback extends Lambda<Unit> implements Function2<Integer, ResStyle, Unit> {
        StyleSelectCallback() {
            super(2);
        }

        public final void onSelect(int position, ResStyle style) {
            // The tapped style's checked state is flipped, and then the header, the grid selection
            // and the pager are moved to it.
            style.setChecked(!style.isChecked());
            GenrePickerFragment.this.showStyle(style);
            getBinding().viewPager.setCurrentItem(position);
        }

        @Override
        public Unit invoke(Integer num, ResStyle resStyle) {
            // The boxed position is unboxed for onSelect; the callback returns Unit.
            onSelect(num.intValue(), resStyle);
            return Unit.INSTANCE;
        }
    }


    /**
     * Adds 6dp on all four sides of every cell. Neighbouring cells are therefore 12dp apart, and
     * edge cells sit 6dp from the list border.
     */
    public static final class SpacingDecoration extends RecyclerView.ItemDecoration {
        public final int spacingPx = DimensionUtilsKt.dpToPx(6);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = this.spacingPx;
            outRect.right = this.spacingPx;
            outRect.top = this.spacingPx;
            outRect.bottom = this.spacingPx;
        }
    }

}
