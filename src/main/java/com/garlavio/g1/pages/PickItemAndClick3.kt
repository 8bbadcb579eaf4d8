/*
 * Saves the tapped item's label to ref, closes the sheet and calls performClick on btn. Because
 * ref is set first, any read of it during that click gets the label.
 */
package com.garlavio.g1.pages

import com.garlavio.ui.views.YYButton
import java.util.concurrent.atomic.AtomicReference
import app.ui.ActionSheet

/** 记录选中项并重新触发按钮点击 **/
class PickItemAndClick3(val ref: AtomicReference<String?>, val btn: YYButton) : Function2<ActionSheet.ActionItem, ActionSheet,Unit> {
    override fun invoke(item: ActionSheet.ActionItem, dialog: ActionSheet) {
        ref.set(item.label)
        dialog.cancel()
        btn.performClick()
    }
}
