/*
 * Supplies the ViewModelStore that holds ViewModels, as a no-argument Kotlin function: from the
 * lazily resolved owner when one was given, otherwise from the activity.
 */
package com.garlavio.flowkey.pages;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final ComponentActivity owner;
    public final Lazy ownerDelegate;

    public ViewModelStoreGetter(@NonNull ComponentActivity owner) {
        super(0);
        this.owner = owner;
        this.ownerDelegate = null;
    }

    public ViewModelStoreGetter(Lazy lazy) {
        super(0);
        this.owner = null;
        this.ownerDelegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        if (this.ownerDelegate != null) {
            // Resolving the lazy here, not in the constructor, defers reading the owner until the
            // store is first asked for.
            return ((androidx.lifecycle.ViewModelStoreOwner) this.ownerDelegate.getValue()).getViewModelStore();
        }
        return this.owner.getViewModelStore();
    }
}
