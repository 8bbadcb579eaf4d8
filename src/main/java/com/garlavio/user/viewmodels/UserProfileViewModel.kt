/*
 * Loads a user account into LiveData and sends follow or unfollow requests, each as a coroutine in
 * viewModelScope, so the work is cancelled when the view model is cleared. Follow actions report
 * back through a caller-supplied callback rather than LiveData, while loadUser publishes every
 * result to userLiveData, whether it succeeded or not.
 */
package com.garlavio.user.viewmodels

import app.account.FollowRepository
import app.account.UserRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.BaseResult
import com.garlavio.data.User
import kotlinx.coroutines.launch
import org.json.JSONObject

class UserProfileViewModel(
    private val repository: UserRepository,
    private val followRepository: FollowRepository
) : PagingViewModel() {

    val userLiveData = MutableLiveData<User>()

    private var user :User? = null

    fun requestUnfollow(userId : String, result : (BaseResult) -> Unit){
        viewModelScope.launch {
            val cbody = JSONObject()
            cbody.put("userId",userId)
            result.invoke(followRepository.cancelFollow(cbody))
        }
    }

    fun requestFollow(userId : String, result : (BaseResult) -> Unit){
        viewModelScope.launch {
            val cbody = JSONObject()
            cbody.put("userId",userId)
            result.invoke(followRepository.follow(cbody))
        }
    }

    fun loadUser(userId : String) {
            viewModelScope.launch {
                val data = repository.queryAccount(userId)
                // Only a successful result is kept as the current user; a failed result is still
                // posted below so observers can react to it.
                if (data.isSucceed){
                    setUser(data)
                }
                userLiveData.value = data
            }
    }

    fun setUser(user: User) {
        this.user = user
    }

}
