/*
 * Stateless predicate, shared through INSTANCE, that returns true only for YYButton instances; a
 * null view fails the parameter check. Any view it accepts can be passed to ViewToYYButtonCast
 * without the cast failing.
 */
package com.garlavio.g1.creation.pages;

import android.view.View;

import com.garlavio.ui.views.YYButton;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class YYButtonFilter extends Lambda<Boolean> implements Function1<View, Boolean> {
    public static final YYButtonFilter INSTANCE = new YYButtonFilter();

    public YYButtonFilter() {
        super(1);
    }

    public final Boolean isYYButton(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        return view instanceof YYButton;
    }

    @Override
    public Boolean invoke(View view) {
        return isYYButton(view);
    }
}
