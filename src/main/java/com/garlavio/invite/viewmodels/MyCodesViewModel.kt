package com.garlavio.invite.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.BaseListResult
import com.garlavio.data.BaseResult
import com.garlavio.data.BindCode
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.account.BindRepository

class MyCodesViewModel(private val repository: BindRepository) : PagingViewModel() {

    private val codeList = MutableLiveData<BaseListResult<BindCode>>()
    val verifyResult = MutableLiveData<BaseResult>()

    private val verifyState = MutableLiveData<BaseResult>()
    private val codeState = MutableLiveData<String>()

    private val codeError = MutableLiveData<BaseListResult<BindCode>>()
    private val codeLoading = MutableLiveData<Boolean>()

    private val codeMessage = MutableLiveData<String>()

    /**
     * An empty code returns before any request, so neither the bus event nor verifyResult fires
     * for it.
     */
    fun verifyCode(code: String) {
        if (TextUtils.isEmpty(code)) {
            return
        }
        viewModelScope.launch {
            val json = JSONObject().apply {
                put("codeKey", code)
            }
            val result = repository.verifyOrBind(json)
            // The bus event goes out before verifyResult is set, so bus listeners run ahead of
            // LiveData observers and see only the success flag.
            LiveEventBus.get<Boolean>("code_verified").post(result.isSucceed)
            verifyResult.value = result
        }
    }

}
