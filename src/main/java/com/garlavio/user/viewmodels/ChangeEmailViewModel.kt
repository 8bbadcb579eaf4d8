/*
 * Backs an email change with two repository calls, a prepare request and a code verification. Each
 * runs in viewModelScope and is published unchanged to its own LiveData. No other state is kept
 * between the two calls.
 */
package com.garlavio.user.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import com.garlavio.base.viewmodel.PagingViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject

class ChangeEmailViewModel(private val userRepository: UserRepository) :
    PagingViewModel() {

    val sendResult = MutableLiveData<Any>()
    val confirmResult = MutableLiveData<Any>()

    fun sendEmailChange(jsonObject: JSONObject) {
        viewModelScope.launch {
            sendResult.value = userRepository.changeEmailPrepare(jsonObject)
        }
    }

    fun confirmEmailChange(jsonObject: JSONObject) {
        viewModelScope.launch {
            confirmResult.value = userRepository.changeEmailVerifyCode(jsonObject)
        }
    }
}
