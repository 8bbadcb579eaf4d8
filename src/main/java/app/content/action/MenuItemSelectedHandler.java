/*
 * Turns an ActionSheet item click into one of three caller callbacks, so it can be passed wherever
 * a two-argument function of (item, sheet) is expected. The sheet is closed first, and then the
 * item's icon resource decides which callback runs.
 */
package app.content.action;

import app.ui.ActionSheet;

import com.garlavio.doriff.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class MenuItemSelectedHandler extends Lambda implements Function2 {
    public final Function0 onDelete;
    public final Function0 onReport;
    public final Function0 onBlock;

    public MenuItemSelectedHandler(Function0 onDelete, Function0 onReport, Function0 onBlock) {
        super(2);
        this.onDelete = onDelete;
        this.onReport = onReport;
        this.onBlock = onBlock;
    }

    public final void handleMenuItem(ActionSheet.ActionItem item, ActionSheet dialog) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The sheet is cancelled for every item, even one that matches no case below.
        dialog.cancel();

        // 根据图标ID判断点击的是哪个按钮
        switch (item.getIconRes()) {
            case R.drawable.ic_delete:
                onDelete.invoke();
                break;
            case R.drawable.ic_report:
                onReport.invoke();
                break;
            case R.drawable.ic_block_post:
                onBlock.invoke();
                break;
        }
    }

    @Override
    public Object invoke(Object item, Object dialog) {
        // Casts its untyped arguments, so the caller must pass an ActionItem first and the
        // ActionSheet second. It returns Unit as a Kotlin function must.
        handleMenuItem((ActionSheet.ActionItem) item, (ActionSheet) dialog);
        return Unit.INSTANCE;
    }
}
