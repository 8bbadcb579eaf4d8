/*
 * Runs a paged question guide: once the view model's first loadQuestion call succeeds, one
 * GuideQuestionFragment per question is placed in a ViewPager2 with a matching row of dots, and a
 * failed load closes the activity. Swiping is disabled, so the page changes only through the back
 * and continue buttons, and the skip button finishes the activity. The continue button is enabled
 * only while the stored answer is non-empty. It is refreshed from the view model's answer LiveData
 * and when going back. A continue press on the last page closes the guide and otherwise advances,
 * and in both cases asks the view model to load with that page's answer.
 */
package com.garlavio.guide.pages;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.base.view.CircleDotView;
import com.garlavio.data.QuestionResult;
import com.garlavio.doriff.R;
import com.garlavio.guide.viewmodels.GuideViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.guide.GuidePagerAdapter;

import app.binding.GuideBinding;

import guide.ui.GuideQuestionFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Pair;

import app.ext.DimensionUtilsKt;

public final class GuideActivity extends Hilt_GuideActivity {
    /**
     * Created lazily on first getValue(); the three providers keep the view model in this
     * activity's store and build it with the activity's default factory, which Hilt_GuideActivity
     * wraps. It also uses the default creation extras, since CreationExtrasProvider gets no
     * producer.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GuideViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(null, this));

    /**
     * Assigned in onCreate; each read checks for null and throws
     * UninitializedPropertyAccessException, so touching the views before onCreate fails with that
     * exception rather than a NullPointerException.
     */
    public GuideBinding binding;

    /**
     * Set from each question result, null when the result carries no data.
     */
    public String questionId;

    /**
     * Resolving the lazy reaches the activity's ViewModelStore, so this is meant for use from
     * onCreate onward.
     */
    public final GuideViewModel getViewModel() {
        return (GuideViewModel) viewModel$delegate.getValue();
    }

    public final void closeGuide() {
        finish();
    }

    /**
     * A null or empty answer disables the continue button and gives it the disabled background;
     * any non-empty text, such as "a", enables it with the deep-color background.
     */
    public final void updateNextButton(String answer) {
        GuideBinding guideBinding = null;
        GuideBinding guideBinding2 = this.binding;
        if (guideBinding2 == null) {  //lateinit
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            guideBinding2 = null;
        }
        guideBinding2.continueButton.setEnabled(!TextUtils.isEmpty(answer));
        GuideBinding guideBinding3 = this.binding;
        if (guideBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            guideBinding = guideBinding3;
        }
        guideBinding.continueButton.setBackgroundResource(TextUtils.isEmpty(answer) ? R.drawable.bg_disable_button : R.drawable.bg_deep_color_button);
    }

