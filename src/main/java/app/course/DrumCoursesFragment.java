/*
 * Shows recommended drum courses in a list. Construction wires up a lazily created
 * DrumCoursesViewModel, and onCreateView inflates the layout and keeps the binding. onViewCreated
 * asks the ViewModel for recommendations and flattens their course lists; only if at least one
 * course remains does it set the list's layout, spacing and adapter. Taps on a course go to
 * CourseClickHandler, which holds this fragment.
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

import app.binding.ClassroomBinding;
import app.comment.CourseRecommendAdapter;
import app.config.DeviceUtils;
import app.device.bridge.ColumnSpacingDecoration;
import app.ext.ViewUtils;

import com.garlavio.data.CourseDetail;
import com.garlavio.data.CourseRecommend;
import com.garlavio.data.CourseRecommendResult;
import com.garlavio.study.viewmodels.DrumCoursesViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class DrumCoursesFragment extends HiltBaseFragment2 {

    /**
     * Set in onCreateView and read later by the recommendation callback, so nothing may use it
     * before onCreateView has run.
     */
    public ClassroomBinding binding;

    public final Lazy viewModelLazy;

    public DrumCoursesFragment() {

        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One owner lazy is shared by the store, extras and factory producers, so all three
        // resolve the same owner. NONE means no locking, so it must be read from a single thread.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(DrumCoursesViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(null, ownerLazy),
                new ViewModelFactoryProvider(this, ownerLazy));
    }

    private final DrumCoursesViewModel getViewModel() {

        // The first call builds or fetches the ViewModel from the fragment's store, so it must not
        // happen while the fragment is detached.
        return (DrumCoursesViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        ClassroomBinding binding = ClassroomBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        // The field is kept so the callback in onViewCreated can reach the list after this method
        // returns.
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

        // The callback receives a result object. A failed result, missing data or an empty list
        // leaves the list with no layout manager and no adapter.
        getViewModel().loadRecommendations("COURSE", r -> {
            Intrinsics.checkNotNullParameter(r, "r");
            if (r.isSucceed()) {
                CourseRecommendResult.Data d = r.getData();
                List<CourseRecommend> recommendations = d != null ? d.getList() : null;

                if (!(recommendations == null || recommendations.isEmpty())) {

                    List<CourseDetail> allCourses = new ArrayList<>();
                    // Groups are merged in order, and groups with a null or empty course list are
                    // skipped; for example, groups [A, B], [] and [C] give [A, B, C].
                    for (CourseRecommend item : recommendations) {

                        List<CourseDetail> courseList = item.getCourseList();
                        if (!(courseList == null || courseList.isEmpty())) {
                            List<CourseDetail> courses = item.getCourseList();
                            Intrinsics.checkNotNull(courses);
                            allCourses.addAll(courses);
                        }
                    }
                    if (!allCourses.isEmpty()) {

                        // Tablets get a two-column grid; other devices get a single vertical,
                        // non-reversed column, since 1 is RecyclerView's VERTICAL.
                        binding.list.setLayoutManager(DeviceUtils.isTablet() ?
                                new GridLayoutManager(requireContext(), 2) :
                                new LinearLayoutManager(getContext(),1, false));

                        RecyclerView recyclerView = binding.list;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "list");
                        ViewUtils.setupRecycler(recyclerView);

                        binding.list.addItemDecoration(new ColumnSpacingDecoration(DeviceUtils.isTablet(), false, 2, null));

                        // The adapter shows the merged list and passes each tapped course to
                        // CourseClickHandler.
                        binding.list.setAdapter(new CourseRecommendAdapter(allCourses, new CourseClickHandler(this)));
                    }
                }
            }

            return Unit.INSTANCE;
        });
    }
}
