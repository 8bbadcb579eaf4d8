/*
 * A full-screen dialog fragment for picking a drum/bass style and then a timbre within that style.
 * On view creation it registers with the session broadcaster and the device manager, copies the
 * pick_position and style_code arguments into the view model, and asks the view model to load
 * genres. Each genre result wires the header clicks and builds two linked views: a two-column grid
 * of style tabs, and a ViewPager2 with one DrumStyleListFragment per style. Tab clicks and page
 * swipes both update the view model's saved path and the header label. Picking a timbre shows a
 * loading dialog until the apply-result observer hides it, and onDestroy unregisters both
 * listeners and fires the dismiss callback.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.timbre.StyleAdapter;

import com.garlavio.data.G1TimbreRes;
import com.garlavio.data.InstrumentGenreListResult;
import com.garlavio.data.InstrumentGenres;
import com.garlavio.data.ResStyle;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.g1.data.G1PresetInfo;
import com.garlavio.g1.preset.viewmodels.G1DrumOrBassStyleViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.binding.DrumOrBassStyleBinding;

import app.callback2.BaseInjectFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.device.preset.G1ParseListenerAdapter;
import app.device.preset.G1SessionBroadcaster;
import app.device.preset.PresetDevice;

import androidx.core.graphics.Insets;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Reflection;

import loading.LoadingDialogs;

import androidx.lifecycle.Observer;

import app.transport.DeviceMessageSender;

import adapter.BasePageAdapter;

import app.device2.DeviceServerRegistry;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

/**
 * Acts as a DeviceListener so it can refresh its G1 server handle when a device disconnects.
 */
public final class G1DrumOrBassStyleDialog extends BaseInjectFragment implements DeviceListener {
    /**
     * Set in onCreateView; every view access below goes through it.
     */
    public DrumOrBassStyleBinding binding;
    /**
     * Null until the first genre result with at least one DRUM_BASS style, so every reader checks
     * for null.
     */
    public StyleAdapter styleAdapter;
    public final G1ParseListenerAdapter presetListener;
    /**
     * Looked up on view creation and looked up again on each disconnect.
     */
    public PresetDevice deviceHelper;
    public DismissCallback dismissCallback;
    /**
     * Resolved on the first getViewModel call, not at construction.
     */
    public final Lazy<G1DrumOrBassStyleViewModel> viewModelLazy$delegate;

