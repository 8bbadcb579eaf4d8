/*
 * Reads and saves a user's learning schedule through CourseApi. loadSchedule publishes the learn
 * info on liveData, while loadLatestLesson and saveLearnGoal report through callbacks.
 * saveLearnGoal turns a LearnGoalInfo into the request JSON, adding reminder days and time only
 * when reminders are on and always attaching the device time zone.
 */
package com.garlavio.study.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.CourseApi
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.BaseResult
import com.garlavio.data.LearnGoalInfo
import com.garlavio.data.LearnGoalInfoResult
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.TimeZone

class ScheduleViewModel(private val courseRepository: CourseApi) : PagingViewModel() {

    val liveData = MutableLiveData<LearnGoalInfoResult>()

    fun loadSchedule() {
        viewModelScope.launch {
            val scheduleParam = JSONObject()
            val result = courseRepository.userLearnInfo(scheduleParam)
            liveData.value = result
        }
    }

    fun loadLatestLesson(result: (lessonId:Long?) -> Unit) {
        viewModelScope.launch {
            val param = JSONObject()
            val latestLearningInfoResult = courseRepository.getLearningProgress(param)
            if (latestLearningInfoResult.isSucceed) {
                // The callback gets null both on failure and when a successful result carries no
                // data.
                result.invoke(latestLearningInfoResult.data?.lessonId)
            } else {
                result.invoke(null)
            }
        }
    }

    fun saveLearnGoal(entranceName: String?,data:LearnGoalInfo,callback: (result: BaseResult) -> Unit) {
        viewModelScope.launch {
            val param = JSONObject()
            // Blank ids are left out rather than sent as empty values.
            if(!TextUtils.isEmpty(data.learnGoalId)){
                param.put("learnGoalId",data.learnGoalId)
            }
            param.put("goalWeeklyLearnDayCount",data.goalWeeklyLearnDayCount)
            param.put("goalDailyLearnMinCount",data.goalDailyLearnMinCount)
            if(!TextUtils.isEmpty(data.learnReminderId)){
                param.put("learnReminderId",data.learnReminderId)
            }
            param.put("reminderStatus",data.reminderStatus)
            param.put("userReminderSet",data.userReminderSet)
            // Days and time are sent only when reminderStatus is exactly ON; any other value sends
            // neither key.
            if(data.reminderStatus == "ON"){
                val days = data.reminderWeeklyDays
                if(days!=null && days.isNotEmpty()){
                    val buffer = StringBuffer()
                    // Blank entries are skipped, e.g. [MON, "", WED] builds MON|WED| and then
                    // MON|WED after the trim below.
                    days.forEach {
                        if(!TextUtils.isEmpty(it)){
                            buffer.append(it).append("|")
                        }
                    }
                    // drop the trailing separator
                    if(buffer.isNotEmpty() && buffer.length>1){
                        // If every entry was blank the buffer stays empty and the key is omitted,
                        // whereas a null or empty list sends an empty string.
                        param.put("reminderWeeklyDays",buffer.removeRange(buffer.length-1,buffer.length))
                    }
                } else {
                    param.put("reminderWeeklyDays","")
                }
                // A blank reminder time falls back to 10:00.
                param.put("reminderReminderTime",if(TextUtils.isEmpty(data.reminderReminderTime)) "10:00" else data.reminderReminderTime)
            }
            val reminderTimeZone = TimeZone.getDefault()
            // The device's current default zone ID is sent on every save, whether or not reminders
            // are on.
            param.put("reminderTimeZone",reminderTimeZone.id)
            // A null entranceName leaves the key out of the request.
            entranceName?.run {
                param.put("entranceName",entranceName)
            }
            val result = courseRepository.editUserLearn(param)
            callback.invoke(result)
        }
    }
}
