package com.garlavio.flowkey.songs.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.G1Song;
import com.garlavio.doriff.R;
import com.garlavio.flowkey.viewmodels.FKCreationEditPresetSelectViewModel;

import java.util.ArrayList;
import java.util.List;

import app.binding.PresetSelectBinding2;
import app.device3.DeviceEventAdapter;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import app.g1vm.G1SongHolder;
import app.timbre.G1PresetAdapter;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import loading.LoadingDialogs;

/**
 * Preset step of the song creation flow: lists the presets of the song being created (held in
 * G1SongHolder), loads the tapped one onto the keyboard, and returns it as the "preset" result
 * ("is_default_preset" when it is the song's default preset).
 */
public final class FKCreationEditPresetSelectActivity extends Hilt_FKCreationEditPresetSelectActivity {
    public static final Companion Companion = new Companion();

    public PresetSelectBinding2 binding;
    public final Lazy viewModel$delegate;
    public final DeviceEventAdapter stateListener = new DeviceEventAdapter() {
    };

    public FKCreationEditPresetSelectActivity() {
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FKCreationEditPresetSelectViewModel.class),
            () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(),
            () -> getDefaultViewModelCreationExtras());
    }

    public final FKCreationEditPresetSelectViewModel getViewModel() {
        return (FKCreationEditPresetSelectViewModel) viewModel$delegate.getValue();
    }

    @Override
    public DeviceEventAdapter getStateListener() {
        return stateListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PresetSelectBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.titleText.setText(getString(R.string.preset_library));
        binding.titleLayout.back.setOnClickListener(view -> finish());
        ViewUtils.gone(binding.connectButton);
        ViewUtils.gone(binding.editCustomButton);
        ViewUtils.gone(binding.newPresetButton);

        G1Song song = G1SongHolder.INSTANCE.getSong();
        List<G1PresetWrapper> presets = new ArrayList<>();
        if (song != null) {
            getViewModel().publishSong(song);
            if (song.getDefaultPreset() != null) {
                presets.add(song.getDefaultPreset());
            }
            if (song.getSpecificPresetList() != null) {
                presets.addAll(song.getSpecificPresetList());
            }
        }
        binding.songSpecificList.setLayoutManager(new LinearLayoutManager(this));
        binding.songSpecificList.setAdapter(new G1PresetAdapter(this, presets, new Function1<G1PresetWrapper, Unit>() {
            @Override
            public Unit invoke(G1PresetWrapper preset) {
                // The preset's files go to the keyboard first; the status observer returns it.
                LoadingDialogs.show(FKCreationEditPresetSelectActivity.this);
                getViewModel().loadPreset(preset, null);
                return Unit.INSTANCE;
            }
        }, null));

        getViewModel().getStatusLiveData().observe(this, pair -> onPresetLoaded(song, pair));
    }

    private void onPresetLoaded(G1Song song, Pair<Boolean, G1PresetWrapper> pair) {
        LoadingDialogs.dismiss(this);
        G1PresetWrapper preset = pair.getSecond();
        if (!pair.getFirst() || preset == null) {
            ToastUtils.showToastRes$default(this, R.string.error, 0, 2, null);
            return;
        }
        Intent intent = new Intent().putExtra("preset", preset)
                .putExtra("is_default_preset", song != null && preset.equals(song.getDefaultPreset()));
        setResult(RESULT_OK, intent);
        finish();
    }

    public static final class Companion {
        public final IntentBuilder createIntentBuilder(Context context) {
            return new IntentBuilder(context);
        }

        public static final class IntentBuilder {
            public final Context context;
            public String entranceName;

            public IntentBuilder(Context context) {
                this.context = context;
            }

            public final IntentBuilder setEntranceName(String entranceName) {
                this.entranceName = entranceName;
                return this;
            }

            public final void launch(ActivityResultLauncher<Intent> launcher) {
                launcher.launch(new Intent(context, FKCreationEditPresetSelectActivity.class)
                        .putExtra("entrance_name", entranceName));
            }
        }
    }
}
