/*
 * Returns the same held fragment on every call, to be used as an owner supplier.
 */
package app.devicepage

import androidx.fragment.app.Fragment
import kotlin.Function0

class ViewModelOwnerProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
