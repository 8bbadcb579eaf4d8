/*
 * Shows a full-height side sheet on the end edge with three pages of color choices, and passes
 * whatever color a page reports to one listener set from outside. onCreateDialog shapes the window
 * and onCreateView inflates the binding. onViewCreated then wires three tab views to a ViewPager2
 * that cannot be swiped, whose page changes restyle the tabs through updateTabs and styleTab. Each
 * page fragment gets its own forwarding listener that reads colorListener only when a color
 * arrives, so setColorListener works whether it is called before or after the pages exist. binding
 * is only usable from onCreateView onward.
 */
package app.ui.dialog2

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager.LayoutParams
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.binding.FretSampleDialogBinding
import app.ext.dpToPx
import lordazo.colorpick.ChordColorFragment
import lordazo.colorpick.IntonationColorFragment
import lordazo.colorpick.SampleListFragment
import com.garlavio.data.SampleColor
import com.garlavio.doriff.R
import androidx.activity.ComponentDialog
import fretboard.ColorListener
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.core.view.get

class ColorPickerSheet : DialogFragment() {

    lateinit var binding: FretSampleDialogBinding

    private var colorListener: ColorListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The ComponentDialog is built with this fragment's theme, so the style settings below act on that
        // dialog's window.
        val dialog = ComponentDialog(requireContext(), theme)
        val w: Window? = dialog.window
        // Window features must be requested before the dialog gets its content view, so this is
        // done while the dialog is still empty.
        w?.requestFeature(Window.FEATURE_NO_TITLE)
        w?.decorView?.setPadding(0, 0, 0, 0)
        val lp: LayoutParams? = w?.attributes
        // A fixed 390 dp wide strip with full height and gravity END puts the sheet against the
        // end edge; assigning lp back to w.attributes below makes the window apply these values.
        lp?.width = dpToPx(390)
        lp?.height = LayoutParams.MATCH_PARENT
        lp?.windowAnimations = R.style.RightInAndOutStyle
        lp?.gravity = Gravity.END
        w?.attributes = lp
        // WindowInsetsController exists from API 30 (R); older versions hide the status bar with
        // FLAG_FULLSCREEN instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            w?.decorView?.windowInsetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            w?.addFlags(LayoutParams.FLAG_FULLSCREEN)
        }

        // A transparent window background leaves only the inflated layout's own background
        // visible.
        w?.setBackgroundDrawableResource(android.R.color.transparent)

        return dialog
    }

    /**
     * The listener is stored until a page reports a color; if it is never set, forwarding goes
     * through ?. and page selections are dropped.
     */
    fun setColorListener(listener: ColorListener) {
        colorListener = listener
    }

    /**
     * Highlights the child at selectedIndex and resets all the others. Every child of tabsLayout
     * is cast to TextView, so the layout must hold only TextViews, in the same order as the pager
     * pages (0 note, 1 intonation, 2 chords). An index outside the child range leaves every tab
     * unselected.
     */
    fun updateTabs(selectedIndex: Int) {
        for (i in 0 until binding.tabsLayout.getChildCount()) {
            if (selectedIndex == i) {
                styleTab(binding.tabsLayout.get(i) as TextView, true)
            } else {
                styleTab(binding.tabsLayout.get(i) as TextView, false)
            }
        }
    }

    fun styleTab(tab: TextView, selected: Boolean) {
        // Returns without styling when the fragment is not attached and has no context.
        var ctx = getContext() ?: return
        if (selected) {
            tab.setTextColor(ctx.getColor(R.color.text_2))
            tab.setBackgroundColor(ctx.getColor(R.color.theme12))
        } else {
            tab.setTextColor(ctx.getColor(R.color.theme7))
            tab.setBackgroundColor(ctx.getColor(R.color.transparent))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FretSampleDialogBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tab buttons switch pages without animation
        binding.note.setOnClickListener {
            if (binding.viewPager.getCurrentItem() != 0) {
                binding.viewPager.setCurrentItem(0, false)
            }
        }
        binding.intonation.setOnClickListener {
            if (binding.viewPager.getCurrentItem() != 1) {
                binding.viewPager.setCurrentItem(1, false)
            }
        }
        binding.chords.setOnClickListener {
            if (binding.viewPager.getCurrentItem() != 2) {
                binding.viewPager.setCurrentItem(2, false)
            }
        }
        // With swiping off, the page changes only through the three click listeners above or
        // through setCurrentItem calls.
        binding.viewPager.setUserInputEnabled(false)
        // A FragmentStateAdapter bound to this fragment keeps the pages in its child fragment
        // manager and lifecycle. The count of 3 must match the tabs and the positions used by the
        // click listeners, and any position other than 0 or 1 falls through to ChordColorFragment.
        binding.viewPager.setAdapter(object : FragmentStateAdapter(this@ColorPickerSheet) {
            override fun getItemCount(): Int {
                return 3
            }

            override fun createFragment(position: Int): Fragment {
                when (position) {
                    0 -> {
                        val fragment = SampleListFragment()
                        fragment.setListener(object : ColorListener {
                            override fun onColorSelected(color: SampleColor) {
                                colorListener?.onColorSelected(color)
                            }

                            override fun onColorsSelected(colors: Array<out SampleColor>) {
                                colorListener?.onColorsSelected(colors)
                            }
                        })
                        return fragment
                    }

                    1 -> {
                        val fragment = IntonationColorFragment()
                        fragment.setColorListener(object : ColorListener {
                            override fun onColorSelected(color: SampleColor) {
                                colorListener?.onColorSelected(color)
                            }

                            override fun onColorsSelected(colors: Array<out SampleColor>) {
                                colorListener?.onColorsSelected(colors)
                            }
                        })
                        return fragment
                    }

                    else -> {
                        val fragment = ChordColorFragment()
                        fragment.setListener(object : ColorListener {
                            override fun onColorSelected(color: SampleColor) {
                                colorListener?.onColorSelected(color)
                            }

                            override fun onColorsSelected(colors: Array<out SampleColor>) {
                                colorListener?.onColorsSelected(colors)
                            }
                        })
                        return fragment
                    }
                }
            }

        })

        // The click listeners never restyle tabs themselves; they rely on this callback, which is
        // registered before the initial setCurrentItem(0) so tab styling follows the pager from
        // then on.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTabs(position)
            }
        })
        binding.viewPager.setCurrentItem(0)
    }
}
