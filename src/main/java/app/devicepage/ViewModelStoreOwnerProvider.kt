/*
 * Turns any owner supplier into a ViewModelStoreOwner supplier by casting its result, which throws
 * if the result is not one.
 */
package app.devicepage

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Function0

class ViewModelStoreOwnerProvider(private val ownerProvider: Function0<Any?>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProvider() as ViewModelStoreOwner
}
