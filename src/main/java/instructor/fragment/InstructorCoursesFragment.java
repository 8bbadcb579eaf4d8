/*
 * Shows an instructor's courses in a vertical list. The InstructorViewModel is looked up lazily
 * from the host activity's store, so it is the same instance InstructorInfoFragment reads when
 * both sit in one activity. Each instructor value from its instructor info LiveData replaces the
 * adapter's contents, and a null instructor or null course list becomes an empty list. The adapter
 * is created once per fragment instance and outlives each view, so it is detached in
 * onDestroyView. A video progress event channel is also subscribed for the view's lifetime.
 */
package instructor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garlavio.data.CourseVideo;
import com.garlavio.data.Instructor;
import com.garlavio.instructor.viewmodels.InstructorViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.binding.FragmentInstructorCoursesBinding;
import app.course.adapter.InstructorAdapter2;
import app.decor.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class InstructorCoursesFragment extends HiltInjectableFragment {

    public FragmentInstructorCoursesBinding binding;

    /**
     * Not resolved at construction: the first getValue builds or fetches the view model using the
     * activity's store, its default extras (the producer is null) and its default factory, so
     * reading it before attachment throws.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(InstructorViewModel.class), new CoursesActivityStoreProvider(this), new CoursesCreationExtrasProvider(null, this), new CoursesViewModelFactoryProvider(this));

    /**
     * Built once in the constructor with an empty list and kept across view recreation; its
     * contents change through replaceCourses.
     */
    public final InstructorAdapter2 courseAdapter;

    /**
     * Gives the observer class access to the course adapter.
     */
    public static final InstructorAdapter2 getCourseAdapter(InstructorCoursesFragment fragment) {
        return fragment.courseAdapter;
    }

    private final InstructorViewModel getViewModel() {
        // The first call creates or fetches the view model, and later calls return the cached
        // instance.
        return (InstructorViewModel) viewModel$delegate.getValue();
    }

    public InstructorCoursesFragment() {
        super();
        this.courseAdapter = new InstructorAdapter2(this, new ArrayList<Instructor.InstructorCourse>());
    }

    /**
     * Video progress events are observed here but not handled.
     */
    public static final void onVideoProgress(CourseVideo video) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout root;
        FragmentInstructorCoursesBinding viewBinding;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = FragmentInstructorCoursesBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(...)");
        this.binding = viewBinding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        // Orientation 1 is vertical and false means not reversed, so courses run top to bottom.
        viewBinding.courses.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        // binding is re-read before each use; it was just set to a non-null value, so these null
        // branches do not run here.
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        // A new RecyclerView is inflated for every view, so adding the decoration here does not
        // stack spacing across recreations.
        viewBinding.courses.addItemDecoration(new SpacingItemDecoration());
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        // The same adapter goes onto each new RecyclerView, so courses loaded before a view
        // recreation show again at once.
        viewBinding.courses.setAdapter(this.courseAdapter);
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view lifecycle owner, so the subscription ends with the view; only events
        // posted under this key arrive, and each is passed to the empty handler.
        LiveEventBus.<CourseVideo>get("video_progress").observe(getViewLifecycleOwner(), video -> onVideoProgress(video));

        // Reading the view model here runs the lazy lookup if nothing has yet, which works because
        // the fragment is attached by this point.
        final LiveData instructorInfo = this.getViewModel().getInstructorInfo();
        final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        // Function of arity 1 that the observer calls with each instructor; it captures the
        // enclosing fragment to reach its adapter.
        final class CoursesAdapterUpdater extends Lambda implements Function1 {

            public CoursesAdapterUpdater() {
                super(1);
            }

            public final void updateAdapter(Instructor instructor) {
                InstructorAdapter2 adapter = InstructorCoursesFragment.getCourseAdapter(InstructorCoursesFragment.this);
                List<Instructor.InstructorCourse> mentorCourseList;
                // Null instructor and null course list both give an empty list, so, for example, a
                // cleared instructor value empties the screen instead of leaving the previous
                // courses.
                if (instructor == null || (mentorCourseList = instructor.getMentorCourseList()) == null) {
                    mentorCourseList = new ArrayList<>();
                }
                adapter.replaceCourses(mentorCourseList);
            }

            @Override
            public Object invoke(Object object) {
                updateAdapter((Instructor) object);
                // Function1 must return a value; Unit is returned and the observer discards it.
                return Unit.INSTANCE;
            }
        }
        final CoursesAdapterUpdater updater = new CoursesAdapterUpdater();
        // LiveData sends the latest value, if any, once the owner becomes active, so a recreated
        // view is filled again without a new load.
        instructorInfo.observe(viewLifecycleOwner, new CoursesLiveDataObserver(updater));
    }

    @Override
    public void onDestroyView() {
        if (this.binding != null) {
            // Removing the adapter from the dying RecyclerView stops the long-lived adapter from
            // keeping the old view hierarchy registered; binding itself still points at the old
            // views until the next onCreateView.
            this.binding.courses.setAdapter(null);
        }
        super.onDestroyView();
    }
}
