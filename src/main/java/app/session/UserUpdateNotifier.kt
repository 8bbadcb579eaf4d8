package app.session

import com.garlavio.data.User
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Tells the pages that show the signed-in user that a fresh user answer has been stored: the
 * answer goes out on the "user_info_update" bus, which those pages observe.
 */
object UserUpdateNotifier {
    fun notifyUpdated(user: User) {
        LiveEventBus.get<User>("user_info_update").post(user)
    }
}
