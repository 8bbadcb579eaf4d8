/*
 * Runs a password change through the repository and exposes whatever it returns on one LiveData.
 * Unlike its siblings, it extends plain ViewModel rather than PagingViewModel.
 */
package com.garlavio.user.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import kotlinx.coroutines.launch
import org.json.JSONObject

class ChangePasswordViewModel(private val repository: UserRepository) : ViewModel() {

    val result = MutableLiveData<Any>()

    fun changePassword(data: JSONObject) {
        viewModelScope.launch {
            result.value = repository.changePassword(data)
        }
    }

}
