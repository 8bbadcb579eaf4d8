package com.garlavio.g1.songs.pages;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.G1SheetRankingBinding;
import app.config.ImageLoader;
import app.config.UserSession;
import app.ext.ToastUtils;

import chord.practice.RestRankingAdapter;
import chord.practice.TopRankingAdapter;

import com.garlavio.data.BaseResult;
import com.garlavio.data.G1SheetRankingResult;
import com.garlavio.data.User;
import com.garlavio.doriff.R;
import com.garlavio.g1.songs.viewmodels.G1SheetRankingViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The ranking of a sheet (the "song_id" extra): the first three players side by side, the others
 * in a list that pages on as it is scrolled to its end, and the caller's own entry below. A score
 * given with the "score" extra is saved first, and the ranking is read once it is in.
 */
public final class G1SheetRankingActivity extends Hilt_G1SheetRankingActivity {
    public G1SheetRankingBinding binding;
    public G1SheetRankingViewModel viewModel;
    private final List<G1SheetRankingResult.RankingList> top = new ArrayList<>();
    private final TopRankingAdapter topAdapter = new TopRankingAdapter(top);
    private final RestRankingAdapter restAdapter = new RestRankingAdapter(new ArrayList<>());
    private int sheetId;

    public final G1SheetRankingViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(G1SheetRankingViewModel.class);
        }
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = G1SheetRankingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sheetId = getIntent().getIntExtra("song_id", 0);
        binding.titleBar.titleText.setText(R.string.scores);
        binding.titleBar.back.setOnClickListener(v -> finish());
        binding.myScore.getRoot().setVisibility(View.GONE);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(new ConcatAdapter(topAdapter, restAdapter));
        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    getViewModel().loadRanking(sheetId, true);
                }
            }
        });
        getViewModel().getRankingLiveData().observe(this, this::showRanking);
        getViewModel().getRankingData().observe(this, result -> {
            if (!((BaseResult) result).isSucceed()) {
                ToastUtils.show(this, ((BaseResult) result).msgForUi());
            }
            getViewModel().resetData();
            getViewModel().loadRanking(sheetId, false);
        });
        int score = getIntent().getIntExtra("score", -1);
        if (score >= 0) {
            getViewModel().submitScore(sheetId, score);
        } else {
            getViewModel().loadRanking(sheetId, false);
        }
    }

    private void showRanking(G1SheetRankingResult result) {
        if (!result.isSucceed()) {
            ToastUtils.show(this, result.msgForUi());
            return;
        }
        List<G1SheetRankingResult.RankingList> list = result.getData() != null && result.getData().getList() != null
                ? result.getData().getList() : new ArrayList<>();
        boolean firstPage = result.getPage() == null || result.getPage().getCurrentPage() <= 1;
        if (firstPage) {
            top.clear();
            restAdapter.items.clear();
            restAdapter.notifyDataSetChanged();
            top.addAll(list.subList(0, Math.min(3, list.size())));
            topAdapter.notifyDataSetChanged();
            restAdapter.appendItems(new ArrayList<>(list.subList(Math.min(3, list.size()), list.size())));
        } else {
            restAdapter.appendItems(list);
        }
        User.UserInfo user = UserSession.INSTANCE.getUser();
        for (G1SheetRankingResult.RankingList entry : list) {
            if (user != null && user.getUserId() != null && user.getUserId().equals(entry.getUserId())) {
                binding.myScore.getRoot().setVisibility(View.VISIBLE);
                binding.myScore.index.setText(String.valueOf(entry.getRanking()));
                binding.myScore.name.setText(entry.getNickName());
                binding.myScore.score.setText(String.valueOf(entry.getScore()));
                ImageLoader.INSTANCE.with(binding.myScore.avatar).load(entry.getAvatarUrl())
                        .placeholder(R.drawable.ic_gray_placeholder).into(binding.myScore.avatar);
            }
        }
    }
}
