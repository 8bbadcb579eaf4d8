/*
 * Shows the locally downloaded effectors in a list and offers a manage mode for selecting and
 * deleting them. The list adapter holds the displayed items and their selection flags, and most
 * helpers reach it through getEffectorAdapter and skip their work when it is absent. Items arrive
 * from the view model's local-effectors LiveData after loadLocalEffectors runs. Two event-bus
 * topics then patch in downloads and local deletions. The header buttons and the per-item
 * selection callback keep the select-all button in step with the adapter's items.
 */
package com.garlavio.musician.pages;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.EffectorListAdapter;

import com.garlavio.data.Effector;
import com.garlavio.musician.viewmodles.CloudEffectorsModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.FragmentCloudEffectorsHistoryBinding;

import app.bigdata.ItemSpacingDecoration;

import app.ext.ViewUtils;

import app.fragments.hilt.MusicianComponentFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


public final class EffectorDownloadsFragment extends MusicianComponentFragment {
    public FragmentCloudEffectorsHistoryBinding binding;

    /**
     * The CloudEffectorsModel is not built until getViewModel first reads this Lazy, which happens
     * in onViewCreated.
     */
    public final Lazy viewModel;

    public EffectorDownloadsFragment() {
        // The view model is scoped to this fragment itself
        FragmentOwnerSupplier ownerSupplier = new FragmentOwnerSupplier(this);
        // NONE mode does no locking, which holds only while the owner is requested from one
        // thread. The one Lazy is handed to the store, extras and factory suppliers so they
        // resolve the same owner, this fragment.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerSupplier(ownerSupplier));
        // No extras producer is passed, so CreationExtrasSupplier falls back to this fragment's
        // default extras.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CloudEffectorsModel.class),
                new ViewModelStoreSupplier(ownerLazy),
                new CreationExtrasSupplier(null, ownerLazy),
                new ViewModelFactorySupplier(this, ownerLazy));
    }

    private final CloudEffectorsModel getViewModel() {
        return (CloudEffectorsModel) viewModel.getValue();
    }

    public void onEffectorDownloaded(Effector effector) {
        EffectorListAdapter adapter = getEffectorAdapter();
        if (adapter != null) {
            adapter.addEffector(effector);
        }
    }

    public void onEffectorDeleted(Long effectorId) {
        EffectorListAdapter adapter = getEffectorAdapter();
        if (adapter != null) {
            adapter.removeEffector(effectorId);
        }
    }

    /**
     * Reads binding, so it may be called only after onCreateView. It returns null when no adapter
     * was set, as when getContext was null in onViewCreated, or when the adapter is of another
     * type.
     */
    public final EffectorListAdapter getEffectorAdapter() {
        RecyclerView.Adapter adapter = binding.list.getAdapter();
        if (adapter instanceof EffectorListAdapter) {
            return (EffectorListAdapter) adapter;
        }
        return null;
    }

    /**
     * An empty list counts as all selected, since the loop never runs and true is returned. With
     * no adapter the answer is false.
     */
    public final boolean isAllSelected() {
        EffectorListAdapter adapter = getEffectorAdapter();
        if (adapter != null) {
            // True when no item is left unselected
            for (Object item : (Iterable) adapter.getItems()) {
                if (!((Effector) item).isSelected()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Flips the flag on the item itself, asks the adapter to redraw that item, then recomputes the
     * select-all state. For example, deselecting one of three selected items leaves the button
     * unselected.
     */
    public final void toggleEffector(final Effector effector) {
        effector.setSelected(!effector.isSelected());
        EffectorListAdapter adapter = getEffectorAdapter();
        if (adapter != null) {
            adapter.updateEffector(effector);
        }
        updateSelectAllButton(isAllSelected());
    }

    /**
     * The button is updated only when an adapter exists.
     */
    public final void setAllSelected(boolean selected) {
        EffectorListAdapter adapter = getEffectorAdapter();
        if (adapter != null) {
            adapter.setAllSelected(selected);
            updateSelectAllButton(selected);
        }
    }

    public final void updateSelectAllButton(boolean selected) {
        binding.selectAll.setSelected(selected);
    }

    /**
     * Copies the selected items into a separate list before anything is removed, then hands that
     * same list to both the view model and the adapter.
     */
    public final void deleteSelected() {
        EffectorListAdapter adapter = getEffectorAdapter();
        if (adapter != null) {
            List selected = new ArrayList();
            for (Object obj : (Iterable) adapter.getItems()) {
                if (((Effector) obj).isSelected()) {
                    selected.add(obj);
                }
            }

            // Leave manage mode when everything is being deleted
            if (isAllSelected()) {
                // performClick runs the cancel listener, which hides the delete group, shows the
                // manage button and puts the adapter back in mode 0.
                binding.cancel.performClick();
            }

            // The view model deletes the stored effectors, and the adapter drops the same items
            // from the displayed list directly.
            getViewModel().deleteEffectors(selected);
            adapter.removeEffectors(selected);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentCloudEffectorsHistoryBinding inflate = FragmentCloudEffectorsHistoryBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both bus observers are bound to the view lifecycle, so events stop arriving once the
        // view is destroyed.
        LiveEventBus.get("effector_downloaded").observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                Effector effector = (Effector) obj;
                EffectorDownloadsFragment.this.onEffectorDownloaded(effector);
            }
        });
        // The payload is cast to Long, so this topic must carry the effector id.
        LiveEventBus.get("effector_local_delete").observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                Long effectorId = (Long) obj;
                EffectorDownloadsFragment.this.onEffectorDeleted(effectorId);
            }
        });

        // Mode 1 is the managing mode. Entering it also clears every selection, so the user starts
        // from none.
        binding.manageDownloads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.show(binding.deleteGroup);
                ViewUtils.hide(binding.manageDownloads);
                EffectorListAdapter adapter = getEffectorAdapter();
                if (adapter != null) {
                    adapter.setMode(1);
                }
                EffectorDownloadsFragment.this.setAllSelected(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This returns to mode 0 and the manage button and leaves the items' selected
                // flags as they are; the next manage click clears them.
                ViewUtils.hide(binding.deleteGroup);
                ViewUtils.show(binding.manageDownloads);
                EffectorListAdapter adapter = getEffectorAdapter();
                if (adapter != null) {
                    adapter.setMode(0);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                deleteSelected();
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
        });

        binding.selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                // Switches between all and none. With an empty list isAllSelected is true, so a
                // click calls setAllSelected(false).
                setAllSelected(!EffectorDownloadsFragment.this.isAllSelected());
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
        });

        binding.checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                // The check icon simply forwards to the select-all button, so both share one click
                // path.
                binding.selectAll.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
        });

        // Without a context the list gets no layout manager or adapter, and the adapter-based
        // helpers then find no adapter.
        Context layoutContext = getContext();
        if (layoutContext != null) {
            binding.list.setLayoutManager(new LinearLayoutManager(layoutContext));
            binding.list.addItemDecoration(new ItemSpacingDecoration(false));

            Context adapterContext = getContext();
            if (adapterContext != null) {
                // The adapter starts empty in mode 0. The first callback opens the detail screen
                // for an item and the second toggles that item's selection.
                binding.list.setAdapter(new EffectorListAdapter(adapterContext, new ArrayList(), 0, new Function1<Effector, Unit>() {
                    @Override
                    public Unit invoke(Effector effector) {
                        Effector it = effector;
                        Intrinsics.checkNotNullParameter(it, "it");
                        CloudEffectorDetailActivity.Companion companion = CloudEffectorDetailActivity.Companion;
                        Context context = getContext();
                        // The fragment may be detached when the callback fires, and then the tap
                        // is ignored.
                        if (context == null) {
                            return Unit.INSTANCE;
                        }
                        companion.start(context, it);
                        return Unit.INSTANCE;
                    }
                }, new Function1<Effector, Unit>() {
                    @Override
                    public Unit invoke(Effector effector) {
                        Effector it = effector;
                        Intrinsics.checkNotNullParameter(it, "it");
                        toggleEffector(it);
                        return Unit.INSTANCE;
                    }
                }));

                // Each emission hands the whole list to the adapter through setEffectors.
                getViewModel().getLocalEffectors().observe(getViewLifecycleOwner(), new Observer() {

                    public void onEffectorsChanged(List t) {
                        Intrinsics.checkNotNullParameter(t, "t");
                        EffectorListAdapter adapter = getEffectorAdapter();
                        if (adapter != null) {
                            adapter.setEffectors(t);
                        }
                    }

                    @Override
                    public void onChanged(Object obj) {
                        List t = (List) obj;
                        onEffectorsChanged(t);
                    }
                });

                // Called after the observer is attached, so the loaded list reaches the adapter
                // through it.
                getViewModel().loadLocalEffectors();
            }
        }
    }
}
