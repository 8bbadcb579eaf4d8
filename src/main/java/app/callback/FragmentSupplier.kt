/*
 * Returns the fragment passed at construction on every invocation.
 */
package app.callback

import androidx.fragment.app.Fragment

@Suppress("unused")
class FragmentSupplier(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
