/*
 * Builds a bottom-anchored dialog with one row per ActionItem, all inflated in the constructor
 * from the item list. Each row's root view is tagged with its item, so bindItem can later find
 * that row and push changed values into it. A row click reaches whenOnItemClicked only when the
 * row's switch is hidden, and switch toggles reach whenOnSwitchChanged.
 */
package app.bottomsheet

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import app.binding.MoreDialogBinding
import app.binding.MoreItemBinding
import util.DialogUtils
import app.ext.gone
import app.ext.tint
import app.ext.visible
import com.garlavio.doriff.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class ActionDialog @JvmOverloads constructor(
    context: Context,
    val items: List<ActionItem>,
    whenOnItemClicked: ((dlg: ActionDialog, ActionItem) -> Unit),
    whenOnSwitchChanged: ((ActionDialog, ActionItem, Boolean) -> Unit)? = null,
    themeResId: Int = R.style.BottomSheetDialog
) :
    BottomSheetDialog(context, themeResId) {

    var binding: MoreDialogBinding

    init {
        binding = MoreDialogBinding.inflate(LayoutInflater.from(context),null,false)

        // requestFeature has to run before the setContentView call below, or the platform throws.
        // The window then fills the width, wraps its height, sits at the bottom and has a
        // transparent background.
        window?.let { window ->
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.decorView?.setPadding(0, 0, 0, 0);
            val layoutParams = window.attributes;
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams?.windowAnimations = R.style.BottomInAndOutStyle;
            layoutParams?.gravity = Gravity.BOTTOM;
            window.attributes = layoutParams;
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
        DialogUtils.setup(this, binding.root)
        setContentView(binding.root)
        // Clears the inflated layout's own children so the root holds exactly one row per item, in
        // list order.
        binding.root.removeAllViews()
        for (it in items) {
            val helper = MoreItemBinding.inflate(LayoutInflater.from(context))
            binding.root.addView(helper.root)
            // The tag is the item instance itself. ActionItem is a plain class, so bindItem's !=
            // check matches only this same object, not a new item with equal fields.
            helper.root.tag = it
            it.icon?.let { helper.icon.setImageResource(it) }
            helper.name.text = it.name

            // A null subtitle leaves the right text at its layout default.
            it.subtitle?.let {
                helper.rightText.text = it
            }

            if (it.switchVisible) {
                helper.switchIcon.visible()
                helper.switchIcon.isChecked = it.switchChecked
            } else {
                helper.switchIcon.gone()
            }

            it.tintColor?.let {
                helper.name.setTextColor(context.getColor(it))
                helper.icon.tint(it)
            }
            // Rows with a visible switch are toggled via the switch instead of a click
            helper.root.setOnClickListener { view ->
                if (helper.switchIcon.visibility != View.VISIBLE) {
                    whenOnItemClicked(this, it)
                }
            }
            // This listener is set after the initial isChecked assignment, so building the rows
            // fires no callback. A later isChecked change made by bindItem does fire it.
            helper.switchIcon.setOnCheckedChangeListener{
                buttonView, isChecked ->
                whenOnSwitchChanged?.invoke(this, it, isChecked)
            }
        }
    }

    /**
     * icon and tintColor are resource ids, and a null tintColor skips tinting. The fields are
     * mutable so a caller can edit an item and then pass it to bindItem.
     */
    class ActionItem(
        val icon: Int?,
        var name: String,
        var subtitle: String? = null,
        var switchVisible: Boolean = false,
        var switchChecked: Boolean = false,
        var tintColor: Int? = R.color.text_1
    )

    //only can change  ActionItem(name,subtitle,checked,tintColor)
    fun bindItem(item: ActionItem) {
        /**
         * Scans the rows in order and stops at the first one whose tag is this exact instance. If
         * none matches, nothing changes. A null subtitle, icon or tint keeps the row's current
         * value, and switch visibility is never changed here.
         */
        for (view in binding.root.children) {
            if (view.tag != item) {
                continue
            }
            (view as ViewGroup).apply {
                findViewById<TextView>(R.id.name).let { textView ->
                    textView.text = item.name
                    item.tintColor?.let { color ->
                        textView.setTextColor(textView.context.getColor(color))
                    }
                }
                item.subtitle?.let {
                    findViewById<TextView>(R.id.right_text).text = it
                }
                item.icon?.let {
                    findViewById<ImageView>(R.id.icon).apply {
                        setImageResource(it)
                        item.tintColor?.let { color ->
                            tint(color)
                        }
                    }
                }
                if (item.switchVisible) {
                    findViewById<SwitchCompat>(R.id.switch_icon).isChecked =
                        item.switchChecked
                }
            }
            break
        }
    }
}
