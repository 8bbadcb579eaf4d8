/*
 * Zero-argument function returning the owning activity's ViewModelStore on each invoke, so
 * ViewModels built through it live in that store.
 */
package com.garlavio.main.pages;

import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SecondStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public SecondStoreProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        return owner.getViewModelStore();
    }
}
