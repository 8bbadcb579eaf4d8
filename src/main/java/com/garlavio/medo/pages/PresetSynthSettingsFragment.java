/*
 * Shows the synth preset parameters for the preset type given in the fragment's "type" argument.
 * The view model is built from the host activity's store, extras and factory, so it is shared with
 * that activity. After the view is inflated, onViewCreated asks the view model to load the preset
 * and passes it a callback. When the callback receives the parameter list, it sets up the
 * RecyclerView with a layout manager, a spacing decoration and a ParameterAdapter whose two item
 * callbacks send changes back to the view model with the same type and list.
 */
package com.garlavio.medo.pages;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PresetSynthBinding;
import app.comment.ParameterAdapter;

import com.garlavio.medo.viewmodels.PresetSynthSettingsViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PresetSynthSettingsFragment extends HiltFragmentBaseB {
    /**
     * Assigned in onCreateView and read by the load callback. If the list arrives before the view
     * exists, reading it throws UninitializedPropertyAccessException.
     */
    public PresetSynthBinding binding;
    /**
     * Created once in the constructor but resolved only on the first getValue, which requires the
     * fragment to be attached to an activity.
     */
    public final Lazy viewModel$delegate;

    public PresetSynthSettingsFragment() {
        // Passing null as the extras producer makes FragmentCreationExtrasProviderB fall back to
        // the activity's default creation extras.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PresetSynthSettingsViewModel.class), new FragmentStoreProviderB(this), new FragmentCreationExtrasProviderB(null, this), new FragmentFactoryProviderB(this));
    }

    /**
     * Static accessors let the nested callback, ItemAction and ItemClickAction reach the binding
     * and the view model of a given fragment.
     */
    public static final PresetSynthBinding getBinding(PresetSynthSettingsFragment presetSynthSettingsFragment) {
        return presetSynthSettingsFragment.binding;
    }

    public static final PresetSynthSettingsViewModel getViewModelOf(PresetSynthSettingsFragment presetSynthSettingsFragment) {
        return presetSynthSettingsFragment.getViewModel();
    }

    public final PresetSynthSettingsViewModel getViewModel() {
        return (PresetSynthSettingsViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        PresetSynthBinding inflate = PresetSynthBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // With no arguments, or a missing or empty "type", the method returns early and nothing is
        // loaded, so the list stays empty.
        BaseBundle arguments = getArguments();
        String string = arguments == null ? null : arguments.getString("type");
        if (TextUtils.isEmpty(string)) {
            return;
        }
        final String str = string;
        // Callback handed to loadPreset. It receives the parameter list and wires it into the
        // RecyclerView, using the binding created in onCreateView.
        final class RecyclerItemsBinder extends Lambda implements Function1 {
            public RecyclerItemsBinder() {
                super(1);
            }

            public final void bindItems(List list) {
                Intrinsics.checkNotNullParameter(list, "list");
                PresetSynthBinding binding = PresetSynthSettingsFragment.getBinding(PresetSynthSettingsFragment.this);
                PresetSynthBinding presetSynthBinding = null;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                RecyclerView recyclerView = binding.list;
                Context requireContext = PresetSynthSettingsFragment.this.requireContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(requireContext));
                PresetSynthBinding binding2 = PresetSynthSettingsFragment.getBinding(PresetSynthSettingsFragment.this);
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding2 = null;
                }
                // The decoration holds this same list so it can find the last position and give
                // that item extra bottom spacing.
                binding2.list.addItemDecoration(new RecyclerItemDecoration(list));
                PresetSynthBinding binding3 = PresetSynthSettingsFragment.getBinding(PresetSynthSettingsFragment.this);
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    presetSynthBinding = binding3;
                }
                RecyclerView recyclerView2 = presetSynthBinding.list;
                Context requireContext2 = PresetSynthSettingsFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                // Both item callbacks capture the type string and this list, so each change
                // reaches the view model with the list the adapter is showing.
                recyclerView2.setAdapter(new ParameterAdapter(requireContext2, list, new ItemClickAction(PresetSynthSettingsFragment.this, str, list), new ItemAction(PresetSynthSettingsFragment.this, str, list)));
            }

            @Override
            public Object invoke(Object o) {
                bindItems((List) o);
                return Unit.INSTANCE;
            }
        }
        // Loading starts only after the binding is set, which is the order the callback depends
        // on.
        getViewModel().loadPreset(str, new RecyclerItemsBinder());
    }
}
