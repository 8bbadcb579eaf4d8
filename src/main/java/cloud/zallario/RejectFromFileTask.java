/*
 * Turns a task rejection into an upload failure, using the rejected tag as the fileTag.
 */
package cloud.zallario;

import task.TaskRejectListener;

public final class RejectFromFileTask implements TaskRejectListener {
    @Override
    public void onRejected(String uniqueTag) {
        CloudUploader.instance.notifyFailure(uniqueTag, "task has been rejected");
    }
}
