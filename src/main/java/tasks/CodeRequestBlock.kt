package tasks

import com.garlavio.smartguitar.viewmodel.ConnectingModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Coroutine block of ConnectingActivity: sends the connected device type as the device-mode code
 * through the model's user repository and hands the result to the callback.
 */
class CodeRequestBlock(
    private val callback: Function1<Any?, Any?>,
    private val viewModel: ConnectingModel,
    private val code: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = JSONObject().apply {
            put("code", code)
        }
        val result = viewModel.repository.setDeviceMode(data)
        callback(result)
    }
}
