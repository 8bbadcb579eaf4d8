/*
 * Shows one question, chosen by the index argument, as a grid of answer options. The fragment gets
 * its view model from the host activity's store and binds the question already held for that
 * index. It then rebinds whenever the view model's question LiveData emits a pair with a matching
 * index. Binding sets the column count and spacing, the adapter and the question texts, and saves
 * an empty answer under the question's sort order.
 */
package guide.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.QuestionBinding;
import app.guide.QuestionAdapter;

import com.garlavio.data.Question;
import com.garlavio.guide.viewmodels.GuideViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class GuideQuestionFragment extends InjectableFragment {
    public QuestionBinding binding;
    /**
     * Created lazily on first access from the activity's store, extras and factory, so fragments
     * of the same activity that use it share one GuideViewModel instance.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GuideViewModel.class), new ActivityStoreProvider(this), new ActivityExtrasProvider(null, this), new ActivityFactoryProvider(this));

    private GuideViewModel getGuideViewModel() {
        return (GuideViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = QuestionBinding.inflate(getLayoutInflater(), container, false);
        LinearLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments and a missing index key both select question 0.
        int index = arguments != null ? arguments.getInt("index", 0) : 0;

        // Observing with the view lifecycle owner stops updates once this view is destroyed.
        // IndexMatchHandler ignores emissions for other indexes.
        getGuideViewModel().getQuestionLiveData().observe(getViewLifecycleOwner(), new FunctionObserver(new IndexMatchHandler(index, this)));

        Question question = (Question) getGuideViewModel().getQuestionsByIndex().get(index);
        if (question != null) {
            bindQuestion(question);
        }
    }

    public final void bindQuestion(Question question) {
        Intrinsics.checkNotNullParameter(question, "question");
        int size = question.getQuestionAnswerOptionList() != null ? question.getQuestionAnswerOptionList().size() : 0;
        // More than four options use two columns: 6 options give spanCount 2, while 4 options or a
        // null list give 1.
        int spanCount = size > 4 ? 2 : 1;

        // Apply layout manager first
        binding.list.setLayoutManager(new GridLayoutManager(getContext(), spanCount));

        // Clear existing item decorations
        int itemDecorationCount = binding.list.getItemDecorationCount();
        for (int i = 0; i < itemDecorationCount; i++) {
            binding.list.removeItemDecorationAt(i);
        }

        // Add new decoration based on current span & total items
        binding.list.addItemDecoration(new GridSpacingDecoration(spanCount, (question.getQuestionAnswerOptionList() != null ? question.getQuestionAnswerOptionList().size() : 0)));

        // Then set the adapter
        Context context = getContext();
        // Without a context the method stops here, leaving the layout manager and decoration set
        // but no adapter, no texts and no saved answer.
        if (context == null) return;

        binding.list.setAdapter(new QuestionAdapter(
                context,
                question,
                getGuideViewModel()));

        binding.questionBody.setText(question.getQuestionBody());
        binding.optionsNumberTips.setText(question.getQuestionSubBody());

        Integer sortOrder = question.getSortOrder();
        getGuideViewModel().saveAnswer(sortOrder != null ? sortOrder : 0, "");
    }
}
