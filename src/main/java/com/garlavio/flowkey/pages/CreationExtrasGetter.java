/*
 * Supplies the CreationExtras used when a ViewModel is created, as a no-argument Kotlin function.
 * An optional initializer is tried first, and its non-null result wins. Otherwise the extras come
 * from a lazily resolved ViewModelStoreOwner when one was given, or else from the activity passed
 * to the first constructor.
 */
package com.garlavio.flowkey.pages;

import androidx.annotation.NonNull;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.activity.ComponentActivity;

import kotlin.Lazy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasGetter extends Lambda implements Function0 {
    public final Function0 initializer;
    public final ComponentActivity owner;
    public final Lazy ownerDelegate;

    public CreationExtrasGetter(Function0 initializer, @NonNull ComponentActivity owner) {
        super(0);
        this.initializer = initializer;
        this.owner = owner;
        this.ownerDelegate = null;
    }

    public CreationExtrasGetter(Function0 function0, Lazy lazy) {
        super(0);
        this.initializer = function0;
        this.owner = null;
        this.ownerDelegate = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        // A null initializer, or one that returns null, falls through to the owner's defaults.
        if (this.initializer != null) {
            creationExtras = (CreationExtras) this.initializer.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        // getValue resolves the lazy owner at this point; an owner that offers no default factory
        // yields the empty extras instead.
        if (this.ownerDelegate != null) {
            ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerDelegate.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            if (hasDefaultViewModelProviderFactory != null) {
                return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
            }
            return CreationExtras.Empty.INSTANCE;
        }
        // Reached when ownerDelegate is null, which the first constructor always sets.
        return this.owner.getDefaultViewModelCreationExtras();
    }
}
