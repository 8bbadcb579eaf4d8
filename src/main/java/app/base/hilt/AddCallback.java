package app.base.hilt;

import android.content.Context;

import com.garlavio.doriff.R;
import com.garlavio.utils.DonnerToast;

import app.adapter.FileListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import project.model.ProjectFileWrapper;

// 添加结果回调，处理添加成功或失败的结果
public final class AddCallback extends Lambda implements Function2 {

    // 持有宿主 Fragment 引用，用于更新 UI 和 Toast
    public final ProjectsFragment fragment;


    /**
     * 构造添加结果回调，接收宿主 Fragment。
     * @param fragment 宿主 Fragment
     */
    public AddCallback(ProjectsFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    /**
     * On success the wrapper's row is redrawn in the list adapter. On failure a generic error toast is
     * shown.
     */
    public final void onAdded(ProjectFileWrapper wrapper, boolean result) {
        Intrinsics.checkNotNullParameter((Object) wrapper, "wrapper");
        if (result) {
            FileListAdapter adapter = ProjectsFragment.getAdapter(this.fragment);
            // A null adapter means the lateinit property was never set, so this throws instead of
            // continuing.
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                adapter = null;
            }
            adapter.refreshItem(wrapper);
            return;
        }
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue((Object) context, "requireContext(...)");
        new DonnerToast.Builder(context).setMessageRes(R.string.error_occur).show();
    }

    @Override
    public Object invoke(Object value, Object value2) {
        // Unboxes the Boolean result. A null value here would throw.
        this.onAdded((ProjectFileWrapper) value, (Boolean) value2);
        return Unit.INSTANCE;
    }
}
