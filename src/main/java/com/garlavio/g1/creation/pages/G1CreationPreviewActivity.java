package com.garlavio.g1.creation.pages;

import androidx.activity.result.contract.ActivityResultContracts;
import ui2.ConfirmDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ActivityG1CreationEditPreviewBinding;
import app.binding.SongDetailBinding;
import app.g1vm.G1SongHolder;
import chord.theory.ChordTheory;

import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.G1Song;
import com.garlavio.data.G1SongResult;
import com.garlavio.doriff.R;
import com.garlavio.g1.creation.viewmodels.G1ChordSongPreviewViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Step-play preview of a song under creation. The song comes from G1SongHolder (the caller puts a
 * clone there); when the holder is empty it is loaded by the "song_id" extra.
 */
public final class G1CreationPreviewActivity extends Hilt_G1CreationPreviewActivity {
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

    public ActivityG1CreationEditPreviewBinding binding;

    public G1ChordSongPreviewViewModel viewModel;

    public final G1ChordSongPreviewViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(G1ChordSongPreviewViewModel.class);
        }
        return viewModel;
    }

    public final ActivityG1CreationEditPreviewBinding getBinding() {
        ActivityG1CreationEditPreviewBinding b = this.binding;
        if (b != null) {
            return b;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public View getStepPlayView() {
        return getBinding().prepareSelectView;
    }

    @Override
    public SongDetailBinding getPlayerConfig() {
        return getBinding().songInfoLayout;
    }

    @Override
    public ViewGroup getBeatIndicatorGroup() {
        return getBinding().countDownLayout;
    }

    @Override
    public G1Song getCurrentSong() {
        return getViewModel().getCurrentSong();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityG1CreationEditPreviewBinding inflate = ActivityG1CreationEditPreviewBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        getBinding().title.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getBinding().play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePlayState(!isPlaying());
            }
        });
        getBinding().title.menu.setText(R.string.next);
        getBinding().title.menu.setVisibility(View.VISIBLE);
        getBinding().title.menu.setOnClickListener(v -> onNextClick());
        setupListView(getBinding().lyricsList);
        getViewModel().getSongResult().observe(this, new Observer<G1SongResult>() {
            @Override
            public void onChanged(G1SongResult result) {
                if (result.getData() != null) {
                    getViewModel().setCurrentSong(result.getData());
                    bindSong(result.getData());
                }
            }
        });
        G1Song song = G1SongHolder.INSTANCE.getSong();
        if (song != null) {
            getViewModel().setCurrentSong(song);
            bindSong(song);
        } else {
            getViewModel().loadSheet(getIntent().getIntExtra("song_id", 0));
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
    public void bindSong(G1Song song) {
        super.bindSong(song);
        if (song != null) {
            getBinding().title.titleText.setText(song.getSheetTitle());
        }
    }

    @Override
    public void onListReady() {
        adjustCoverHeights(getBinding().cover1, getBinding().cover2);
    }

    @Override
    public void onServerValueChanged(byte value) {
        G1Song song = getCurrentSong();
        if (song != null) {
            song.setKeyName(ChordTheory.getRootNameByIndex(value));
        }
        getPlayController().setKey(value);
    }

    @Override
    public void onServerIndexChanged(int value) {
        G1Song song = getCurrentSong();
        if (song != null) {
            song.setTargetBpm(value);
        }
        getPlayController().setBpm(value);
    }

    @Override
    public void onPresetChosen(G1PresetWrapper preset) {
        Intrinsics.checkNotNullParameter(preset, "preset");
        G1Song song = getCurrentSong();
        if (song != null) {
            song.setPreset(preset);
        }
    }

    @Override
    public void updatePlayState(boolean playing) {
        super.updatePlayState(playing);
        getBinding().play.setImageResource(isPlaying() ? R.drawable.ic_pause3 : R.drawable.ic_play3);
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
            Intent intent = new Intent(context, G1CreationPreviewActivity.class);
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
