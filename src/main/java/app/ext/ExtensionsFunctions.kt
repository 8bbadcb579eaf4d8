@file:JvmName("ExtensionsFunctions")

package app.ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

// The Kotlin callers' plain-function forms of the helpers of this package; see
// ExtensionsReceivers.kt for the extension forms.

fun dpToPx(number: Number): Int = DimensionUtilsKt.dpToPx(number)

fun spToPx(number: Number): Int = ScaleUtils.spToPxAppContext(number)

fun show(view: View) = ViewUtils.show(view)

fun visible(view: View) = ViewUtils.show(view)

fun hide(view: View) = ViewUtils.gone(view)

fun gone(view: View) = ViewUtils.gone(view)

fun invisible(view: View) = ViewUtils.invisible(view)

fun applyFontTo(textView: TextView) = ContextUtilsKt.applyFontTo(textView)

fun refreshFontOf(textView: TextView) = ContextUtilsKt.refreshFontOf(textView)

fun <T : Activity> ensureActive(activity: T?): T? {
    @Suppress("UNCHECKED_CAST")
    return ActivityUtilsKt.ensureActive(activity) as T?
}

fun finishHostActivity(fragment: Fragment) = FragmentUtilsKt.finishHostActivity(fragment)

fun aliveFragmentOrNull(fragment: Fragment): Fragment? = FragmentUtilsKt.aliveFragmentOrNull(fragment)

fun getNavBarHeight(): Int = ContextUtilsKt.getNavBarHeight()

fun getStatusHeight(): Int = ContextUtilsKt.getStatusHeight()

fun getScreenWidth(): Int = ContextUtilsKt.getScreenWidth()

fun <T> firstNonNull(value: T?, fallback: T): T = value ?: fallback

fun showToast(activity: AppCompatActivity, resId: Int) = ToastUtils.showResToast(activity, resId, 1000)

fun showToast(activity: AppCompatActivity, text: CharSequence?) = ToastUtils.showTextToast(activity, text ?: "", 1000)

fun showToast(fragment: Fragment, resId: Int) = ToastUtils.showResToastInFragment(fragment, resId, 1000)

fun showToast(fragment: Fragment, text: CharSequence?) = ToastUtils.showTextToastInFragment(fragment, text ?: "", 1000)

@get:JvmName("screenWidthValue")
val screenWidth: Int
    get() = ContextUtilsKt.getScreenWidth()

fun findAppCompatActivity(context: Context): AppCompatActivity? = ContextUtilsKt.findAppCompatActivity(context)

fun setCornerRadius(view: View, radius: Int) = ViewUtils.setCornerRadius(view, radius)

fun setTextColorRes(textView: TextView, colorRes: Int) = ViewUtils.setTextColorRes(textView, colorRes)

/** The regular typeface. */
fun applyNormalFont(textView: TextView) = ContextUtilsKt.refreshFontOf(textView)

/** The bold typeface. */
fun applyHighlightFont(textView: TextView) = ContextUtilsKt.applyFontTo(textView)

fun <T : Activity> aliveOrNull(activity: T?): T? {
    @Suppress("UNCHECKED_CAST")
    return ActivityUtilsKt.ensureActive(activity) as T?
}

fun showToastRes(activity: AppCompatActivity, resId: Int) = ToastUtils.showResToast(activity, resId, 1000)

fun numberDpToPx(number: Number): Int = DimensionUtilsKt.numberDpToPx(number)
