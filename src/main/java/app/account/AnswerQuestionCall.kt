/*
 * Sends one answerAndNextQuestion request through the service with the answer ids as JSON, and
 * turns any thrown error into a logged, default-built QuestionResult.
 */
package app.account

import android.text.TextUtils
import com.garlavio.data.QuestionResult
import com.garlavio.net.NetService
import com.garlavio.net.*
import org.json.JSONObject
import logging.Logger
class AnswerQuestionCall(private val service: NetService, private val answerIds: String) {
    suspend fun call(): QuestionResult {
        try {
            val params = JSONObject()
            // When answerIds is empty, the key is left out and an empty JSON object is sent.
            if (!TextUtils.isEmpty(answerIds)) {
                params.put("answerIds", answerIds)
            }
            return service.run { answerAndNextQuestion(params) }
        } catch (e: Throwable) {
            Logger.f(e, "boltbolt...answerAndNextQuestion error")
            return QuestionResult()
        }
    }
}
