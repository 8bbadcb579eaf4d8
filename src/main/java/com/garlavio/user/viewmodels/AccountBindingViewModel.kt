/*
 * Holds the state for the account-linking screen. Each action launches a coroutine in
 * viewModelScope, awaits one UserRepository call and publishes the return value to a LiveData that
 * the view observes. The calls are independent of each other, and a repeated call overwrites the
 * earlier value.
 */
package com.garlavio.user.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import com.garlavio.base.viewmodel.PagingViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject

class AccountBindingViewModel(private val userRepository: UserRepository) :
    PagingViewModel() {

    private val bindResult = MutableLiveData<Any>()
    val bindAccountResult = MutableLiveData<Any>()
    val bindWechatResult = MutableLiveData<Any>()
    val accounts = MutableLiveData<Any>()

    fun bindAccount(jsonObject: JSONObject) {
        viewModelScope.launch {
            bindAccountResult.value = userRepository.bindGoogle(jsonObject)
        }
    }

    fun bindWechat(jsonObject: JSONObject) {
        viewModelScope.launch {
            bindWechatResult.value = userRepository.bindWechat(jsonObject)
        }
    }

    fun loadBoundAccounts() {
        viewModelScope.launch {
            val result = userRepository.getBoundAccounts()
            // Only the data part of the result is published, not the whole result object.
            accounts.value = result.data
        }
    }
}
