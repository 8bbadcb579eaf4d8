/*
 * Keeps one flat, ordered list of synth parameters and serves it to the settings screens. Each
 * entry has a name, a range and a current value. The list comes from a JSON string in shared
 * preferences, or from a built-in default table when nothing usable is saved. Each section builder
 * finds its first entry by name and copies a fixed number of following entries into adapter items.
 * UI edits come back by name through updateItem or applyIncomingData. packValues then flattens
 * every value, in list order, into one byte each. The section builders depend on the list keeping
 * the default table's order.
 */
package com.garlavio.medo.viewmodels

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.comment.ParameterAdapter
import app.config.AppPreferences
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.medo.data.PresetInfo
import com.google.gson.Gson
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import logging.Logger

class PresetSynthSettingsViewModel : PagingViewModel() {

    /**
     * Holds whatever fetchPresetInfo last produced, which may be null; observers get it after the
     * coroutine finishes.
     */
    val infoLiveData = MutableLiveData<PresetInfo?>()

    fun fetchPresetInfo() {
        viewModelScope.launch {
            // Runs on viewModelScope, so the work is cancelled with the ViewModel and the LiveData
            // is set from the main dispatcher.
            infoLiveData.value = PresetSaveTask(this@PresetSynthSettingsViewModel).invoke()
        }
    }

    fun loadPreset(data: String?, callback: (MutableList<ParameterAdapter.ParameterItem>) -> Unit) {
        // The task object itself is passed as the coroutine block, so the callback and data are
        // handed to it and not used here.
        viewModelScope.launch(block = SectionLoadTask(callback, data, this@PresetSynthSettingsViewModel))
    }

    /**
     * Only value is mutable; name is the lookup key every method here searches by, and min, max
     * and uiMin are copied unchanged into adapter items.
     */
    class PresetSynthItem(
        val name: String, val min: Int, val max: Int,
        var value: Int = 0,
        val uiMin: Int? = null
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * The fields are written as name, min, max, value, uiMin, and createFromParcel must read
         * them back in exactly this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeInt(min)
            dest.writeInt(max)
            dest.writeInt(value)
            // writeValue is used for the nullable uiMin so that null survives the round trip;
            // readValue returns it and the cast restores Int or null.
            dest.writeValue(uiMin)
        }

        companion object CREATOR : Parcelable.Creator<PresetSynthItem> {
            /**
             * A missing name is read back as an empty string, so such an item never matches any
             * lookup by name.
             */
            override fun createFromParcel(source: Parcel) = PresetSynthItem(
                source.readString() ?: "", source.readInt(), source.readInt(), source.readInt(),
                source.readValue(Int::class.java.classLoader) as Int?
            )

            override fun newArray(size: Int) = arrayOfNulls<PresetSynthItem>(size)
        }

