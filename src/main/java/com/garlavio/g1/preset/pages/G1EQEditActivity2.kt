/*
 * Screen for editing one G1 EQ, made of a name and five band rows, and sending it to the active G1
 * device. onCreate takes the EQ from the intent, else the device's first stored EQ, else a new one
 * with the custom name; it then builds the five rows and fills them from that model. Edits to a
 * band's frequency field are read back into the model and sent right away with setEq when the EQ
 * is valid. Save checks the name's byte length and the EQ's validity, writes the EQ into slot 0 of
 * the device's EQ list and sends it with setEqFull. Connection callbacks replace or clear the
 * device, and the screen closes when no connected G1 remains.
 */
package com.garlavio.g1.preset.pages

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import app.binding.G1EqEditBinding
import app.binding.LayoutG1EqEditItemBinding
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.doriff.R
import com.garlavio.g1.data.G1EQ
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import dagger.hilt.android.AndroidEntryPoint
import app.device2.DeviceServerRegistry
import app.ext.ToastUtils
import app.ext.dpToPx
import app.ext.getParcelableExtraCompat
import logging.Logger
import app.midi.DeviceTypes
import app.device.preset.G1ParseListenerAdapter
import app.device.preset.G1SessionBroadcaster
import app.device.preset.PresetDevice
import app.transfer.DeviceListener
import app.transfer.DeviceManager

@AndroidEntryPoint
class G1EQEditActivity2 : Hilt_G1EQEditActivity2(), DeviceListener {

    lateinit var binding: G1EqEditBinding

    /**
     * Working copy of the EQ being edited; the views are read into it and filled from it.
     */
    lateinit var eq: G1EQ
    private var eqList: List<G1EQ>? = null
    /**
     * Device the EQ is sent to; connection callbacks replace it or set it to null.
     */
    private var server: PresetDevice? = null

    private val listener = EqStateListener()

