/*
 * Wraps an untyped provider and casts each of its results to ViewModelStoreOwner.
 */
package app.callback

import androidx.lifecycle.ViewModelStoreOwner

@Suppress("unused")
class OwnerSupplierAlt(private val ownerProvider: Function0<*>) : Function0<ViewModelStoreOwner> {
    /**
     * A result that is not a ViewModelStoreOwner throws ClassCastException.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProvider.invoke() as ViewModelStoreOwner
}
