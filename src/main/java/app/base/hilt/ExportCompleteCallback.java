/*
 * Shows the result of exportToMedia: a null Uri counts as failure and shows the generic error
 * toast. Any other Uri shows a success toast with an icon and a view-file action that runs
 * OpenRecordListCallback.
 */
package app.base.hilt;

import android.content.Context;
import android.net.Uri;

import com.garlavio.doriff.R;
import com.garlavio.utils.DonnerToast;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import project.model.ProjectFileWrapper;

public final class ExportCompleteCallback extends Lambda implements Function2 {
    public final ProjectsFragment fragment;

    public ExportCompleteCallback(final ProjectsFragment projectsFragment) {
        super(2);
        this.fragment = projectsFragment;
    }

    public final void onExported(final ProjectFileWrapper projectFileWrapper, final Uri uri) {
        Intrinsics.checkNotNullParameter((Object)projectFileWrapper, "wrapper");
        // Only the Uri's presence matters; its value is neither shown nor passed to the view
        // action.
        if (uri == null) {
            final Context requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue((Object)requireContext, "requireContext(...)");
            new DonnerToast.Builder(requireContext).setMessageRes(R.string.error_occur).show();
            return;
        }
        final Context requireContext2 = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue((Object)requireContext2, "requireContext(...)");
        new DonnerToast.Builder(requireContext2).setMessageRes(R.string.export_success).setIcon(R.drawable.ic_toast_success).setAction(R.string.view_file, new OpenRecordListCallback(this.fragment)).show();
    }

    @Override
    public Object invoke(Object value, Object value2) {
        // Arguments are cast unchecked, so wrong types fail with ClassCastException before
        // onExported runs.
        this.onExported((ProjectFileWrapper) value, (Uri) value2);
        return Unit.INSTANCE;
    }
}
