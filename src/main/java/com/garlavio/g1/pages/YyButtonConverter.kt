/*
 * Converts a View to YYButton by casting; views of other types raise ClassCastException.
 */
package com.garlavio.g1.pages

import android.view.View
import com.garlavio.ui.views.YYButton

object YyButtonConverter : Function1<View, YYButton> {
    public override fun invoke(it: View): YYButton {
        return it as YYButton
    }
}
