/*
 * A (View) -> Boolean predicate that is true only for YYButton views.
 */
package com.garlavio.g1.preset.pages

import android.view.View
import com.garlavio.ui.views.YYButton

object YYButtonFilter : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        return view is YYButton
    }
}
