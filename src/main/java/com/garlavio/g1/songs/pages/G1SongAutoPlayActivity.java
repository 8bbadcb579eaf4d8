package com.garlavio.g1.songs.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.binding.G1SongPlayBinding;
import app.ext.ToastUtils;
import app.ui.dialog.ConfigUpdatingDialog;

import com.garlavio.data.G1Song;
import com.garlavio.data.G1SongResult;
import com.garlavio.doriff.R;
import com.garlavio.g1.data.G1PresetInfo;
import com.garlavio.g1.songs.viewmodels.G1SongPlayViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import device.g1.PlayedInfo;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Auto-play (band mode) of a G1 song: the song is loaded by the "song_id" extra, its files and
 * auto-play settings go to the connected G1 through the view model, and the lyric list runs along.
 */
public final class G1SongAutoPlayActivity extends Hilt_G1SongAutoPlayActivity {
    public static final Companion Companion = new Companion(null);

    public G1SongPlayBinding binding;

    public G1SongPlayViewModel viewModel;

    private int leadSingStatus;

    /** Whether this run's first pick was reported as a play of the song. */
    private boolean playReported;

    public final G1SongPlayViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(G1SongPlayViewModel.class);
        }
        return viewModel;
    }

    public final G1SongPlayBinding getBinding() {
        G1SongPlayBinding b = this.binding;
        if (b != null) {
            return b;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        G1SongPlayBinding inflate = G1SongPlayBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        getBinding().backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getBinding().pausePlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying()) {
                    updatePlayState(0);
                } else if (connectedServer != null && getViewModel().hasSongFiles()) {
                    // The song's files the guitar lacks are sent under the updating dialog
                    showUpdatingDialog();
                } else {
                    getViewModel().startPlayback();
                }
            }
        });
        getBinding().collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                G1Song song = getSong();
                if (song != null) {
                    getViewModel().fetchSong(!song.getBeFavor());
                }
            }
        });
        setupListView(getBinding().lyricsList);
        getViewModel().bindPlayerViews(getBinding().chordLottieLayout.getRoot(), getBinding().lyricLottieLayout.getRoot(),
                getBinding().lyricLottieLayout.swipeCheckView, getBinding().swipeActionView);
        LiveEventBus.get("g1_creation_like").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object event) {
                G1Song song = getSong();
                // The event is (sheetId, favour); other songs' events are ignored.
                if (song != null && ((Number) ((Pair) event).getFirst()).intValue() == song.getSheetId()) {
                    updateLikeIcon();
                }
            }
        });
        getViewModel().getSongResult().observe(this, new Observer<G1SongResult>() {
            @Override
            public void onChanged(G1SongResult result) {
                if (result.isSucceed()) {
                    G1Song song = result.getData();
                    getBinding().songTitle.setText(song != null ? song.getSheetTitle() : null);
                    updateLikeIcon();
                    setData(song);
                } else {
                    ToastUtils.show(G1SongAutoPlayActivity.this, result.msgForUi());
                }
            }
        });
        getViewModel().getProgress().observe(this, new Observer<Float>() {
            @Override
            public void onChanged(Float progress) {
                ConfigUpdatingDialog dialog = getLoadingDialog();
                if (dialog != null) {
                    dialog.setProgress(progress * 100);
                }
            }
        });
        // true: the device has the song files and auto-play settings, so the lyric loop starts
        // without sending step-play settings; false: the send failed.
        getViewModel().getPlayingEvent().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object started) {
                ConfigUpdatingDialog dialog = getLoadingDialog();
                if (dialog != null) {
                    dialog.cancel();
                }
                if (Boolean.TRUE.equals(started)) {
                    startPlayback(false);
                } else {
                    ToastUtils.show(G1SongAutoPlayActivity.this, getString(R.string.error));
                }
            }
        });
        getViewModel().loadSongById(getIntent().getIntExtra("song_id", 0));
    }

    private void updateLikeIcon() {
        G1Song song = getSong();
        getBinding().collectButton.setImageResource(song != null && song.getBeFavor() ? R.drawable.ic_like_selected : R.drawable.ic_like_normal);
    }

    @Override
    public G1Song getSong() {
        return getViewModel().getSong();
    }

    @Override
    public View getHeaderView() {
        return getBinding().prepareSelectView;
    }

    @Override
    public void setupViews() {
        bindCover(null, getBinding().coverView);
    }

    @Override
    public void onPresetLoaded(G1PresetInfo presetInfo) {
        Intrinsics.checkNotNullParameter(presetInfo, "presetInfo");
        // Auto-play settings are sent by the view model when play is pressed; a preset report
        // needs no further step here.
    }

    /**
     * As on the play4 page, the first pick of a run tells the backend that the song was played,
     * which puts it in the played history; a failed report is tried again on the next pick.
     */
    @Override
    public void onPlayInfo(PlayedInfo playedInfo) {
        super.onPlayInfo(playedInfo);
        if (!playReported && playedInfo.getFingerKeySta() >= 0
                && (playedInfo.getAPickVelocity() != 0 || playedInfo.getBPickVelocity() != 0)) {
            playReported = true;
            getViewModel().fetchSongWithCallback(result -> {
                if (!result.isSucceed()) {
                    playReported = false;
                }
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onUpdateCancelled() {
        getViewModel().reset();
    }

    @Override
    public void showLoading() {
        getViewModel().startPlayback();
    }

    @Override
    public void onDeviceTickChanged(int value, int press, int bpm) {
        // Value 9 reports the lead-sing state; repeated identical reports are skipped.
        if (value == 9 && leadSingStatus != press) {
            leadSingStatus = press;
            if (press == 0) {
                getBinding().leadSingLayout.setBackgroundColor(getColor(R.color.button3));
                getBinding().leadInLineAnimView.cancelAnimation();
                getBinding().leadInLineAnimView.setProgress(0f);
            } else {
                getBinding().leadSingLayout.setBackgroundColor(getColor(R.color.theme1));
                getBinding().leadInLineAnimView.playAnimation();
            }
        }
    }

    @Override
    public void updatePlayState(int newState) {
        super.updatePlayState(newState);
        getBinding().pausePlayButton.setImageResource(isPlaying() ? R.drawable.ic_pause3 : R.drawable.ic_play3);
    }

    /**
     * Entry point of the callers: open(ctx).songId(id).sheetType(type).collection(name).start().
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Builder open(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Builder(context);
        }
    }

    public static final class Builder {
        private final Context context;
        private int songId;
        private String sheetType;
        private String collectionName;

        public Builder(Context context) {
            this.context = context;
        }

        public final Builder songId(int songId) {
            this.songId = songId;
            return this;
        }

        public final Builder sheetType(String sheetType) {
            this.sheetType = sheetType;
            return this;
        }

        public final Builder collection(String collectionName) {
            this.collectionName = collectionName;
            return this;
        }

        public final void start() {
            Intent intent = new Intent(context, G1SongAutoPlayActivity.class);
            intent.putExtra("song_id", songId);
            intent.putExtra("sheet_type", sheetType);
            intent.putExtra("collection_name", collectionName);
            context.startActivity(intent);
        }
    }
}
