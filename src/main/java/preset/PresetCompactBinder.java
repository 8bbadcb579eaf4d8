/*
 * Fills a compact checkable preset view from a preset wrapper in three steps: cover image, display
 * name, then check styling. The check styling step is public, so a selection change can restyle a
 * row without reloading its cover.
 */
package preset;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.binding.CheckablePresetBinding;
import app.config.ImageLoader;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import com.garlavio.data.G1PresetWrapper;
import com.garlavio.doriff.R;

import styling.ViewStyler;

public  final class PresetCompactBinder {
    public static final PresetCompactBinder instance = new PresetCompactBinder();

    public void bind(@NonNull CheckablePresetBinding binding, @NonNull G1PresetWrapper data, boolean readOnly) {
        // A null or empty cover URL shows the bundled default cover. Otherwise the image loader
        // fetches it, showing a placeholder until it arrives.
        if (TextUtils.isEmpty(data.getCoverUrl())) {
            binding.imageView.setImageResource(R.drawable.ic_viva_preset_cover_default);
        } else {
            ImageLoader.INSTANCE
                    .with(binding.imageView)
                    .load(data.getCoverUrl())
                    .placeholder(R.drawable.ic_banner_placeholder)
                    .into(binding.imageView);
        }

        // Update preset name
        Context context = binding.getRoot().getContext();
        // An empty name falls back to the localized custom label.
        binding.presetName.setText(TextUtils.isEmpty(data.getPresetName()) ? (context != null ? context.getString(R.string.custom) : null) : data.getPresetName());

        // Update check state
        updateCheckState(binding, data, readOnly);
    }

    public void updateCheckState(CheckablePresetBinding binding, G1PresetWrapper g1Preset, boolean isReadOnly) {
        // Read-only mode draws the unchecked style even for a checked preset: hidden icon,
        // divider-coloured background and 1 dp stroke instead of theme colour and 2 dp.
        if (g1Preset.isChecked() && !isReadOnly) {
            ViewUtils.show(binding.checkIcon);
            ViewStyler.setBackgroundColor(binding.checkBgView, binding.getRoot().getContext().getColor(R.color.theme1_new));
            ViewStyler.setStrokeWidth(binding.checkBgView, DimensionUtilsKt.dpToPx(2));
        } else {
            ViewUtils.hide(binding.checkIcon);
            ViewStyler.setBackgroundColor(binding.checkBgView, binding.getRoot().getContext().getColor(R.color.divider_line));
            ViewStyler.setStrokeWidth(binding.checkBgView, DimensionUtilsKt.dpToPx(1));
        }
    }
}
