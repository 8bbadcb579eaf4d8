/*
 * Shows a full-screen dialog for picking a drum-and-bass style. The view model loads a genre list,
 * and onGenresResult takes the styles of the genre whose instrument type is DRUM_BASS. Those
 * styles fill a two-column grid and a ViewPager2 with one DrumStylesFragment page per style.
 * Tapping a grid cell or swiping to a page marks that style checked, stores its code in the view
 * model and updates the title through notifyStyleSelected. A timbre picked inside a page goes
 * through PickerCallback to the view model, and a successful result is added to the child
 * DrumStylesFragment instances.
 */
package com.garlavio.flowkey.pages;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.devicepage.HiltKbFragment;

import com.garlavio.data.G1TimbreRes;
import com.garlavio.data.InstrumentGenreListResult;
import com.garlavio.data.InstrumentGenres;
import com.garlavio.data.ResStyle;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.flowkey.data.FKStyleSettings;
import com.garlavio.flowkey.viewmodels.FKDrumOrBassStyleViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.DrumOrBassStyleBinding;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import app.ext.ContextUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.Observer;

import loading.LoadingDialogs;

import adapter.BasePageAdapter;

import app.device2.DeviceServerRegistry;

import app.device3.ConnectedDevice;
import app.device3.DeviceEventAdapter;
import app.device3.EventBroadcaster;

