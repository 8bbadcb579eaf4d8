package com.garlavio.user.pages;

import androidx.lifecycle.Observer;

import checks.ObjectChecks;

import core.FunctionType;

import functions.SingleArgFunction;

import runtime.FunctionHolder;

/**
 * Observer that forwards each value to a function; equality and hash are based on that function.
 */
public final class PublishedXmlActivity$FunctionObserver implements Observer, FunctionHolder {
    public final SingleArgFunction callback;

    public PublishedXmlActivity$FunctionObserver(SingleArgFunction callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another observer that also exposes a function, so two wrappers around the
        // same callback compare equal.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionHolder)) {
            return false;
        }
        return ObjectChecks.areEqual(getFunctionDelegate(), ((FunctionHolder) obj).getFunctionDelegate());
    }

    @Override
    public final FunctionType<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final int hashCode() {
        // Kept in step with equals: both rely only on the wrapped callback.
        return getFunctionDelegate().hashCode();
    }
}
