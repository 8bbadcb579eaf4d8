/*
 * Returns the given View typed as YYButton and fails with ClassCastException otherwise.
 */
package com.garlavio.g1.pages

import android.view.View
import com.garlavio.ui.views.YYButton

object YyButtonCaster : (@ParameterName(name = "it") View) -> YYButton {
    override fun invoke(v: View): YYButton {
        return v as YYButton
    }
}
