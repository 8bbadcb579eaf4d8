/*
 * Effector screen: a title text that opens a picker dialog, a save icon, cloud and pedal icons
 * that navigate elsewhere, and a child EffectorChainFragment in the detail container. When an
 * effector is chosen in the picker, EffectorSelectedCallback stores it in selectedEffector, shows
 * its title and forwards it to the chain fragment. onCreateView must set the binding before
 * onViewCreated wires the listeners. The EffectorMainViewModel is taken from the hosting
 * activity's store, so it is shared with the activity's other fragments that ask for it the same
 * way.
 */
package com.garlavio.effector.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.binding.EffectorMainBinding2;

import app.fragments.hilt.EffectorChainFragment;

import com.garlavio.data.Effector;
import com.garlavio.doriff.R;
import com.garlavio.effector.viewmodels.EffectorMainViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.Navigation;

import kotlin.Lazy;
import kotlin.Unit;

import app.effector.ui.LeftEffectorDialog;
import app.effector.ui.MainFragmentBase;

import app.ext.ToastUtils;

public final class EffectorMainFragment extends MainFragmentBase {
    /**
     * Same activity-scoped setup as the cloud screen: the store, the creation extras and the
     * factory all come from the hosting activity.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EffectorMainViewModel.class), new ActivityStoreSupplier(this), new CreationExtrasSupplier(null, this), new FactorySupplier(this));
    public EffectorMainBinding2 binding;
    /**
     * Set in onViewCreated to the chain fragment found in R.id.detail, or to a new one. The
     * selection callback forwards choices to it and skips that step while it is null.
     */
    public EffectorChainFragment detailFragment;
    /**
     * Null until the picker reports a choice. onViewCreated passes its value at that moment,
     * possibly null, as the chain fragment's "effector" argument.
     */
    public Effector selectedEffector;