    /**
     * Restores the bands, then refills the rows; populateViews detaches the frequency watcher
     * while it sets text, so refilling does not send anything to the device.
     */
    fun onUndoClick(view: View) {
        eq.resetBands()
        populateViews(eq)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun onSaveClick(view: View) {
        saveEq()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun onNameFocusChange(view: View, hasFocus: Boolean) {
        handleNameFocus(hasFocus)
    }

    /**
     * The 19-byte limit matches MaxBytesInputFilter and the counter, so a name of 20 or more UTF-8
     * bytes is refused here with a toast showing its length.
     */
    private fun saveEq() {
        val curLen = utf8Length(eq.eqName)
        if (curLen > 19) {
            val message = String.format(getString(R.string.string_too_long_tips), curLen)
            ToastUtils.showToast(this@G1EQEditActivity2, message)
            return
        }
        readEqFromViews()

        // An EQ that fails isValid is only reported with a toast and never reaches the device.
        if (!eq.isValid()) {
            ToastUtils.showToast(this, "EQ数据不合法")
            return
        }

        (server?.presetInfo?.eqList as? MutableList<G1EQ>)?.let { eqList ->
            eqList[0].apply {
                // The edited name, id and bands are always copied into entry 0 of the device's
                // list, whatever eq.index is; the bands go in as a new list instead of sharing
                // this EQ's list.
                eqName = this@G1EQEditActivity2.eq.eqName
                eqId = this@G1EQEditActivity2.eq.eqId
                list = this@G1EQEditActivity2.eq.list?.toMutableList()
            }

            // Each entry whose position differs from eq.index is unchecked; at the matching
            // position it is the edited EQ, not the list entry, that is marked checked.
            for (i in eqList.indices) {
                if (i != this.eq.index) {
                    eqList[i].isChecked = false
                } else {
                    this.eq.isChecked = true
                }
            }
            this.eqList = eqList.toMutableList()
            val presetDevice: PresetDevice? = server
            // Sends the whole entry 0, including its name, as opposed to the band-only live
            // updates from onEqEdited.
            presetDevice?.setEqFull(eqList[0])
        }
    }

    private fun initViews() {
        binding.reset?.let {
            it.setOnClickListener { view -> onUndoClick(view) }
        }
        binding.save?.let {
            it.setOnClickListener { view -> onSaveClick(view) }
        }
        // Caps the name at 19 UTF-8 bytes while typing, so one three-byte character counts as
        // three toward the limit.
        binding.nameEditText?.filters = arrayOf<InputFilter>(MaxBytesInputFilter(19))
        binding.nameEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Keeps the model's name and the byte counter in step with each keystroke, for example
            // "中a" shows 4/19.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                Logger.log("onTextChanged: " + charSequence + "-- start:" + start + "-----before:" + before + " -- count:" + count)
                eq.eqName = charSequence.toString()
                binding.textCount.text = "${utf8Length(charSequence)}/19"
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
        binding.nameEditText?.setOnFocusChangeListener { view, hasFocus ->
            onNameFocusChange(view, hasFocus)
        }

        initUndoButton()
        // Builds exactly five rows, labelled EQ0 to EQ4; populateViews and readEqFromViews map
        // rows to bands by child index.
        for (i in 0..4) {
            val layoutG1EqEditItemBinding = LayoutG1EqEditItemBinding.inflate(LayoutInflater.from(this))
            binding.eqListLayout.addView(
                layoutG1EqEditItemBinding.root,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    marginStart = 16.dpToPx()
                    marginEnd = 16.dpToPx()
                }
            )
            layoutG1EqEditItemBinding.indexName.text = "EQ" + i
        }
    }

    fun handleNameFocus(hasFocus: Boolean) {
    }

    fun populateViews(eq: G1EQ) {
        binding.nameEditText?.setText(eq.eqName)
        // Puts the cursor at the end of the name.
        binding.nameEditText?.setSelection(eq.eqName?.length ?: 0)
        binding.textCount?.text = "${utf8Length(eq.eqName)}/19"

        eq.fillToFiveBands()

        // Row index equals band index, so the rows from initViews must already exist.
        eq.list?.forEachIndexed { index, eqData ->
            LayoutG1EqEditItemBinding.bind(binding.eqListLayout.getChildAt(index))?.let {
                // Detaching the watcher first keeps this programmatic setText from calling
                // onEqEdited and sending a half-filled EQ.
                it.freqText?.removeTextChangedListener(textWatcher)
                it.freqText?.setText(eqData.freq.toString())
                it.gainText?.setText(eqData.gain.toString())
                // Q is kept as thousandths, so a stored 707 shows as 0.707.
                it.qText?.setText((eqData.q / 1000f).toString())

                it.freqText?.addTextChangedListener(textWatcher)
            }
        }
    }

    fun readEqFromViews() {
        binding.eqListLayout.children.forEachIndexed { index, view ->
            val linear = LayoutG1EqEditItemBinding.bind(view)
            eq.list?.get(index)?.let {
                // An empty or non-numeric field becomes 0; the parsed Long is then clamped to the
                // Short or Byte range before conversion.
                it.freq = (if (!TextUtils.isEmpty(linear.freqText?.text?.toString())) linear.freqText?.text?.toString()?.toLongOrNull() ?: 0L else 0L).coerceIn(Short.MIN_VALUE.toLong(), Short.MAX_VALUE.toLong()).toShort()
                it.gain = (if (!TextUtils.isEmpty(linear.gainText?.text?.toString())) linear.gainText?.text?.toString()?.toLongOrNull() ?: 0L else 0L).coerceIn(Byte.MIN_VALUE.toLong(), Byte.MAX_VALUE.toLong()).toByte()
                // The Q text is scaled back to thousandths: "0.707" becomes 707, while "40"
                // becomes 40000 and is clamped to 32767.
                it.q = ((if (!TextUtils.isEmpty(linear.qText?.text?.toString())) linear.qText?.text?.toString()?.toFloatOrNull() ?: 0f else 0f) * 1000).toInt().coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt()).toShort()
            }
        }
    }

