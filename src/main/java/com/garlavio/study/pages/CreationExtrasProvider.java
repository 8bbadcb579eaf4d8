/*
 * Supplies CreationExtras to ViewModelLazy on demand, preferring a given producer's extras over
 * the owner activity's defaults.
 */
package com.garlavio.study.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0<CreationExtras> extrasProducer;
    public final ComponentActivity owner;

    public CreationExtrasProvider(Function0<CreationExtras> function0, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = function0;
        this.owner = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        Function0<CreationExtras> function0 = this.extrasProducer;
        // A null producer and a null produced value both lead to the owner's default extras, which
        // is always the case for CourseHistoryActivity's null producer.
        CreationExtras extras = function0 != null ? function0.invoke() : null;
        return extras == null ? this.owner.getDefaultViewModelCreationExtras() : extras;
    }
}
