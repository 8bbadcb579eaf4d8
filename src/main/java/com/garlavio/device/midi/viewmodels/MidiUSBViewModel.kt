/*
 * Sends a code to the repository's setDeviceMode as JSON and returns the result through a
 * callback.
 */
package com.garlavio.device.midi.viewmodels

import app.account.UserRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class MidiUSBViewModel(val repository: UserRepository) : ViewModel() {
    fun submitCode(code: String, completion: (Any?) -> Unit) {
        viewModelScope.launch {
            val payload = JSONObject()
            payload.put("code", code)
            // The launch is tied to viewModelScope, so clearing the ViewModel can cancel it before
            // completion runs.
            completion(repository.setDeviceMode(payload))
        }
    }
}
