/*
 * Starts an export for one project row. If the project's file is missing or 512 bytes or smaller,
 * a toast is shown and nothing else happens; otherwise a confirmation dialog naming the project
 * appears. Confirming hands the wrapper to ExportConfirmListener, which starts the view model's
 * export, while cancelling only closes the dialog.
 */
package app.base.hilt;

import android.content.Context;

import com.garlavio.doriff.R;
import com.garlavio.utils.DonnerToast;

import ui2.ConfirmDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;
import project.model.ProjectFileWrapper;
import project.model.SimpleFile;

import java.util.Arrays;

// 导出点击事件处理器，继承自 Lambda 并实现 Function1 接口
public final class ExportClickHandler extends Lambda implements Function1 {

    // 待导出的工程文件包装对象
    public final ProjectFileWrapper wrapper;
    // 持有宿主 Fragment 引用，用于获取上下文和字符串资源
    public final ProjectsFragment fragment;

    /**
     * 构造导出处理器，接收待导出文件和宿主 Fragment。
     * @param wrapper  待导出的工程文件
     * @param fragment 宿主 Fragment
     */
    public ExportClickHandler(ProjectFileWrapper wrapper, ProjectsFragment fragment) {
        super(1);
        this.wrapper = wrapper;
        this.fragment = fragment;
    }

    // 导出音频主逻辑，校验文件有效性后弹出确认对话框
    public final void exportAudio(int index) {
        // 检查工程文件是否有数据内容
        SimpleFile projectFile = this.wrapper.getProjectFile();
        // A missing SimpleFile or DocumentFile leaves the size at 0, which fails the check below.
        long fileSize = 0L;
        if (projectFile != null) {
            androidx.documentfile.provider.DocumentFile file;
            file = projectFile.getFile();
            fileSize = file != null ? file.length() : 00L;
        }
        // Example: a 512-byte file is refused here, while a 513-byte file goes on to the dialog.
        if (fileSize <= 512L) {
            Context context = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue((Object) context, "requireContext(...)");
            new DonnerToast.Builder(context).setMessage("TODO \u63d0\u793a\u6ca1\u5565\u6570\u636e\uff0c\u65e0\u6cd5\u5bfc\u51fa").show();
            return;
        }
        // Uses getContext instead of requireContext, so with no context the handler simply returns
        // without throwing.
        Context context = this.fragment.getContext();
        if (context == null) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(context, false, 2, null);
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String template = this.fragment.getString(R.string.export_audio_title);
        Intrinsics.checkNotNullExpressionValue((Object)template, "getString(...)");
        Object[] args = new Object[]{this.wrapper.getProjectInfo().getName()};
        // The title string is a format template, and the project name fills its first argument.
        String message = String.format(template, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue((Object)message, "format(...)");
        dialog.setMessage(message);
        dialog.setPositiveButton(R.string.confirm, true);
        dialog.setNegativeButton(R.string.cancel, false);
        // The confirm listener gets the same fragment and wrapper, so the export runs on this
        // row's project.
        dialog.setOnConfirmListener(new ExportConfirmListener(this.fragment, this.wrapper));
        dialog.setCancelListener(new ExportCancelListener());
        dialog.show();
    }

    @Override
    public Object invoke(Object value) {
        // The index arrives boxed from Kotlin callers, hence the cast through Number.
        this.exportAudio(((Number)value).intValue());
        return Unit.INSTANCE;
    }
}