    /**
     * The owner producer returns this fragment, so the view model lives in the fragment's own
     * store and is not shared with the host activity.
     */
    public G1DrumOrBassStyleDialog() {
        Function0<Fragment> fragmentProducer = new Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return G1DrumOrBassStyleDialog.this;
            }
        };
        // The owner lazy is shared by the store, extras and factory producers
        Lazy<ViewModelStoreOwner> ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ViewModelStoreOwner>() {
            @Override
            public final ViewModelStoreOwner invoke() {
                return (ViewModelStoreOwner) fragmentProducer.invoke();
            }
        });
        viewModelLazy$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(G1DrumOrBassStyleViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
            }
        }, new Function0<CreationExtras>() {
            @Override
            public final CreationExtras invoke() {
                Function0<CreationExtras> extrasProducer = null;
                if (extrasProducer != null) {
                    CreationExtras creationExtras = extrasProducer.invoke();
                    if (creationExtras != null) {
                        return creationExtras;
                    }
                }
                // Creation extras come from the owner's default extras when it offers them, and
                // otherwise fall back to Empty.
                ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
                HasDefaultViewModelProviderFactory factory;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factory = null;
                }
                if (factory != null) {
                    return factory.getDefaultViewModelCreationExtras();
                }
                return CreationExtras.Empty.INSTANCE;
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
                HasDefaultViewModelProviderFactory factory;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factory = null;
                }
                if (factory != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory = factory.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                // Uses the owner's default factory when it has one, and otherwise the fragment's
                // own default factory.
                return G1DrumOrBassStyleDialog.this.getDefaultViewModelProviderFactory();
            }
        });
        // Each broadcast preset change reloads the genres, which re-runs the genre observer and
        // rebuilds the tabs and pages.
        presetListener = new G1ParseListenerAdapter() {
            @Override
            public void onPresetChanged(DeviceMessageSender server, G1PresetInfo preset) {
                super.onPresetChanged(server, preset);
                G1DrumOrBassStyleDialog.this.getViewModel().loadGenres();
            }
        };
    }

    /**
     * These static bridges let the anonymous listeners below reach private members of the dialog.
     */
    public static final StyleAdapter accessStyleAdapter(G1DrumOrBassStyleDialog dialog) {
        return dialog.styleAdapter;
      }

    public static final void accessPopulateStyles(G1DrumOrBassStyleDialog dialog, InstrumentGenreListResult instrumentGenreListResult) {
        dialog.populateStyles(instrumentGenreListResult);
      }

    public static final void accessBindClickListeners(G1DrumOrBassStyleDialog dialog) {
        dialog.bindClickListeners();
      }

    public static final void accessApplySelectedStyle(G1DrumOrBassStyleDialog dialog, ResStyle resStyle) {
        dialog.applySelectedStyle(resStyle);
      }

    /**
     * Updates the header label first; the adapter selection is skipped when no adapter has been
     * built yet.
     */
    private final void applySelectedStyle(ResStyle resStyle) {
        getBinding().tabName.setText(resStyle.getStyleName());
        StyleAdapter adapter = this.styleAdapter;
        if (adapter != null) {
            adapter.selectStyle(resStyle);
            }
      }

    /**
     * Runs on every genre result; setOnClickListener replaces the previous listener, so handlers
     * do not pile up.
     */
    private final void bindClickListeners() {
        getBinding().tabName.setOnClickListener(view -> onLabelClick(this, view));
        getBinding().tabIcon.setOnClickListener(view -> onToggleTabsClick(this, view));
      }

    /**
     * Forwards to the icon so both views share one toggle path. The icon's click is tracked there,
     * and then this view's click is tracked here.
     */
    public static final void onLabelClick(G1DrumOrBassStyleDialog dialog, View view) {
        dialog.getBinding().tabIcon.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }

    public static final void onToggleTabsClick(G1DrumOrBassStyleDialog dialog, View view) {
        RecyclerView tabs = dialog.getBinding().tabs;
        // A visibility of 0 is View.VISIBLE, so a visible grid is hidden and a hidden grid is
        // shown.
        if (tabs.getVisibility() == 0) {
            ViewUtils.gone(tabs);
        } else {
            ViewUtils.visible(tabs);
        }
        // Mirrors the rotation around 90 degrees: starting at 0 it goes 0 to 180 and back to 0, so
        // the arrow flips with each toggle.
        dialog.getBinding().tabIcon.setRotation(180.0F - dialog.getBinding().tabIcon.getRotation());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }

    public static final void onCloseClick(G1DrumOrBassStyleDialog dialog, View view) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }

    /**
     * Used only when the nav bar height helper reports zero or less. The bottom system-bar inset
     * becomes bottom padding and the top inset becomes the status bar spacer's height. The insets
     * are returned unconsumed.
     */
    public static final WindowInsetsCompat applyWindowInsets(View rootView, G1DrumOrBassStyleDialog dialog, View view, WindowInsetsCompat windowInsetsCompat) {
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        rootView.setPadding(rootView.getPaddingLeft(), 0, rootView.getPaddingRight(), insets.bottom);
        ViewGroup.LayoutParams layoutParams = dialog.getBinding().statusBarView.getLayoutParams();
        dialog.getBinding().statusBarView.setBackgroundColor(dialog.requireContext().getColor(R.color.bg_common));
        layoutParams.height = insets.top;
        dialog.getBinding().statusBarView.setLayoutParams(layoutParams);
        return windowInsetsCompat;
      }

    /**
     * Builds the grid and pager from a genre result; a failed result only shows its message as a
     * toast.
     */
    private final void populateStyles(InstrumentGenreListResult instrumentGenreListResult) {
        int checkedIndex = 0;
        ArrayList<ResStyle> styles = null;
        if (!instrumentGenreListResult.isSucceed()) {
            ToastUtils.showToast(this, instrumentGenreListResult.msgForUi(), 0, 2, null);
            return;
            }
        InstrumentGenreListResult.Data data = instrumentGenreListResult.getData();
        List<InstrumentGenres> instList;
        InstrumentGenres instrumentGenres = null;
        // Only the first instrument entry of type DRUM_BASS is used; any other entries are
        // ignored.
        if (data != null && (instList = data.getInstList()) != null) {
            for (InstrumentGenres genres : instList) {
                if (Objects.equals(genres.getInstrumentType(), "DRUM_BASS")) {
                    instrumentGenres = genres;
                    break;
                    }
                }
            }
        if (instrumentGenres != null) {
            List<ResStyle> styleList = instrumentGenres.getStyleList();
            if (styleList != null) {
                // The capacity is the style list's size, because collectionSizeOrDefault returns
                // the size for any Collection.
                styles = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(styleList, 10));
                for (ResStyle resStyle : styleList) {
                    resStyle.setInstrumentType(instrumentGenres.getInstrumentType());
                    // A style is marked checked when its code equals the saved path, which is how
                    // the pager later finds its starting page.
                    resStyle.setChecked(Objects.equals(resStyle.getStyleCode(), getViewModel().getSavedPath()));
                    styles.add(resStyle);
                    }
                }
            }
        // A missing or empty style list returns early and leaves any previously built grid and
        // pager as they were.
        if (styles == null || styles.isEmpty()) {
            return;
            }
        getBinding().tabs.setLayoutManager(new GridLayoutManager(getContext(), 2));
        RecyclerView recyclerView = getBinding().tabs;
        Context context = requireContext();
        StyleAdapter adapter = new StyleAdapter(context, new Function2() {
            public final void onStyleClick(int position, ResStyle resStyle) {
                // Clicking the tab that is already checked does nothing, so there is no redundant
                // page change or view model update.
                if (resStyle.isChecked()) {
                    return;
                    }
                resStyle.setChecked(!resStyle.isChecked());
                G1DrumOrBassStyleDialog.this.getViewModel().setSavedPath(resStyle.getStyleCode());
                accessApplySelectedStyle(G1DrumOrBassStyleDialog.this, resStyle);
                // Moves the pager to the clicked style's page. When the position changes,
                // onPageSelected runs the same selection again.
                G1DrumOrBassStyleDialog.this.getBinding().viewPager.setCurrentItem(position);
            }

            @Override
            public Object invoke(Object position, Object resStyle) {
                // Kotlin bridge: unboxes the position and returns Unit, as Function2 requires.
                onStyleClick(((Number) position).intValue(), (ResStyle) resStyle);
                return Unit.INSTANCE;
            }
        });
        adapter.setItems(styles);
        this.styleAdapter = adapter;
        recyclerView.setAdapter(adapter);
        // populateStyles runs again on every reload, so this guard keeps the spacing from being
        // added once per run.
        if (getBinding().tabs.getItemDecorationCount() == 0)
        getBinding().tabs.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Each item gets 6dp on every side, so two neighbouring items sit 12dp apart.
            public final int spacing = DimensionUtilsKt.dpToPx(6);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int value = spacing;
                outRect.left = value;
                outRect.right = value;
                outRect.top = value;
                outRect.bottom = value;
            }
        });
        // The pages read the same list the grid adapter holds, so page i and grid item i always
        // refer to the same style.
        final List<ResStyle> pageStyles = styles;
        getBinding().viewPager.setAdapter(new BasePageAdapter(this) {
            @Override
            public int getItemCount() {
                return pageStyles.size();
            }

            @Override
            public Fragment createFragment(int position) {
                Bundle bundle = new Bundle();
                // Each page receives the pick type, plus the name and code of its own style.
                bundle.putInt("pick_position", G1DrumOrBassStyleDialog.this.getViewModel().getStyleType());
                bundle.putString("genre_style", pageStyles.get(position).getStyleName());
                bundle.putString("style_code", pageStyles.get(position).getStyleCode());
                DrumStyleListFragment drumStyleListFragment = new DrumStyleListFragment();
                drumStyleListFragment.setArguments(bundle);
                drumStyleListFragment.setListener(new DrumStyleListFragment.OnTimbreSelectedListener() {
                    @Override
                    public void onTimbreSelected(G1TimbreRes res) {
                        // The loading dialog stays up until the apply-result observer dismisses
                        // it.
                        LoadingDialogs.showLoading(G1DrumOrBassStyleDialog.this);
                        G1DrumOrBassStyleDialog.this.getViewModel().selectTimbre(res);
                    }
                });
                return drumStyleListFragment;
            }
        });
        // A swipe selects the grid item at the same index: it is marked checked, its code becomes
        // the saved path, and the header label is refreshed.
        getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                StyleAdapter currentAdapter = accessStyleAdapter(G1DrumOrBassStyleDialog.this);
                if (currentAdapter != null) {
                    List items = currentAdapter.getItems();
                    if (items != null) {
                        ResStyle resStyle = (ResStyle) items.get(position);
                        if (resStyle != null) {
                            resStyle.setChecked(true);
                            G1DrumOrBassStyleDialog.this.getViewModel().setSavedPath(resStyle.getStyleCode());
                            accessApplySelectedStyle(G1DrumOrBassStyleDialog.this, resStyle);
                            }
                        }
                    }
                }
        });
        // Finds the first checked style. With [A, B, C] and only B checked, A raises checkedIndex
        // to 1, then B breaks the loop, giving page 1. With no checked style the result is -1 and
        // the pager stays on page 0.
        int size = styles.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                checkedIndex = -1;
                break;
                }
            ResStyle resStyle = styles.get(index);
            index++;
            if (resStyle.isChecked()) {
                break;
                }
            checkedIndex++;
            }
        if (checkedIndex != -1) {
            getBinding().viewPager.setCurrentItem(checkedIndex);
            }
      }

    /**
     * Style type 0 shows the "a" pick icon and any other value shows "b"; the close icon dismisses
     * the dialog.
     */
    private final void setupPickButton() {
        getBinding().pickTypeIcon.setImageResource(getViewModel().getStyleType() == 0 ? R.drawable.ic_preset_pick_a : R.drawable.ic_preset_pick_b);
        getBinding().closeIcon.setOnClickListener(view -> onCloseClick(this, view));
      }

    public final DrumOrBassStyleBinding getBinding() {
        return this.binding;
    }

    public final G1DrumOrBassStyleViewModel getViewModel() {
        return viewModelLazy$delegate.getValue();
    }

    public final void setBinding(DrumOrBassStyleBinding binding) {
        this.binding = binding;
    }

    public final void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1 is DialogFragment.STYLE_NO_TITLE, combined with the app's dialog theme.
        this.setStyle(1, R.style.DonnerDialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated against the container without attaching; the fragment framework adds the
        // returned root itself.
        DrumOrBassStyleBinding drumOrBassStyleBinding = DrumOrBassStyleBinding.inflate(this.getLayoutInflater(), viewGroup, false);
        this.setBinding(drumOrBassStyleBinding);
        return this.getBinding().getRoot();
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        // No handling of its own; it defers to the interface's default implementation.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listeners here pairs with adding them in onViewCreated; without this the
        // broadcaster and the device manager would keep a reference to this dialog.
        G1SessionBroadcaster.Companion.getInstance().removeListener(this.presetListener);
        DeviceManager.INSTANCE.removeListener(this);
        // The caller is told about the dismissal only when the fragment is destroyed, not when the
        // close icon is tapped.
        DismissCallback callback = this.dismissCallback;
        if (callback != null) {
            callback.onDismiss();
            }
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice, boolean connected) {
        // Only a disconnect triggers a new lookup of a connected G1 server; a connect event is
        // ignored.
        if (!connected) {
            this.deviceHelper = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
            }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        // The window is null when no dialog is shown, in which case every window step below is
        // skipped.
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.BottomInAndOutStyle);
            }
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
                }
            }
        if (window != null) {
            // 512 is WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, which lets the dialog
            // extend under the system bars.
            window.setFlags(512, 512);
            }
        WindowManager.LayoutParams layoutParams = window == null ? null : window.getAttributes();
        if (layoutParams != null) {
            // -1 is MATCH_PARENT, so the dialog fills the screen in both width and height.
            layoutParams.width = -1;
            }
        if (layoutParams != null) {
            layoutParams.height = -1;
            }
        if (window == null) {
            return;
            }
        window.setAttributes(layoutParams);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // These registrations are undone in onDestroy.
        G1SessionBroadcaster.Companion.getInstance().addListener(this.presetListener);
        DeviceManager.INSTANCE.addListener(this);
        G1DrumOrBassStyleViewModel styleViewModel = this.getViewModel();
        Bundle arguments = this.getArguments();
        // Without arguments the style type defaults to 0 and the saved path to null, so no style
        // starts checked.
        styleViewModel.setStyleType((arguments == null ? 0 : arguments.getInt("pick_position", 0)));
        G1DrumOrBassStyleViewModel pathViewModel = this.getViewModel();
        Bundle pathArguments = this.getArguments();
        pathViewModel.setSavedPath((pathArguments == null ? null : pathArguments.getString("style_code")));
        // A positive nav bar height sizes the spacer directly; otherwise the spacer waits for the
        // window insets listener.
        if (ContextUtilsKt.getNavBarHeight() > 0) {
            ViewGroup.LayoutParams layoutParams = this.getBinding().statusBarView.getLayoutParams();
            this.getBinding().statusBarView.setBackgroundColor(this.requireContext().getColor(R.color.bg_common));
            layoutParams.height = ContextUtilsKt.getNavBarHeight();
            this.getBinding().statusBarView.setLayoutParams(layoutParams);
            }
        else {
            ViewCompat.setOnApplyWindowInsetsListener(this.getBinding().getRoot(), (insetsView, windowInsetsCompat) -> applyWindowInsets(view, this, insetsView, windowInsetsCompat));
            }
        setupPickButton();
        this.deviceHelper = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
        // The value is a Pair of success flag and timbre. On success the pair is posted on
        // "drum_style_changed" and each DrumStyleListFragment child is told to show the timbre,
        // now marked checked. On failure a generic error toast appears instead.
        this.getViewModel().getApplyResult().observe(this.getViewLifecycleOwner(), new Observer() {
            public void onValue(Pair pair) {
                LoadingDialogs.dismissLoading(G1DrumOrBassStyleDialog.this);
                if ((Boolean) pair.getFirst()) {
                    LiveEventBus.get("drum_style_changed").post(pair);
                    List<Fragment> fragments = G1DrumOrBassStyleDialog.this.getChildFragmentManager().getFragments();
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof DrumStyleListFragment) {
                            ((G1TimbreRes) pair.getSecond()).setChecked(true);
                            ((DrumStyleListFragment) fragment).showTimbre((G1TimbreRes) pair.getSecond());
                            }
                        }
                    return;
                    }
                ToastUtils.showToastRes(G1DrumOrBassStyleDialog.this, R.string.error_occur, 0, 2, null);
            }

            @Override
            public void onChanged(Object value) {
                onValue((Pair) value);
            }
        });
        // Every genre result rebinds the header clicks before rebuilding the tabs and pager.
        this.getViewModel().getGenreList().observe(this.getViewLifecycleOwner(), new Observer() {
            public void onValue(InstrumentGenreListResult instrumentGenreListResult) {
                accessBindClickListeners(G1DrumOrBassStyleDialog.this);
                accessPopulateStyles(G1DrumOrBassStyleDialog.this, instrumentGenreListResult);
            }

            @Override
            public void onChanged(Object value) {
                onValue((InstrumentGenreListResult) value);
            }
        });
        // Starts the first genre load; later loads come from preset-change broadcasts.
        this.getViewModel().loadGenres();
    }

    /**
     * Invoked once from onDestroy, if a callback has been set.
     */
    public interface DismissCallback {
        void onDismiss();
    }

}
