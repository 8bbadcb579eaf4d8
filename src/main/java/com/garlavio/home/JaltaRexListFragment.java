/*
 * Shows a vertical list of drum kits whose preview, download and delete actions each answer with a
 * toast. The constructor prepares two lazies: a ViewModel whose owner, store, extras and factory
 * all come from this fragment through the getter classes, and an empty-state view. onCreateView
 * inflates and stores the binding. onViewCreated then looks up the device server, registers the
 * device-event listener and sets up the RecyclerView, and onDestroy removes the listener.
 */
package com.garlavio.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActionItemBinding;
import app.binding.FragmentListBinding;
import app.config.MessageView;
import app.ded260.bridge.DeviceEventAdapter;
import app.ded260.bridge.DeviceEventHub;
import app.ded260.bridge.DrumController;
import app.device2.DeviceServerRegistry;
import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;

import com.garlavio.ded260.data.DED260JaltaRexInfo;
import com.garlavio.ded260.viewmodels.JaltaRexListViewModel;

import drum.pad.config.JaltaRexInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

import adapter.DrumKitAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class JaltaRexListFragment extends JaltaRexBaseFragment {
    public FragmentListBinding binding;
    public final Lazy viewModel;
    public final List drumKits;
    public final Lazy emptyView;
    public DrumController tracker;
    public final DeviceEventAdapter callback;

    // Lets the local classes read the binding field.
    public static final FragmentListBinding accessBinding(JaltaRexListFragment fragment) {
        return fragment.binding;
    }

    public JaltaRexListFragment() {
        final FragmentGetter fragmentGetter;
        final Lazy ownerLazy;
        fragmentGetter = new FragmentGetter(this);
        // The owner chain resolves to this fragment itself; NONE adds no locking, so this lazy
        // should be read from one thread only.
        ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerGetter(fragmentGetter));
        // Nothing is built yet: on first read the lazy takes this fragment's store and the Hilt
        // factory from JaltaRexBaseFragment, and Fragment.getViewModelStore throws while the
        // fragment is detached.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(JaltaRexListViewModel.class),
                new ViewModelStoreGetter(ownerLazy),
                new CreationExtrasGetter(null, ownerLazy),
                new FactoryGetter(this, ownerLazy));
        // Read once per fragment instance, at construction.
        drumKits = JaltaRexInfo.INSTANCE.getKitIds();
        class EmptyLayoutProvider extends Lambda implements Function0 {
            public EmptyLayoutProvider() {
                super(0);
            }

            @Override
            public final MessageView invoke() {
                final FragmentListBinding localBinding;
                // Runs at the first read of emptyView, so it needs the binding from onCreateView;
                // the cached MessageView keeps that binding's emptyLayout even if the view is
                // recreated.
                localBinding = accessBinding(JaltaRexListFragment.this);
                final ActionItemBinding emptyView;
                emptyView = localBinding.emptyLayout;
                return new MessageView(emptyView);
            }
        }
        // The default lazy mode is synchronized, unlike the owner lazy above.
        emptyView = LazyKt.lazy(new EmptyLayoutProvider());
        callback = new JaltaRexListener();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Looked up again each time a view is created.
        tracker = DeviceServerRegistry.INSTANCE.findDed260Server();
        // Added on each view creation but removed only in onDestroy, so the listener stays
        // registered after onDestroyView.
        DeviceEventHub.Companion.getInstance().addListener(callback);
        setupRecyclerView();
    }

    private final void setupRecyclerView() {
        final FragmentListBinding localBinding;
        localBinding = binding;
        // requireContext returns the wrapped context from the overridden getContext and throws if
        // the fragment is detached.
        localBinding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        final int spacing;
        spacing = DimensionUtilsKt.dpToPx(12);
        final int sideSpacing;
        sideSpacing = DimensionUtilsKt.dpToPx(16);
        final FragmentListBinding decorationBinding;
        decorationBinding = this.binding;
        // Rows get 12 dp on the left, 16 dp on the right and 12 dp below, plus 12 dp above the
        // first row only, so neighbouring rows sit 12 dp apart.
        decorationBinding.list.addItemDecoration(new SpaceItemDecoration(spacing, sideSpacing));
        final FragmentListBinding listBinding;
        listBinding = this.binding;
        final RecyclerView recyclerView;
        recyclerView = listBinding.list;
        final ArrayList items;
        // The adapter starts from this empty list.
        items = new ArrayList();
        class PreviewClickHandler extends Lambda implements Function1 {
            public PreviewClickHandler() {
                super(1);
            }

            public final void accept(DED260JaltaRexInfo it) {
                // Toast with the helper's default arguments
                ToastUtils.showToast(JaltaRexListFragment.this, "TODO 预览", 0, 2, null);
            }

            @Override
            public Object invoke(Object obj) {
                // Kotlin function types call this bridge; an argument that is not a
                // DED260JaltaRexInfo fails the cast with ClassCastException.
                accept((DED260JaltaRexInfo) obj);
                return Unit.INSTANCE;
            }
        }

        class DownloadClickHandler extends Lambda implements Function1 {
            public DownloadClickHandler() {
                super(1);
            }

            public final void accept(DED260JaltaRexInfo it) {
                ToastUtils.showToast(JaltaRexListFragment.this, "TODO 下载", 0, 2, null);
            }

            @Override
            public Object invoke(Object obj) {
                accept((DED260JaltaRexInfo) obj);
                return Unit.INSTANCE;
            }
        }

        class DeleteClickHandler extends Lambda implements Function1 {
            public DeleteClickHandler() {
                super(1);
            }

            public final void accept(DED260JaltaRexInfo it) {
                ToastUtils.showToast(JaltaRexListFragment.this, "TODO 删除", 0, 2, null);
            }

            @Override
            public Object invoke(Object obj) {
                accept((DED260JaltaRexInfo) obj);
                return Unit.INSTANCE;
            }
        }

        // Each handler receives the clicked DED260JaltaRexInfo and only shows a toast.
        recyclerView.setAdapter(new DrumKitAdapter(items, new PreviewClickHandler(), new DownloadClickHandler(), new DeleteClickHandler()));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        final FragmentListBinding binding;
        // attachToParent is false because the fragment manager adds the root to the container
        // itself.
        binding = FragmentListBinding.inflate(layoutInflater, viewGroup, false);
        // Stored before returning so onViewCreated and the empty-view lazy can read it.
        this.binding = binding;
        final ConstraintLayout root;
        root = binding.getRoot();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the addListener from onViewCreated.
        DeviceEventHub.Companion.getInstance().removeListener(callback);
    }

}
