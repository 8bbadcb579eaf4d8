/*
 * Caches guide questions and answers by position and publishes each change through LiveData.
 * loadQuestion fetches a question with userRepository.checkAccount inside viewModelScope, stores
 * it in questionsByIndex and posts the index together with the question. saveAnswer stores an
 * answer in answersByIndex and posts the index with the answer.
 */
package com.garlavio.guide.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.CourseApi
import app.account.UserRepository
import com.garlavio.data.Question
import com.garlavio.data.QuestionResult
import kotlinx.coroutines.launch

class GuideViewModel(
    private val courseRepository: CourseApi,
    private val userRepository: UserRepository
) : ViewModel() {

    val loadingLiveData = MutableLiveData<Any>()
    val progressLiveData = MutableLiveData<Any>()

    val answerLiveData = MutableLiveData<Pair<Int, String>>()


    val questionsByIndex = hashMapOf<Int, Question?>()
    val answersByIndex = hashMapOf<Int, String>()

    val questionLiveData = MutableLiveData<Pair<Int, Question>>()


    /**
     * For example, code "abc" with index 2 stores and posts the question at 3, while an empty code
     * ignores index and uses 0. The callback runs after the LiveData update, and it also runs on
     * failure, when nothing is stored.
     */
    fun loadQuestion(code: String, index: Int, callback: (QuestionResult) -> Unit) {
        viewModelScope.launch {
            val questionResult = userRepository.checkAccount(code)
            if (questionResult.isSucceed()) {
                // The first question is loaded without a code and stored at index 0
                if (TextUtils.isEmpty(code)) {
                    questionsByIndex[0] = questionResult.data
                } else {
                    questionsByIndex[index + 1] = questionResult.data
                }
                questionLiveData.value = (if (TextUtils.isEmpty(code)) 0 else index + 1) to questionResult.data!!
            }
            callback.invoke(questionResult)
        }
    }

    /**
     * A second answer for the same index replaces the first.
     */
    fun saveAnswer(index: Int, string: String) {

        answersByIndex[index] =string

        answerLiveData.value = index to string
    }

}
