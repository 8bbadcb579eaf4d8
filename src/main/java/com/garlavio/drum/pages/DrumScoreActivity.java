package com.garlavio.drum.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.binding.TitleBarBinding2;
import app.config.ImageLoader;
import app.ext.ToastUtils;

import com.garlavio.data.DrumScoreDetailResult;
import com.garlavio.data.Score;
import com.garlavio.doriff.R;
import com.garlavio.drum.viewmodels.DrumScoreViewModel;

/**
 * One drum score, picked by the "id" extra: its cover, title, author and uploader, loaded through
 * DrumScoreViewModel; a failed load shows the answer's message.
 */
public final class DrumScoreActivity extends Hilt_DrumScoreActivity {
    public static final String EXTRA_ID = "id";

    public DrumScoreViewModel viewModel;

    public static Intent newIntent(Context context, String scoreId) {
        return new Intent(context, DrumScoreActivity.class).putExtra(EXTRA_ID, scoreId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        setContentView(R.layout.activity_drum_score);
        TitleBarBinding2 title = TitleBarBinding2.bind(findViewById(R.id.title));
        title.titleText.setText(R.string.drum_score);
        title.back.setOnClickListener(v -> finish());
        viewModel = new ViewModelProvider(this).get(DrumScoreViewModel.class);
        viewModel.getScore().observe(this, result -> showScore((DrumScoreDetailResult) result));
        String id = getIntent().getStringExtra(EXTRA_ID);
        if (id != null) {
            viewModel.loadScore(id);
        }
    }

    private void showScore(DrumScoreDetailResult result) {
        Score score = result.getData();
        if (!result.isSucceed() || score == null) {
            ToastUtils.show(this, result.msgForUi(), 0, 2, null);
            return;
        }
        ((TextView) findViewById(R.id.score_title)).setText(score.getScoreProcessTitle());
        ((TextView) findViewById(R.id.score_author)).setText(score.getScoreProcessAuthor());
        ((TextView) findViewById(R.id.score_uploader)).setText(getString(R.string.drum_score_uploader, score.getUploaderNickName()));
        ImageLoader.with(this).load(score.getScoreProcessCoverImageUrl()).into((ImageView) findViewById(R.id.cover));
    }
}
