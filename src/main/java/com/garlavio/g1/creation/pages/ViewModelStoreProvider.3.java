package com.garlavio.g1.creation.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's ViewModelStore at call time, so ViewModels stay scoped to this activity.
 */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity $owner;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.$owner = componentActivity;
    }

    // 实现Function0接口方法。
    @Override
    public final ViewModelStore invoke() {
        return this.$owner.getViewModelStore();
    }
}
