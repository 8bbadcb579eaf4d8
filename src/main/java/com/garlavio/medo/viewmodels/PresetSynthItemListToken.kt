/*
 * Gives Gson the generic type of a synth item list.
 */
package com.garlavio.medo.viewmodels

import com.google.gson.reflect.TypeToken

class PresetSynthItemListToken : TypeToken<List<PresetSynthSettingsViewModel.PresetSynthItem?>?>()
