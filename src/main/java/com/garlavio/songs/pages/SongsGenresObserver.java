/*
 * Wraps a Kotlin one-argument function as a LiveData Observer for SongsGenresActivity, and
 * onChanged passes each value straight to it. equals and hashCode depend only on the wrapped
 * function, and equals accepts any Observer that is also a FunctionAdapter. Two wrappers around
 * one function therefore compare equal, for instance when an observer is removed.
 */
package com.garlavio.songs.pages;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SongsGenresObserver<T> implements Observer<T>, FunctionAdapter {
    public final Function1<? super T, Unit> function;
    
    public SongsGenresObserver(Function1<? super T, Unit> function) {
        this.function = function;
    }
    
    @java.lang.Override()
    public final void onChanged(T t) {
        function.invoke(t);
    }
    
    @java.lang.Override()
    public final Function<?> getFunctionDelegate() {
        return function;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
