/*
 * Type test that keeps only views that are YYButton instances.
 */
package com.garlavio.g1.pages

import android.view.View
import com.garlavio.ui.views.YYButton

object YyButtonFilter : (@ParameterName(name = "it") View) -> Boolean {
    override fun invoke(v: View): Boolean {
        return v is YYButton
    }
}
