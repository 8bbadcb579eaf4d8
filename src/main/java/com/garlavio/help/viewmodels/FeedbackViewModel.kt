/*
 * Builds a feedback JSON object holding a contact, the feedback type and text, and the device
 * brand, model and OS release. It then sends the object through repository.submitFeedback inside
 * viewModelScope and passes whatever that returns to the callback.
 */
package com.garlavio.help.viewmodels

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import com.garlavio.base.viewmodel.PagingViewModel
import kotlinx.coroutines.launch
import app.core.CryptoUtils
import org.json.JSONObject

class FeedbackViewModel(private val repository: UserRepository) : PagingViewModel() {

    fun submitFeedback(inputType: Int, input: String, type: String, feedbackContent: String,callback:(Any)->Unit){
        viewModelScope.launch {
            val parameter = JSONObject().apply {
                // Input type 0 is an e-mail address, otherwise the input is an encoded phone number
                if(inputType == 0){
                    put("email", input)
                }else{
                    // The phone number goes through CryptoUtils.encryptRSA before sending, while
                    // an e-mail is sent as typed.
                    put("phone", CryptoUtils.instance.encryptRSA(input))
                }
                put("type", type)
                put("feedbackContent", feedbackContent)
                put("phoneBrand", Build.BRAND)
                put("phoneModel", Build.MODEL)
                put("systemVersion", Build.VERSION.RELEASE)
            }

            callback(repository.submitFeedback(parameter))
        }
    }

}
