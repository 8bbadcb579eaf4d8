/*
 * Shows a toast with the result's UI message when a result has failed; successful results do
 * nothing.
 */
package app.devicepage

import com.garlavio.data.BaseResult
import app.ext.showTextToast
import kotlin.Unit

class ErrorToastOnFailure(private val fragment: FeaturedSongsFragment) : (BaseResult) -> Unit {
    override fun invoke(result: BaseResult) {
        if (!result.isSucceed()) fragment.showTextToast(result.msgForUi())
    }
}
