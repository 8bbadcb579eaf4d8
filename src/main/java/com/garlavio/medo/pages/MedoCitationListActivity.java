package com.garlavio.medo.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.binding.FragmentContainerBinding;

import com.garlavio.data.Melody;
import com.garlavio.doriff.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists the posts that cite one melody: hosts CitationListFragment in its melody mode (source 2)
 * under a title showing the melody's name.
 */
public final class MedoCitationListActivity extends Hilt_MedoCitationListActivity {
    public static final Companion companion = new Companion();
    public FragmentContainerBinding binding;

    public static final class Companion {
        public final Builder createBuilder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Builder(context);
        }

        public static final class Builder {
            public final Context context;
            public Melody melody;

            public Builder(Context context) {
                this.context = context;
            }

            public final Builder setMelody(Melody melody) {
                this.melody = melody;
                return this;
            }

            public final void launch() {
                this.context.startActivity(new Intent(this.context, MedoCitationListActivity.class).putExtra("melody", this.melody));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Melody melody = getIntent().getParcelableExtra("melody");
        // Without a melody there is nothing to list.
        if (melody == null) {
            finish();
            return;
        }
        this.binding = FragmentContainerBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.title.titleText.setText(melody.getMelodyTitle());
        this.binding.title.back.setOnClickListener(view -> finish());

        Fragment fragment = new CitationListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("source", 2);
        bundle.putString("melody_id", melody.getMelodyId());
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNowAllowingStateLoss();
    }
}
