package com.garlavio.drum.pages;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters2.ImageAdapter;
import app.common.WebUrls;
import app.resource.ui.LoadResourcesFragment;

import app.binding.BasicPracticeBinding;
import app.ext.ContextUtilsKt;
import app.ext.ToastUtils;

import com.garlavio.data.BasicPractice;
import com.garlavio.base.page.WebViewActivity;
import com.garlavio.data.BasicPracticeResult;
import com.garlavio.doriff.R;
import com.garlavio.songs.viewmodels.SongBasicPracticeViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;

/**
 * Basic practice screen for drums: shows the practice passed in "practice_type" and loads its
 * details by "practice_id": its sheet images; download fetches its audio, and practice then plays
 * it on the drum's play page.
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
        ImageAdapter images = new ImageAdapter(this, new ArrayList());
        binding.imageList.setLayoutManager(new LinearLayoutManager(this));
        binding.imageList.setAdapter(images);
        binding.download.setOnClickListener(v -> download());
        binding.practice.setOnClickListener(v -> WebViewActivity.Companion.builder(this)
                .url(WebUrls.DrumWebUrls.getPracticeUrl(practiceId)).start());
        getViewModel().getPracticeResult().observe(this, result -> {
            BasicPracticeResult practiceResult = (BasicPracticeResult) result;
            if (!practiceResult.isSucceed()) {
                ToastUtils.show$default(this, practiceResult.msgForUi(), 0, 2, null);
                return;
            }
            BasicPractice data = practiceResult.getData();
            if (data != null) {
                binding.titleBar.titleText.setText(data.getPracticeName());
                ArrayList<String> sheet = new ArrayList<>();
                if (!TextUtils.isEmpty(data.getMusicImageUrl())) {
                    sheet.add(data.getMusicImageUrl());
                }
                images.replaceItems(sheet);
            }
        });
        getViewModel().loadPractice(practiceId);
    }

    /** Fetches the practice's audio; once it is in, the practice button shows. */
    private void download() {
        BasicPracticeResult result = (BasicPracticeResult) getViewModel().getPracticeResult().getValue();
        BasicPractice data = result == null ? null : result.getData();
        if (data == null) {
            return;
        }
        LoadResourcesFragment loader = new LoadResourcesFragment();
        Bundle args = new Bundle();
        ArrayList<String> urls = new ArrayList<>();
        if (data.getAudioUrlList() != null) {
            for (String url : data.getAudioUrlList()) {
                if (!TextUtils.isEmpty(url)) {
                    urls.add(url);
                }
            }
        }
        args.putStringArrayList("urls", urls);
        loader.setArguments(args);
        loader.setListener(new LoadResourcesFragment.ResourceCallback() {
            @Override
            public void onProgress(String url, String path, float progress) {
            }

            @Override
            public void onLoaded(String url, String path) {
                binding.buttonsLayout.setVisibility(View.GONE);
                binding.buttonsWhenResourcesReady.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String url, String path) {
                ToastUtils.show$default(DrumBasicPracticeActivity.this, R.string.net_work_error, 0, 2, null);
            }
        });
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, loader).commit();
    }
}
