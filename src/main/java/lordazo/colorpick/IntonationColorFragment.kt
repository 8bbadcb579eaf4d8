/*
 * Shows an editable list of interval colors for a chosen root note and passes edits to a
 * registered ColorListener. The adapter reports color changes and interval changes, and both paths
 * turn the row's type into a name through resolveIntonation, using the current root key. The root
 * starts as C and is changed through a dropdown popup; the new root only affects later
 * notifications. Until setColorListener is called, every change is dropped.
 */
package lordazo.colorpick

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.SampleColorAdapter
import app.binding.SampleIntonationBinding
import app.config.LordazoData
import app.ui.dialog2.ColorPickerDialog
import app.ui.dialog2.SelectionPopup
import com.garlavio.base.page.BasePageFragment
import com.garlavio.data.SampleColor
import com.garlavio.data.SampleIntonationColor
import com.garlavio.smartguitar.data.LightColor
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import fretboard.ColorListener
import fretboard.ListSpacingDecoration

class IntonationColorFragment : BasePageFragment() {
    private lateinit var binding: SampleIntonationBinding
    private var colorListener: ColorListener? = null
    private var rootKey = "C"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SampleIntonationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.type.setOnClickListener { onRootClick(it) }
        // Without a context the list is never built, although the root click listener above is
        // already attached.
        val context = context ?: return

        val list = LordazoData.getIntonationColors(context).toMutableList()
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.addItemDecoration(ListSpacingDecoration())
        binding.list.adapter = SampleColorAdapter(
            list = list,
            changeColorListener = ::notifyColorChanged,
            chooseColorListener = { note ->
                activity?.let { activity ->
                    ColorPickerDialog(
                        activity,
                        Pair(note.hexColor, note.appShowColor)
                    ) { dialog, picked ->
                        (dialog as DialogInterface).cancel()
                        // The picked colors are written into the row's model before updateColor,
                        // so the adapter redraws from the changed note.
                        val lightColor = picked as LightColor
                        note.hexColor = lightColor.hexColor
                        note.appShowColor = lightColor.appShowColor
                        (binding.list.adapter as? SampleColorAdapter)?.updateColor(note)
                    }.show()
                }
            },
            onIntonationChange = ::notifyIntonationChanged
        )
        binding.type.text = rootKey
    }

    /**
     * The popup matches the root label's width and opens below it. Choosing a key updates rootKey
     * and the label but does not resend colors already reported.
     */
    private fun showRootPicker() {
        val context = context ?: return
        val current = rootKey
        val keys = LordazoData.getNoteNames().toMutableList()
        val popup = SelectionPopup(
            context,
            current,
            keys,
            object : SelectionPopup.OnItemSelectedListener {
                override fun onItemSelected(type: String) {
                    rootKey = type
                    binding.type.text = type
                }
            }
        )
        popup.width = binding.type.width
        popup.showAsDropDown(binding.type)
    }

    /**
     * Sends a new SampleColor named by the resolved interval for the current root, keeping the
     * row's hex and display colors.
     */
    private fun notifyColorChanged(color: SampleColor) {
        val intonation = resolveIntonation(color)
        colorListener?.onColorSelected(
            SampleColor(
                intonation,
                color.hexColor,
                color.appShowColor
            )
        )
    }

    /**
     * Requires color to be a SampleIntonationColor and rootKey to be a key of the intonation map;
     * first throws NoSuchElementException when no key equals rootKey. Types 1 to 7 pick the
     * matching interval field, and any other type, such as 0, falls back to the root. For example,
     * type 3 returns that root's big3 entry.
     */
    fun resolveIntonation(color: SampleColor): String {
        val intonationColor = color as SampleIntonationColor
        val item = LordazoData.getIntonationMap().keys.first { it -> it == rootKey }

        val intonation = LordazoData.getIntonationMap()[item]!!
        return when (intonationColor.type) {
            1 -> intonation.big2
            2 -> intonation.small3
            3 -> intonation.big3
            4 -> intonation.pure4
            5 -> intonation.pure5
            6 -> intonation.big7
            7 -> intonation.small7
            else -> intonation.root
        }
    }

    fun setColorListener(listener: ColorListener) {
        colorListener = listener
    }

    /**
     * Sends only the resolved interval name, with both color fields set to null.
     */
    private fun notifyIntonationChanged(key: SampleColor) {
        val result = resolveIntonation(key)
        colorListener?.onColorSelected(SampleColor(result, null, null))
    }

    private fun onRootClick(view: View) {
        showRootPicker()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
