/*
 * Holds one sample track in a static field and offers calls that replace it, clear its content,
 * reset it, set its uuid and check its first file's sample rate. Because the field is static,
 * every caller sees the same track, whichever instance it goes through. The clearing, reset and
 * uuid methods check for a null track and do nothing when none is held.
 */
package app.cylarix;

import com.garlavio.data.SongTrack;
import com.garlavio.medo.data.MedoFileItem;
import com.garlavio.medo.data.PresetInfo;

import java.util.Collection;
import java.util.Objects;

import logging.Logger;

/**
 * 采样轨相关业务处理
 */
public final class SampleTrackHelper {
    public static final SampleTrackHelper INSTANCE = new SampleTrackHelper();

    public static final int MAX_TRACKS = 8;

    // 采样轨对象
    public static SongTrack sample;

    // 获取采样轨对象
    public final SongTrack getSample() {
        return sample;
    }

    /**
     * True only when a track, its preset info and a non-empty file list all exist and the first
     * file's rate is not 48000. Any missing piece yields false.
     */
    public final boolean hasNonStandardSampleRate() {
        // The do-while(false) block lets each missing step break out to the shared false result.
        do {
            final SongTrack obj = sample;
            if (obj == null) break;

            final PresetInfo presetInfo = obj.getPresetInfo();
            if (presetInfo == null) break;

            final Collection<MedoFileItem> items = presetInfo.getList();
            if (items == null || items.isEmpty())
                break;

            // 取第一个文件的采样率
            return presetInfo.getList().get(0).getSampleRate() != 48000;
        } while (false);

        return false;
    }

    public final void clearSample() {
        sample = null;
    }

    /**
     * Drops the sample's content but keeps its track id. resetSample also sets the id to 0.
     */
    public final void clearSampleDetails() {
        if(sample != null) sample.setTitle(null);
        if(sample != null) sample.setWavPath(null);
        if(sample != null) sample.setImagePath(null);
        if(sample != null) sample.setImageUrl(null);
        if(sample != null) sample.setMusicFileUuid(null);
        if(sample != null) sample.setPresetInfo(null);
    }

    public final void setSample(SongTrack newSample) {
        // An equal track, including null when no track is held, is neither logged nor stored.
        if (Objects.equals(newSample, sample))
            return;
        Logger.INSTANCE.log("setSample:" + newSample);
        sample = newSample;
    }

    public final void setSampleUuid(String uuid) {
        Logger.INSTANCE.log("setSampleUUID:" + uuid);
        // The uuid is kept in two places, the track and its preset info, and both are updated
        // together.
        if(sample != null) sample.setMusicFileUuid(uuid);
        if(sample != null && sample.getPresetInfo() != null){
            sample.getPresetInfo().setUuid(uuid);
        }
    }

    /**
     * The device has recorded a new sample from its microphone: the content of the sample held
     * so far (its file, preset and uuid) no longer applies, while the track itself stays.
     */
    public final void onMicRecordReady() {
        clearSampleDetails();
    }

    // 重置采样轨对象
    public final void resetSample() {
        if (sample != null) sample.setTrackId(0L);
        if (sample != null) sample.setTitle(null);
        if (sample != null) sample.setImagePath(null);
        if (sample != null) sample.setImageUrl(null);
        if (sample != null) sample.setWavPath(null);
        if (sample != null) sample.setMusicFileUuid(null);
        if (sample != null) sample.setPresetInfo(null);
    }
}