    /**
     * Called by the continue handler with the page currently showing, i.e. the page being left.
     */
    public final void goToPage(int pageIndex) {
        GuideBinding guideBinding = this.binding;
        if (guideBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            guideBinding = null;
        }
        RecyclerView.Adapter adapter = guideBinding.pages.getAdapter();
        // With three pages, index 2 equals 3 - 1 and closes the guide, while index 1 scrolls
        // smoothly to page 2; without an adapter the count is 0, the target is -1, and any real
        // page advances.
        if (pageIndex == (adapter != null ? adapter.getItemCount() : 0) - 1) {
            closeGuide();
        } else {
            GuideBinding guideBinding2 = this.binding;
            if (guideBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                guideBinding2 = null;
            }
            guideBinding2.pages.setCurrentItem(pageIndex + 1, true);
        }
        // Runs after closeGuide as well, because finish() does not return early from this method;
        // the answer stored for the page just left is sent with its index, and NoOpResultConsumer
        // drops the result.
        getViewModel().loadQuestion((String) getViewModel().getAnswersByIndex().get(pageIndex), pageIndex, NoOpResultConsumer.INSTANCE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // super.onCreate dispatches the context-available listeners, so Hilt injection from
        // Hilt_GuideActivity has run before the view model is first used below.
        super.onCreate(bundle);
        setStatusBarDefault();

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the transparent status bar color on the
        // next line to apply.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(0);

        GuideBinding inflate = GuideBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");

        // Stored before setContentView and before any listener is attached, since every handler
        // below reads this.binding.
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }

        setContentView(inflate.getRoot());

        GuideBinding guideBinding2 = this.binding;
        if (guideBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            guideBinding2 = null;
        }
        // Skip finishes the guide at once, whatever page is showing.
        guideBinding2.skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GuideActivity.onCreate$lambda$0(GuideActivity.this, view);
            }
        });

        GuideBinding guideBinding3 = this.binding;
        if (guideBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            guideBinding3 = null;
        }
        // Back steps to the previous page; see onCreate$lambda$1.
        guideBinding3.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GuideActivity.onCreate$lambda$1(GuideActivity.this, view);
            }
        });

        GuideBinding guideBinding4 = this.binding;
        if (guideBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            guideBinding4 = null;
        }

        // Continue advances or closes the guide through goToPage; see onCreate$lambda$2.
        guideBinding4.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GuideActivity.onCreate$lambda$2(GuideActivity.this, view);
            }
        });

        GuideBinding guideBinding5 = this.binding;
        if (guideBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            guideBinding5 = null;
        }

        // With swiping off, only the back and continue handlers move the pager, which keeps the
        // button state and the loadQuestion calls in step with the page.
        guideBinding5.pages.setUserInputEnabled(false);

        GuideBinding guideBinding6 = this.binding;
        if (guideBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            guideBinding6 = null;
        }
        // Keeps up to ten pages on each side of the current one alive instead of letting
        // ViewPager2 drop them, so nearby question fragments are not recreated as the user moves.
        guideBinding6.pages.setOffscreenPageLimit(10);

        GuideBinding guideBinding7 = this.binding;
        if (guideBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            guideBinding7 = null;
        }

        // Only onPageSelected does work: it recolors the dots, hides back on the first page and
        // relabels continue on the last.
        guideBinding7.pages.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                GuideBinding guideBinding22 = null;
                GuideBinding guideBinding32;

                guideBinding32 = GuideActivity.this.binding;
                if (guideBinding32 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    guideBinding32 = null;
                }
                // The dot whose index equals the selected position turns solid white; every other
                // dot turns translucent white.
                int childCount = guideBinding32.dotLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    guideBinding22 = GuideActivity.this.binding;
                    if (guideBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        guideBinding22 = null;
                    }

                    View childAt = guideBinding22.dotLayout.getChildAt(i);
                    // Children that are not CircleDotView are left untouched.
                    CircleDotView circleDotView = childAt instanceof CircleDotView ? (CircleDotView) childAt : null;

                    if (circleDotView != null) {
                        circleDotView.setColor(i == position ? guideBinding22.dotLayout.getContext().getColor(R.color.white) : Color.parseColor("#99FFFFFF"));
                    }
                }

                // Back is hidden on page 0, matching the back handler, which does nothing there.
                guideBinding32.back.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                TextView textView = guideBinding32.continueButton;
                RecyclerView.Adapter adapter = guideBinding32.pages.getAdapter();
                int itemCount = adapter != null ? adapter.getItemCount() : 0;
                // With 4 pages, position 3 shows the start label and positions 0 to 2 show
                // continue; with no adapter itemCount is 0, -1 matches no position and the label
                // stays continue.
                if (position == itemCount - 1) {
                    textView.setText(GuideActivity.this.getString(R.string.start_your_music_journey));
                } else {
                    textView.setText(GuideActivity.this.getString(R.string.continue1));
                }
            }
        });

        // Invoked for each answer change the view model posts; only the first half of the pair,
        // the page index, is used, and the button state comes from the answer stored in
        // getAnswersByIndex for that index.
        final class AnswerChangedLambda extends Lambda implements Function1 {
            AnswerChangedLambda() {
                super(1);
            }

            public final void onAnswerChanged(Pair pair) {
                int pageIndex = ((Number) pair.getFirst()).intValue();
                // The index comes from the pair, not the pager, so if page 1's stored answer
                // becomes empty the button is disabled even while another page is showing.
                GuideActivity.this.updateNextButton((String) GuideActivity.this.getViewModel().getAnswersByIndex().get(pageIndex));
            }

            @Override
            public Object invoke(Object obj) {
                onAnswerChanged((Pair) obj);
                return Unit.INSTANCE;
            }
        }
        // Observed with this activity as lifecycle owner, so updates are delivered only while it
        // is at least started and stop when it is destroyed.
        getViewModel().getAnswerLiveData().observe(this, new FunctionObserver(new AnswerChangedLambda()));

        // Callback for the initial loadQuestion: builds the pages and dots on success and finishes
        // the activity on failure.
        final class QuestionResultLambda extends Lambda implements Function1 {
            QuestionResultLambda() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                onQuestionResult((QuestionResult) obj);
                return Unit.INSTANCE;
            }

            public final void onQuestionResult(QuestionResult questionResult) {
                Intrinsics.checkNotNullParameter(questionResult, "it");
                // Assigned before the success check, so a failed result that still carries data
                // also sets questionId.
                GuideActivity.this.questionId = questionResult.getData() != null ? questionResult.getData().getQuestionId() : null;
                if (questionResult.isSucceed()) {
                    List list = new ArrayList();
                    // A successful result with no data yields 0 pages and 0 dots, leaving an empty
                    // pager without closing the guide.
                    int totalCount = questionResult.getData() != null ? questionResult.getData().getTotalCount() : 0;

                    for (int i = 0; i < totalCount; i++) {
                        Fragment fragment = new GuideQuestionFragment();
                        Bundle bundle = new Bundle();
                        // Each fragment gets its 0-based page position under the "index" key.
                        bundle.putInt("index", i);
                        fragment.setArguments(bundle);

                        list.add(fragment);
                    }

                    GuideBinding binding2 = GuideActivity.this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding2 = null;
                    }
                    // Setting a new adapter replaces any pages from an earlier result.
                    binding2.pages.setAdapter(new GuidePagerAdapter(GuideActivity.this, list));

                    GuideBinding binding4 = GuideActivity.this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding4 = null;
                    }
                    // Cleared first so a second successful result rebuilds the dots rather than
                    // appending to them.
                    binding4.dotLayout.removeAllViews();
                    int totalCount2 = questionResult.getData() != null ? questionResult.getData().getTotalCount() : 0;

                    for (int i = 0; i < totalCount2; i++) {
                        GuideBinding binding5 = GuideActivity.this.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding5 = null;
                        }

                        Context context = binding5.dotLayout.getContext();

                        CircleDotView circleDotView = new CircleDotView(context);
                        // Each dot is a 6dp by 6dp view.
                        circleDotView.setRadius(DimensionUtilsKt.dpToPx(6));

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimensionUtilsKt.dpToPx(6),
                                DimensionUtilsKt.dpToPx(6));
                        // Margins go left, top, right, bottom, all 6dp except the right margin of
                        // the last dot: with 3 questions, dots 0 and 1 get 6dp on the right and
                        // dot 2 gets 0.
                        layoutParams.setMargins(DimensionUtilsKt.dpToPx(6),
                                DimensionUtilsKt.dpToPx(6),
                                i == (questionResult.getData() != null ? questionResult.getData().getTotalCount() : 0) - 1 ? 0 : DimensionUtilsKt.dpToPx(6),
                                DimensionUtilsKt.dpToPx(6));
                        circleDotView.setLayoutParams(layoutParams);

                        GuideBinding binding6 = GuideActivity.this.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding6 = null;
                        }
                        binding6.dotLayout.addView(circleDotView);
                    }
                    // Returning here is what skips the finish() below on success.
                    return;
                }

                GuideActivity.this.finish();
            }
        }
        // The first load passes no answer and page 0, and its result drives QuestionResultLambda;
        // later loads from goToPage have their results ignored.
        getViewModel().loadQuestion(null, 0, new QuestionResultLambda());
        final Intent intent = getIntent();
        if (intent != null) {
            intent.getBooleanExtra("verify_success", false);
        }

    }

    /**
     * Returns the field as is, so callers must do their own null check, as the handlers below do.
     */
    public static final GuideBinding bindingOf(GuideActivity guideActivity) { return guideActivity.binding; }
    public static final GuideViewModel viewModelOf(GuideActivity guideActivity) { return guideActivity.getViewModel(); }
    public static final void setQuestionId(GuideActivity guideActivity, String questionId) { guideActivity.questionId = questionId; }
    public static final void refreshNextButton(GuideActivity activity, String data) { activity.updateNextButton(data); }

    /**
     * Each click handler records the click with SensorsDataAutoTrackHelper after acting, on every
     * return path.
     */
    public static final void onCreate$lambda$0(GuideActivity guideActivity, View view) {
        guideActivity.closeGuide();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Back goes one page earlier and refreshes the button from that page's stored answer, without
     * calling loadQuestion; with no adapter, no pages or the first page showing, it only records
     * the click.
     */
    public static final void onCreate$lambda$1(GuideActivity guideActivity, View view) {
        GuideBinding pagerBinding = bindingOf(guideActivity);
        int index;
        GuideBinding guideBinding = null;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pagerBinding = null;
        }
        RecyclerView.Adapter adapter = pagerBinding.pages.getAdapter();
        String nextPage;
        if (adapter != null) {
            if (adapter.getItemCount() ==0 ) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            pagerBinding = bindingOf(guideActivity);
            if (pagerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                pagerBinding = null;
            }
            index = pagerBinding.pages.getCurrentItem();
            if (index == 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            guideBinding = bindingOf(guideActivity);
            if (guideBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                guideBinding = null;
            }

            // For example, from page 2 it scrolls to page 1 and enables continue only if answer 1
            // is non-empty.
            guideBinding.pages.setCurrentItem(index - 1, true);
            nextPage = (String) guideActivity.getViewModel().getAnswersByIndex().get(index - 1);
            guideActivity.updateNextButton(nextPage);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * Continue hands the current page to goToPage when the adapter has pages; with no adapter or 0
     * pages it only records the click.
     */
    public static final void onCreate$lambda$2(GuideActivity guideActivity, View view) {
        GuideBinding pagerBinding = bindingOf(guideActivity);
        int index;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pagerBinding = null;
        }
        index = pagerBinding.pages.getCurrentItem();

        pagerBinding = bindingOf(guideActivity);
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pagerBinding = null;
        }

        RecyclerView.Adapter adapter = pagerBinding.pages.getAdapter();
        if (adapter != null) {
            if (adapter.getItemCount() == 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            guideActivity.goToPage(index);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
