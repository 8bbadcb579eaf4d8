package app.base.hilt;

import ui2.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;
import project.model.ProjectFileWrapper;

// Clear confirm callback: on confirmation the project's recording is replaced by a default one
public final class ClearConfirmCallback implements ConfirmDialog.DialogActionListener {

    // The host fragment, whose view model prepares the project file
    public final ProjectsFragment fragment;
    // The project to clear
    public final ProjectFileWrapper wrapper;


    /**
     * Takes the host fragment and the project to clear.
     * @param fragment 宿主 Fragment
     * @param wrapper  the project to clear
     */
    public ClearConfirmCallback(ProjectsFragment fragment, ProjectFileWrapper wrapper) {
        this.fragment = fragment;
        this.wrapper = wrapper;
    }

    @Override
    public void onAction(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter((Object) dialog, "dialog");
        dialog.cancel();
        // Clears the project through the view model (a default project file in place of its
        // recording) after closing the dialog. AddCallback reports the result back to the fragment.
        ProjectsFragment.viewModelOf(this.fragment).prepareProjectFile(this.wrapper, new AddCallback(this.fragment));
    }
}