    private final EffectorMainViewModel getViewModel() {
        return (EffectorMainViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Builds a new picker dialog on each click and shows it in the child fragment manager under
     * the tag "effectorSelecting".
     */
    public static final void onSelectEffectorClick(EffectorMainFragment effectorMainFragment, View view) {
        Intrinsics.checkNotNullParameter(effectorMainFragment, "this$0");
        effectorMainFragment.getEffectorPicker().show(effectorMainFragment.getChildFragmentManager(), "effectorSelecting");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Shows a short text toast from this fragment and reports the click; no preset is written
     * here.
     */
    public static final void onSavePresetClick(EffectorMainFragment effectorMainFragment, View view) {
        Intrinsics.checkNotNullParameter(effectorMainFragment, "this$0");
        ToastUtils.showTextToastInFragment$default(effectorMainFragment, "\u5f39SavePresetDialog", 0, 2, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The first view is the fragment root captured in onViewCreated, used to find the
     * NavController. view2 is the clicked icon, which is what gets reported to analytics.
     * Navigates along actionToCloud.
     */
    public static final void onFirstOptionClick(View view, View view2) {
        Intrinsics.checkNotNullParameter(view, "$view");
        Navigation.findNavController(view).navigate(EffectorMainDirections.directions.actionToCloud());
        SensorsDataAutoTrackHelper.trackViewOnClick(view2);
    }

    /**
     * Same pattern as the cloud icon, but navigates along actionToPedal.
     */
    public static final void onSecondOptionClick(View view, View view2) {
        Intrinsics.checkNotNullParameter(view, "$view");
        Navigation.findNavController(view).navigate(EffectorMainDirections.directions.actionToPedal());
        SensorsDataAutoTrackHelper.trackViewOnClick(view2);
    }

    /**
     * Returns a new dialog on each call. Its first callback is EffectorSelectedCallback; the other
     * two only null-check their argument.
     */
    public final LeftEffectorDialog getEffectorPicker() {
        return new LeftEffectorDialog(new EffectorSelectedCallback(this), NoOpEffectorCallback.INSTANCE, NoOpEffectorCallbackAlt.INSTANCE);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        EffectorMainBinding2 inflate = EffectorMainBinding2.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    /**
     * Singleton callback that null-checks its Effector and does nothing else. invoke returns Unit,
     * as Function1 requires.
     */
    public static final class NoOpEffectorCallback extends Lambda implements Function1 {
        public static final NoOpEffectorCallback INSTANCE = new NoOpEffectorCallback();

        public NoOpEffectorCallback() {
            super(1);
        }

        public final void accept(Effector effector) {
            Intrinsics.checkNotNullParameter(effector, "it");
        }

        @Override
        public Object invoke(Object o) {
            accept((Effector) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same no-op behaviour as NoOpEffectorCallback, as a separate singleton instance.
     */
    public static final class NoOpEffectorCallbackAlt extends Lambda implements Function1 {
        public static final NoOpEffectorCallbackAlt INSTANCE = new NoOpEffectorCallbackAlt();

        public NoOpEffectorCallbackAlt() {
            super(1);
        }

        public final void accept(Effector effector) {
            Intrinsics.checkNotNullParameter(effector, "it");
        }

        @Override
        public Object invoke(Object o) {
            accept((Effector) o);
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        EffectorMainViewModel viewModel2 = getViewModel();
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        viewModel2.postMessageResource(activity, R.string.arena_2000);
        // A new chain fragment is created when the child fragment manager does not already hold
        // one. It receives the selection current at that moment; later choices reach it through
        // selectEffector, not through its arguments.
        Fragment existingDetail = getChildFragmentManager().findFragmentById(R.id.detail);
        // Reusing the fragment the child fragment manager already holds, for example after it
        // restores state, keeps a second chain fragment from being added to the same container.
        if (existingDetail instanceof EffectorChainFragment) {
            this.detailFragment = (EffectorChainFragment) existingDetail;
        } else {
            this.detailFragment = new EffectorChainFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putParcelable("effector", this.selectedEffector);
            EffectorChainFragment effectorChainFragment = this.detailFragment;
            effectorChainFragment.setArguments(bundle2);
            FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
            EffectorChainFragment effectorChainFragment2 = this.detailFragment;
            Intrinsics.checkNotNull(effectorChainFragment2);
            // commit schedules the add instead of running it at once. detailFragment already
            // points to this instance, so selections made later are forwarded to it.
            beginTransaction.add(R.id.detail, effectorChainFragment2).commit();
        }
        EffectorMainBinding2 effectorMainBinding2 = this.binding;
        if (effectorMainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            effectorMainBinding2 = null;
        }
        effectorMainBinding2.selectedEffectorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                EffectorMainFragment.onSelectEffectorClick(EffectorMainFragment.this, clicked);
            }
        });
        EffectorMainBinding2 effectorMainBinding22 = this.binding;
        if (effectorMainBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            effectorMainBinding22 = null;
        }
        effectorMainBinding22.saveIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                EffectorMainFragment.onSavePresetClick(EffectorMainFragment.this, clicked);
            }
        });
        EffectorMainBinding2 effectorMainBinding23 = this.binding;
        if (effectorMainBinding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            effectorMainBinding23 = null;
        }
        // The cloud and pedal listeners capture the root view passed to onViewCreated, not the
        // clicked icon, to look up the NavController.
        effectorMainBinding23.cloudIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                EffectorMainFragment.onFirstOptionClick(view, clicked);
            }
        });
        EffectorMainBinding2 effectorMainBinding24 = this.binding;
        if (effectorMainBinding24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            effectorMainBinding24 = null;
        }
        effectorMainBinding24.pedalIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                EffectorMainFragment.onSecondOptionClick(view, clicked);
            }
        });
    }

    /**
     * Supplies the activity's ViewModelStore, so the view model outlives this fragment while the
     * activity stays alive.
     */
    public static final class ActivityStoreSupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        public ActivityStoreSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Uses the producer's extras when a producer exists and returns non-null; this fragment passes
     * null, so the activity's default extras are used.
     */
    public static final class CreationExtrasSupplier extends Lambda implements Function0 {
        public final Function0 extrasProducer;
        public final Fragment fragment;

        public CreationExtrasSupplier(Function0 function0, Fragment fragment) {
            super(0);
            this.extrasProducer = function0;
            this.fragment = fragment;
        }

        @Override
        public final CreationExtras invoke() {
            Function0 function0 = this.extrasProducer;
            CreationExtras creationExtras = function0 == null ? null : (CreationExtras) function0.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
            CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }

    /**
     * Supplies the activity's default factory, matching the activity-scoped store.
     */
    public static final class FactorySupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        public FactorySupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }
}

/**
 * Selection callback handed to the picker dialog. It holds the fragment it updates.
 */
final class EffectorSelectedCallback extends Lambda<Unit> implements Function1<Effector, Unit> {
    final EffectorMainFragment fragment;

    EffectorSelectedCallback(EffectorMainFragment effectorMainFragment) {
        super(1);
        this.fragment = effectorMainFragment;
    }

    @Override
    public Unit invoke(Effector effector) {
        onSelected(effector);
        return Unit.INSTANCE;
    }

    /**
     * Order: store the choice, set the title text, then forward to the chain fragment if there is
     * one. If the view has not been created, the binding check throws before the chain fragment is
     * reached, but selectedEffector has already been updated by then.
     */
    public final void onSelected(Effector selected) {
        Intrinsics.checkNotNullParameter(selected, "it");
        this.fragment.selectedEffector = selected;
        EffectorMainBinding2 effectorMainBinding2 = this.fragment.binding;
        if (effectorMainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            effectorMainBinding2 = null;
        }
        effectorMainBinding2.selectedEffectorText.setText(selected.getTitle());
        EffectorChainFragment effectorChainFragment2 = this.fragment.detailFragment;
        if (effectorChainFragment2 != null) {
            effectorChainFragment2.selectEffector(selected);
        }
    }
}
