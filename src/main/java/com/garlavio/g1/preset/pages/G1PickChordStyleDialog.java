/*
 * Shows a full-screen dialog where the user picks a tone for one pick slot of the connected device
 * preset. Timbres appear in a two-column grid and instrument genres in a tabbed pager.
 * onViewCreated does the setup in order: it reads the slot index from the "pick_position" argument
 * into a fragment-scoped view model, registers three LiveData observers, starts the timbre and
 * genre loads, and wires the views. Loaded timbres go to bindTimbres, which marks those matching
 * the slot's current instrument. Genres go to showInstruments, which builds one child page per
 * genre and opens on the slot's instrument. A successful result marks the chosen timbre, forwards
 * the pair to an activity-scoped edit view model shared with the rest of the activity, and
 * rebuilds the genre pages.
 */
package com.garlavio.g1.preset.pages;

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

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.garlavio.data.G1TimbreRes;
import com.garlavio.data.G1TimbreResListResult;
import com.garlavio.data.InstrumentGenreListResult;
import com.garlavio.data.InstrumentGenres;
import com.garlavio.data.ResStyle;
import com.garlavio.doriff.R;
import com.garlavio.g1.data.G1Plectrum;
import com.garlavio.g1.data.G1PresetInfo;
import com.garlavio.g1.preset.viewmodels.G1PickChordStyleInstrumentsViewModel;
import com.garlavio.g1.preset.viewmodels.G1PresetEditViewModel3;
import com.garlavio.views.tabviews.DonnerSimplePagerTitleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.PickChordPickTypeBinding;

import app.device.preset.PresetDevice;

import app.ext.ContextUtilsKt;
import app.config.AppSettingsHelper;
import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;

import indicator.ViewPager2Helper;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import loading.LoadingDialogs;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import androidx.lifecycle.Observer;

import app.device2.DeviceServerRegistry;

import app.callback2.HiltBaseScreen;
import app.callback2.PickChordGenreStyleFragment;

import chord.theory.InstrumentHelper;

import app.timbre.InstrumentAdapter;

public final class G1PickChordStyleDialog extends HiltBaseScreen {

    /**
     * Connected device captured in onViewCreated. It is null when no connected server is found,
     * and showInstruments then falls back to instrument type 0.
     */
    public PresetDevice preset;

    /**
     * Single callback slot: setDestroyListener replaces any earlier listener, and onDestroy calls
     * it if one is present.
     */
    public DestroyListener destroyListener;

