/*
 * Stateless one-argument function, shared through INSTANCE, that casts a View to YYButton. A view
 * of any other type makes the cast throw ClassCastException, and a null view fails the parameter
 * check first.
 */
package com.garlavio.g1.creation.pages;

import android.view.View;

import com.garlavio.ui.views.YYButton;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewToYYButtonCast extends Lambda<YYButton> implements Function1<View, YYButton> {
    public static final ViewToYYButtonCast INSTANCE = new ViewToYYButtonCast();

    public ViewToYYButtonCast() {
        super(1);
    }

    public final YYButton asYYButton(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        return (YYButton) view;
    }

    @Override
    public YYButton invoke(View view) {
        return asYYButton(view);
    }
}
