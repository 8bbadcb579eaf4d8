/*
 * Function returning the same fragment it was constructed with on every call.
 */
package com.garlavio.medo.pages

import androidx.fragment.app.Fragment

class FragmentSupplier(
  @JvmField val fragment: Fragment,
) : Function0<Fragment> {
  override fun invoke(): Fragment {
    return fragment
  }
}
