/*
 * Shows an LED color picker with one section per track type (drum, bass, chord, lead, sample),
 * each a grid of palette swatches laid out six to a row. onCreate binds the active Medo server,
 * registers for device and connection events, and builds every section through setColors and
 * setColorItems, which file each swatch binding into colorItemMap under the section's string
 * resource id. Tapping a swatch checks it, unchecks the rest of its section, sends a TrackColor to
 * the server and records it in selectedLightColors. Colors pushed by the device through
 * onTrackColors replace that list and redraw the checkmarks. Connection events may swap the server
 * or close the screen, and onDestroy logs the final colors for each track.
 */
package com.garlavio.medo.pages

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import analytics.AnalyticsTracker
import app.binding.DeviceColorItemBinding
import app.binding.LightLayoutBinding
import app.binding.LightRgbSetBinding
import app.devicedialog.ColorHexFormatter
import app.config.SmartDeviceState
import app.device.ble2.MedoDevice
import app.device.bridge.DeviceEventDispatcher
import app.device2.DeviceServerRegistry
import app.ext.ViewUtils
import app.ext.dpToPx
import device.settings.TrackColor
import app.midi.DeviceTypes
import app.preset.LightColorPalette
import app.transport.DeviceMessageSender
import app.transfer.DeviceManager
import app.transfer.DeviceListener as TransferDeviceListener
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.doriff.R
import com.garlavio.smartguitar.data.LightColor
import dagger.hilt.android.AndroidEntryPoint
import device.events.DeviceListener

@AndroidEntryPoint
class MedoLightRGBSetActivity : Hilt_MedoLightRGBSetActivity(), DeviceListener, TransferDeviceListener {
    /**
     * Used only by toLightColor to map a hex value reported by the device back to a palette entry.
     */
    private val lightColors by lazy {
        LightColorPalette.INSTANCE.getColors()
    }
    /**
     * The click handler keeps at most one entry per type here, while onTrackColors replaces the
     * whole list; onDestroy reads it for analytics.
     */
    private val selectedLightColors: MutableList<TrackColor> = ArrayList()
    private lateinit var binding: LightRgbSetBinding
    /**
     * Keyed by the section's string resource id (for example R.string.bass); each value holds that
     * section's swatch bindings in palette order.
     */
    private val colorItemMap = HashMap<Int, MutableList<DeviceColorItemBinding>>()
    private lateinit var deviceServer: MedoDevice

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen closes at once when no active server is found.
        deviceServer = DeviceServerRegistry.findActiveMedoServer() ?: run {
            // Returning here skips the rest of onCreate, including listener registration and
            // building the sections.
            finish()
            return
        }
        setStatusBarDefault()
        binding = LightRgbSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleLayout.title.text = getString(R.string.led_lights)
        binding.titleLayout.closeButton.setImageResource(R.drawable.ic_close3)
        binding.titleLayout.resetButton.apply {
            ViewUtils.applyStyle(this)
            text = getString(R.string.reset)
            setTextColor(getColor(R.color.theme1_new))
            setOnClickListener(){
                reset()
            }
        }

        // Both registrations are undone in onDestroy; they deliver the onTrackColors and
        // connection-state callbacks below.
        DeviceEventDispatcher.getInstance().addListener(this)
        DeviceManager.addListener(this)
        // The resource id passed here is the section header text and the colorItemMap key, and
        // getIntType maps it to the device type byte.
        setColors(R.string.drum, binding.obneLio)
        setColors(R.string.bass, binding.bassLightLayout)
        setColors(R.string.chord, binding.chordLightLayout)
        setColors(R.string.lead, binding.leadLightLayout)
        setColors(R.string.sample, binding.sampleLightLayout)
        deviceServer.finishRecording()

    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceEventDispatcher.getInstance().removeListener(this)
        DeviceManager.removeListener(this)

