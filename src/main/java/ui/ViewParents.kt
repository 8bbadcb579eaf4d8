@file:JvmName("ViewParents")

package ui

import android.view.View
import android.view.ViewGroup

/**
 * The view group holding this view, or null when it is not attached to one. A disallow-intercept
 * request made on it travels on up to every scrolling parent.
 */
fun View.findViewGroup(): ViewGroup? = parent as? ViewGroup
