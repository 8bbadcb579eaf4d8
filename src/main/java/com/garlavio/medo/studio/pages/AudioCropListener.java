/*
 * Single-method callback that receives an AudioCropActivity instance.
 */
package com.garlavio.medo.studio.pages;

public interface AudioCropListener {
    public void onAudioCrop(AudioCropActivity activity);
}
