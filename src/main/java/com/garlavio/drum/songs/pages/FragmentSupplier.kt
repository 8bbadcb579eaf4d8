/*
 * Returns the same fragment it was built with on every call.
 */
package com.garlavio.drum.songs.pages

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
