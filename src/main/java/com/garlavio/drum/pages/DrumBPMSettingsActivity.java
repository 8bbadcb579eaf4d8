package com.garlavio.drum.pages;

import android.content.Intent;
import android.os.Bundle;

import app.binding.DrumBpmSettingsBinding;

import com.garlavio.doriff.R;

/**
 * BPM and meter of a drum pattern: the buttons move the BPM by 1 or 10 within MIN_BPM..MAX_BPM,
 * the meter field takes the beats of a bar; leaving the page hands both back ("bpm", "meter"),
 * an empty or zero meter keeping the one the page was opened with.
 */
public final class DrumBPMSettingsActivity extends Hilt_DrumBPMSettingsActivity {
    public static final int MIN_BPM = 30;
    public static final int MAX_BPM = 300;

    public DrumBpmSettingsBinding binding;
    public int bpm;
    public int meter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        binding = DrumBpmSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.titleText.setText(R.string.drum_bpm_settings);
        binding.titleBar.back.setOnClickListener(v -> finish());
        bpm = Math.max(MIN_BPM, Math.min(MAX_BPM, getIntent().getIntExtra("bpm", 120)));
        meter = getIntent().getIntExtra("meter", 4);
        binding.meter.setText(String.valueOf(meter));
        binding.addOneButton.setOnClickListener(v -> changeBpm(1));
        binding.addTenButton.setOnClickListener(v -> changeBpm(10));
        binding.minusOneButton.setOnClickListener(v -> changeBpm(-1));
        binding.minusTenButton.setOnClickListener(v -> changeBpm(-10));
        showBpm();
    }

    public final void changeBpm(int delta) {
        bpm = Math.max(MIN_BPM, Math.min(MAX_BPM, bpm + delta));
        showBpm();
    }

    private void showBpm() {
        binding.bpm.setText(String.valueOf(bpm));
    }

    @Override
    public void finish() {
        try {
            int typed = Integer.parseInt(binding.meter.getText().toString().trim());
            if (typed > 0) {
                meter = typed;
            }
        } catch (NumberFormatException ignored) {
            // an empty or unreadable field keeps the meter
        }
        setResult(RESULT_OK, new Intent().putExtra("bpm", bpm).putExtra("meter", meter));
        super.finish();
    }
}