    /**
     * Attached only to frequency fields; each change triggers a live send through onEqEdited.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            onEqEdited()
        }

        override fun afterTextChanged(text: Editable?) {
        }
    }

    /**
     * Live preview: it reads all rows and sends only when the whole EQ is valid, so invalid
     * intermediate input is held back.
     */
    fun onEqEdited() {
        readEqFromViews()
        if (eq.isValid()) {
            server?.setEq(eq)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = G1EqEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.titleText.text = getString(R.string.eq)
        binding.infoText.text = String.format("%s:", getString(R.string.name))
        server = DeviceServerRegistry.findActiveG1Server()

        // The intent extra wins over the device's first stored EQ; a fresh EQ named with the
        // custom string is the last fallback.
        eq = intent.getParcelableExtraCompat("eq", G1EQ::class.java)
            ?: server?.presetInfo?.eqList?.getOrNull(0)
                    ?: G1EQ().apply {
                eqName = getString(R.string.custom)
            }

        binding.title.titleText.text = getString(R.string.edit)
        DeviceManager.addListener(this)
        G1SessionBroadcaster.instance.addListener(listener)

        // initViews must run first, because populateViews binds to the rows it adds.
        initViews()
        populateViews(eq)
    }

    override fun onCurrentDeviceChanged(device: QuarolioDevice?) {
        super.onCurrentDeviceChanged(device)
    }

    /**
     * Unregisters the two listeners that onCreate registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.removeListener(this)
        G1SessionBroadcaster.instance.removeListener(listener)
    }

    /**
     * Events for a null device or one that is not a free guitar are ignored.
     */
    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, isOpen: Boolean) {
        if (device == null || !DeviceTypes.isFreeGuitar(device)) {
            return
        }
        // On open, the device's sender becomes the target and is cast to PresetDevice; on close,
        // the active G1 server is looked up again.
        server = if (isOpen) {
            DeviceManager.getSender(device) as PresetDevice
        } else {
            server = DeviceServerRegistry.findActiveG1Server()

            // With no connected server left, the screen finishes and the target is cleared.
            if (server?.isConnected() != true) {
                finish()
                null
            } else {
                server
            }
        }
    }

    /**
     * Registered with G1SessionBroadcaster in onCreate and removed in onDestroy; it adds no
     * handling of its own here.
     */
    class EqStateListener : G1ParseListenerAdapter()

    /**
     * Returning null keeps the typed text as is, "" rejects it, and any other value replaces it
     * with a shortened copy.
     */
    private inner class MaxBytesInputFilter(private val maxBytes: Int) : InputFilter {
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            if (TextUtils.isEmpty(source)) {
                return null
            }

            // The text being replaced, from dstart to dend, is left out, so replacing a selection
            // frees its bytes first.
            val destBytes = dest.toString().substring(0, dstart) +
                    dest.toString().substring(dend)
            val destByteLength = destBytes.toByteArray(Charsets.UTF_8).size

            // 估算插入部分的字节数（可能为 UTF-8 多字节字符）
            val insertedLength = source!!.subSequence(start, end).toString().toByteArray(Charsets.UTF_8).size

            // 插入后的字节数 > 限制，做截断
            if (destByteLength + insertedLength > maxBytes) {
                // 当前已超限，返回空字符串阻止输入
                return if (destByteLength >= maxBytes) {
                    ""
                } else {
                    // 截取能安全插入的字节部分
                    val sb = StringBuilder()
                    // Adds characters one at a time while they fit: with 17 bytes already present
                    // and "ab中" typed, 'a' makes 18 and 'b' makes 19, while '中' would make 22, so
                    // "ab" is returned.
                    var totalLen = destByteLength
                    for (i in start until end) {
                        val ch = source[i]
                        val charStr = ch.toString()
                        val chLen = charStr.toByteArray(Charsets.UTF_8).size
                        if (totalLen + chLen > maxBytes) break
                        sb.append(ch)
                        totalLen += chLen
                    }
                    sb.toString()
                }
            }

            return null // 允许原样输入
        }
    }

    /**
     * Counts UTF-8 bytes rather than characters, and null counts as 0.
     */
    fun utf8Length(sequence: CharSequence?): Int {
        return sequence?.toString()?.toByteArray(Charsets.UTF_8)?.size ?: 0
    }

    /**
     * Sets the reset button's icon and enables it.
     */
    fun initUndoButton() {
        binding.reset.setImageResource(R.drawable.ic_ctrl_z)
        binding.reset.setEnabled(true)
    }

    companion object
}
