/*
 * Shows a read-only info card for a G1Song: title, creator name and avatar, time signature, key,
 * BPM, publish date, genre and play mode. All views are filled once in the constructor from the
 * song. show() then sets the window to 343dp wide with wrap-content height. On tablets it also
 * adds a one-time layout check that can raise the height to the full screen.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.RequestBuilder;
import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.G1Song;
import com.garlavio.doriff.R;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import app.binding.DialogSongInfoBinding;
import app.binding.KeyValueRowBinding;

import app.config.ColorUtils;
import app.config.DateFormatter;
import app.config.DeviceUtils;
import app.config.ImageLoader;

import config.songs.SongListConfig;

import logging.Logger;

public final class SongInfoDialog extends Dialog {
    public final G1Song song;
    public final DialogSongInfoBinding binding;

    /**
     * The card closes on back press and on a touch outside it.
     */
    public SongInfoDialog(Context context, G1Song song) {
        super(context, R.style.DonnerDialog);
        this.song = song;
        this.binding = DialogSongInfoBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(this.binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.binding.songTitle.setText(song.getSheetTitle());
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        ((RequestBuilder) imageLoader.with(this.binding.userAvatarIcon).load(song.getCreatorAvatarUrl()).placeholder(R.drawable.ic_empty_avatar)).into(this.binding.userAvatarIcon);
        this.binding.userName.setText(song.getCreatorName());
        ((RequestBuilder) imageLoader.with(this.binding.userAvatarIcon).load(song.getCreatorAvatarUrl()).placeholder(R.drawable.ic_empty_avatar)).into(this.binding.userAvatarIcon);
        this.binding.songSignature.setText(song.getTimeSignature());
        this.bindPreset(song.getDefaultPreset());
        KeyValueRowBinding dateLayout = this.binding.dateLayout;
        dateLayout.key.setText(this.binding.getRoot().getContext().getText(R.string.post_date));
        // The publish time is formatted by DateFormatter before display.
        dateLayout.value.setText(DateFormatter.INSTANCE.formatDateChinese(song.getPublishTime()));
        KeyValueRowBinding genreLayout = this.binding.genreLayout;
        genreLayout.key.setText(this.binding.getRoot().getContext().getText(R.string.genre));
        genreLayout.value.setText(SongListConfig.INSTANCE.getGenreName(context, song.getGenre()));
        KeyValueRowBinding modeLayout = this.binding.modeLayout;
        modeLayout.key.setText(this.binding.getRoot().getContext().getText(R.string.mode_tag));
        // isPlayType4 chooses free play or band mode; the same test picks the play type chip text
        // and its description below.
        modeLayout.value.setText(song.isPlayType4() ? this.binding.getRoot().getContext().getText(R.string.free_play) : this.binding.getRoot().getContext().getText(R.string.band_mode));
        this.binding.playType.setText(song.isPlayType4() ? this.binding.getRoot().getContext().getText(R.string.free_play) : this.binding.getRoot().getContext().getText(R.string.band_mode));
        this.binding.playType.setYYBackgroundNormalColor(ColorUtils.withAlpha(context.getColor(R.color.key_d), 25));
        this.binding.playTypeDesc.setText(song.isPlayType4() ? this.binding.getRoot().getContext().getText(R.string.intermediate_info_tips) : this.binding.getRoot().getContext().getText(R.string.hq_track_info_tips));
    }

    /**
     * Static accessor used by the layout listener in show() to reach the binding.
     */
    public static final DialogSongInfoBinding getBinding(SongInfoDialog dialog) {
        return dialog.binding;
    }

    /**
     * A BPM of 0 hides the whole BPM group; for example 120 shows "120 BPM".
     */
    public final void setBpm(int bpm) {
        if (bpm == 0) {
            ViewUtils.hide(this.binding.bpmGroup);
            return;
        }
        ViewUtils.show(this.binding.bpmGroup);
        this.binding.songBpm.setText(bpm + " BPM");
    }

    public final void setChordType(String chordType) {
        // A null or empty chord type hides its group instead of showing a blank value.
        if (!TextUtils.isEmpty(chordType)) {
            ViewUtils.show(this.binding.chordTypeGroup);
            this.binding.keyType.setText(chordType);
            return;
        }
        ViewUtils.hide(this.binding.chordTypeGroup);
    }

    /**
     * Fills the key and BPM rows from the song.
     */
    public final void bindPreset(G1PresetWrapper preset) {
        this.setChordType(this.song.getKeyName());
        this.setBpm(this.song.getBpm());
    }

    @Override
    public void show() {
        super.show();
        Window window = this.getWindow();
        if (window != null) {
            final WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                // The width is fixed at 343dp on phones and tablets alike.
                params.width = DimensionUtilsKt.dpToPx(343);
                Context context = this.getContext();
                if (DeviceUtils.isTablet(context)) {
                    View contentLayout = this.binding.contentLayout;
                    if (contentLayout != null) {
                        ViewTreeObserver viewTreeObserver = contentLayout.getViewTreeObserver();
                        if (viewTreeObserver != null) {
                            // Caps the dialog at the screen height once the content has been measured
                            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    // Removed first, so the check runs once for each call to
                                    // show().
                                    getBinding(SongInfoDialog.this).contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    int rangeHeight = getBinding(SongInfoDialog.this).contentLayout.getHeight();
                                    // Example: top and bottom padding of 24px each and a 1900px
                                    // content height give 1948px; on an 1800px screen the window
                                    // height becomes 1800.
                                    if (getBinding(SongInfoDialog.this).getRoot().getPaddingTop() + rangeHeight
                                            + getBinding(SongInfoDialog.this).getRoot().getPaddingBottom() > ContextUtilsKt.getScreenHeight()) {
                                        params.height = ContextUtilsKt.getScreenHeight();
                                        Window layoutWindow = SongInfoDialog.this.getWindow();
                                        if (layoutWindow != null) {
                                            layoutWindow.setAttributes(params);
                                        }
                                    }

                                    Logger.INSTANCE.log("rangeHeight:" + rangeHeight);
                                }
                            });
                        }
                    }
                }
                // -2 is WRAP_CONTENT and is applied at once, before the layout listener runs, so a
                // tablet cap later replaces it.
                params.height = -2;
                Window attributesWindow = this.getWindow();
                if (attributesWindow != null) {
                    attributesWindow.setAttributes(params);
                }
            }
        }

        Window backgroundWindow = this.getWindow();
        if (backgroundWindow != null) {
            // A transparent window background lets only the card's own rounded layout show.
            backgroundWindow.setBackgroundDrawableResource(R.color.transparent);
        }
    }
}