        override fun toString(): String {
            return "PresetSynthItem(name='$name', min=$min, max=$max, value=$value, uiMin=$uiMin)"
        }
    }

    /**
     * Built once when the ViewModel is constructed and shared by every builder and update method
     * below; edits change its entries in place.
     */
    val synthItems: MutableList<PresetSynthItem> = loadSavedItems()

    fun updateItem(
        title: String?,
        list: MutableList<ParameterAdapter.ParameterItem>,
        data: ParameterAdapter.ParameterItem
    ) {
        // Only the first entry with the same name is updated. If no entry has that name,
        // indexOfFirst gives -1 and nothing changes.
        val find = synthItems.indexOfFirst { it.name == data.name }
        if (find >= 0) {
            synthItems[find].value = data.value
            Logger.log(synthItems[find].toString())
        }
    }

    fun applyIncomingData(
        title: String?,
        dataList: MutableList<ParameterAdapter.ParameterItem>,
        data: ParameterAdapter.ParameterItem
    ) {
        // On the Global page, the three switch rows named with "VCA" have no entry of their own
        // and are folded into envSelect; any other Global row is matched by name.
        if (title == "Global") {
            if (data.name.contains("VCA")) {
                // 找到 envSelect 在列表中的 index
                var result = 0
                // Each entry before envSelect adds one to result, so when the search stops, result
                // is envSelect's position.
                synthItems.find { it ->
                    if (it.name == "envSelect") {
                        return@find true
                    } else {
                        result++
                    }
                    false
                }
                // With the default table, eight entries come before envSelect, so result is 8.
                val synthItem = synthItems[result]
                // 由界面上的开关重新组合 envSelect 的值
                val vca1 = if (dataList[4].value > 0) 1 else 0
                // envSelect is rebuilt from the Global switch rows as a sum of flags. Row 4 gives 1
                // when on, row 6 gives 2 when on and row 8 gives 4 when on. For example, rows 4=1,
                // 6=1 and 8=0 give 1+2+0 = 3.
                val vca1_modify = if (dataList[6].value > 0) 2 else 0
                val filter = if (dataList[8].value > 0) 4 else 0
                synthItem.value = vca1 + vca1_modify + filter
                Logger.log(synthItem.toString())
            } else {
                val find = synthItems.indexOfFirst { it.name == data.name }
                if (find >= 0) {
                    synthItems[find].value = data.value
                    Logger.log(synthItems[find].toString())
                }
            }
        } else {
            // Pages other than Global copy the value straight onto the entry with the same name.
            val find = synthItems.indexOfFirst { it.name == data.name }
            if (find >= 0) {
                synthItems[find].value = data.value
                Logger.log(synthItems[find].toString())
            }
        }
    }

    /**
     * Builds a new adapter item from the current fields, so later edits to the adapter item reach
     * synthItems only through updateItem or applyIncomingData.
     */
    fun toDataItem(it: PresetSynthItem): ParameterAdapter.ParameterItem =
        ParameterAdapter.ParameterItem(it.name, it.min, it.max, it.value, it.uiMin)

    /**
     * The row order here (LFO, octave, ampOsc1, then switch and level pairs) is what
     * applyIncomingData relies on when it reads rows 4, 6 and 8.
     */
    fun ampSectionItems() = mutableListOf<ParameterAdapter.ParameterItem>().apply {
        add(toDataItem(synthItems[synthItems.indexOfFirst { it.name == "lfo range" }]))
        add(toDataItem(synthItems[synthItems.indexOfFirst { it.name == "lfo rate" }]))
        add(toDataItem(synthItems[synthItems.indexOfFirst { it.name == "octave" }]))

        add(toDataItem(synthItems[synthItems.indexOfFirst { it.name == "ampOsc1" }]))

        // envSelect 的各个位分别作为开关显示
        val item = synthItems[synthItems.indexOfFirst { it.name == "envSelect" }]
        // Each switch reads one bit of envSelect. For example, envSelect 5 gives Osc2 VCA 1 (5 and
        // 1 = 1), Ring Mod VCA 0 (5 and 2 = 0) and Noise VCA 1 (5 and 4 = 4).
        add(ParameterAdapter.ParameterItem("Osc2 VCA", 0, 1, if ((item.value and 1) > 0) 1 else 0))
        add(toDataItem(synthItems[synthItems.indexOfFirst { it.name == "ampOsc2" }]))
        add(ParameterAdapter.ParameterItem("Ring Mod VCA", 0, 1, if ((item.value and 2) > 0) 1 else 0))
        add(toDataItem(synthItems[synthItems.indexOfFirst { it.name == "ampRingMod" }]))
        add(ParameterAdapter.ParameterItem("Noise VCA", 0, 1, if ((item.value and 4) > 0) 1 else 0))
        add(toDataItem(synthItems[synthItems.indexOfFirst { it.name == "ampNoise" }]))
    }

    internal fun osc1Items() = mutableListOf<ParameterAdapter.ParameterItem>().apply {
        // Takes 13 entries from osc1_detune onward: detune, multiplier, vibrato, mode and three
        // start/end/time ramps. If the name is missing, the start index is -1 and indexing throws.
        val indexOfFirst = synthItems.indexOfFirst { it.name == "osc1_detune" }
        for (i in 0..12) {
            add(toDataItem(synthItems[indexOfFirst + i]))
        }
    }


    internal fun osc2Items() = mutableListOf<ParameterAdapter.ParameterItem>().apply {
        // Same layout as osc1Items, starting at osc2_detune.
        val indexOfFirst = synthItems.indexOfFirst { it.name == "osc2_detune" }
        for (i in 0..12) {
            add(toDataItem(synthItems[indexOfFirst + i]))
        }

    }

    fun vca1Items() = mutableListOf<ParameterAdapter.ParameterItem>().apply {
        val indexOfFirst = synthItems.indexOfFirst { it.name == "vca1_attack" }
        // Seven envelope entries, attack through releaseVelocity; vca2Items follows the same
        // pattern.
        for (i in 0..6) {
            add(toDataItem(synthItems[indexOfFirst + i]))
        }
    }

    fun vca2Items() = mutableListOf<ParameterAdapter.ParameterItem>().apply {
        val indexOfFirst = synthItems.indexOfFirst { it.name == "vca2_attack" }
        for (i in 0..6) {
            add(toDataItem(synthItems[indexOfFirst + i]))
        }
    }

    fun filterItems() = mutableListOf<ParameterAdapter.ParameterItem>().apply {
        val indexOfFirst = synthItems.indexOfFirst { it.name == "filter_attack" }
        // Thirteen entries: the seven envelope values followed by filter_mode up to RES VCA2 MOD.
        for (i in 0..12) {
            add(toDataItem(synthItems[indexOfFirst + i]))
        }
    }

    fun wgItems(): MutableList<ParameterAdapter.ParameterItem> =
        mutableListOf<ParameterAdapter.ParameterItem>().apply {
            val indexOfFirst = synthItems.indexOfFirst { it.name == "wg_mode" }
            // Eight entries, wg_mode through wg_chorusMix.
            for (i in 0..7) {
                add(toDataItem(synthItems[indexOfFirst + i]))
            }
        }

    fun outputItems() = mutableListOf<ParameterAdapter.ParameterItem>().apply {
        val indexOfFirst = synthItems.indexOfFirst { it.name == "outputLevel" }
        // Seven entries, outputLevel through effectParam2.
        for (i in 0..6) {
            add(toDataItem(synthItems[indexOfFirst + i]))
        }
    }

    /**
     * Logs each entry, then converts every value with toByte, which keeps the low 8 bits. For
     * example, 200 becomes -56 and -128 stays -128, so both the 0..255 and -128..127 ranges fit in
     * one byte each.
     */
    internal fun packValues() = synthItems.apply {
        forEach {
            Logger.log("packValues：${it.name}----${it.value}---")
        }
    }.map { it.value.toByte() }.toList()


    /**
     * A null or empty string, or any exception from Gson while parsing, falls through to the
     * default table below.
     */
    private fun loadSavedItems(): MutableList<PresetSynthItem> {
        val spStr =
            AppPreferences.SharedPrefsHolder.prefs().getString("last_preset_synth_list", null)
        if (!TextUtils.isEmpty(spStr)) {
            try {

                return Gson().fromJson(
                    spStr,
                    PresetSynthItemListToken().type
                )
            } catch (e: Throwable) {
            }
        }

        // 没有已保存的参数时，使用默认参数表
        return mutableListOf<PresetSynthItem>().apply {
            // The order of this table fixes the byte order of packValues and the offsets used by
            // every section builder.
            add(PresetSynthItem("mode", 1, 3, 3))
            add(PresetSynthItem("lfo range", 0, 1, 0))
            add(PresetSynthItem("lfo rate", 0, 255, 0))
            // uiMin is passed on to the adapter item alongside min -2 and max 5.
            add(PresetSynthItem("octave", -2, 5, 0, uiMin = 1))

            add(PresetSynthItem("ampOsc1", 0, 255, 0))
            add(PresetSynthItem("ampOsc2", 0, 255, 0))
            add(PresetSynthItem("ampRingMod", 0, 255, 0))
            add(PresetSynthItem("ampNoise", 0, 255, 0))
            // Bit field 0..7, shown as three switches by ampSectionItems and rebuilt by
            // applyIncomingData.
            add(PresetSynthItem("envSelect", 0, 7, 0))

            add(PresetSynthItem("osc1_detune", -128, 127, 0))
            add(PresetSynthItem("osc1_multiplier", 1, 10, 1))
            add(PresetSynthItem("osc1_vibrato", 0, 255, 0))
            add(PresetSynthItem("osc1_mode", 0, 1, 0))
            add(PresetSynthItem("osc1_ramp1Start", 0, 255, 0))
            add(PresetSynthItem("osc1_ramp1End", 0, 255, 0))
            add(PresetSynthItem("osc1_ramp1Time", 0, 255, 0))
            add(PresetSynthItem("osc1_ramp2Start", 0, 255, 0))
            add(PresetSynthItem("osc1_ramp2End", 0, 255, 0))
            add(PresetSynthItem("osc1_ramp2Time", 0, 255, 0))
            add(PresetSynthItem("osc1_ramp3Start", 0, 255, 0))
            add(PresetSynthItem("osc1_ramp3End", 0, 255, 0))
            add(PresetSynthItem("osc1_ramp3Time", 0, 255, 0))

            add(PresetSynthItem("osc2_detune", -128, 127, 0))
            add(PresetSynthItem("osc2_multiplier", 1, 10, 1))
            add(PresetSynthItem("osc2_vibrato", 0, 255, 0))
            add(PresetSynthItem("osc2_mode", 0, 1, 0))
            add(PresetSynthItem("osc2_ramp1Start", 0, 255, 0))
            add(PresetSynthItem("osc2_ramp1End", 0, 255, 0))
            add(PresetSynthItem("osc2_ramp1Time", 0, 255, 0))
            add(PresetSynthItem("osc2_ramp2Start", 0, 255, 0))
            add(PresetSynthItem("osc2_ramp2End", 0, 255, 0))
            add(PresetSynthItem("osc2_ramp2Time", 0, 255, 0))
            add(PresetSynthItem("osc2_ramp3Start", 0, 255, 0))
            add(PresetSynthItem("osc2_ramp3End", 0, 255, 0))
            add(PresetSynthItem("osc2_ramp3Time", 0, 255, 0))

            add(PresetSynthItem("vca1_attack", 0, 255, 0))
            add(PresetSynthItem("vca1_decay", 0, 255, 0))
            add(PresetSynthItem("vca1_sustain", 0, 255, 0))
            add(PresetSynthItem("vca1_release", 0, 255, 0))
            add(PresetSynthItem("vca1_peakVelocity", 0, 255, 0))
            add(PresetSynthItem("vca1_sustainVelocity", 0, 255, 0))
            add(PresetSynthItem("vca1_releaseVelocity", -128, 127, 0))

            add(PresetSynthItem("vca2_attack", 0, 255, 0))
            add(PresetSynthItem("vca2_decay", 0, 255, 0))
            add(PresetSynthItem("vca2_sustain", 0, 255, 0))
            add(PresetSynthItem("vca2_release", 0, 255, 0))
            add(PresetSynthItem("vca2_peakVelocity", 0, 255, 0))
            add(PresetSynthItem("vca2_sustainVelocity", 0, 255, 0))
            add(PresetSynthItem("vca2_releaseVelocity", -128, 127, 0))

            add(PresetSynthItem("filter_attack", 0, 255, 0))
            add(PresetSynthItem("filter_decay", 0, 255, 0))
            add(PresetSynthItem("filter_sustain", 0, 255, 0))
            add(PresetSynthItem("filter_release", 0, 255, 0))
            add(PresetSynthItem("filter_peakVelocity", 0, 255, 0))
            add(PresetSynthItem("filter_sustainVelocity", 0, 255, 0))
            add(PresetSynthItem("filter_releaseVelocity", -128, 127, 0))
            add(PresetSynthItem("filter_mode", 0, 1, 0))
            add(PresetSynthItem("filter_cutoff", 0, 255, 0))
            add(PresetSynthItem("filter_cutoffKey", 0, 255, 0))
            // These two names do not follow the section_field pattern, but they still fall inside
            // the 13 filter entries because of their position.
            add(PresetSynthItem("ENVELOPE MOD", -128, 127, 0))
            add(PresetSynthItem("filter_resonance", 0, 255, 0))
            add(PresetSynthItem("RES VCA2 MOD", -128, 127, 0))

            add(PresetSynthItem("wg_mode", 0, 1, 0))
            add(PresetSynthItem("wg_dryMix", 0, 255, 0))
            add(PresetSynthItem("wg_pitch", 0, 12, 0))
            add(PresetSynthItem("wg_regeneration", 0, 255, 0))
            add(PresetSynthItem("wg_dampOnHold", 0, 255, 0))
            add(PresetSynthItem("wg_dampOnRelease", 0, 255, 0))
            add(PresetSynthItem("wg_chorusDepth", 0, 255, 0))
            add(PresetSynthItem("wg_chorusMix", 0, 255, 0))

            add(PresetSynthItem("outputLevel", 0, 255, 0))
            add(PresetSynthItem("reverbLevel", 0, 255, 0))
            add(PresetSynthItem("delayLevel", 0, 255, 0))
            add(PresetSynthItem("effectSelect", 0, 255, 0))
            add(PresetSynthItem("effectDepth", 0, 255, 0))
            add(PresetSynthItem("effectParam1", 0, 255, 0))
            add(PresetSynthItem("effectParam2", 0, 255, 0))

            // No section builder here reads the modulation entries, yet they are still included in
            // packValues.
            add(PresetSynthItem("modSource1_1Destination", 0, 14, 0))
            add(PresetSynthItem("modSource1_1Weight", -128, 127, 0))
            add(PresetSynthItem("modSource1_2Destination", 0, 14, 0))
            add(PresetSynthItem("modSource1_2Weight", -128, 127, 0))
            add(PresetSynthItem("modSource1_3Destination", 0, 14, 0))
            add(PresetSynthItem("modSource1_3Weight", -128, 127, 0))

            add(PresetSynthItem("modSource2_1Destination", 0, 14, 0))
            add(PresetSynthItem("modSource2_1Weight", -128, 127, 0))
            add(PresetSynthItem("modSource2_2Destination", 0, 14, 0))
            add(PresetSynthItem("modSource2_2Weight", -128, 127, 0))
            add(PresetSynthItem("modSource2_3Destination", 0, 14, 0))
            add(PresetSynthItem("modSource2_3Weight", -128, 127, 0))

            add(PresetSynthItem("modSource3_1Destination", 0, 14, 0))
            add(PresetSynthItem("modSource3_1Weight", -128, 127, 0))
            add(PresetSynthItem("modSource3_2Destination", 0, 14, 0))
            add(PresetSynthItem("modSource3_2Weight", -128, 127, 0))
            add(PresetSynthItem("modSource3_3Destination", 0, 14, 0))
            add(PresetSynthItem("modSource3_3Weight", -128, 127, 0))

            add(PresetSynthItem("modSource4_1Destination", 0, 14, 0))
            add(PresetSynthItem("modSource4_1Weight", -128, 127, 0))
            add(PresetSynthItem("modSource4_2Destination", 0, 14, 0))
            add(PresetSynthItem("modSource4_2Weight", -128, 127, 0))
            add(PresetSynthItem("modSource4_3Destination", 0, 14, 0))
            add(PresetSynthItem("modSource4_3Weight", -128, 127, 0))
        }
    }
}
