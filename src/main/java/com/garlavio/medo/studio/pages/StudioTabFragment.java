/*
 * Studio screen with three pages in a ViewPager2, chosen only by three buttons: songs, samples and
 * by-synth. Each button calls selectTab, which moves the pager and restyles all three buttons so
 * only the matching one looks selected. The current page index is saved in onSaveInstanceState and
 * read back in onViewCreated, so a recreated screen reopens on the same page.
 */
package com.garlavio.medo.studio.pages;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ext.ContextUtilsKt;
import app.binding.FragmentCollectionsBinding;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class StudioTabFragment extends InjectableStudioTabFragment {

    /**
     * Assigned in onCreateView; the other methods read it without a null check, so they assume the
     * view exists.
     */
    public FragmentCollectionsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentCollectionsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under "item_index", the same key onViewCreated reads back.
        outState.putInt("item_index", binding.viewPager.getCurrentItem());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pages are switched only through the tab buttons, not by swiping.
        binding.viewPager.setUserInputEnabled(false);

        // Button to page: songs 0, samples 1, bySynth 2, the same order the adapter builds pages
        // in; the click is tracked after switching.
        binding.songs.setOnClickListener(v -> {
            selectTab(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.samples.setOnClickListener(v -> {
            selectTab(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.bySynth.setOnClickListener(v -> {
            selectTab(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The adapter belongs to this fragment, so the pages are its child fragments.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return 3;
            }

            @Override
            public Fragment createFragment(int position) {
                // Position 0 gives songs and 1 gives samples; position 2, and any other value,
                // falls to the default and gives the synth page.
                switch (position) {
                    case 0:
                        return new CollectionSongsFragment();
                    case 1:
                        return new CollectionSampleFragment();
                    default:
                        return new CollectionSynthFragment();
                }
            }
        });

        // getInt gives 0 when the key is missing, and Math.max turns a negative value into 0; for
        // example, a saved 2 reopens the synth page and styles bySynth as selected.
        int index = Math.max(0, savedInstanceState != null ? savedInstanceState.getInt("item_index") : 0);
        binding.viewPager.setCurrentItem(index);
        selectTab(index);
    }

    /**
     * Moves the pager, then restyles each button; for an index from 0 to 2 exactly one button is
     * styled as selected.
     */
    public final void selectTab(int index) {
        binding.viewPager.setCurrentItem(index);

        styleTabButton(this, binding.songs, index == 0);
        styleTabButton(this, binding.samples, index == 1);
        styleTabButton(this, binding.bySynth, index == 2);
    }

    /**
     * Static, so it receives the fragment to read its context; the font helpers run either way,
     * but colours are applied only when getContext is non-null.
     */
    public static void styleTabButton(StudioTabFragment fragment, YYButton yy, boolean isSelected) {

        if (isSelected) {
            ContextUtilsKt.applyFontTo(yy);
            Context context = fragment.getContext();
            if (context != null) {
                yy.setTextColor(context.getColor(R.color.text_1));
                yy.setYYBackgroundNormalColor(context.getColor(R.color.button2));
            }
        } else {
            ContextUtilsKt.refreshFontOf(yy);
            Context context = fragment.getContext();
            if (context != null) {
                yy.setTextColor(context.getColor(R.color.text_4));
                yy.setYYBackgroundNormalColor(context.getColor(R.color.transparent));
            }
        }
    }

}
