/*
 * Shows an instructor's introduction text. It reads the same activity-scoped InstructorViewModel
 * as the courses fragment, through its own store, extras and factory providers, and copies the
 * mentor intro into the text view each time the instructor info LiveData emits a non-null
 * instructor. A null emission leaves the previous text in place. Observation is bound to the view
 * lifecycle, so updates stop with the view and resume with the latest value when it is recreated.
 */
package instructor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.garlavio.data.Instructor;
import com.garlavio.instructor.viewmodels.InstructorViewModel;

import app.binding.FragmentInstructorIntroductionBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class InstructorInfoFragment extends HiltInjectableInfoFragment {

    public FragmentInstructorIntroductionBinding binding;
    /**
     * Resolved on first read; all three providers go through requireActivity, so the view model
     * can only be reached while the fragment is attached.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(InstructorViewModel.class), new InfoActivityStoreProvider(this), new InfoCreationExtrasProvider(null, this), new InfoViewModelFactoryProvider(this));

    /**
     * Gives the observer class access to the view binding.
     */
    public static final FragmentInstructorIntroductionBinding getBinding(InstructorInfoFragment fragment) {
        return fragment.binding;
    }

    private final InstructorViewModel getViewModel() {
        return (InstructorViewModel) viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NestedScrollView root;
        FragmentInstructorIntroductionBinding viewBinding;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // false keeps the root out of the container, because the fragment manager attaches the
        // returned view itself.
        viewBinding = FragmentInstructorIntroductionBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(...)");
        binding = viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        // The returned root becomes the fragment's view, and the binding field keeps its text view
        // reachable for the observer below.
        root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Reading the view model here performs the lazy lookup if nothing has triggered it yet.
        final LiveData instructorInfo = this.getViewModel().getInstructorInfo();
        final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();

        // Captures the fragment, so each emission reads the binding field as it stands then rather
        // than a reference fixed at subscription.
        final class MentorIntroUpdater extends Lambda implements Function1 {
            public MentorIntroUpdater() {
                super(1);
            }

            public final void bindMentorIntro(Instructor instructor) {
                // Null emissions are skipped, so the text view keeps whatever it currently shows.
                if (instructor != null) {
                    FragmentInstructorIntroductionBinding binding1 = getBinding(InstructorInfoFragment.this);
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding1 = null;
                    }
                    // Each non-null instructor overwrites the text with that instructor's intro.
                    binding1.text.setText(instructor.getMentorIntro());
                }
            }

            @Override
            public Object invoke(Object object) {
                bindMentorIntro((Instructor) object);
                return Unit.INSTANCE;
            }
        }
        final MentorIntroUpdater updater = new MentorIntroUpdater();
        // Bound to the view lifecycle owner: delivery stops after the view is destroyed, and a
        // recreated view gets the latest value once it starts.
        instructorInfo.observe(viewLifecycleOwner, new InfoLiveDataObserver(updater));
    }
}
