package app.base.hilt;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.garlavio.flowkey.pages.RecordListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

/**
 * Opens the record list with the "LanriNo" source tag, the same way the exports button does.
 */
public final class OpenRecordListCallback implements Function1 {
    public final ProjectsFragment owner;

    public OpenRecordListCallback(ProjectsFragment owner) {
        this.owner = owner;
    }

    /**
     * A null reference, or one whose target has been collected, does nothing; requireContext can
     * still throw if the fragment itself is detached.
     */
    public void run(WeakReference reference) {
        // Only open the record list while the referenced activity is still alive
        if (reference != null && reference.get() != null) {
            Fragment fragment = this.owner;
            RecordListActivity.Companion companion = RecordListActivity.Companion;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            companion.newBuilder(context).setDir("LanriNo").start();
        }

    }

    @Override
    public Object invoke(Object ref) {
        this.run((WeakReference) ref);
        return Unit.INSTANCE;
    }
}
