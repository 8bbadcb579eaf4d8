/*
 * Turns device preset files into G1PresetInfo objects, and turns a G1PresetWrapper into
 * URL-encoded JSON for upload. loadPresetFile reads the whole file and hands the bytes to
 * parsePresetBytes. parsePresetBytes walks a sequence of named chunks, fills the general settings,
 * EQ presets, picks, drum/bass styles and IR bodies, and then stores the raw bytes as Base64
 * content. buildPresetJson fills in defaults while building the JSON and writes some of them back
 * into the wrapper's preset content. Parse errors are logged and reported as a null result instead
 * of being thrown.
 */
package app.chord;

import android.text.TextUtils;
import android.util.Base64;

import app.common.AndroidSdkVersion;
import app.config.ByteConverter;
import app.device2.BleAdvParser;
import logging.Logger;

import chord.theory.InstrumentHelper;

import com.garlavio.data.DrumPickInfo;
import com.garlavio.data.G1PresetContent;
import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.IRPickInfo;
import com.garlavio.data.PickInfo;
import com.garlavio.g1.data.G1Chord;
import com.garlavio.g1.data.G1DrumStyleSettings;
import com.garlavio.g1.data.G1EQ;
import com.garlavio.g1.data.G1IRBodyAllSettings;
import com.garlavio.g1.data.G1IRBodySettings;
import com.garlavio.g1.data.G1Plectrum;
import com.garlavio.g1.data.G1PresetGeneralSettings;
import com.garlavio.g1.data.G1PresetInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class PresetCodec {

    /**
     * Shared instance with no fields; every method works only on its arguments.
     */
    public static final PresetCodec INSTANCE = new PresetCodec();

    /**
     * Returns the parsed preset, or null when opening or reading fails or when parsePresetBytes
     * returns null. The stream is closed on the success, error and rethrow paths, so an
     * IOException can only escape from close itself.
     */
    public final G1PresetInfo loadPresetFile(File file) throws IOException {
        Intrinsics.checkNotNullParameter(file, "file");
        FileInputStream fis = null;
        G1PresetInfo result;
        try {
            fis = new FileInputStream(file);
            // InputStream.readAllBytes exists on Android only from API 33, so older systems fall
            // back to a chunked read.
            if (AndroidSdkVersion.INSTANCE.isAtLeastT()) {
                byte[] bytes = fis.readAllBytes();
                Intrinsics.checkNotNull(bytes);
                result = parsePresetBytes(bytes);
            } else {
                List list = new ArrayList();
                byte[] buffer = new byte[1024];
                Ref.IntRef intRef = new Ref.IntRef();
                // Each read fills up to 1024 bytes and returns how many it got, or -1 at end of
                // file. Only that many bytes are copied, so a final read of 300 bytes adds 300
                // entries and no stale bytes from the previous pass.
                while ((intRef.element = fis.read(buffer)) != -1) {
                    list.addAll(ArraysKt.toList(buffer).subList(0, intRef.element));
                }
                result = this.parsePresetBytes(CollectionsKt.toByteArray(list));
            }
        } catch (Exception e) {
            Logger.INSTANCE.logError(e);
            if (fis != null) {
                fis.close();
            }
            return null;
        } catch (Throwable th) {
            if (fis != null) {
                fis.close();
            }
            throw th;
        }
        fis.close();
        return result;
    }

    /**
     * Expects bytes 4 to 7 to hold the chunk count, with bytes 0 to 3 skipped, and chunks from
     * offset 8. Each chunk is a 24-byte header followed by its payload. Any out-of-range index or
     * other exception is logged and makes the whole result null, so a truncated file yields no
     * partial preset.
     */
    public final G1PresetInfo parsePresetBytes(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        try {
            // All sections start at their defaults, and sections whose chunk is absent keep them.
            G1PresetInfo g1PresetInfo = new G1PresetInfo(null, null, null, null, null, null, null, null, null, null, 1023, null);
            byte[] bytesCopy = ArraysKt.copyOfRange(bytes, 4, 8);
            ByteConverter byteConverter = ByteConverter.INSTANCE;
            // The count and every multi-byte field below are decoded with the converter's default
            // byte order.
            int fileCount = ByteConverter.bytesToInt$default(byteConverter, bytesCopy, false, 2, null);
            // position always points at the next unread byte of the whole array. Each handled
            // chunk moves it past its payload before the next header is read.
            int position = 8;
            for (int step = 0; step < fileCount; step++) {
                // Chunk header: 4-byte name followed by five 4-byte integers
                String itemName = new String(ArraysKt.copyOfRange(bytes, position, position + 4), Charsets.UTF_8);
                int dataBytesCount = ByteConverter.bytesToInt$default(byteConverter, ArraysKt.copyOfRange(bytes, position + 4, position + 8), false, 2, null);
                int headerSize = ByteConverter.bytesToInt$default(byteConverter, ArraysKt.copyOfRange(bytes, position + 8, position + 12), false, 2, null);
                int version = ByteConverter.bytesToInt$default(byteConverter, ArraysKt.copyOfRange(bytes, position + 12, position + 16), false, 2, null);
                int itemSize = ByteConverter.bytesToInt$default(byteConverter, ArraysKt.copyOfRange(bytes, position + 16, position + 20), false, 2, null);
                int itemCount = ByteConverter.bytesToInt$default(byteConverter, ArraysKt.copyOfRange(bytes, position + 20, position + 24), false, 2, null);
                // position now points at the payload. Of the header values, only the name, the
                // payload size and the item size steer the parsing below.
                position += 24;
                Logger.INSTANCE.debug("chunkName: " + itemName + ", totalPayloadSize: " + dataBytesCount);
                // This is the number of fixed-size records, used by EQST; for example, a 135-byte
                // payload with itemSize 45 gives 3 EQ presets. An itemSize of 0 throws
                // ArithmeticException here, and the outer catch turns it into a null result.
                int realCount = dataBytesCount / itemSize;
                switch (itemName) {
                    case "GENL":
                        // GENL holds one record: bytes 0 to 6 are one-byte settings, bytes 7 and 8
                        // hold the BPM as a short, and the chord slots follow.
                        byte[] generalBytes = ArraysKt.copyOfRange(bytes, position, position + itemSize);
                        G1PresetGeneralSettings generalSettings = new G1PresetGeneralSettings();
                        generalSettings.setDrumVolume(generalBytes[0]);
                        generalSettings.setBassVolume(generalBytes[1]);
                        generalSettings.setEqEnable(generalBytes[2]);
                        generalSettings.setTemperament(generalBytes[3]);
                        generalSettings.setEmphasisGroupSel(generalBytes[4]);
                        generalSettings.setAPickInstrumentTypeSel(generalBytes[5]);
                        generalSettings.setBPickInstrumentTypeSel(generalBytes[6]);
                        generalSettings.setBpm(ByteConverter.bytesToShort$default(byteConverter, ArraysKt.copyOfRange(generalBytes, 7, 9), false, 2, null));
                        ArrayList chordList = new ArrayList();
                        int offset = 9;
                        // Reads exactly 21 chord slots of 2 bytes each, root then type.
                        // chordTypeOffset is taken before offset moves on, so chord 0 reads bytes
                        // 9 and 10 and chord 1 reads bytes 11 and 12.
                        for (int chordIndex = 0; chordIndex < 21; chordIndex++) {
                            int chordTypeOffset = offset + 1;
                            byte root = generalBytes[offset];
                            offset += 2;
                            byte chordType = generalBytes[chordTypeOffset];
                            chordList.add(new G1Chord(root, chordType));
                        }
                        generalSettings.setChordList(chordList);
                        // After the chord loop offset is 9 + 21*2 = 51. The fields that follow sit
                        // at 51, 52 and 53, the A pick volume at 54, the B pick volume at 55 and
                        // the accompany volume at 56, so itemSize must be at least 57.
                        generalSettings.setAIrBodyEnable(generalBytes[offset]);
                        generalSettings.setBIrBodyEnable(generalBytes[offset + 1]);
                        generalSettings.setBassEnableWithDrum(generalBytes[offset + 2]);
                        // The B volume position (51 + 4 = 55) is captured before offset jumps by 5
                        // to 56, the accompany volume.
                        int bPickVolumeOffset = offset + 4;
                        generalSettings.setAPickVolume(generalBytes[offset + 3]);
                        offset += 5;
                        generalSettings.setBPickVolume(generalBytes[bPickVolumeOffset]);
                        generalSettings.setAccompanyVolume(generalBytes[offset]);
                        g1PresetInfo.setGeneralSettings(generalSettings);
                        position += itemSize;
                        break;
                    case "EQST":
                        ArrayList eqList = new ArrayList();
                        // Reads realCount records of itemSize bytes one after another, advancing
                        // position per record so it ends past all of them.
                        for (int recordIndex = 0; recordIndex < realCount; recordIndex++) {
                            byte[] eqBytes = ArraysKt.copyOfRange(bytes, position, position + itemSize);
                            G1EQ eq = new G1EQ(null, 0, null, null, 0, 0, 0, null, null, false, 1023, null);
                            // The first 20 bytes are the name. Trailing zero bytes are trimmed
                            // before UTF-8 decoding, and an empty result becomes "Custom".
                            byte[] nameBytes = ArraysKt.copyOfRange(eqBytes, 0, 20);
                            eq.setEqName(new String(BleAdvParser.INSTANCE.trimTrailingZeros(nameBytes), Charsets.UTF_8));
                            if (TextUtils.isEmpty(eq.getEqName())) {
                                eq.setEqName("Custom");
                            }
                            ArrayList dataList = new ArrayList();
                            int itemOffset = 20;
                            // Reads five bands of 5 bytes from offset 20: a frequency short, a
                            // gain byte and a Q short. Band 2 therefore starts at 30, and a record
                            // needs at least 45 bytes.
                            for (int bandIndex = 0; bandIndex < 5; bandIndex++) {
                                G1EQ.Data data = new G1EQ.Data((short) 0, (byte) 0, (short) 0, 7, null);
                                ByteConverter c = ByteConverter.INSTANCE;
                                data.setFreq(ByteConverter.bytesToShort$default(c, new byte[]{eqBytes[itemOffset], eqBytes[itemOffset + 1]}, false, 2, null));
                                data.setGain(eqBytes[itemOffset + 2]);
                                data.setQ(ByteConverter.bytesToShort$default(c, new byte[]{eqBytes[itemOffset + 3], eqBytes[itemOffset + 4]}, false, 2, null));
                                itemOffset += 5;
                                dataList.add(data);
                            }
                            eq.setList(dataList);
                            eqList.add(eq);
                            position += itemSize;
                        }
                        // Indices follow file order, starting at 0.
                        for (int i = 0; i < eqList.size(); i++) {
                            ((G1EQ) eqList.get(i)).setIndex(i);
                        }
                        g1PresetInfo.setEqList(eqList);
                        break;
                    case "APIK":
                    case "BPIK":
                        // Reads variable-length records packed back to back until itemSize bytes
                        // are used. Each has a type byte, a BPM short at +1, the meter numerator
                        // and denominator at +3 and +4, and then a file name read by readCString
                        // starting at +5.
                        byte[] pickBytes = ArraysKt.copyOfRange(bytes, position, position + itemSize);
                        ArrayList plectrumList = new ArrayList();
                        int pos = 0;
                        while (itemSize > pos) {
                            G1Plectrum plectrum = new G1Plectrum(0, (byte) 0, 0, 0, 0, null, 63, null);
                            plectrum.setInstrumentType(pickBytes[pos]);
                            plectrum.setPickStyleBPM(ByteConverter.bytesToShort$default(ByteConverter.INSTANCE, ArraysKt.copyOfRange(pickBytes, pos + 1, pos + 3), false, 2, null));
                            plectrum.setMeterNumerator(pickBytes[pos + 3]);
                            plectrum.setMeterDenominator(pickBytes[pos + 4]);
                            Pair cStringRead = SystemSettingsParser.INSTANCE.readCString(pickBytes, pos + 5);
                            // The next record begins one byte after the index that readCString
                            // returns as its first value.
                            int startPos = ((Number) cStringRead.getFirst()).intValue() + 1;
                            plectrum.setPickStyleFileName((String) cStringRead.getSecond());
                            plectrumList.add(plectrum);
                            pos = startPos;
                        }
                        // A entries keep the index set by the G1Plectrum constructor, and every B
                        // entry is set to index 1.
                        if (Intrinsics.areEqual(itemName, "APIK")) {
                            g1PresetInfo.setAPlectrums(plectrumList);
                        } else {
                            Iterator pIterator = plectrumList.iterator();
                            while (pIterator.hasNext()) {
                                ((G1Plectrum) pIterator.next()).setIndex(1);
                            }
                            g1PresetInfo.setBPlectrums(plectrumList);
                        }
                        position += itemSize;
                        break;
                    case "ADRU":
                    case "BDRU":
                        // ADRU and BDRU share one layout: a BPM short at 0, meter numerator and
                        // denominator at 2 and 3, and a style file name read from 4. Only one
                        // record is read, and position moves by the full itemSize wherever the
                        // name ends.
                        byte[] drumBytes = ArraysKt.copyOfRange(bytes, position, position + itemSize);
                        G1DrumStyleSettings drumStyle = new G1DrumStyleSettings(0, 0, 0, (byte) 0, null, false, false);
                        drumStyle.setBpm(ByteConverter.bytesToShort$default(byteConverter, ArraysKt.copyOfRange(drumBytes, 0, 2), false, 2, null));
                        drumStyle.setMeterNumerator(drumBytes[2]);
                        drumStyle.setMeterDenominator(drumBytes[3]);
                        Pair drumCString = SystemSettingsParser.INSTANCE.readCString(drumBytes, 4);
                        ((Number) drumCString.getFirst()).intValue();
                        drumStyle.setDrumBassStyleFileName((String) drumCString.getSecond());
                        if (Intrinsics.areEqual(itemName, "ADRU")) {
                            g1PresetInfo.setDrumStyleSettings(drumStyle);
                        } else {
                            g1PresetInfo.setBDrumStyleSettings(drumStyle);
                        }
                        position += itemSize;
                        break;
                    // DRUM has the ADRU layout and fills the same A drum settings, so if both
                    // chunks appear, whichever comes later in the file wins.
                    case "DRUM":
                        byte[] drumBytes2 = ArraysKt.copyOfRange(bytes, position, position + itemSize);
                        G1DrumStyleSettings drumStyle2 = new G1DrumStyleSettings(0, 0, 0, (byte) 0, null, false, false);
                        drumStyle2.setBpm(ByteConverter.bytesToInt$default(byteConverter, ArraysKt.copyOfRange(drumBytes2, 0, 2), false, 2, null));
                        drumStyle2.setMeterNumerator(drumBytes2[2]);
                        drumStyle2.setMeterDenominator(drumBytes2[3]);
                        Pair drumCString2 = SystemSettingsParser.INSTANCE.readCString(drumBytes2, 4);
                        ((Number) drumCString2.getFirst()).intValue();
                        drumStyle2.setDrumBassStyleFileName((String) drumCString2.getSecond());
                        g1PresetInfo.setDrumStyleSettings(drumStyle2);
                        position += itemSize;
                        break;
                    case "AIRB":
                    case "BIRB":
                        // IR body records are a type byte followed by a file name read by
                        // readCString. Like the pick chunks, they are packed until itemSize bytes
                        // are consumed, and every B entry gets index 1.
                        byte[] irBytes = ArraysKt.copyOfRange(bytes, position, position + itemSize);
                        G1IRBodyAllSettings irSettings = new G1IRBodyAllSettings(null, 1, null);
                        ArrayList irList = new ArrayList();
                        int pos2 = 0;
                        while (itemSize > pos2) {
                            G1IRBodySettings irBody = new G1IRBodySettings(0, (byte) 0, 0, null, 15, null);
                            irBody.setInstrumentType(irBytes[pos2]);
                            Pair irCString = SystemSettingsParser.INSTANCE.readCString(irBytes, pos2 + 1);
                            pos2 = ((Number) irCString.getFirst()).intValue() + 1;
                            irBody.setIrBodySelFileName((String) irCString.getSecond());
                            irList.add(irBody);
                        }
                        irSettings.setList(irList);
                        if (Intrinsics.areEqual(itemName, "AIRB")) {
                            g1PresetInfo.setAIRBodyAllSettings(irSettings);
                        } else {
                            List<G1IRBodySettings> irList2 = irSettings.getList();
                            if (irList2 != null) {
                                for (G1IRBodySettings irBody : irList2) {
                                    irBody.setIndex(1);
                                }
                            }
                            g1PresetInfo.setBIRBodyAllSettings(irSettings);
                        }
                        position += itemSize;
                        break;
                }
            }
            // With Base64.NO_WRAP the stored content has no line breaks.
            g1PresetInfo.setContent(Base64.encodeToString(bytes, Base64.NO_WRAP));
            return g1PresetInfo;
        } catch (Exception e) {
            Logger.INSTANCE.logError(e);
            return null;
        }
    }

    /**
     * Splits on "__" and returns the second segment. "artist__Song" gives "Song"; "a__Song__x"
     * also gives "Song", cut out as substring(3, 7) after the first segment and its separator. A
     * name with no "__" comes back unchanged, and null or empty gives "N/A".
     */
    public final String extractSongName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "N/A";
        }
        Intrinsics.checkNotNull(name);
        List<String> strList = StringsKt.split(name, new String[]{"__"}, false, 0);
        if (strList.size() <= 1) {
            return name;
        }
        if (strList.size() > 2) {
            String substring = name.substring(strList.get(0).length() + 2, strList.get(0).length() + 2 + strList.get(1).length());
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            return substring;
        }
        return strList.get(1);
    }

    /**
     * Kotlin default-argument bridge: mask bit 4 resets sheetId to null and bit 8 resets the int
     * argument to 0 before delegating. marker is not read.
     */
    public static /* synthetic */ String buildPresetJsonDefault(PresetCodec presetCodec, G1PresetWrapper presetWrapper, boolean includePresetId, String sheetId, int unusedArg, int mask, Object marker) throws UnsupportedEncodingException, JSONException {
        if ((mask & 4) != 0) {
            sheetId = null;
        }
        if ((mask & 8) != 0) {
            unusedArg = 0;
        }
        return presetCodec.buildPresetJson(presetWrapper, includePresetId, sheetId, unusedArg);
    }

    /**
     * Builds an object with presetName, coverUrl, presetContent and optionally sheetId and
     * presetId, then returns its text URL-encoded. It also changes the wrapper's preset content,
     * and callers see these changes afterwards. A missing or nameless B drum/bass is replaced by
     * the A one, and missing IR bodies are created. An enabled IR body is switched off when its
     * pick's instrument is not a default one.
     */
    public final String buildPresetJson(G1PresetWrapper presetWrapper, boolean includePresetId, String sheetId, int unusedArg) throws UnsupportedEncodingException, JSONException {
        Intrinsics.checkNotNullParameter(presetWrapper, "presetWrapper");
        JSONObject presetJson = new JSONObject();
        JSONObject aDrumBassJson = null;
        // A null or empty sheetId leaves the key out. presetId is sent only when requested and
        // positive, so 0 counts as no ID.
        if (!TextUtils.isEmpty(sheetId)) {
            presetJson.put("sheetId", sheetId);
        }
        if (includePresetId && presetWrapper.getPresetId() > 0) {
            presetJson.put("presetId", presetWrapper.getPresetId());
        }
        presetJson.put("presetName", presetWrapper.getPresetName());
        presetJson.put("coverUrl", presetWrapper.getCoverUrl());
        JSONObject contentJson = new JSONObject();
        G1PresetContent presetContent = presetWrapper.getPresetContent();
        // Without preset content, the BPM falls back to 120 and both picks are written as empty
        // objects.
        contentJson.put("bpm", presetContent != null ? presetContent.getBpm() : 120);
        JSONObject aPickJson = new JSONObject();
        G1PresetContent presetContent2 = presetWrapper.getPresetContent();
        PickInfo aPick = presetContent2 != null ? presetContent2.getAPick() : null;
        if (aPick != null) {
            aPickJson.put("instrumentType", aPick.getInstrumentType());
            aPickJson.put("bpm", aPick.getBpm());
            aPickJson.put("timeSignature", aPick.getTimeSignature());
            aPickJson.put("resFileName", aPick.getResFileName());
        }
        contentJson.put("aPick", aPickJson);
        JSONObject bPickJson = new JSONObject();
        G1PresetContent presetContent3 = presetWrapper.getPresetContent();
        PickInfo bPick = presetContent3 != null ? presetContent3.getBPick() : null;
        if (bPick != null) {
            bPickJson.put("instrumentType", bPick.getInstrumentType());
            bPickJson.put("bpm", bPick.getBpm());
            bPickJson.put("timeSignature", bPick.getTimeSignature());
            bPickJson.put("resFileName", bPick.getResFileName());
        }
        contentJson.put("bPick", bPickJson);
        JSONObject aDrumBassObject = new JSONObject();
        G1PresetContent presetContent4 = presetWrapper.getPresetContent();
        DrumPickInfo aDrumBass = presetContent4 != null ? presetContent4.getADrumBass() : null;
        if (aDrumBass != null) {
            aDrumBassObject.put("bpm", aDrumBass.getBpm());
            String timeSignature = aDrumBass.getTimeSignature();
            if (timeSignature == null) {
                // A missing time signature is sent as "4/4", but resFileName is passed as is, so a
                // null name drops that key.
                timeSignature = "4/4";
            }
            aDrumBassObject.put("timeSignature", timeSignature);
            aDrumBassJson = aDrumBassObject.put("resFileName", aDrumBass.getResFileName());
        }
        // aDrumBassJson is still null when there are no A drum settings; JSONObject.put with a null
        // value removes the key, so "aDrumBass" is then left out.
        contentJson.put("aDrumBass", aDrumBassJson);
        // B falls back to the A drum/bass settings when it has none or no file name
        G1PresetContent presetContent5 = presetWrapper.getPresetContent();
        DrumPickInfo currentBDrumBass = presetContent5 != null ? presetContent5.getBDrumBass() : null;
        if (currentBDrumBass == null || TextUtils.isEmpty(currentBDrumBass.getResFileName())) {
            G1PresetContent presetContent6 = presetWrapper.getPresetContent();
            if (presetContent6 != null) {
                G1PresetContent presetContent8 = presetWrapper.getPresetContent();
                // This writes into the wrapper's content, so the fallback remains after the call;
                // when A is absent too, B becomes null.
                presetContent6.setBDrumBass(presetContent8 != null ? presetContent8.getADrumBass() : null);
            }
        }
        JSONObject bDrumBassObject = new JSONObject();
        G1PresetContent presetContent7 = presetWrapper.getPresetContent();
        DrumPickInfo bDrumBass = presetContent7 != null ? presetContent7.getBDrumBass() : null;
        JSONObject bDrumBassJson;
        if (bDrumBass != null) {
            bDrumBassObject.put("bpm", bDrumBass.getBpm());
            String timeSignature2 = bDrumBass.getTimeSignature();
            if (timeSignature2 == null) {
                timeSignature2 = "4/4";
            }
            bDrumBassObject.put("timeSignature", timeSignature2);
            String resFileName = bDrumBass.getResFileName();
            // Unlike the A side, a null B file name is sent as an empty string, so this key is
            // always present.
            if (resFileName == null) {
                resFileName = "";
            }
            bDrumBassJson = bDrumBassObject.put("resFileName", resFileName);
        } else {
            bDrumBassJson = null;
        }
        contentJson.put("bDrumBass", bDrumBassJson);
        JSONObject aIrBodyObject = new JSONObject();
        G1PresetContent presetContent9 = presetWrapper.getPresetContent();
        // Missing IR body settings are created with IRPickInfo defaults and stored back, so
        // aIrBody is non-null whenever preset content exists.
        if ((presetContent9 != null ? presetContent9.getAIrBody() : null) == null) {
            G1PresetContent presetContent10 = presetWrapper.getPresetContent();
            if (presetContent10 != null) {
                presetContent10.setAIrBody(new IRPickInfo(false, null, 3, null));
            }
        }
        G1PresetContent presetContent11 = presetWrapper.getPresetContent();
        IRPickInfo aIrBody = presetContent11 != null ? presetContent11.getAIrBody() : null;
        JSONObject aIrBodyJson;
        if (aIrBody != null) {
            aIrBodyObject.put("resFileName", aIrBody.getResFileName());
            if (aIrBody.getEnabled()) {
                InstrumentHelper instrumentHelper = InstrumentHelper.INSTANCE;
                String aInstrumentType = aPick != null ? aPick.getInstrumentType() : null;
                if (aInstrumentType == null) {
                    aInstrumentType = "";
                }
                // An enabled IR body stays enabled only when the A pick's instrument, looked up by
                // name (empty when there is no pick), is a default instrument. Otherwise it is
                // disabled in the wrapper as well as in the JSON.
                if (!instrumentHelper.isDefaultInstrument(instrumentHelper.getInstrumentIndexByName(aInstrumentType))) {
                    aIrBody.setEnabled(false);
                }
            }
            aIrBodyJson = aIrBodyObject.put("enabled", aIrBody.getEnabled());
        } else {
            aIrBodyJson = null;
        }
        contentJson.put("aIrBody", aIrBodyJson);
        JSONObject bIrBodyObject = new JSONObject();
        G1PresetContent presetContent12 = presetWrapper.getPresetContent();
        if ((presetContent12 != null ? presetContent12.getBIrBody() : null) == null) {
            G1PresetContent presetContent13 = presetWrapper.getPresetContent();
            if (presetContent13 != null) {
                presetContent13.setBIrBody(new IRPickInfo(false, null, 3, null));
            }
        }
        // bIrBodyJson stays null, and "bIrBody" is left out, only when there is no preset content
        // at all.
        JSONObject bIrBodyJson = null;
        G1PresetContent presetContent14 = presetWrapper.getPresetContent();
        if ((presetContent14 != null ? presetContent14.getBIrBody() : null) != null) {
            G1PresetContent presetContent15 = presetWrapper.getPresetContent();
            IRPickInfo bIrBody = presetContent15 != null ? presetContent15.getBIrBody() : null;
            if (bIrBody != null) {
                bIrBodyObject.put("resFileName", bIrBody.getResFileName());
                if (bIrBody.getEnabled()) {
                    InstrumentHelper instrumentHelper = InstrumentHelper.INSTANCE;
                    String bInstrumentType = bPick != null ? bPick.getInstrumentType() : null;
                    if (bInstrumentType == null) {
                        bInstrumentType = "";
                    }
                    if (!instrumentHelper.isDefaultInstrument(instrumentHelper.getInstrumentIndexByName(bInstrumentType))) {
                        bIrBody.setEnabled(false);
                    }
                }
                bIrBodyJson = bIrBodyObject.put("enabled", bIrBody.getEnabled());
            }
        }
        contentJson.put("bIrBody", bIrBodyJson);
        presetJson.put("presetContent", contentJson);
        // The whole JSON text is URL-encoded as UTF-8, so spaces become "+" and braces and quotes
        // are percent-escaped.
        String encode = URLEncoder.encode(presetJson.toString(), Charsets.UTF_8.toString());
        Intrinsics.checkNotNullExpressionValue(encode, "encode(...)");
        return encode;
    }
}
