// Stand-in for androidx.navigation's Fragment.findNavController() extension (navigation-fragment-ktx).
// androidx.navigation is only published on Google's Maven, which this build can't reach.
@file:JvmName("FragmentKt")

package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/**
 * The NavController of the nearest NavHostFragment: this fragment itself or one of its parents.
 */
fun Fragment.findNavController(): NavController {
    var current: Fragment? = this
    while (current != null) {
        if (current is NavHostFragment) {
            return current.navController
        }
        current = current.parentFragment
    }
    throw IllegalStateException("Fragment $this does not have a NavController set")
}
