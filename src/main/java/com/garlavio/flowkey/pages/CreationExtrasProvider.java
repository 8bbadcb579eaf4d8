/*
 * Supplies CreationExtras for view model creation from one of three sources, picked by the
 * constructor used: an activity, a lazily resolved store owner, or a fragment. An optional
 * producer is tried first in every case, and its non-null result wins. Otherwise invoke falls back
 * to the default extras of the chosen source, checking the lazy owner first, then the fragment,
 * then the activity.
 */
package com.garlavio.flowkey.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0<CreationExtras> extrasProducer;
    public final ComponentActivity owner;
    public final Lazy ownerLazy;
    public final Fragment fragment;

    /**
     * Activity form; the only constructor that sets owner, which the last fallback in invoke
     * reads.
     */
    public CreationExtrasProvider(Function0<? extends CreationExtras> extrasProducer, ComponentActivity owner) {
        super(0);
        this.extrasProducer = (Function0) extrasProducer;
        this.owner = owner;
        this.ownerLazy = null;
        this.fragment = null;
    }

    /**
     * Lazy form; the owner is not resolved until invoke needs it.
     */
    public CreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = null;
        this.ownerLazy = ownerLazy;
        this.fragment = null;
    }

    public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = null;
        this.ownerLazy = null;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        CreationExtras result;
        // A missing producer, or one that returns null, falls through to the source defaults
        // below.
        if (producer != null) {
            CreationExtras extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                result = extras;
                return result;
            }
        }

        if (this.ownerLazy != null) {
            // Calling getValue resolves the lazy here, so the owner is created or looked up on the
            // first call that reaches this branch.
            ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            if (hasDefaultViewModelProviderFactory != null) {
                return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
            }
            // An owner without default-factory support yields the empty extras instead of failing.
            return CreationExtras.Empty.INSTANCE;
        }
        if (this.fragment != null) {
            // The fragment's host activity supplies the extras; requireActivity throws if the
            // fragment is not attached.
            CreationExtras defaultExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultExtras, "requireActivity().defaultViewModelCreationExtras");
            return defaultExtras;
        }
        result = this.owner.getDefaultViewModelCreationExtras();
        return result;
    }
}
