package com.garlavio.g1.preset.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import app.binding.PresetEditBinding;

import com.garlavio.data.G1PresetWrapper;

/**
 * G1 preset edit screen, opened from the connections page with an edit type (0 edits the current
 * preset, 1 makes a new one). Written from its callers.
 */
public final class G1PresetEditActivity3 extends Hilt_G1PresetEditActivity3 {
    public static final Companion Companion = new Companion();
    public PresetEditBinding binding;
    public int editType;

    public final PresetEditBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = PresetEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.editType = getIntent().getIntExtra("edit_type", 0);
    }

    public static final class Companion {
        public Companion() {
        }

        public final Builder createBuilder(Context context) {
            return new Builder(context);
        }

        public final Builder build(Context context) {
            return new Builder(context);
        }

        public final Builder newBuilder(Context context) {
            return new Builder(context);
        }

        public static final class Builder {
            public final Context context;
            public int editType;
            public G1PresetWrapper preset;
            public String source;
            public String entranceName;
            public boolean fromSong;
            public boolean addNewEnabled;

            public Builder(Context context) {
                this.context = context;
            }

            public final Builder setEditType(int editType) {
                this.editType = editType;
                return this;
            }

            public final Builder setPreset(G1PresetWrapper preset) {
                this.preset = preset;
                return this;
            }

            /** The edit type under the name the song screens call. */
            public final Builder setMode(int mode) {
                return setEditType(mode);
            }

            public final Builder setSource(String source) {
                this.source = source;
                return this;
            }

            public final Builder setEntranceName(String entranceName) {
                this.entranceName = entranceName;
                return this;
            }

            public final Builder setEntrance(String entranceName) {
                return setEntranceName(entranceName);
            }

            public final Builder setAddNewEnabled(boolean addNewEnabled) {
                this.addNewEnabled = addNewEnabled;
                return this;
            }

            public final Builder setFromSong(boolean fromSong) {
                this.fromSong = fromSong;
                return this;
            }

            public final Intent build() {
                Intent intent = new Intent(context, G1PresetEditActivity3.class);
                intent.putExtra("edit_type", editType);
                intent.putExtra("preset", preset);
                intent.putExtra("source", source);
                intent.putExtra("entrance_name", entranceName);
                intent.putExtra("from_song", fromSong);
                intent.putExtra("is_add_new", addNewEnabled);
                return intent;
            }

            /** Launches the editor through the caller's result launcher. */
            public final void setLauncher(ActivityResultLauncher launcher) {
                launch(launcher);
            }

            public final void launch(ActivityResultLauncher launcher) {
                launcher.launch(build());
            }
        }
    }
}
