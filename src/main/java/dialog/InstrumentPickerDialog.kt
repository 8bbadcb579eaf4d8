package dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.ChooseInstrumentDialogBinding
import app.binding.LayoutChooseInstrumentItemBinding
import com.garlavio.doriff.R

/**
 * Lists the tuner's instruments; picking one reports its type (-1 electric guitar, 0 bass,
 * 1 acoustic guitar, 4 ukulele, 5 three-string guitar) and closes the dialog. The current type is
 * shown selected.
 */
class InstrumentPickerDialog(
    context: Context,
    private val selectedType: Int,
    private val onSelected: (Int) -> Unit
) : Dialog(context, R.style.DonnerDialog) {

    private val binding = ChooseInstrumentDialogBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding.title.setText(R.string.choose_instrument)
        val instruments = listOf(
            1 to R.string.acoustic_guitar,
            -1 to R.string.electric_guitar,
            0 to R.string.bass,
            4 to R.string.ukulele,
            5 to R.string.three_string_guitar
        )
        for ((type, name) in instruments) {
            val item = LayoutChooseInstrumentItemBinding.inflate(LayoutInflater.from(context), binding.containerLayout, false)
            item.instrumentName.setText(name)
            item.root.isSelected = type == selectedType
            item.root.setOnClickListener { onItemClick(type, it) }
            binding.containerLayout.addView(item.root)
        }
    }

    private fun onItemClick(type: Int, view: View) {
        dismiss()
        if (type != selectedType) onSelected(type)
    }
}