import app.timbre.StyleAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class DrumOrBassStyleFragment extends HiltKbFragment implements DeviceListener {

    /**
     * Called from onDestroy after both listeners are removed; it is skipped while null.
     */
    public DismissListener dismissListener;
    public StyleAdapter styleAdapter;
    public DrumOrBassStyleBinding binding;
    /**
     * Result of the registry lookup, set in onViewCreated and looked up again whenever a device
     * reports a disconnect.
     */
    public ConnectedDevice currentServer;
    public final Lazy viewModel;

    /**
     * Reloads the genre list whenever a device sends style settings, so the grid and pages are
     * rebuilt from fresh data; it is added in onViewCreated and removed in onDestroy.
     */
    public final DeviceEventAdapter serverSettingsListener = new DeviceEventAdapter() {
        @Override
        public void onStyleSettings(ConnectedDevice server, FKStyleSettings settings) {
            super.onStyleSettings(server, settings);
            getViewModel().loadGenreList();
        }
    };

    /**
     * The store owner comes from FragmentProvider wrapping this fragment. Because the lazy uses
     * LazyThreadSafetyMode.NONE it is not synchronised, so it must be read from one thread.
     */
    public DrumOrBassStyleFragment() {
        // One owner lazy is shared by the store, extras and factory producers
        Lazy ownerLazy = LazyKt.lazy(
                LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(new FragmentProvider(this)));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(FKDrumOrBassStyleViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(null, ownerLazy),
                new ViewModelFactoryProvider(this, ownerLazy)
        );
    }

    public DrumOrBassStyleBinding getBinding() {
        return binding;
    }

    /**
     * The first call resolves the lazy view model, and later calls return that same instance.
     */
    public FKDrumOrBassStyleViewModel getViewModel() {
        return (FKDrumOrBassStyleViewModel) viewModel.getValue();
    }

    public void setBinding(DrumOrBassStyleBinding binding) {
        this.binding = binding;
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public interface DismissListener {
        void dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs here
        // rather than in onStart.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DonnerDialogFragment);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The binding is kept in a field because the observers, click handlers and pager callbacks
        // all reach views through getBinding.
        setBinding(DrumOrBassStyleBinding.inflate(getLayoutInflater(), container, false));
        return getBinding().getRoot();
    }

    @Override
    public void onDestroy() {
        // Undoes both registrations made in onViewCreated, then notifies the dismiss listener if
        // one was set.
        super.onDestroy();
        EventBroadcaster.Companion.getInstance().removeListener(serverSettingsListener);
        DeviceManager.INSTANCE.unregister(this);
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice, boolean connected) {
        // Only a disconnect triggers a new lookup; a connect leaves currentServer unchanged.
        if (!connected) {
            currentServer = DeviceServerRegistry.INSTANCE.findFlowkeyServer();
        }
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice device) {
        // Falls back to the interface's default behaviour for device changes.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, device);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each window step below is skipped when there is no dialog or no window, so a fragment
        // shown without a dialog keeps its normal layout.
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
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
            // Lets content lay out past the screen limits, which is why onViewCreated sizes
            // statusBarView and the bottom padding by hand.
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        WindowManager.LayoutParams layoutParam = window != null ? window.getAttributes() : null;
        if (layoutParam != null) {
            layoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (layoutParam != null) {
            layoutParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (window != null) {
            // The edited attributes only take effect once they are set back on the window.
            window.setAttributes(layoutParam);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBroadcaster.Companion.getInstance().addListener(serverSettingsListener);
        DeviceManager.INSTANCE.register(this);
        // Missing arguments give position 0 and a null style code. The style code is what
        // onGenresResult compares against to decide which style starts checked.
        getViewModel().loadDrumStyle(getArguments() != null ? getArguments().getInt("pick_position", 0) : 0);
        getViewModel().setStyleCode(getArguments() != null ? getArguments().getString("style_code") : null);
        // When a nav bar height is known, the spacer is sized from it directly. Otherwise its
        // height comes from the system-bar insets each time they are applied.
        if (ContextUtilsKt.getNavBarHeight() > 0) {
            ViewGroup.LayoutParams layout = getBinding().statusBarView.getLayoutParams();
            getBinding().statusBarView.setBackgroundColor(requireContext().getColor(R.color.bg_common));
            layout.height = ContextUtilsKt.getNavBarHeight();
            getBinding().statusBarView.setLayoutParams(layout);
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(getBinding().getRoot(), (targetView, insets) -> {
                Insets sys = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Bottom padding clears the lower system bar. Top padding is forced to 0 because
                // statusBarView takes up the top inset instead.
                view.setPadding(
                        view.getPaddingLeft(), 0, view.getPaddingRight(), sys.bottom
                );
                ViewGroup.LayoutParams layout = getBinding().statusBarView.getLayoutParams();
                getBinding().statusBarView.setBackgroundColor(requireContext().getColor(R.color.bg_common));
                layout.height = sys.top;
                getBinding().statusBarView.setLayoutParams(layout);
                // Returning the insets unconsumed lets child views receive them as well.
                return insets;
            });
        }
        setupPresetPicker();
        currentServer = DeviceServerRegistry.INSTANCE.findFlowkeyServer();

        getViewModel().getApplyResultLiveData().observe(getViewLifecycleOwner(),
                new Observer() {

            @Override
            public void onChanged(Object value) {
                onSelectResult((Pair) value);
            }

            private void onSelectResult(Pair value) {
                // Hides the loading dialog that PickerCallback showed, for both success and
                // failure.
                LoadingDialogs.dismissLoading(DrumOrBassStyleFragment.this);
                // First holds the success flag and second the timbre. On success the timbre is
                // marked checked and added to every DrumStylesFragment currently in the child
                // fragment manager.
                if ((Boolean) value.getFirst()) {
                    List fragments = getChildFragmentManager().getFragments();

                    for (Object i : fragments) {
                        if (i instanceof DrumStylesFragment) {
                            DrumStylesFragment drumFragment = (DrumStylesFragment) i;
                            ((G1TimbreRes) value.getSecond()).setChecked(true);
                            drumFragment.addTimbre((G1TimbreRes) value.getSecond());
                        }
                    }
                } else {
                    ToastUtils.showToast(DrumOrBassStyleFragment.this, R.string.error_occur);
                }

            }
        });

        getViewModel().getGenreListLiveData().observe(getViewLifecycleOwner(),
                new Observer() {
                    public void onGenresLoaded(InstrumentGenreListResult value) {
                        // Click handlers are set on every load, before the new list is applied.
                        DrumOrBassStyleFragment.this.initControls();
                        DrumOrBassStyleFragment.this.onGenresResult(value);
                    }

                    @Override
                    public void onChanged(Object obj) {
                        onGenresLoaded((InstrumentGenreListResult) obj);
                    }
        });

        // Starts the first load; the genre observer above handles its result.
        getViewModel().loadGenreList();
    }

    /**
     * A failed result only shows its message. Otherwise the first genre of type DRUM_BASS is used,
     * and each of its styles gets that instrument type and is checked only if its code equals the
     * view model's style code.
     */
    public final void onGenresResult(InstrumentGenreListResult result) {
        if (!result.isSucceed()) {
            ToastUtils.showToast(this, result.msgForUi());
            return;
        }
        ArrayList items = null;
        InstrumentGenres drumbass = null;
        InstrumentGenreListResult.Data data = result.getData();
        List<InstrumentGenres> instList = data != null ? data.getInstList() : null;
        if (instList != null) {
            for (InstrumentGenres genre : instList) {
                if (Objects.equals(genre.getInstrumentType(), "DRUM_BASS")) {
                    drumbass = genre;
                    break;
                }
            }
        }
        if (drumbass != null) {
            List<ResStyle> listData = drumbass.getStyleList();
            if (listData != null) {
                ArrayList styleList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listData, 10));
                Iterator iterator = listData.iterator();

                while (iterator.hasNext()) {
                    ResStyle style = (ResStyle) iterator.next();
                    style.setInstrumentType(drumbass.getInstrumentType());
                    style.setChecked(Objects.equals(style.getStyleCode(), getViewModel().getStyleCode()));
                    styleList.add(style);
                }

                items = styleList;
            }
        }

        // With no DRUM_BASS genre, or one with no styles, nothing is rebuilt and whatever grid and
        // pages were set earlier stay as they are.
        if (items != null && !items.isEmpty()) {
            RecyclerView tabs = getBinding().tabs;
            tabs.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
            Context context = this.requireContext();
            // Only an unchecked style reacts. It becomes checked, its code is stored and the title
            // is updated, then the pager moves to pageIndex, which also fires onPageSelected when
            // the page actually changes.
            Function2 styleClickListener = new Function2<Integer, ResStyle, Unit>() {
                @Override
                public Unit invoke(Integer pageIndex, ResStyle style) {
                    if (!style.isChecked()) {
                        style.setChecked(!style.isChecked());
                        DrumOrBassStyleFragment.this.getViewModel().setStyleCode(style.getStyleCode());
                        notifyStyleSelected(style);
                        getBinding().viewPager.setCurrentItem(pageIndex);
                    }
                    return Unit.INSTANCE;
                }
            };
            // A new adapter is built for each successful result, so the grid always shows the
            // latest style objects.
            StyleAdapter adapter = new StyleAdapter(context, styleClickListener);
            adapter.setItems(items);
            this.styleAdapter = adapter;
            tabs.setAdapter(adapter);
            // The decoration is added only on the first result, so repeated loads keep the same
            // spacing.
            if (getBinding().tabs.getItemDecorationCount() == 0) {
                getBinding().tabs.addItemDecoration(new ItemSpacingDecoration());
            }
            // The pages are built from the same list and order as the grid, so index n refers to
            // the same style in both.
            final List pageItems = items;
            getBinding().viewPager.setAdapter(new BasePageAdapter(this) {
                @Override
                public int getItemCount() {
                    return pageItems.size();
                }

                @Override
                public Fragment createFragment(int position) {
                    Bundle args = new Bundle();
                    args.putInt("pick_position", getViewModel().getStyleMode());
                    args.putString("genre_style", ((ResStyle) pageItems.get(position)).getStyleName());
                    args.putString("style_code", ((ResStyle) pageItems.get(position)).getStyleCode());
                    DrumStylesFragment fragment = new DrumStylesFragment();
                    fragment.setArguments(args);
                    // Timbre picks made inside a page reach this fragment's view model through
                    // PickerCallback.
                    fragment.setListener(new PickerCallback(DrumOrBassStyleFragment.this));
                    return fragment;
                }
            });
            // Swiping to a page has the same effect as tapping its cell: the style is checked, its
            // code is stored and the title is refreshed.
            getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    StyleAdapter currentAdapter = styleAdapter;
                    if (currentAdapter != null) {
                        List styleList = currentAdapter.getItems();
                        if (styleList != null) {
                            // The position indexes the adapter's list, which matches the page
                            // order because both come from items.
                            ResStyle style = (ResStyle) styleList.get(position);
                            if (style != null) {
                                style.setChecked(true);
                                getViewModel().setStyleCode(style.getStyleCode());
                                notifyStyleSelected(style);
                            }
                        }
                    }

                }
            });
            // Open the page of the style that is already checked
            int idx = -1;
            int idx2 = 0;

            // Example: for styles A, B and C with only B checked, idx becomes 1 and the pager
            // opens B's page. If none is checked, idx stays -1 and the pager is left where it is.
            for (Iterator iterator = items.iterator(); iterator.hasNext(); ++idx2) {
                Object item = iterator.next();
                if (((ResStyle) item).isChecked()) {
                    idx = idx2;
                    break;
                }
            }

            if (idx != -1) {
                getBinding().viewPager.setCurrentItem(idx);
            }
        }
    }

    public final void initControls() {
        // Tapping the name is forwarded to the icon, so both toggle the grid.
        getBinding().tabName.setOnClickListener(view -> onTabNameClick(DrumOrBassStyleFragment.this, view));
        getBinding().tabIcon.setOnClickListener(view -> onTabIconClick(DrumOrBassStyleFragment.this, view));
    }

    private final void setupPresetPicker() {
        // Style mode 0 shows the first preset icon, and any other mode shows the second.
        getBinding().pickTypeIcon.setImageResource(
                getViewModel().getStyleMode() == 0 ? R.drawable.ic_preset_pick_a : R.drawable.ic_preset_pick_b);
        getBinding().closeIcon.setOnClickListener(view -> onCloseClick(DrumOrBassStyleFragment.this, view));
    }

    public final void notifyStyleSelected(ResStyle style) {
        // The title shows the chosen style name, then the adapter updates its own selection state.
        getBinding().tabName.setText(style.getStyleName());
        StyleAdapter adapter = this.styleAdapter;
        if (adapter != null) {
            adapter.selectStyle(style);
        }

    }

    public static final void onCloseClick(DrumOrBassStyleFragment fragment, View view) {
        // Closes the dialog, which leads to onDestroy and the dismiss listener, then records the
        // click.
        fragment.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onTabNameClick(DrumOrBassStyleFragment fragment, View view) {
        fragment.getBinding().tabIcon.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onTabIconClick(DrumOrBassStyleFragment fragment, View view) {
        // 0 is View.VISIBLE, so a visible grid is hidden and any other state shows it. The icon
        // rotation becomes 180 minus its current value, flipping 0 to 180 and back.
        if (fragment.getBinding().tabs.getVisibility() == 0) {
            ViewUtils.hide((View) fragment.getBinding().tabs);
        } else {
            ViewUtils.show((View) fragment.getBinding().tabs);
        }

        fragment.getBinding().tabIcon.setRotation(180.0F - fragment.getBinding().tabIcon.getRotation());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
