package com.garlavio.flowkey.pages

class SendNextQueuedFileAction(private val activity: FKTestCommandActivity) : () -> Unit {
    override fun invoke() {
        // The last entry is read as type 8, but the first one is removed.
        val q = activity.connection?.getNextQueue() ?: return
        if (q.isEmpty()) return
        activity.connection?.readFile(8, q[q.size - 1])
        q.removeAt(0)
    }
}
