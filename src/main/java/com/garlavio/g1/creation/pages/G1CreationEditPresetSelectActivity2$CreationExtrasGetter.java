/*
 * Supplies the CreationExtras used to build a ViewModel. It asks an optional producer first and
 * falls back to the activity's default extras. Extending the Kotlin Lambda base with arity zero
 * lets it go wherever a Function0 is expected, such as the extras argument of a ViewModelLazy.
 */
package com.garlavio.g1.creation.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class G1CreationEditPresetSelectActivity2$CreationExtrasGetter extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final ComponentActivity activity;
    public final Function0 extrasProducer;

    public G1CreationEditPresetSelectActivity2$CreationExtrasGetter(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.extrasProducer;
        if (function0 != null) {
            Object invoke = function0.invoke();
            creationExtras = (CreationExtras) invoke;
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        // Reached when extrasProducer is null or its result is null.
        creationExtras = this.activity.getDefaultViewModelCreationExtras();
        return creationExtras;
    }
}
