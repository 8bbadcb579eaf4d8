/*
 * Wraps DeviceRepository calls for drum light settings, each launched in viewModelScope with a
 * JSONObject of parameters. The full list is published through the lights LiveData, while the
 * single-drum fetch, edit, delete and add calls hand their result to a callback instead. Callbacks
 * run on the main dispatcher of viewModelScope and are never called once the scope is cancelled
 * when the ViewModel is cleared.
 */
package com.garlavio.drum.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.obnelio.remote.DeviceRepository
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.BaseResult
import com.garlavio.data.ObneLioListResult
import com.garlavio.data.ObneLioResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class DrumRGBSettingsViewModel(private val repository: DeviceRepository) : PagingViewModel() {

    val lights = MutableLiveData<ObneLioListResult>()

    fun loadAllLights() {
        viewModelScope.launch {
            // Sends an empty parameter object, so no filter or paging fields are passed.
            lights.value = repository.getObneLioList(JSONObject())
        }
    }

    fun fetchDrumLights(
        id: String,
        callback: (ObneLioResult) -> Unit
    ) {
        viewModelScope.launch {
            val params = JSONObject()
            params.put("drumId", id)
            val result = repository.getObneLioDetail(params)
            callback(result)
        }
    }

    fun updateDrumLights(
        id: String,
        lights: String,
        callback: (ObneLioResult) -> Unit
    ) {
        viewModelScope.launch {
            val params = JSONObject()
            params.put("drumId", id)
            // The caller's lightColors string is passed on unchanged; its format is not checked
            // here.
            params.put("lightColors", lights)
            callback(repository.editObneLio(params))
        }
    }

    /**
     * Deletes the light with the given drumId through deleteObneLio.
     */
    fun deleteDrumLight(
        drumId: String,
        callback: (BaseResult) -> Unit
    ) {
        viewModelScope.launch {
            val params = JSONObject()
            params.put("drumId", drumId)
            val result = repository.deleteObneLio(params)
            callback(result)
        }
    }

    fun saveLightColors(
        lights: String,
        callback: (ObneLioResult) -> Unit
    ) {
        viewModelScope.launch {
            val params = JSONObject()
            params.put("lightColors", lights)
            // No drumId is sent here, unlike the edit and delete calls.
            callback(repository.addObneLio(params))
        }
    }
}
