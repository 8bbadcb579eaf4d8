package com.garlavio.effector.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Shared by the effector activity and its pages: the pages post the title text, the activity
 * shows it.
 */
@HiltViewModel
class EffectorMainViewModel @Inject constructor() : ViewModel() {

    val message = MutableLiveData<String>()

    fun postMessageResource(context: Context, resId: Int) {
        message.value = context.getString(resId)
    }
}
