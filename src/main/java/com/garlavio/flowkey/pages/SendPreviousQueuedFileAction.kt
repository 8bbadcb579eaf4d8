package com.garlavio.flowkey.pages

class SendPreviousQueuedFileAction(private val activity: FKTestCommandActivity) : () -> Unit {
    override fun invoke() {
        // The last entry is read as type 6, and then removed.
        val q = activity.connection?.getPreviousQueue() ?: return
        if (q.isEmpty()) return
        activity.connection?.readFile(6, q[q.size - 1])
        q.removeAt(q.size - 1)
    }
}
