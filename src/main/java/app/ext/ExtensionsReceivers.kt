@file:JvmName("ExtensionsReceivers")

package app.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

// The Kotlin callers' extension forms of the helpers of this package (DimensionUtilsKt,
// ViewUtils, ContextUtilsKt, ParcelableUtilsKt, FragmentUtilsKt, ActivityUtilsKt, ToastUtils).

fun Number.dpToPx(): Int = DimensionUtilsKt.dpToPx(this)

val Number.dpToPx: Int
    get() = DimensionUtilsKt.dpToPx(this)

fun Number.spToPx(): Int = ScaleUtils.spToPxAppContext(this)

fun View.show() = ViewUtils.show(this)

fun View.visible() = ViewUtils.show(this)

fun View.hide() = ViewUtils.gone(this)

fun View.gone() = ViewUtils.gone(this)

fun View.invisible() = ViewUtils.invisible(this)

fun View.setSize(size: Int) = ViewUtils.setSize(this, size)

fun View.disableOverScroll() = ViewUtils.disableOverScroll(this)

fun TextView.applyFontTo() = ContextUtilsKt.applyFontTo(this)

fun TextView.refreshFontOf() = ContextUtilsKt.refreshFontOf(this)

fun TextView.setTextColorRes(colorRes: Int) = ViewUtils.setTextColorRes(this, colorRes)

fun ImageView.setImageTintRes(colorRes: Int) = ViewUtils.setImageTintRes(this, colorRes)

fun ImageView.setImageTint(colorRes: Int) = ViewUtils.setImageTintRes(this, colorRes)

fun ImageView.setTintColor(colorRes: Int) = ViewUtils.setImageTintRes(this, colorRes)

@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> T.cloneParcelable(): T = ParcelableUtilsKt.cloneParcelable(this) as T

@Suppress("UNCHECKED_CAST")
fun <T> Intent.getParcelableExtraCompat(key: String, clazz: Class<T>): T? =
    ContextUtilsKt.getParcelableExtraCompat(this, key, clazz) as T?

fun Fragment.finishHostActivity() = FragmentUtilsKt.finishHostActivity(this)

fun Fragment.aliveFragmentOrNull(): Fragment? = FragmentUtilsKt.aliveFragmentOrNull(this)

fun <T : Activity> T?.ensureActive(): T? {
    @Suppress("UNCHECKED_CAST")
    return ActivityUtilsKt.ensureActive(this) as T?
}

fun <T> T?.firstNonNull(fallback: T): T = this ?: fallback

fun AppCompatActivity.toast(text: CharSequence?) = ToastUtils.showTextToast(this, text ?: "", 1000)

fun Fragment.toast(text: CharSequence?) = ToastUtils.showTextToastInFragment(this, text ?: "", 1000)

fun AppCompatActivity.showToast(resId: Int) = ToastUtils.showResToast(this, resId, 1000)

fun AppCompatActivity.showToast(text: CharSequence?) = ToastUtils.showTextToast(this, text ?: "", 1000)

fun Fragment.showToast(resId: Int) = ToastUtils.showResToastInFragment(this, resId, 1000)

fun Fragment.showToast(text: CharSequence?) = ToastUtils.showTextToastInFragment(this, text ?: "", 1000)

val Number.dp: Int
    get() = DimensionUtilsKt.dp(this)

fun View.reveal() = ViewUtils.show(this)

fun View.setRadius(radius: Int) = ViewUtils.setCornerRadius(this, radius)

fun View.setCornerRadius(radius: Int) = ViewUtils.setCornerRadius(this, radius)

/** Makes the view width pixels wide, keeping its height. */
fun View.setWidth(width: Int) {
    val layoutParams = this.layoutParams
    if (layoutParams == null) {
        this.layoutParams = android.view.ViewGroup.LayoutParams(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
    } else {
        layoutParams.width = width
        this.layoutParams = layoutParams
    }
}

fun ImageView.tint(colorRes: Int) = ViewUtils.setImageTintRes(this, colorRes)

fun TextView.applyFont() = ContextUtilsKt.applyFontTo(this)

fun TextView.refresh() = ContextUtilsKt.refreshFontOf(this)

/** The bold typeface. */
fun TextView.refreshPFTypeface() = ContextUtilsKt.applyFontTo(this)

/** The regular typeface. */
fun TextView.refreshTypeface() = ContextUtilsKt.refreshFontOf(this)

/** One line that scrolls sideways when it does not fit. */
fun TextView.setMarquee() {
    isSingleLine = true
    ellipsize = TextUtils.TruncateAt.MARQUEE
    marqueeRepeatLimit = -1
    isSelected = true
}

fun Bundle.putStringSafe(key: String, value: String?) = ContextUtilsKt.putStringSafe(this, key, value)

fun Bundle.putStringValue(key: String, value: String?) = ContextUtilsKt.putStringSafe(this, key, value)

fun Int.toRoman(): String = ContextUtilsKt.toRoman(this)

fun Context.findAppCompatActivity(): AppCompatActivity? = ContextUtilsKt.findAppCompatActivity(this)

fun RecyclerView.smoothToPosition(position: Int) = ViewUtils.smoothToPosition(this, position)

fun RecyclerView.addLoadMoreListener(block: () -> Unit) = ViewUtils.onScrolledToBottom(this, block)

fun RecyclerView.afterLayout(block: () -> Unit) = ViewUtils.onScrolledToBottom(this, block)

fun RecyclerView.attachReload(block: () -> Unit) = ViewUtils.onScrolledToBottom(this, block)

fun <T : Fragment> T.takeIfAlive(): T? {
    @Suppress("UNCHECKED_CAST")
    return FragmentUtilsKt.aliveFragmentOrNull(this) as T?
}

fun <T : Activity> T?.aliveOrNull(): T? {
    @Suppress("UNCHECKED_CAST")
    return ActivityUtilsKt.ensureActive(this) as T?
}

fun Fragment.showToastRes(resId: Int) = ToastUtils.showResToastInFragment(this, resId, 1000)

fun Fragment.showTextToast(text: CharSequence?) = ToastUtils.showTextToastInFragment(this, text ?: "", 1000)

val Number.dpSize: Int
    get() = DimensionUtilsKt.dpToPx(this)

fun <T : Fragment> T.activeOrNull(): T? = takeIfAlive()

fun Bundle.putParam(key: String, value: String?) = ContextUtilsKt.putStringSafe(this, key, value)

fun RecyclerView.bindPullDown(block: () -> Unit) = ViewUtils.onScrolledToBottom(this, block)
