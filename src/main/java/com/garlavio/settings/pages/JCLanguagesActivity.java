package com.garlavio.settings.pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.doriff.R;
import com.garlavio.main.pages.MainActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import app.binding.LanguagesBinding;
import app.binding.LayoutLanguageItemBinding;
import language.LanguageManager;

/**
 * Language picker opened from the settings: lists the supported languages with the saved one
 * checked. Picking another saves and applies it, closes the open screens through the
 * "update_language" event (so they are rebuilt in the new language) and reopens the main screen.
 */
public final class JCLanguagesActivity extends DonnerActivity {
    public LanguagesBinding binding;
    public List<LanguageManager.LanguageOption> languages;
    public LanguageManager.LanguageOption current;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        this.binding = LanguagesBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.titleLayout.titleText.setText(R.string.language);
        this.languages = LanguageManager.INSTANCE.getSupportedLanguages();
        this.current = LanguageManager.INSTANCE.findCurrentLanguage();
        this.binding.list.setLayoutManager(new LinearLayoutManager(this));
        this.binding.list.setAdapter(new LanguageAdapter());
    }

    public final boolean isCurrent(LanguageManager.LanguageOption option) {
        return this.current != null
                && this.current.getLocale().toLanguageTag().equals(option.getLocale().toLanguageTag());
    }

    public final void onLanguageClick(LanguageManager.LanguageOption option) {
        if (isCurrent(option)) {
            finish();
            return;
        }
        LanguageManager.INSTANCE.saveLanguage(option);
        LanguageManager.INSTANCE.applyLanguagePreference();
        // Every open screen but the splash closes on this event, this one included.
        LiveEventBus.get("update_language").post(option.getLocale().toLanguageTag());
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final LayoutLanguageItemBinding binding;

        public LanguageViewHolder(LayoutLanguageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                if (position >= 0 && position < languages.size()) {
                    onLanguageClick(languages.get(position));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    public final class LanguageAdapter extends RecyclerView.Adapter<LanguageViewHolder> {
        @Override
        public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LanguageViewHolder(LayoutLanguageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(LanguageViewHolder holder, int position) {
            LanguageManager.LanguageOption option = languages.get(position);
            holder.binding.name.setText(option.getDisplayName());
            holder.binding.checkedView.setVisibility(isCurrent(option) ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return languages.size();
        }
    }
}
