package com.garlavio.flowkey.pages

class SendNextQueuedFileAction(private val activity: FKTestCommandActivity) : () -> Unit {
    override fun invoke() {
        // The first entry is read as type 8 and then removed.
        val q = activity.connection?.getNextQueue() ?: return
        if (q.isEmpty()) return
        activity.connection?.readFile(8, q[0])
        q.removeAt(0)
    }
}
