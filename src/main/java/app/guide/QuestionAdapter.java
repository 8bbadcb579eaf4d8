/*
 * Shows the answer options of one guide question as a list and records which positions the user
 * has picked in selectedPositions. A click toggles that position for a multiple-choice question
 * and replaces the single pick otherwise, then redraws the affected rows. After each click, the
 * picked answer ids are joined with "|" and saved to the view model at the question's sort order
 * minus one.
 */
package app.guide;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.Question;
import com.garlavio.data.QuestionOption;
import com.garlavio.doriff.R;
import com.garlavio.guide.viewmodels.GuideViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.binding.QuestionOptionItemBinding;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public final class QuestionAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Question question;
    /**
     * Holds 0-based adapter positions; LinkedHashSet keeps insertion order, so the saved answer
     * ids follow the order they were picked, not list order.
     */
    public Set<Integer> selectedPositions = new LinkedHashSet<>();
    public final GuideViewModel viewModel;

    public static final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final QuestionOptionItemBinding binding;

        public OptionViewHolder(QuestionOptionItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final QuestionOptionItemBinding getBinding() {
            return this.binding;
        }
    }

    public QuestionAdapter(Context context, Question question, GuideViewModel viewModel) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(question, "question");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.context = context;
        this.question = question;
        this.viewModel = viewModel;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        QuestionOptionItemBinding inflate = QuestionOptionItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new OptionViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // A null option list counts as zero rows.
        List<QuestionOption> questionAnswerOptionList = this.question.getQuestionAnswerOptionList();
        if (questionAnswerOptionList != null) {
            return questionAnswerOptionList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((OptionViewHolder) holder, i);
    }

    public void bindItem(OptionViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // No text, background or listener is set when the question id is empty, the option list is
        // empty, or the option's answer id is empty.
        if (!TextUtils.isEmpty(this.question.getQuestionId())) {
            List<QuestionOption> questionAnswerOptionList = this.question.getQuestionAnswerOptionList();
            if (questionAnswerOptionList != null && ((Collection) questionAnswerOptionList).isEmpty()) {
                return;
            }
            List<QuestionOption> optionList = this.question.getQuestionAnswerOptionList();
            // Throws if the list is null here, since only an empty list returns early above.
            Intrinsics.checkNotNull(optionList);
            QuestionOption option = optionList.get(i);
            if (!TextUtils.isEmpty(option.getAnswerId())) {
                holder.getBinding().text.setText(option.getAnswerBody());
                // Selected rows get the checked background and theme2 text, and the others get the
                // plain background and white text.
                holder.getBinding().text
                        .setBackgroundResource(this.selectedPositions.contains(Integer.valueOf(i)) ? R.drawable.bg_question_checked
                        : R.drawable.bg_question);
                TextView textView = holder.getBinding().text;
                Context colorContext;
                int colorRes;
                if (this.selectedPositions.contains(i)) {
                    colorContext = this.context;
                    colorRes = R.color.theme2;
                } else {
                    colorContext = this.context;
                    colorRes = R.color.white;
                }
                textView.setTextColor(colorContext.getColor(colorRes));
                QuestionAdapter adapter = this;
                // The listener reads the holder's position at click time instead of the bound i,
                // so it still matches the right row after the list shifts.
                holder.getBinding().text.setOnClickListener(view -> onOptionClicked(holder, adapter, view));
                return;
            }
        }
    }

    public static final void onOptionClicked(OptionViewHolder optionViewHolder, QuestionAdapter questionAdapter, View view) {
        Intrinsics.checkNotNullParameter(optionViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(questionAdapter, "this$0");
        int adapterPosition = optionViewHolder.getBindingAdapterPosition();
        // Comparing with TRUE treats a null isMultiple as single choice.
        if (Intrinsics.areEqual((Object) questionAdapter.question.isMultiple(), (Object) Boolean.TRUE)) {
            if (questionAdapter.selectedPositions.contains(Integer.valueOf(adapterPosition))) {
                questionAdapter.selectedPositions.remove(Integer.valueOf(adapterPosition));
            } else {
                questionAdapter.selectedPositions.add(Integer.valueOf(adapterPosition));
            }
            questionAdapter.notifyItemChanged(adapterPosition);
        } else {
            // In single-choice mode the set holds at most one entry, so firstOrNull is the
            // previous pick; picking row 3 after row 1 redraws both rows 1 and 3.
            Integer previousPosition = (Integer) CollectionsKt.firstOrNull((Iterable) questionAdapter.selectedPositions);
            questionAdapter.selectedPositions.clear();
            questionAdapter.selectedPositions.add(Integer.valueOf(adapterPosition));
            if (previousPosition != null) {
                questionAdapter.notifyItemChanged(previousPosition.intValue());
            }
            questionAdapter.notifyItemChanged(adapterPosition);
        }
        // selected answer ids joined with "|"
        StringBuffer stringBuffer = new StringBuffer();
        // Positions {2, 0} whose ids are c and a give "c|a|" before the trailing bar is cut.
        for (Number position : questionAdapter.selectedPositions) {
            stringBuffer.append(((QuestionOption) questionAdapter.question.getQuestionAnswerOptionList().get(position.intValue())).getAnswerId());
            stringBuffer.append("|");
        }
        // Stays empty when nothing is selected, as after deselecting the last option of a
        // multiple-choice question.
        String answerIds = "";
        if (stringBuffer.length() > 0) {
            // Drops the final "|", so "c|a|" becomes "c|a".
            answerIds = StringsKt.removeRange(stringBuffer, stringBuffer.length() - 1, stringBuffer.length()).toString();
        }
        GuideViewModel guideViewModel = questionAdapter.viewModel;
        Integer sortOrder = questionAdapter.question.getSortOrder();
        // A null sort order counts as 1 and saves to slot 0, while sort order 3 saves to slot 2.
        guideViewModel.saveAnswer((sortOrder != null ? sortOrder.intValue() : 1) - 1, answerIds);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