        // The numbers follow getIntType: 4 drum, 3 bass, 2 chord, 1 lead, 5 sample; a type with no
        // entry logs an empty string in light_set.
        val drumColor = findColor(this, 4)
        val bassColor = findColor(this, 3)
        val chordColor = findColor(this, 2)
        val leadColor = findColor(this, 1)
        val sampleColor = findColor(this, 5)
        AnalyticsTracker.logEvent(
            "LightEffectsClick", Bundle().apply {
                putString("connect_type", AnalyticsTracker.getConnectionType())
                putString("light_set", "drum:$drumColor;bass:$bassColor;chord:$chordColor;lead:$leadColor;sample:$sampleColor")
                putString("product_type", SmartDeviceState.deviceType)
            })
    }

    /**
     * Takes the first entry of the given type, formats its hex through ColorHexFormatter,
     * uppercases it and drops a leading '#'; it gives an empty string when no entry matches.
     */
    private fun findColor(activity: MedoLightRGBSetActivity, type: Byte): String {
        val trackColor = activity.selectedLightColors.firstOrNull { it.type == type }
        var rgbString = trackColor?.hexColor?.let {
            ColorHexFormatter.INSTANCE.formatHexColor(it)
        }?.uppercase() ?: ""
        if (rgbString.startsWith("#")){
            rgbString = rgbString.substring(1)
        }
        return rgbString
    }

    override fun onQuarolioDeviceConnectStateResult(quarolioDevice: QuarolioDevice?, connectState: Boolean) {
        // A synthesizer that connects becomes the active server; one that disconnects is replaced
        // by any other Medo server still registered.
        if (connectState && quarolioDevice != null && DeviceTypes.isSynthesizer(quarolioDevice)){
            deviceServer = DeviceManager.getServer(quarolioDevice) as MedoDevice
            return
        }else if (!connectState && quarolioDevice != null && DeviceTypes.isSynthesizer(quarolioDevice)) {
            // 尝试查找另一个连接的Medo设备
            val otherDevice = DeviceServerRegistry.findMedoServer()
            if (otherDevice != null) {
                deviceServer = otherDevice
                return
            }
        }
        // Reached for non-synthesizer devices, or when a synthesizer disconnects with no other
        // Medo server; the screen closes only if the affected server is the one in use and it
        // disconnected.
        val server = DeviceManager.getServer(quarolioDevice)
        if (server == this.deviceServer && !connectState){
            finish()
        }
    }

    override fun onTrackColors(
        server: DeviceMessageSender,
        colors: List<Int>,
        isResetDefault: Boolean
    ) {
        super.onTrackColors(server, colors, isResetDefault)
        // The parser fills this list with TrackColor entries (the listener declares Int).
        val trackColors = (colors as List<*>).filterIsInstance<TrackColor>()
        // Clearing first makes the list mirror the device's latest report rather than merging with
        // taps made earlier.
        selectedLightColors.clear()
        selectedLightColors.addAll(trackColors)
        updateColors(trackColors)
    }

    /**
     * For each reported color, getResType picks the section (type 3 goes to R.string.bass), and
     * only swatches whose hex equals the matching palette entry stay checked; if the hex is not in
     * the palette, every swatch in that section is unchecked. Sections absent from the report are
     * left as they were.
     */
    private fun updateColors(colors: List<TrackColor>) {
        for (color in colors){
            val resType = getResType(color.type.toInt())
            colorItemMap[resType]?.let {
                for (binding in it) {
                    val lightColor = toLightColor(color)
                    if (lightColor != null &&
                        (binding.root.tag as LightColor).hexColor == lightColor.hexColor
                    ) {
                        binding.checkedView.visibility = View.VISIBLE
                        (binding.root.tag as LightColor).isChecked = true
                    } else {
                        binding.checkedView.visibility = View.GONE
                        (binding.root.tag as LightColor).isChecked = false
                    }
                }
            }
        }
    }

    private fun setColors(wichType: Int, binding: LightLayoutBinding) {
        binding.colorTypeView.text = getString(wichType)
        setColorItems(wichType,binding)
    }

    private fun setColorItems(
        resType: Int,
        binding: LightLayoutBinding
    ) {
        // Before rendering, the first palette entry whose hexColor is zero is marked checked, so
        // it shows as the initial selection until the device reports colors.
        val colors = LightColorPalette.INSTANCE.getColors()
        for (i in colors.indices) {
            val color = colors[i]
            if (color.hexColor == 0x00000000) {
                color.isChecked = true
                break
            }
        }
        var lineLayout: LinearLayout? = null
        for (i in colors.indices) {
            val color = colors[i]
            // Indices 0, 6, 12 and so on start a new horizontal row with a 12dp bottom margin.
            if (i % 6 == 0) {
                lineLayout = LinearLayout(this)
                binding.list.addView(lineLayout)
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lineLayout.orientation = LinearLayout.HORIZONTAL
                params.setMargins(
                    0, 0, 0,
                    dpToPx(12)
                )
                lineLayout.layoutParams = params
            }
            val itemBinding = DeviceColorItemBinding.inflate(layoutInflater)

            if (colorItemMap[resType] == null) {
                colorItemMap[resType] = ArrayList()
            }
            colorItemMap[resType]?.add(itemBinding)
            itemBinding.apply {
                // Both tags hold the palette entry; the click handler and updateColors read it
                // back through these tags.
                root.tag = color
                colorView.tag = color
                colorView.setBackgroundColor(color.getColorInt())
                checkedView.visibility = if (color.isChecked) View.VISIBLE else View.GONE
                colorView.setOnClickListener { v: View ->
                    val c = v.tag as LightColor
                    // Walks the section's palette: the tapped hex becomes checked, and any other
                    // checked entry is cleared and its swatch hidden by finding the binding whose
                    // tag is that same object.
                    for (j in colors.indices) {
                        if (colors[j].hexColor == c.hexColor) {
                            colors[j].isChecked = true
                            itemBinding.checkedView.visibility =
                                if (color.isChecked) View.VISIBLE else View.GONE
                        } else if (colors[j].isChecked) {
                            colors[j].isChecked = false
                            val bindThe = colorItemMap[resType]
                            if (bindThe != null) {
                                for (k in bindThe.indices) {
                                    if (bindThe[k].root.tag == colors[j]) {
                                        bindThe[k].checkedView.visibility = View.GONE
                                        break
                                    }
                                }
                            }
                        }
                    }
                    // Converts the section id into a type byte, sends it to the server, then
                    // updates the existing entry for that type or appends one, keeping one entry
                    // per type.
                    val color = toTrackColor(resType, c)
                    deviceServer.setColor(color)
                    val trackColor = selectedLightColors.firstOrNull { it.type == color.type }
                    if(trackColor!=null){
                        trackColor.hexColor = color.hexColor
                    }else{
                        selectedLightColors.add(color)
                    }
                }
            }
            // Non-null because index 0 always creates the first row.
            lineLayout!!.addView(itemBinding.root)
            // every row holds six items, spacers go between them
            if (i % 6 != 5) {
                val weightSpace = View(this)
                val space = LinearLayout.LayoutParams(0, 1)
                space.weight = 1f
                weightSpace.layoutParams = space
                lineLayout.addView(weightSpace)
            }
        }
    }

    /**
     * Inverse of getIntType; any unlisted value, such as 0 or 6, falls to R.string.sample.
     */
    private fun getResType(wichType: Int): Int {
        return when(wichType){
            1->{
                R.string.lead
            }
            2->{
                R.string.chord
            }
            3->{
                R.string.bass
            }
            4->{
                R.string.drum
            }
            else->{
                R.string.sample
            }
        }

    }

    /**
     * Any resource id other than the four listed maps to 5, the sample type.
     */
    private fun getIntType(wichType: Int): Int {
        return when(wichType){
            R.string.lead->{
                1
            }
            R.string.chord->{
                2
            }
            R.string.bass->{
                3
            }
            R.string.drum->{
                4
            }
            else->{
                5
            }
        }
    }

    private fun toTrackColor(wichType: Int, lightColor: LightColor): TrackColor {
        val type = getIntType(wichType)
        // Values 1 to 5 fit in a byte without loss.
        var typeByte = type.toByte()
        return TrackColor(
            typeByte, lightColor.hexColor
        )
    }

    /**
     * Linear search for the first palette entry with the same hex; returns null when none matches.
     */
    private fun toLightColor(trackColor: TrackColor): LightColor? {
        for (lightColor in lightColors) {
            if (trackColor.hexColor == lightColor.hexColor) {
                return lightColor

            }
        }
        return null
    }

    /**
     * This changes no swatch here; checkmarks change only when onTrackColors later delivers
     * colors.
     */
    private fun reset() {
        deviceServer.syncSettings()
    }

}
