/*
 * Backs adding an email in two repository calls: one prepares the address and the other submits
 * the verification code. Neither call checks that the other has run, and each posts its raw result
 * to its own LiveData.
 */
package com.garlavio.user.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import com.garlavio.base.viewmodel.PagingViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject

class AddEmailViewModel(private val userRepository: UserRepository) :
    PagingViewModel() {

    val sendResult = MutableLiveData<Any>()
    val verifyResult = MutableLiveData<Any>()

    fun sendEmail(jsonObject: JSONObject) {
        viewModelScope.launch {
            // Assigning value directly works because viewModelScope runs on the main thread.
            sendResult.value = userRepository.addEmailPrepare(jsonObject)
        }
    }

    fun verifyEmail(jsonObject: JSONObject) {
        viewModelScope.launch {
            verifyResult.value = userRepository.addEmailVerifyCode(jsonObject)
        }
    }
}
