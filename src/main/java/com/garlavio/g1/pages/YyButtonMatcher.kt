/*
 * Reports whether a view is a YYButton and returns false for every other view.
 */
package com.garlavio.g1.pages

import android.view.View
import com.garlavio.ui.views.YYButton

object YyButtonMatcher : Function1<View, Boolean> {
    public override fun invoke(it: View): Boolean {
        return it is YYButton
    }
}
