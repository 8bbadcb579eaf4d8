package com.garlavio.drum.pages;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import app.binding.BasicPracticeBinding;
import app.ext.ContextUtilsKt;
import app.ext.ToastUtils;

import com.garlavio.data.BasicPractice;
import com.garlavio.data.BasicPracticeResult;
import com.garlavio.songs.viewmodels.SongBasicPracticeViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Basic practice screen for drums: shows the practice passed in "practice_type" and loads its
 * details by "practice_id".
 */
public final class DrumBasicPracticeActivity extends Hilt_DrumBasicPracticeActivity {
    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SongBasicPracticeViewModel.class),
            new ViewModelStoreInitializer(this),
            new DefaultFactoryInitializer(this),
            new CreationExtrasInitializer(null, this));

    public BasicPracticeBinding binding;

    public final SongBasicPracticeViewModel getViewModel() {
        return (SongBasicPracticeViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = BasicPracticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.back.setOnClickListener(v -> finish());
        BasicPractice practice = (BasicPractice) ContextUtilsKt.getParcelableExtraCompat(getIntent(), "practice_type", BasicPractice.class);
        if (practice != null) {
            binding.titleBar.titleText.setText(practice.getPracticeName());
        }
        String practiceId = getIntent().getStringExtra("practice_id");
        // Without a practice id there is nothing to load.
        if (practiceId == null) {
            finish();
            return;
        }
        getViewModel().getPracticeResult().observe(this, result -> {
            BasicPracticeResult practiceResult = (BasicPracticeResult) result;
            if (!practiceResult.isSucceed()) {
                ToastUtils.show$default(this, practiceResult.msgForUi(), 0, 2, null);
                return;
            }
            BasicPractice data = practiceResult.getData();
            if (data != null) {
                binding.titleBar.titleText.setText(data.getPracticeName());
            }
        });
        getViewModel().loadPractice(practiceId);
    }
}
