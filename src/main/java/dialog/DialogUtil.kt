package dialog

import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garlavio.doriff.R
import java.util.WeakHashMap

/**
 * Shows a page's load error: the network-error view (its message and a try-again button) laid
 * over the container with the given id, or over the whole page when the id is 0 or not found. One
 * error view per activity; a fragment uses its activity's. Try again removes the view and runs
 * onRetry.
 *
 * The Java callers use the Kotlin default-argument form (…, mask, marker): bit 1 of mask leaves
 * the container unset, bit 2 the message.
 */
object DialogUtil {
    private val errorViews = WeakHashMap<Activity, View>()

    @JvmStatic
    fun showError(activity: Activity, containerId: Int = 0, messageId: Int = 0, onRetry: () -> Unit) {
        show(activity, activity.findViewById(if (containerId != 0) containerId else android.R.id.content), messageId, onRetry)
    }

    @JvmStatic
    fun showError(fragment: Fragment, containerId: Int = 0, messageId: Int = 0, onRetry: () -> Unit) {
        val activity = fragment.activity ?: return
        val container = if (containerId != 0) fragment.view?.findViewById<View>(containerId) else null
        show(activity, container ?: fragment.view ?: activity.findViewById(android.R.id.content), messageId, onRetry)
    }

    @JvmStatic
    fun showError(activity: Activity, containerId: Int, messageId: Int, onRetry: () -> Unit, mask: Int, marker: Any?) {
        showError(activity, if (mask and 1 != 0) 0 else containerId, if (mask and 2 != 0) 0 else messageId, onRetry)
    }

    @JvmStatic
    fun showError(fragment: Fragment, containerId: Int, messageId: Int, onRetry: () -> Unit, mask: Int, marker: Any?) {
        showError(fragment, if (mask and 1 != 0) 0 else containerId, if (mask and 2 != 0) 0 else messageId, onRetry)
    }

    @JvmStatic
    fun showErrorView(activity: Activity, containerId: Int, messageId: Int, onRetry: () -> Unit, mask: Int, marker: Any?) =
        showError(activity, containerId, messageId, onRetry, mask, marker)

    @JvmStatic
    fun showErrorView(fragment: Fragment, containerId: Int, messageId: Int, onRetry: () -> Unit, mask: Int, marker: Any?) =
        showError(fragment, containerId, messageId, onRetry, mask, marker)

    @JvmStatic
    fun showErrorLayout(activity: Activity, containerId: Int, messageId: Int, onRetry: () -> Unit, mask: Int, marker: Any?) =
        showError(activity, containerId, messageId, onRetry, mask, marker)

    @JvmStatic
    fun showErrorDialog(activity: Activity, containerId: Int, messageId: Int, onRetry: () -> Unit, mask: Int, marker: Any?) =
        showError(activity, containerId, messageId, onRetry, mask, marker)

    @JvmStatic
    fun showNetworkError(activity: Activity, containerId: Int, messageId: Int, onRetry: () -> Unit, mask: Int, marker: Any?) =
        showError(activity, containerId, messageId, onRetry, mask, marker)

    @JvmStatic
    fun showTip(fragment: Fragment, containerId: Int, messageId: Int, onRetry: () -> Unit, mask: Int, marker: Any?) =
        showError(fragment, containerId, messageId, onRetry, mask, marker)

    @JvmStatic
    @JvmName("showErrorView\$default")
    fun showErrorViewDefault(activity: Activity, containerId: Int, messageId: Int, onRetry: () -> Unit, mask: Int, marker: Any?) =
        showError(activity, containerId, messageId, onRetry, mask, marker)

    @JvmStatic
    @JvmName("showErrorView\$default")
    fun showErrorViewDefault(fragment: Fragment, containerId: Int, messageId: Int, onRetry: () -> Unit, mask: Int, marker: Any?) =
        showError(fragment, containerId, messageId, onRetry, mask, marker)

    @JvmStatic
    @JvmName("showErrorDialog\$default")
    fun showErrorDialogDefault(activity: Activity, containerId: Int, messageId: Int, onRetry: () -> Unit, mask: Int, marker: Any?) =
        showError(activity, containerId, messageId, onRetry, mask, marker)

    @JvmStatic
    @JvmName("showErrorDialog\$default")
    fun showErrorDialogDefault(fragment: Fragment, containerId: Int, messageId: Int, onRetry: () -> Unit, mask: Int, marker: Any?) =
        showError(fragment, containerId, messageId, onRetry, mask, marker)

    @JvmStatic
    @JvmName("showErrorLayout\$default")
    fun showErrorLayoutDefault(activity: Activity, containerId: Int, messageId: Int, onRetry: () -> Unit, mask: Int, marker: Any?) =
        showError(activity, containerId, messageId, onRetry, mask, marker)

    @JvmStatic
    @JvmName("showErrorLayout\$default")
    fun showErrorLayoutDefault(fragment: Fragment, containerId: Int, messageId: Int, onRetry: () -> Unit, mask: Int, marker: Any?) =
        showError(fragment, containerId, messageId, onRetry, mask, marker)

    /** Removes the activity's error view, if one is shown. */
    @JvmStatic
    fun dismiss(activity: Activity) {
        val view = errorViews.remove(activity) ?: return
        (view.parent as? ViewGroup)?.removeView(view)
    }

    @JvmStatic
    fun dismiss(fragment: Fragment) {
        fragment.activity?.let { dismiss(it) }
    }

    @JvmStatic
    fun dismissAll(activity: Activity) = dismiss(activity)

    @JvmStatic
    fun hideError(activity: Activity) = dismiss(activity)

    @JvmStatic
    fun hideError(fragment: Fragment) = dismiss(fragment)

    @JvmStatic
    fun hideErrorView(activity: Activity) = dismiss(activity)

    @JvmStatic
    fun hideErrorView(fragment: Fragment) = dismiss(fragment)

    @JvmStatic
    fun hideNetworkError(activity: Activity) = dismiss(activity)

    /** Forgets an activity that is going away. */
    @JvmStatic
    fun onActivityDestroyed(application: Application, activity: Activity) = dismiss(activity)

    private fun show(activity: Activity, container: View?, messageId: Int, onRetry: () -> Unit) {
        dismiss(activity)
        val parent = container as? ViewGroup ?: return
        val view = LayoutInflater.from(activity).inflate(R.layout.view_net_work_error, parent, false)
        if (messageId != 0) {
            view.findViewById<TextView>(R.id.desc)?.setText(messageId)
        }
        view.isClickable = true
        view.findViewById<View>(R.id.try_again)?.setOnClickListener {
            dismiss(activity)
            onRetry()
        }
        parent.visibility = View.VISIBLE
        parent.addView(view)
        errorViews[activity] = view
    }
}
