package app.base.hilt;

import ui2.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;
import project.model.ProjectFileWrapper;

// 添加确认对话框监听器，用户确认后执行实际添加操作
public final class AddConfirmListener implements ConfirmDialog.DialogActionListener {

    // 持有宿主 Fragment 引用，用于调用 ViewModel 的 addProjectFile
    public final ProjectsFragment fragment;
    // 待添加文件的包装对象
    public final ProjectFileWrapper wrapper;


    /**
     * 构造添加确认监听器，接收宿主 Fragment 和待添加文件。
     * @param fragment 宿主 Fragment
     * @param wrapper  待添加的文件条目
     */
    public AddConfirmListener(ProjectsFragment fragment, ProjectFileWrapper wrapper) {
        this.fragment = fragment;
        this.wrapper = wrapper;
    }

    @Override
    public void onAction(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter((Object) dialog, "dialog");
        dialog.cancel();
        // Adds the file through the view model after closing the dialog. AddCallback reports the
        // result back to the same fragment.
        ProjectsFragment.viewModelOf(this.fragment).prepareProjectFile(this.wrapper, new AddCallback(this.fragment));
    }
}
