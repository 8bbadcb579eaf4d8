package com.garlavio.g1.songs.pages;

import androidx.activity.result.contract.ActivityResultContracts;
import ui2.ConfirmDialog;
import com.garlavio.g1.creation.pages.G1CreationEditCommitActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.binding.G1CreationEditPreviewBinding;
import app.device.preset.PresetDevice;
import app.g1vm.G1SongHolder;
import app.ui.dialog.ConfigUpdatingDialog;

import com.garlavio.data.G1Song;
import com.garlavio.data.G1SongResult;
import com.garlavio.doriff.R;
import com.garlavio.g1.creation.viewmodels.G1ChordSongPlay4PreviewViewModel;
import com.garlavio.g1.data.G1PresetInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Play4 preview of a song under creation. The song comes from G1SongHolder (the caller puts a
 * clone there); when the holder is empty it is loaded by the "song_id" extra.
 */
public final class G1SongCreation4PreviewActivity2 extends Hilt_G1SongCreation4PreviewActivity2 {
    /** The commit step; its OK closes the preview with OK, which closes the chord editor too. */
    public final ActivityResultLauncher<Intent> commitLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                G1SongHolder.INSTANCE.setSong(null);
                if (result.getResultCode() == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
            });

    public static final Companion Companion = new Companion(null);

    public G1CreationEditPreviewBinding binding;

    public G1ChordSongPlay4PreviewViewModel viewModel;

    public final G1ChordSongPlay4PreviewViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(G1ChordSongPlay4PreviewViewModel.class);
        }
        return viewModel;
    }

    public final G1CreationEditPreviewBinding getBinding() {
        G1CreationEditPreviewBinding b = this.binding;
        if (b != null) {
            return b;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        G1CreationEditPreviewBinding inflate = G1CreationEditPreviewBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        getBinding().titleLayout.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getBinding().playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying()) {
                    updatePlayState(0);
                } else {
                    startPlayback(true);
                }
            }
        });
        getBinding().titleLayout.menu.setText(R.string.next);
        getBinding().titleLayout.menu.setVisibility(View.VISIBLE);
        getBinding().titleLayout.menu.setOnClickListener(v -> onNextClick());
        setupListView(getBinding().lyricsList);
        getViewModel().getSongLiveData().observe(this, new Observer<G1SongResult>() {
            @Override
            public void onChanged(G1SongResult result) {
                if (result.isSucceed() && result.getData() != null) {
                    getViewModel().setCurrentSong(result.getData());
                    getBinding().songTitle.setText(result.getData().getSheetTitle());
                    getBinding().titleLayout.titleText.setText(result.getData().getSheetTitle());
                    setData(result.getData());
                }
            }
        });
        getViewModel().getProgressLiveData().observe(this, new Observer<Float>() {
            @Override
            public void onChanged(Float progress) {
                ConfigUpdatingDialog dialog = getLoadingDialog();
                if (dialog != null) {
                    dialog.setProgress(progress * 100);
                }
            }
        });
        G1Song song = G1SongHolder.INSTANCE.getSong();
        if (song != null) {
            // loadPreview converts the ticks of the current song, so it is set first.
            getViewModel().setCurrentSong(song);
            getViewModel().loadPreview(song, null);
        } else {
            getViewModel().getDetail(getIntent().getIntExtra("song_id", 0), false);
        }
    }


    /**
     * As on FlowKey's preview: the commit step (title, cover, audience) needs the song's default
     * preset; without one only a tip shows.
     */
    private void onNextClick() {
        G1Song song = getViewModel().getCurrentSong();
        if (song == null) {
            return;
        }
        if (song.getDefaultPreset() == null) {
            ConfirmDialog dialog = new ConfirmDialog(this, false, 2, null);
            dialog.setTitleRes(R.string.tips);
            dialog.setMessageRes(R.string.not_set_preset_tips);
            dialog.setPositiveButton(R.string.sure, true);
            dialog.show();
            return;
        }
        // The commit screen reads the song from the holder.
        G1SongHolder.INSTANCE.setSong(song);
        G1CreationEditCommitActivity.Companion.newBuilder(this).launch(commitLauncher);
    }
    @Override
    public G1Song getSong() {
        return getViewModel().getCurrentSong();
    }

    @Override
    public View getHeaderView() {
        return getBinding().prepareSelectView;
    }

    @Override
    public void setupViews() {
        bindCover(getBinding().cover1, getBinding().cover2);
    }

    @Override
    public void onPresetLoaded(G1PresetInfo presetInfo) {
        Intrinsics.checkNotNullParameter(presetInfo, "presetInfo");
        PresetDevice server = getConnectedServer();
        if (server != null) {
            server.resetSelection();
        }
        startPlayback(true);
    }

    @Override
    public void onUpdateCancelled() {
        // Cancelling the updating dialog drops the queued and in-progress file sends.
        getViewModel().resetState();
    }

    @Override
    public void showLoading() {
        // The updating dialog is the loading view here; nothing else to show.
    }

    @Override
    public void onDeviceTickChanged(int bar, int beat, int tick) {
        // The preview layout has no view that shows device tick reports.
    }

    @Override
    public void updatePlayState(int newState) {
        super.updatePlayState(newState);
        getBinding().playButton.setImageResource(isPlaying() ? R.drawable.ic_pause3 : R.drawable.ic_play3);
    }

    /**
     * Entry points of the callers: builder(ctx).launch(launcher) and
     * from(ctx).withSheetId(id).withLauncher(launcher).
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Builder builder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Builder(context);
        }

        public final Builder from(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Builder(context);
        }
    }

    public static final class Builder {
        private final Context context;
        private int sheetId;

        public Builder(Context context) {
            this.context = context;
        }

        public final Builder withSheetId(int sheetId) {
            this.sheetId = sheetId;
            return this;
        }

        public final Intent buildIntent() {
            Intent intent = new Intent(context, G1SongCreation4PreviewActivity2.class);
            intent.putExtra("song_id", sheetId);
            return intent;
        }

        public final void launch(ActivityResultLauncher<Intent> launcher) {
            Intrinsics.checkNotNullParameter(launcher, "launcher");
            launcher.launch(buildIntent());
        }

        public final void withLauncher(ActivityResultLauncher<Intent> launcher) {
            launch(launcher);
        }
    }
}
