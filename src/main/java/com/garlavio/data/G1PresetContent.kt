/*
 * Models a device preset as a tempo plus paired a and b pick, drum-bass and IR-body slots, and
 * converts it into other forms. Parcelable support writes the fields in a fixed order with a
 * presence flag per slot, and createFromParcel reads them back in that same order.
 * getPresetSimpleInfo flattens the slots into a G1PresetSimpleInfo, turning instrument names into
 * ids according to device type. The style property reuses that flattening on the FLOWKEY path to
 * fill FKStyleSettings. Two comparisons are offered: one over all six slots and one that skips the
 * drum slots.
 */
package com.garlavio.data

import android.os.Parcel
import android.os.Parcelable
import chord.theory.InstrumentHelper
import chords.PadDrawableFactory
import com.garlavio.flowkey.data.FKChordStyle
import com.garlavio.flowkey.data.FKDrumStyle
import com.garlavio.flowkey.data.FKStyleSettings
import com.garlavio.g1.data.G1PresetSimpleInfo

/**
 * Every slot defaults to null and bpm to 0, and all of them are mutable vars, so callers may
 * change them after construction.
 */
class G1PresetContent(
    var bpm: Int = 0,
    var aPick: PickInfo? = null,
    var bPick: PickInfo? = null,
    var aDrumBass: DrumPickInfo? = null,
    var bDrumBass: DrumPickInfo? = null,
    var aIrBody: IRPickInfo? = null,
    var bIrBody: IRPickInfo? = null
) : Parcelable {
     fun changeBPM(b:Int){
        bpm = b
    }
    companion object CREATOR : Parcelable.Creator<G1PresetContent> {
        /**
         * Reads bpm, then for each slot a flag and, when the flag is non-zero, that slot's own
         * parcel data. Kotlin evaluates the arguments left to right, which matches the order
         * writeToParcel uses.
         */
        override fun createFromParcel(parcel: Parcel): G1PresetContent {
            return G1PresetContent(
                parcel.readInt(),
                if (parcel.readInt()==0) null else PickInfo.createFromParcel(parcel),
                if (parcel.readInt()==0) null else PickInfo.createFromParcel(parcel),
                if (parcel.readInt()==0) null else DrumPickInfo.createFromParcel(parcel),
                if (parcel.readInt()==0) null else DrumPickInfo.createFromParcel(parcel),
                if (parcel.readInt()==0) null else IRPickInfo.createFromParcel(parcel),
                if (parcel.readInt()==0) null else IRPickInfo.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<G1PresetContent?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Writes bpm, then the slots in a-pick, b-pick, a-drum, b-drum, a-IR, b-IR order. A null slot
     * becomes a 0; any other slot becomes a 1 followed by its data. Changing this order would
     * break createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(bpm)
        if (aPick==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            aPick!!.writeToParcel(out,flags)
        }

        if (bPick==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            bPick!!.writeToParcel(out,flags)
        }

        if (aDrumBass==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            aDrumBass!!.writeToParcel(out,flags)
        }

        if (bDrumBass==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            bDrumBass!!.writeToParcel(out,flags)
        }

        if (aIrBody==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            aIrBody!!.writeToParcel(out,flags)
        }

        if (bIrBody==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            bIrBody!!.writeToParcel(out,flags)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Compares the six slots pairwise using each slot type's equals; anything that is not a
     * G1PresetContent falls back to identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other is G1PresetContent) {
            return aPick == other.aPick &&
                    bPick == other.bPick &&
                    aDrumBass == other.aDrumBass &&
                    bDrumBass == other.bDrumBass &&
                    aIrBody == other.aIrBody &&
                    bIrBody == other.bIrBody
        }
        return super.equals(other)
    }

    /**
     * Unlike equals, this takes a nullable argument, returns false for null, and leaves both drum
     * slots out.
     */
    fun equalsWithoutDrum(data: G1PresetContent?): Boolean {

        if (data == null) {
            return false
        }
        // 比较除鼓点外的字段是否相等
        val result = aPick == data.aPick &&
                bPick == data.bPick &&
                aIrBody == data.aIrBody &&
                bIrBody == data.bIrBody

        return result
    }

    /**
     * For the FLOWKEY device the id comes from PadDrawableFactory; for any other device the name
     * is looked up through InstrumentHelper. A null instrument name reaches here as an empty
     * string.
     */
    fun getPickInstrumentType(deviceType: String, type: String): Int {
        if ("FLOWKEY" == deviceType) {
            return PadDrawableFactory.INSTANCE.getInstrumentId(type)
        }
        return InstrumentHelper.INSTANCE.getInstrumentIndexByName(type)
    }


    /**
     * A null slot leaves its builder fields as G1PresetSimpleInfo constructed them, so only slots
     * that are present overwrite anything.
     */
    fun getPresetSimpleInfo(deviceType: String = "FREE_GUITAR"): G1PresetSimpleInfo {
        val builder = G1PresetSimpleInfo()

        // 填充基本参数
        builder.bpm = bpm

        aPick?.let {
            val instrumentType = it.instrumentType
            builder.aInstrumentType = getPickInstrumentType(deviceType,instrumentType ?: "")

            builder.aPickStyleBPM = it.bpm
            // Splits timeSignature on the slash, so "3/4" gives numerator 3 and denominator 4; the
            // 4 fallback applies only when timeSignature is null.
            builder.aPickStyleNumerator =
                it.timeSignature?.split("/")?.get(0)?.toInt() ?: 4
            builder.aPickStyleDenominator =
                it.timeSignature?.split("/")?.get(1)?.toInt() ?: 4
            builder.aStyleFileName = it.resFileName
        }
        bPick?.let {
            val instrumentType = it.instrumentType
            builder.bInstrumentType = getPickInstrumentType(deviceType,instrumentType ?: "")

            builder.bPickStyleBPM = it.bpm
            builder.bPickStyleNumerator =
                it.timeSignature?.split("/")?.get(0)?.toInt() ?: 4
            builder.bPickStyleDenominator =
                it.timeSignature?.split("/")?.get(1)?.toInt() ?: 4
            builder.bStyleFileName = it.resFileName
        }


        // 鼓点数据处理
        aDrumBass?.let {
            // Drum slots copy tempo, meter and file name but have no instrument lookup.
            builder.aDrumBassStyleBPM = it.bpm
            builder.aDrumNumerator = it.timeSignature?.split("/")?.get(0)?.toInt() ?: 4
            builder.aDrumDenominator = it.timeSignature?.split("/")?.get(1)?.toInt() ?: 4
            builder.aDrumBassFileName = it.resFileName
        }
        bDrumBass?.let {
            builder.bDrumBassStyleBPM = it.bpm
            builder.bDrumNumerator = it.timeSignature?.split("/")?.get(0)?.toInt() ?: 4
            builder.bDrumDenominator = it.timeSignature?.split("/")?.get(1)?.toInt() ?: 4
            builder.bDrumBassFileName = it.resFileName
        }
        // 琴身Tone数据处理
        aIrBody?.let {
            // 将 boolean 转换为 int（0 或 1）
            builder.aIrBodyEnable = if (it.enabled) 1 else 0
            builder.aIrBodyFileName = it.resFileName
        }
        bIrBody?.let {
            // 将 boolean 转换为 int（0 或 1）
            builder.bIrBodyEnable = if (it.enabled) 1 else 0
            builder.bIrBodyFileName = it.resFileName
        }
        return builder
    }


    /**
     * Builds fresh settings on each read from getPresetSimpleInfo("FLOWKEY"), so instrument ids
     * come from PadDrawableFactory. Only the a drum slot is copied; bDrumBass and both IR bodies
     * are not carried over.
     */
    val style: FKStyleSettings
       get(){
           val fkSettings = FKStyleSettings()
           val simpleInfo = getPresetSimpleInfo("FLOWKEY")
           fkSettings.bpm = simpleInfo.bpm

           val aPickStyle = FKChordStyle()
           aPickStyle.instrumentType = simpleInfo.aInstrumentType
           aPickStyle.styleBPM = simpleInfo.aPickStyleBPM
           aPickStyle.styleBeatsPerMeasure = simpleInfo.aPickStyleNumerator
           aPickStyle.styleBeatUnit = simpleInfo.aPickStyleDenominator
           aPickStyle.pickStyleFileName = simpleInfo.aStyleFileName
           fkSettings.aChordStyle = aPickStyle


           val bPickStyle = FKChordStyle()
           bPickStyle.instrumentType = simpleInfo.bInstrumentType
           bPickStyle.styleBPM = simpleInfo.bPickStyleBPM
           bPickStyle.styleBeatsPerMeasure = simpleInfo.bPickStyleNumerator
           bPickStyle.styleBeatUnit = simpleInfo.bPickStyleDenominator
           bPickStyle.pickStyleFileName = simpleInfo.bStyleFileName
           fkSettings.bChordStyle = bPickStyle

           val aDrumStyle = FKDrumStyle()
           aDrumStyle.bpm = simpleInfo.aDrumBassStyleBPM
           aDrumStyle.meterNumerator = simpleInfo.aDrumNumerator
           aDrumStyle.meterDenominator = simpleInfo.aDrumDenominator
           aDrumStyle.drumBassStyleFileName = simpleInfo.aDrumBassFileName
           fkSettings.drumStyle = aDrumStyle
           return fkSettings
       }

    /**
     * Folds bpm and then each slot into result with the usual 31 multiplier, with a null slot
     * adding 0.
     */
    override fun hashCode(): Int {
        var result = bpm
        result = 31 * result + (aPick?.hashCode() ?: 0)
        result = 31 * result + (bPick?.hashCode() ?: 0)
        result = 31 * result + (aDrumBass?.hashCode() ?: 0)
        result = 31 * result + (bDrumBass?.hashCode() ?: 0)
        result = 31 * result + (aIrBody?.hashCode() ?: 0)
        result = 31 * result + (bIrBody?.hashCode() ?: 0)
        return result
    }

}
