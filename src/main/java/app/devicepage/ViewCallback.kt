package app.devicepage

import androidx.fragment.app.Fragment
import com.garlavio.data.BaseResult
import java.lang.ref.WeakReference

/**
 * Request callback that keeps its fragment only weakly, so a pending request does not hold a
 * closed page; onSucceed runs for a succeeded result while the fragment is still referenced.
 */
abstract class ViewCallback<F : Fragment, T>(fragment: F) : (BaseResult) -> Unit {
    private val fragmentRef = WeakReference(fragment)

    abstract fun onSucceed(fragment: F, data: T?)

    override fun invoke(result: BaseResult) {
        val fragment = fragmentRef.get() ?: return
        if (result.isSucceed) {
            onSucceed(fragment, null)
        }
    }
}
