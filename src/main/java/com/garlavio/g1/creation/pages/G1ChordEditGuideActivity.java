/*
 * Hilt-injected screen whose onCreate only inflates its view binding and shows that binding's root
 * view.
 */
package com.garlavio.g1.creation.pages;

import android.os.Bundle;

import app.binding.ActivityG1ChordEditGuideBinding;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.jvm.internal.Intrinsics;

@AndroidEntryPoint
public final class G1ChordEditGuideActivity extends Hilt_G1ChordEditGuideActivity {
    public ActivityG1ChordEditGuideBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 加载布局
        ActivityG1ChordEditGuideBinding inflate = ActivityG1ChordEditGuideBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // The binding must be stored before getBinding runs on the next line, which throws while
        // the field is still null.
        setBinding(inflate);
        setContentView(getBinding().getRoot());
    }

    /**
     * Acts as a lateinit accessor: it throws UninitializedPropertyAccessException when read before
     * onCreate stores the binding, so the trailing return null is not reached.
     */
    public final ActivityG1ChordEditGuideBinding getBinding() {
        ActivityG1ChordEditGuideBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(ActivityG1ChordEditGuideBinding binding) {
        // Rejects a null argument with a Kotlin null-check exception before storing it.
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }
}
