/*
 * Fills a full preset list row from a preset wrapper: cover, check styling, audition indicator,
 * name, tempo, time signature and the overflow icon. The check and audition updates are public, so
 * they can be rerun alone when only the selection or the playback changes.
 */
package preset;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.binding.PresetItemBinding;
import app.config.ImageLoader;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import com.garlavio.data.G1PresetContent;
import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.PickInfo;
import com.garlavio.doriff.R;

import styling.ViewStyler;

import java.util.Optional;

public  final  class PresetItemBinder {
    public static final PresetItemBinder instance = new PresetItemBinder();

    public  void bind(@NonNull PresetItemBinding binding, @NonNull G1PresetWrapper data, boolean readOnly) {
        if (TextUtils.isEmpty(data.getCoverUrl())) {
            binding.imageView.setImageResource(R.drawable.ic_viva_preset_cover_default);
        } else {
            ImageLoader.INSTANCE
                    .with(binding.imageView)
                    .load(data.getCoverUrl())
                    .placeholder(R.drawable.ic_banner_placeholder)
                    .into(binding.imageView);
        }

        // Update check state
        updateCheckState(binding, data, readOnly);

        // Update audition state
        updateAuditionState(binding, data);

        // Update preset name and BPM
        Context context = binding.getRoot().getContext();
        binding.presetName.setText(TextUtils.isEmpty(data.getPresetName()) ? (context != null ? context.getString(R.string.custom) : null) : data.getPresetName());
        // Without preset content the tempo falls back to 120 and shows as 120 Bpm.
        binding.songBpm.setText(String.format("%d Bpm", Optional.ofNullable(data.getPresetContent()).map(G1PresetContent::getBpm).orElse(120)));

        // The overflow icon is hidden in read-only mode and otherwise shown only for presets whose
        // type is exactly USER.
        if((readOnly)) {
            ViewUtils.hide(binding.moreIcon);
        } else {
            binding.moreIcon.setVisibility("USER".equals(data.getPresetType()) ? View.VISIBLE : View.GONE);
        }

        // A missing link among content, pick info and time signature leaves the text null.
        binding.songSignature.setText(Optional.ofNullable(data.getPresetContent()).map(G1PresetContent::getBPick).map(PickInfo::getTimeSignature).orElse(null));
    }

    public void updateCheckState(PresetItemBinding binding, G1PresetWrapper g1Preset, boolean isReadOnly) {
        // Read-only mode draws the unchecked style even for a checked preset, as in the compact
        // binder.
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

    public void updateAuditionState(PresetItemBinding binding, G1PresetWrapper wrapper) {
        int millis = wrapper.getPlayState();
        // A play state of 0 hides the audition indicator; any other value shows it.
        if (millis == 0) {
            ViewUtils.hide(binding.auditionStateLayout);
        } else {
            // The animation starts only when the layout goes from hidden to visible, so rebinding
            // a row that is already playing does not restart it.
            if (binding.auditionStateLayout.getVisibility() != View.VISIBLE) {
                ViewUtils.show(binding.auditionStateLayout);
                binding.auditionState.playAnimation();
            }
        }
    }
}
