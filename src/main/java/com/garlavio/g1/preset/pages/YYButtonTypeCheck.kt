/*
 * A (View) -> Boolean predicate returning true only when a view is a YYButton.
 */
package com.garlavio.g1.preset.pages

import android.view.View
import com.garlavio.ui.views.YYButton

object YYButtonTypeCheck : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        return view is YYButton
    }
}
