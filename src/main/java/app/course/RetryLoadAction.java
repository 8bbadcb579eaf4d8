/*
 * Retry callback for the network-error tip in DrumPracticeListFragment. It reloads the list for
 * the fragment's current type with the false flag, the same call used for the first load. It reads
 * the type through the fragment's static accessor, so it works only after onViewCreated has stored
 * a type.
 */
package app.course;

import com.garlavio.data.PracticeType;
import com.garlavio.study.viewmodels.DrumCoursesViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RetryLoadAction extends Lambda implements Function0 {
    public final DrumPracticeListFragment fragment;

    public RetryLoadAction(DrumPracticeListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final void retry() {
        DrumCoursesViewModel coursesViewModel = DrumPracticeListFragment.accessCoursesViewModel(this.fragment);
        PracticeType practiceType = DrumPracticeListFragment.accessPracticeType(this.fragment);
        // throwUninitializedPropertyAccessException always throws, so a missing type ends here and
        // the null assignment is never reached.
        if (practiceType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("type");
            practiceType = null;
        }
        coursesViewModel.loadPracticeList(practiceType.getTypeCode(), false);
    }

    @Override
    public Object invoke() {
        retry();
        return Unit.INSTANCE;
    }
}