    /**
     * Set only in onCreateView. Every read elsewhere is checked and throws
     * UninitializedPropertyAccessException if the view has not been inflated yet.
     */
    public PickChordPickTypeBinding binding;
    /**
     * Edit view model kept in the host activity's ViewModelStore and built with the activity's
     * factory and creation extras. It is therefore shared with other fragments of the same
     * activity and outlives this dialog; resolving it needs the fragment attached to an activity.
     */
    public final Lazy presetEditViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(G1PresetEditViewModel3.class),
            new ActivityViewModelStoreProvider(this),
            new ActivityCreationExtrasProvider(null, this),
            new ActivityViewModelFactoryProvider(this)
    );

    /**
     * Assigned in the constructor with this fragment as its store owner, so this instance lives
     * and dies with the dialog. It holds the slot index and the genre, timbre and result LiveData.
     */
    public final Lazy pickChordStyleViewModel$delegate;
    /**
     * Created on first access, which calls requireContext, so it must not be touched before the
     * fragment is attached; initViews is the first caller.
     */
    public final Lazy timbreAdapter$delegate = LazyKt.lazy(new InstrumentAdapterProvider());

    /**
     * Gives every grid cell the same margin on all four sides. Two neighbouring cells end up 12dp
     * apart (6dp right of one plus 6dp left of the other), while the grid's outer edge gets 6dp.
     */
    public static final class SpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * Converted to pixels once, when the decoration is created.
         */
        public final int spacing = DimensionUtilsKt.dpToPx(6);

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(rect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(recyclerView, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            // The base call resets the offsets first; all four sides are then overwritten with the
            // spacing.
            super.getItemOffsets(rect, view, recyclerView, state);
            rect.left = this.spacing;
            rect.right = this.spacing;
            rect.top = this.spacing;
            rect.bottom = this.spacing;
        }
    }

    /**
     * Builds the timbre adapter on demand and hands it a TimbreSelectHandler bound to this dialog
     * to receive tone taps.
     */
    private final class InstrumentAdapterProvider extends Lambda<InstrumentAdapter> implements Function0<InstrumentAdapter> {
        InstrumentAdapterProvider() {
            super(0);
        }

        @Override
        public final InstrumentAdapter invoke() {
            Context requireContext = G1PickChordStyleDialog.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            return new InstrumentAdapter(requireContext, new TimbreSelectHandler(G1PickChordStyleDialog.this));
        }
    }

    /**
     * Returns the activity-scoped view model, creating or fetching it on the first call.
     */
    public final G1PresetEditViewModel3 getPresetEditViewModel() {
        return (G1PresetEditViewModel3) this.presetEditViewModel$delegate.getValue();
    }

    private final InstrumentAdapter getTimbreAdapter() {
        return (InstrumentAdapter) this.timbreAdapter$delegate.getValue();
    }

    /**
     * Sets up the close button, the tone grid with its spacing and adapter, and the pick icon.
     * onViewCreated calls it only after setting the slot index, because the icon depends on that
     * index.
     */
    private final void initViews() {
        PickChordPickTypeBinding pickChordPickTypeBinding = this.binding;
        PickChordPickTypeBinding pickChordPickTypeBinding2 = null;
        // Each binding read follows this pattern: reaching it before onCreateView throws instead
        // of continuing with null.
        if (pickChordPickTypeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pickChordPickTypeBinding = null;
        }
        pickChordPickTypeBinding.close.setOnClickListener(view -> onCloseClicked(this, view));
        PickChordPickTypeBinding pickChordPickTypeBinding3 = this.binding;
        if (pickChordPickTypeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pickChordPickTypeBinding3 = null;
        }
        // Two columns per row; SpacingDecoration supplies the gaps between them.
        pickChordPickTypeBinding3.toneList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        PickChordPickTypeBinding pickChordPickTypeBinding4 = this.binding;
        if (pickChordPickTypeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pickChordPickTypeBinding4 = null;
        }
        pickChordPickTypeBinding4.toneList.addItemDecoration(new SpacingDecoration());
        PickChordPickTypeBinding pickChordPickTypeBinding5 = this.binding;
        if (pickChordPickTypeBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pickChordPickTypeBinding5 = null;
        }
        pickChordPickTypeBinding5.toneList.setAdapter(getTimbreAdapter());
        PickChordPickTypeBinding pickChordPickTypeBinding6 = this.binding;
        if (pickChordPickTypeBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            pickChordPickTypeBinding2 = pickChordPickTypeBinding6;
        }
        // Index 0 shows the first pick icon and any other index shows the second.
        pickChordPickTypeBinding2.pickTypeIcon.setImageResource(getPickChordStyleViewModel().getIndex() == 0 ? R.drawable.ic_preset_pick_a : R.drawable.ic_preset_pick_b);
    }

    /**
     * Rebuilds the genre pager and tab strip from the given list, then selects the page matching
     * the instrument currently set on this pick slot. A null or empty list returns at once and
     * leaves any earlier pages in place. It is called from the genre observer and again after each
     * successful selection.
     */
    public final void showInstruments(List<InstrumentGenres> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        InstrumentHelper instrumentHelper = InstrumentHelper.INSTANCE;
        PresetDevice presetDevice = this.preset;
        G1PresetInfo presetInfo;
        G1Plectrum plectrum;
        byte instrumentType;
        // Walks preset, preset info and the plectrum for this slot. If any link is missing, the
        // instrument type defaults to 0 and the lookups below use that value.
        if (presetDevice != null && (presetInfo = presetDevice.getPresetInfo()) != null
                && (plectrum = presetInfo.findPlectrumByGeneral(getPickChordStyleViewModel().getIndex())) != null) {
            instrumentType = plectrum.getInstrumentType();
        } else {
            instrumentType = 0;
        }
        // This name is used twice: as the source of the label text and as the key matched against
        // each genre's instrument type when choosing the start page.
        String instrumentName = instrumentHelper.getInstrumentName(instrumentType);
        PickChordPickTypeBinding pickChordPickTypeBinding = this.binding;
        PickChordPickTypeBinding pickChordPickTypeBinding2 = null;
        if (pickChordPickTypeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pickChordPickTypeBinding = null;
        }
        TextView tonesType = pickChordPickTypeBinding.tonesType;
        Context context = getContext();
        // Without a context, nothing is rebuilt, not even the label.
        if (context == null) {
            return;
        }
        tonesType.setText(instrumentHelper.getInstrumentFileLabel(context, instrumentName));
        Bundle arguments = getArguments();
        // Read on each call and copied into every page's arguments; defaults to false when the
        // argument is absent.
        boolean isFromCreating = arguments != null ? arguments.getBoolean("is_from_creating", false) : false;
        PickChordPickTypeBinding pickChordPickTypeBinding3 = this.binding;
        if (pickChordPickTypeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pickChordPickTypeBinding3 = null;
        }
        // Swiping is turned off, so pages change only through tab clicks or setCurrentItem.
        pickChordPickTypeBinding3.viewPager.setUserInputEnabled(false);
        PickChordPickTypeBinding pickChordPickTypeBinding4 = this.binding;
        if (pickChordPickTypeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pickChordPickTypeBinding4 = null;
        }
        // Pages are child fragments of this dialog. A fresh adapter is installed on every call,
        // replacing the earlier pages.
        pickChordPickTypeBinding4.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                // One page per genre, matching the tab strip.
                return list.size();
            }

            @Override
            public Fragment createFragment(int position) {
                // Each page receives the slot index, the genre's instrument type and the genre
                // itself as arguments. The putParcelable cast requires InstrumentGenres to be
                // Parcelable.
                Fragment fragment = new PickChordGenreStyleFragment();
                Bundle bundle = new Bundle();
                // Read when the page is created, so a page created later sees the index current at
                // that moment.
                bundle.putInt("pick_position", getPickChordStyleViewModel().getIndex());
                InstrumentGenres genres = list.get(position);
                // The genre at this page's position, with its own instrument type.
                bundle.putString("instrument_type", genres.getInstrumentType());
                bundle.putParcelable("instrument_genres", (Parcelable) genres);
                bundle.putBoolean("is_from_creating", isFromCreating);
                fragment.setArguments(bundle);
                return fragment;
            }
        });
        // Tabs come from the same list as the pager, so tab i and page i always refer to the same
        // genre.
        CommonNavigator navigator = new CommonNavigator(requireActivity());
        navigator.setScrollPivotX(0.25f);
        navigator.setAdapter(new InstrumentTabAdapter(list, this));
        PickChordPickTypeBinding pickChordPickTypeBinding5 = this.binding;
        if (pickChordPickTypeBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pickChordPickTypeBinding5 = null;
        }
        pickChordPickTypeBinding5.tabs.setNavigator(navigator);
        PickChordPickTypeBinding pickChordPickTypeBinding6 = this.binding;
        if (pickChordPickTypeBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pickChordPickTypeBinding6 = null;
        }
        MagicIndicator tabIndicator = pickChordPickTypeBinding6.tabs;
        PickChordPickTypeBinding pickChordPickTypeBinding7 = this.binding;
        if (pickChordPickTypeBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            pickChordPickTypeBinding2 = pickChordPickTypeBinding7;
        }
        ViewPager2Helper.bind(tabIndicator, pickChordPickTypeBinding2.viewPager);
        // The pager opens on the genre of this instrument.
        for (int i = 0; i < list.size(); i++) {
            // Example: if the slot's instrument name equals the type of the third genre, the pager
            // jumps to index 2 without animation. Only the first match counts, and with no match
            // no page change is requested.
            if (Intrinsics.areEqual(list.get(i).getInstrumentType(), instrumentName)) {
                pickChordPickTypeBinding2.viewPager.setCurrentItem(i, false);
                break;
            }
        }
    }

    /**
     * Dismisses the dialog, then records the click for analytics tracking.
     */
    public static final void onCloseClicked(G1PickChordStyleDialog g1PickChordStyleDialog, View view) {
        Intrinsics.checkNotNullParameter(g1PickChordStyleDialog, "this$0");
        g1PickChordStyleDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Handles system bar insets when AppSettingsHelper reported no status bar height. The dialog's
     * root gets bottom padding equal to the bottom bar inset and its top padding cleared, and the
     * status bar spacer takes the top inset as its height; for example, a top inset of 24px gives
     * a 24px spacer. The insets are returned unconsumed, so child views still receive them.
     */
    public static final WindowInsetsCompat onApplyInsets(View view, G1PickChordStyleDialog g1PickChordStyleDialog, View view2, WindowInsetsCompat windowInsetsCompat) {
        Intrinsics.checkNotNullParameter(view, "$view");
        Intrinsics.checkNotNullParameter(g1PickChordStyleDialog, "this$0");
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), insets.bottom);
        PickChordPickTypeBinding pickChordPickTypeBinding = null;
        PickChordPickTypeBinding pickChordPickTypeBinding3 = g1PickChordStyleDialog.binding;
        if (pickChordPickTypeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pickChordPickTypeBinding3 = null;
        }
        ViewGroup.LayoutParams layoutParams = pickChordPickTypeBinding3.statusBarView.getLayoutParams();
        PickChordPickTypeBinding pickChordPickTypeBinding4 = g1PickChordStyleDialog.binding;
        if (pickChordPickTypeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pickChordPickTypeBinding4 = null;
        }
        // The spacer is painted with the common background colour before it is resized.
        pickChordPickTypeBinding4.statusBarView.setBackgroundColor(g1PickChordStyleDialog.requireContext().getColor(R.color.bg_common));
        layoutParams.height = insets.top;
        PickChordPickTypeBinding pickChordPickTypeBinding5 = g1PickChordStyleDialog.binding;
        if (pickChordPickTypeBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            pickChordPickTypeBinding = pickChordPickTypeBinding5;
        }
        // Reassigning the layout params is what makes the new height take effect.
        pickChordPickTypeBinding.statusBarView.setLayoutParams(layoutParams);
        return windowInsetsCompat;
    }

    /**
     * A tap on the label acts as a tap on the expand icon, so both controls toggle the grid.
     * Because the icon's own listener also records a click, one label tap produces two tracking
     * events.
     */
    public static final void onTonesTypeClicked(G1PickChordStyleDialog g1PickChordStyleDialog, View view) {
        Intrinsics.checkNotNullParameter(g1PickChordStyleDialog, "this$0");
        PickChordPickTypeBinding pickChordPickTypeBinding = g1PickChordStyleDialog.binding;
        if (pickChordPickTypeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pickChordPickTypeBinding = null;
        }
        pickChordPickTypeBinding.moreTonesIcon.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Toggles the tone grid, then records the click.
     */
    public static final void onMoreTonesClicked(G1PickChordStyleDialog g1PickChordStyleDialog, View view) {
        Intrinsics.checkNotNullParameter(g1PickChordStyleDialog, "this$0");
        g1PickChordStyleDialog.toggleToneList();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // Hides the tone list when it is shown and shows it when it is hidden.
    private final void toggleToneList() {
        PickChordPickTypeBinding pickChordPickTypeBinding = this.binding;
        PickChordPickTypeBinding pickChordPickTypeBinding2 = null;
        if (pickChordPickTypeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pickChordPickTypeBinding = null;
        }
        // 0 is View.VISIBLE; the grid counts as shown only in that state.
        boolean wasVisible = pickChordPickTypeBinding.toneList.getVisibility() == 0;
        PickChordPickTypeBinding pickChordPickTypeBinding3 = this.binding;
        if (pickChordPickTypeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pickChordPickTypeBinding3 = null;
        }
        // The folded icon is shown when the list is about to hide, and the unfolded icon when it
        // is about to show.
        pickChordPickTypeBinding3.moreTonesIcon.setImageResource(wasVisible ? R.drawable.ic_folded : R.drawable.ic_unfolded);
        PickChordPickTypeBinding pickChordPickTypeBinding4 = this.binding;
        if (pickChordPickTypeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            pickChordPickTypeBinding2 = pickChordPickTypeBinding4;
        }
        RecyclerView recyclerView = pickChordPickTypeBinding2.toneList;
        // 8 is View.GONE, so a hidden list also takes no layout space.
        recyclerView.setVisibility(wasVisible ? 8 : 0);
    }

    /**
     * Marks as checked each timbre whose instrument maps to the same index as the instrument on
     * this slot's plectrum, then hands the list to the adapter. Marking needs a connected device
     * with preset info, a plectrum for the slot and a non-empty list. Otherwise the list reaches
     * the adapter unchanged, null included.
     */
    private final void bindTimbres(List<G1TimbreRes> list) {
        G1PresetInfo presetInfo;
        G1Plectrum findPlectrumByGeneral;
        PresetDevice findConnectedG1Server = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
        // Unlike showInstruments, this queries the registry afresh instead of reading the preset
        // field.
        if (!(findConnectedG1Server == null || (presetInfo = findConnectedG1Server.getPresetInfo()) == null || (findPlectrumByGeneral = presetInfo.findPlectrumByGeneral(getPickChordStyleViewModel().getIndex())) == null || list == null || list.isEmpty())) {
            for (G1TimbreRes g1TimbreRes : list) {
                String instrumentType = g1TimbreRes.getInstrumentType();
                // A timbre without a type is looked up under the empty string.
                if (instrumentType == null) {
                    instrumentType = "";
                }
                // Example: a plectrum of instrument type 3 checks every timbre whose type name
                // resolves to index 3. Several can match, and flags already set are never cleared
                // here.
                if (InstrumentHelper.INSTANCE.getInstrumentIndexByName(instrumentType) == findPlectrumByGeneral.getInstrumentType()) {
                    g1TimbreRes.setChecked(true);
                }
            }
        }
        getTimbreAdapter().setTones(list);
    }

    /**
     * Returns the fragment-scoped view model, creating it on the first call.
     */
    public final G1PickChordStyleInstrumentsViewModel getPickChordStyleViewModel() {
        return (G1PickChordStyleInstrumentsViewModel) this.pickChordStyleViewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, applied with the app dialog theme. It is set
        // in onCreate, before the dialog is built.
        setStyle(1, R.style.DonnerDialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container; the dialog fragment uses the returned root
        // as its content.
        PickChordPickTypeBinding inflate = PickChordPickTypeBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onDestroy() {
        // The listener runs after the fragment's own teardown, once per destroy.
        super.onDestroy();
        DestroyListener destroyListener2 = this.destroyListener;
        if (destroyListener2 != null) {
            destroyListener2.onDestroyed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setWindowAnimations(R.style.BottomInAndOutStyle);
        }
        if (window != null) {
            // The transparent background and zero decor padding let the content reach the window
            // edges instead of sitting in the default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        }
        if (window != null) {
            // 512 is WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, which lets the window
            // extend beyond the screen decorations.
            window.setFlags(512, 512);
        }
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            // -1 is MATCH_PARENT for both width and height, making the dialog full screen. The
            // change applies only once setAttributes is called below.
            attributes.width = -1;
        }
        if (attributes != null) {
            attributes.height = -1;
        }
        if (window != null) {
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // When a positive status bar height is known, the spacer is sized from it directly. A
        // value of 0 or less falls back to the insets listener, which sizes the spacer when insets
        // arrive.
        int statusBarHeight = AppSettingsHelper.INSTANCE.getStatusBarHeight(requireContext());
        PickChordPickTypeBinding pickChordPickTypeBinding = null;
        if (statusBarHeight > 0) {
            PickChordPickTypeBinding pickChordPickTypeBinding2 = this.binding;
            if (pickChordPickTypeBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                pickChordPickTypeBinding2 = null;
            }
            ViewGroup.LayoutParams layoutParams = pickChordPickTypeBinding2.statusBarView.getLayoutParams();
            PickChordPickTypeBinding pickChordPickTypeBinding3 = this.binding;
            if (pickChordPickTypeBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                pickChordPickTypeBinding3 = null;
            }
            pickChordPickTypeBinding3.statusBarView.setBackgroundColor(requireContext().getColor(R.color.bg_common));
            layoutParams.height = AppSettingsHelper.INSTANCE.getStatusBarHeight(requireContext());
            PickChordPickTypeBinding pickChordPickTypeBinding4 = this.binding;
            if (pickChordPickTypeBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                pickChordPickTypeBinding4 = null;
            }
            pickChordPickTypeBinding4.statusBarView.setLayoutParams(layoutParams);
        } else {
            PickChordPickTypeBinding pickChordPickTypeBinding7 = this.binding;
            if (pickChordPickTypeBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                pickChordPickTypeBinding7 = null;
            }
            ViewCompat.setOnApplyWindowInsetsListener(pickChordPickTypeBinding7.getRoot(), (view2, insets) -> onApplyInsets(view, this, view2, insets));
        }
        // Read once here, so later device changes are not reflected in the field.
        this.preset = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
        G1PickChordStyleInstrumentsViewModel pickChordStyleViewModel2 = getPickChordStyleViewModel();
        Bundle arguments = getArguments();
        // The slot index must be set before the loads and initViews, because the pick icon, timbre
        // marking, start page and page arguments all read it. It defaults to 0 when the argument
        // is missing.
        pickChordStyleViewModel2.setIndex(arguments != null ? arguments.getInt("pick_position", 0) : 0);
        // Observers are bound to the view lifecycle, so they are removed with the view and not
        // stacked when the view is recreated.
        getPickChordStyleViewModel().getGenreLiveData().observe(getViewLifecycleOwner(), new Observer<InstrumentGenreListResult>() {
            @Override
            public void onChanged(InstrumentGenreListResult instrumentGenreListResult) {
                Intrinsics.checkNotNullParameter(instrumentGenreListResult, "value");
                // On failure, a toast shows the result's UI message and the pager is left as it
                // is.
                if (instrumentGenreListResult.isSucceed()) {
                    G1PickChordStyleDialog.this.showInstruments(
                            instrumentGenreListResult.getData() != null ? ((InstrumentGenreListResult.Data) instrumentGenreListResult.getData()).getInstList() : null
                    );
                } else {
                    ToastUtils.showToast$default(G1PickChordStyleDialog.this, instrumentGenreListResult.msgForUi(), 0, 2, null);
                }
            }
        });
        // Timbre results follow the same pattern: success goes to bindTimbres, failure shows a
        // toast.
        getPickChordStyleViewModel().getTimbreLiveData().observe(getViewLifecycleOwner(), new Observer<G1TimbreResListResult>() {
            @Override
            public void onChanged(G1TimbreResListResult g1TimbreResListResult) {
                Intrinsics.checkNotNullParameter(g1TimbreResListResult, "value");
                if (g1TimbreResListResult.isSucceed()) {
                    G1PickChordStyleDialog.this.bindTimbres(
                            g1TimbreResListResult.getData() != null ? ((G1TimbreResListResult.Data) g1TimbreResListResult.getData()).getList() : null
                    );
                } else {
                    ToastUtils.showToast$default(G1PickChordStyleDialog.this, g1TimbreResListResult.msgForUi(), 0, 2, null);
                }
            }
        });
        // Receives the outcome of a tone selection as a pair of a success flag and the chosen
        // item.
        getPickChordStyleViewModel().getResultLiveData().observe(getViewLifecycleOwner(), new Observer<Pair<Boolean, Parcelable>>() {
            @Override
            public void onChanged(Pair<Boolean, Parcelable> pair) {
                Intrinsics.checkNotNullParameter(pair, "value");
                // The loading indicator is hidden for success and failure alike.
                LoadingDialogs.hideLoading(G1PickChordStyleDialog.this);
                if (((Boolean) pair.getFirst()).booleanValue()) {
                    ((G1TimbreRes) pair.getSecond()).setChecked(true);
                    // The adapter is told about the selection after the item's own flag has been
                    // set.
                    G1PickChordStyleDialog.this.getTimbreAdapter().selectTone((G1TimbreRes) pair.getSecond());
                    PickChordPickTypeBinding resultBinding = G1PickChordStyleDialog.this.binding;
                    if (resultBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        resultBinding = null;
                    }
                    // If the genre list is non-empty, the showInstruments call below overwrites
                    // this label with the slot's instrument label.
                    resultBinding.tonesType.setText(((G1TimbreRes) pair.getSecond()).getFileNameOnUI());
                    // postValue hands the same pair to the activity-scoped view model, so
                    // observers of download status elsewhere in this activity receive the
                    // selection.
                    G1PickChordStyleDialog.this.getPresetEditViewModel().getDownloadStatusLiveData().postValue(pair);
                    G1PickChordStyleDialog g1PickChordStyleDialog = G1PickChordStyleDialog.this;
                    // Reuses the last genre list held by the LiveData instead of reloading it. The
                    // pages are rebuilt with fresh arguments, and the page for the slot's
                    // instrument is selected again.
                    InstrumentGenreListResult instrumentGenreListResult = (InstrumentGenreListResult) g1PickChordStyleDialog.getPickChordStyleViewModel().getGenreLiveData().getValue();
                    g1PickChordStyleDialog.showInstruments(
                            (instrumentGenreListResult == null || instrumentGenreListResult.getData() == null) ? null : ((InstrumentGenreListResult.Data) instrumentGenreListResult.getData()).getInstList()
                    );
                    return;
                }
                // A false flag shows a generic error toast and changes nothing else.
                ToastUtils.showToastRes$default(G1PickChordStyleDialog.this, R.string.error_occur, 0, 2, null);
            }
        });
        // The loads start only after all three observers are registered.
        getPickChordStyleViewModel().loadTimbres();
        getPickChordStyleViewModel().loadGenres();
        // Views are wired last, once the slot index is known.
        initViews();
        PickChordPickTypeBinding pickChordPickTypeBinding8 = this.binding;
        if (pickChordPickTypeBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pickChordPickTypeBinding8 = null;
        }
        // Both the label and the icon toggle the tone grid.
        pickChordPickTypeBinding8.tonesType.setOnClickListener(view1 -> onTonesTypeClicked(this, view1));
        PickChordPickTypeBinding pickChordPickTypeBinding9 = this.binding;
        if (pickChordPickTypeBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            pickChordPickTypeBinding = pickChordPickTypeBinding9;
        }
        pickChordPickTypeBinding.moreTonesIcon.setOnClickListener(view1 -> onMoreTonesClicked(this, view1));
    }

    /**
     * Rejects null and replaces any earlier listener; only the latest one is called.
     */
    public final void setDestroyListener(DestroyListener destroyListener2) {
        Intrinsics.checkNotNullParameter(destroyListener2, "listener");
        this.destroyListener = destroyListener2;
    }

    /**
     * Callback fired from onDestroy after the fragment is destroyed.
     */
    public interface DestroyListener {
        void onDestroyed();
    }

    /**
     * Supplies creation extras for the activity-scoped view model. It uses the given producer's
     * extras when a producer exists and returns non-null, otherwise the activity's defaults. Here
     * it is built with a null producer, so the activity defaults are always used.
     */
    public static final class ActivityCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        public final Fragment $this_activityViewModels;
        public final Function0<? extends CreationExtras> $extrasProducer;

        public ActivityCreationExtrasProvider(Function0<? extends CreationExtras> function0, Fragment fragment) {
            super(0);
            this.$extrasProducer = function0;
            this.$this_activityViewModels = fragment;
        }

        @Override
        public final CreationExtras invoke() {
            CreationExtras creationExtras;
            Function0<? extends CreationExtras> function0 = this.$extrasProducer;
            if (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) {
                creationExtras = this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
            }
            Intrinsics.checkNotNullExpressionValue(creationExtras, "requireActivity().defaultViewModelCreationExtras");
            return creationExtras;
        }
    }

    /**
     * Supplies the activity's default factory for the edit view model; requireActivity throws if
     * the fragment is detached.
     */
    public static final class ActivityViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Fragment $this_activityViewModels;

        public ActivityViewModelFactoryProvider(Fragment fragment) {
            super(0);
            this.$this_activityViewModels = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Supplies the host activity's ViewModelStore, which is what makes the edit view model shared
     * across the activity.
     */
    public static final class ActivityViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Fragment $this_activityViewModels;

        public ActivityViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.$this_activityViewModels = fragment;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = this.$this_activityViewModels.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Builds one tab title per genre and a line indicator under the selected tab. Its count comes
     * from the same list as the pager, so indices line up.
     */
    public static final class InstrumentTabAdapter extends CommonNavigatorAdapter {
        public final List<InstrumentGenres> instruments;
        public final G1PickChordStyleDialog dialog;

        public InstrumentTabAdapter(List<InstrumentGenres> list, G1PickChordStyleDialog g1PickChordStyleDialog) {
            super();
            this.instruments = list;
            this.dialog = g1PickChordStyleDialog;
        }

        /**
         * Moves the pager to tab i's page with the pager's default smooth scroll, then records the
         * click.
         */
        public static final void onTabClick(G1PickChordStyleDialog g1PickChordStyleDialog, int i, View view) {
            Intrinsics.checkNotNullParameter(g1PickChordStyleDialog, "this$0");
            PickChordPickTypeBinding pickChordPickTypeBinding = g1PickChordStyleDialog.binding;
            if (pickChordPickTypeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                pickChordPickTypeBinding = null;
            }
            pickChordPickTypeBinding.viewPager.setCurrentItem(i);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public int getCount() {
            return this.instruments.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The indicator line is 40dp wide and 2dp high with 1dp rounded corners; its colours
            // come from the button2 resource and a fixed value.
            LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
            linePagerIndicator.setMode(2);
            linePagerIndicator.setRoundRadius((float) DimensionUtilsKt.dpToPx(1));
            linePagerIndicator.setColors(Integer.valueOf(this.dialog.requireContext().getColor(R.color.button2)), Integer.valueOf(Color.parseColor("#746EFF")));
            linePagerIndicator.setLineHeight((float) DimensionUtilsKt.dpToPx(2));
            linePagerIndicator.setLineWidth((float) DimensionUtilsKt.dpToPx(40));
            return linePagerIndicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int i) {
            Intrinsics.checkNotNullParameter(context, "context");
            DonnerSimplePagerTitleView donnerSimplePagerTitleView = new DonnerSimplePagerTitleView(context);
            // The tab title is the genre's raw instrument type string, the same value
            // showInstruments matches against.
            donnerSimplePagerTitleView.setText(this.instruments.get(i).getInstrumentType());
            ContextUtilsKt.applyFontTo(donnerSimplePagerTitleView);
            donnerSimplePagerTitleView.setTextSize(18.0f);
            donnerSimplePagerTitleView.setPadding(DimensionUtilsKt.dpToPx(14), 0, DimensionUtilsKt.dpToPx(14), 0);
            donnerSimplePagerTitleView.setNormalColor(this.dialog.requireContext().getColor(R.color.text_4));
            donnerSimplePagerTitleView.setSelectedColor(this.dialog.requireContext().getColor(R.color.text_1));
            // Each title captures its own index i for the click handler.
            donnerSimplePagerTitleView.setOnClickListener(view1 -> onTabClick(this.dialog, i, view1));
            return donnerSimplePagerTitleView;
        }
    }

    /**
     * Returns this fragment as its own store owner, which scopes the pick-chord view model to the
     * dialog instead of the activity.
     */
    public static final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
        public final Fragment $this_createViewModelLazy;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.$this_createViewModelLazy = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.$this_createViewModelLazy;
        }
    }

    /**
     * Calls the given producer each time it is invoked; the constructor wraps it in a lazy so the
     * owner is resolved only once.
     */
    public static final class ViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
        public final Function0<? extends ViewModelStoreOwner> $storeProducer;

        public ViewModelStoreOwnerProvider(Function0<? extends ViewModelStoreOwner> function0) {
            super(0);
            this.$storeProducer = function0;
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            return (ViewModelStoreOwner) this.$storeProducer.invoke();
        }
    }

    public G1PickChordStyleDialog() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE does no locking, so the owner should be resolved on one
        // thread.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // The store, extras and factory producers all receive the same lazy owner.
        this.pickChordStyleViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(G1PickChordStyleInstrumentsViewModel.class), new ViewModelStoreProducer(lazy), new CreationExtrasProducer(null, lazy), new ViewModelFactoryProducer(this, lazy));
    }
}
