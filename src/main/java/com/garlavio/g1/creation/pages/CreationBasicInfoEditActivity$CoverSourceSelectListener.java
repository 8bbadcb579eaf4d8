/*
 * Turns the index chosen in the cover-source ChoiceDialog into a requestCoverSource call on the
 * activity, through handleSourceSelected. Negative indices are dropped, and the generic invoke
 * unboxes the Number argument and returns Unit.
 */
package com.garlavio.g1.creation.pages;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CreationBasicInfoEditActivity$CoverSourceSelectListener extends Lambda implements Function1 {
    public final CreationBasicInfoEditActivity this$0;

    public CreationBasicInfoEditActivity$CoverSourceSelectListener(CreationBasicInfoEditActivity activity) {
        super(1);
        this.this$0 = activity;
    }

    public final void invoke(int index) {
        if (index >= 0) {
            CreationBasicInfoEditActivity.handleSourceSelected(this.this$0, index);
        }
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
