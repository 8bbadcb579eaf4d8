package com.garlavio.g1.creation.pages;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CreationBasicInfoEditActivity$CoverSourceSelectListener extends Lambda implements Function1 {
    public final CreationBasicInfoEditActivity this$0;

    public CreationBasicInfoEditActivity$CoverSourceSelectListener(CreationBasicInfoEditActivity creationBasicInfoEditActivity) {
        super(1);
        this.this$0 = creationBasicInfoEditActivity;
    }

    /**
     * Negative indices mean the choice dialog was dismissed with no selection, so nothing is
     * requested; 0 means camera and other values mean gallery.
     */
    public final void invoke(int i10) {
        if (i10 >= 0) {
            CreationBasicInfoEditActivity.handleSourceSelected(this.this$0, i10);
        }
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
