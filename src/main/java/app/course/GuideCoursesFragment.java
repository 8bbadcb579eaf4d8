/*
 * Shows the courses from "GUIDE" recommendations. onCreateView inflates the layout, and
 * onViewCreated builds the empty-state message and asks DrumCoursesViewModel to load
 * recommendations, passing CoursesLoadedCallback. On success the callback flattens every
 * recommendation's course list into one list, picks a two-column grid on tablets or a vertical
 * list otherwise, and attaches CourseRecommendAdapter with a GuideCourseClickListener. The empty
 * message follows the adapter's item count. The view model is resolved lazily through supplier
 * objects that share one owner lazy.
 */
package app.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.CourseDetail;
import com.garlavio.data.CourseRecommend;
import com.garlavio.data.CourseRecommendResult;
import com.garlavio.doriff.R;
import com.garlavio.study.viewmodels.DrumCoursesViewModel;

import app.binding.ClassroomBinding;
import app.binding.ActionItemBinding;
import app.comment.CourseRecommendAdapter;
import app.config.DeviceUtils;
import app.config.MessageView;
import app.device.bridge.ColumnSpacingDecoration;
import app.ext.ViewUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class GuideCoursesFragment extends BaseHiltFragment {
    public ClassroomBinding binding;
    /**
     * Built in the constructor but resolved only on the first getViewModel call, which happens in
     * onViewCreated.
     */
    public final Lazy viewModelDelegate;

    public GuideCoursesFragment() {
        // one owner lazy is shared by the store, extras and factory producers
        Lazy ownerDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerSupplier(new FragmentSupplier(this)));
        // LazyThreadSafetyMode.NONE leaves the owner lazy unsynchronized, so it relies on being
        // read from a single thread; the store, extras and factory suppliers all read it.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DrumCoursesViewModel.class),
                new ViewModelStoreSupplier(ownerDelegate),
                new CreationExtrasSupplier(null, ownerDelegate),
                new FactorySupplier(this, ownerDelegate)
        );
    }

    private DrumCoursesViewModel getViewModel() {
        return (DrumCoursesViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Null until onViewCreated; updateEmptyState returns early while it is null.
     */
    public MessageView emptyViewHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        ClassroomBinding binding = ClassroomBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // Kept so that onViewCreated and the load callback can reach the list and the empty
        // layout.
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ClassroomBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        ActionItemBinding emptyLayoutBinding = binding.emptyLayout;
        Intrinsics.checkNotNullExpressionValue(emptyLayoutBinding, "emptyLayout");
        MessageView helper = new MessageView(emptyLayoutBinding);
        // The text is set once here; later updates only change visibility.
        helper.setContentRes(R.string.no_result_tips);
        this.emptyViewHelper = helper;
        // Runs on every view creation, so a recreated view issues a new request and gets a new
        // adapter.
        getViewModel().loadRecommendations("GUIDE", new CoursesLoadedCallback());
    }

    /**
     * Shows the message when the list has no adapter or its adapter has no items: before any
     * success the adapter is null, the count is 0 and the message shows; with 5 courses the count
     * is 5 and it hides.
     */
    private final void updateEmptyState() {
        MessageView messageView = this.emptyViewHelper;
        if (messageView == null) {
            return;
        }
        ClassroomBinding binding = null;
        if (messageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyViewHelper");
            messageView = null;
        }
        ClassroomBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = binding1;
        }
        RecyclerView.Adapter adapter = binding.list.getAdapter();
        messageView.setVisible((adapter != null ? adapter.getItemCount() : 0) <= 0);
    }

    private final class CoursesLoadedCallback extends Lambda implements Function1 {
        CoursesLoadedCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object obj){
            CourseRecommendResult r = (CourseRecommendResult) obj;
            Intrinsics.checkNotNullParameter(r, "r");
            // A failed result leaves the list and the empty message as they were; only a success
            // changes the screen.
            if (r.isSucceed()) {
                CourseRecommendResult.Data data1 = r.getData();
                List<CourseRecommend> recommendations = data1 != null?data1.getList():null;

                Collection<CourseRecommend> collection = recommendations;
                // A null list and an empty list both mean nothing to show.
                boolean isEmpty = collection == null || collection.isEmpty();
                if (isEmpty || recommendations == null) {
                    GuideCoursesFragment.this.updateEmptyState();
                    return Unit.INSTANCE;
                }

                List<CourseDetail> courseList = null;
                List<CourseDetail> arrayList = new ArrayList<>();

                for (CourseRecommend recommend : recommendations) {
                    // Recommendations whose course list is null or empty are skipped and the rest
                    // are joined in order; lists of sizes 3, 0 and 2 give 5 courses, with the
                    // first group's three first.
                    if (recommend.getCourseList() != null && !recommend.getCourseList().isEmpty()) {
                        courseList = recommend.getCourseList();
                        Intrinsics.checkNotNull(courseList);
                        arrayList.addAll(courseList);
                    }
                }

                // Reached when every recommendation had no courses, which is handled the same as
                // an empty result.
                if (arrayList.isEmpty()) {
                    GuideCoursesFragment.this.updateEmptyState();
                    return Unit.INSTANCE;
                }

                // Tablets get a GridLayoutManager with 2 spans; other devices get a vertical (1)
                // list that is not reversed.
                RecyclerView.LayoutManager layoutManager = DeviceUtils.isTablet() ? new GridLayoutManager(GuideCoursesFragment.this.requireContext(), 2) :
                        new LinearLayoutManager(GuideCoursesFragment.this.getContext(), 1, false);
                // The layout manager is replaced each time a successful result arrives.
                binding.list.setLayoutManager(layoutManager);

                RecyclerView commentView = binding.list;
                Intrinsics.checkNotNullExpressionValue(commentView, "list");
                ViewUtils.setupRecyclerView(commentView);

                // mask 2: the second flag keeps its default value
                binding.list.addItemDecoration(new ColumnSpacingDecoration(DeviceUtils.isTablet(), false, 2, null));

                RecyclerView commentView2 = binding.list;
                // Each item click goes through GuideCourseClickListener, which holds this fragment
                // so it can get a context at click time.
                CourseRecommendAdapter adapter = new CourseRecommendAdapter(arrayList, new GuideCourseClickListener(GuideCoursesFragment.this));
                commentView2.setAdapter(adapter);
                // The list has rows now: the empty message goes.
                GuideCoursesFragment.this.updateEmptyState();
            }
            // Every path returns Unit, as the Function1 contract requires.
            return Unit.INSTANCE;
        }
    }
}
