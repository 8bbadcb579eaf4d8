package app.base.hilt;

import ui2.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;
import project.model.ProjectFileWrapper;

// 导出确认监听器，实现 ConfirmDialog 的确认监听接口
public final class ExportConfirmListener implements ConfirmDialog.DialogActionListener {

    // 持有宿主 Fragment 引用，用于获取 ViewModel
    public final ProjectsFragment fragment;
    // 待导出条目的包装对象
    public final ProjectFileWrapper wrapper;

    /**
     * 构造函数，接收宿主 Fragment 和待导出的工程文件包装对象。
     * @param fragment 宿主 Fragment
     * @param wrapper  待导出的工程文件
     */
    public ExportConfirmListener(ProjectsFragment fragment, ProjectFileWrapper wrapper) {
        this.fragment = fragment;
        this.wrapper = wrapper;
    }

    @Override
    public void onAction(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter((Object)dialog, "dialog");
        // The dialog is closed before the export starts, so the callback can show its toast
        // without the dialog still on screen.
        dialog.cancel();
        // Starts the export through the fragment's view model, with the completion callback bound
        // to the same fragment.
        ProjectsFragment.viewModelOf(this.fragment).exportToMedia(this.wrapper, new ExportCompleteCallback(this.fragment));
    }
}
