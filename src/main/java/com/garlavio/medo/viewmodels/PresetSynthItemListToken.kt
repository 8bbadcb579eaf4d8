package com.garlavio.medo.viewmodels

import gt.a_2

/**
 * Type token that carries the full generic list type, so the nullable item list can be parsed at
 * runtime despite erasure.
 */
class PresetSynthItemListToken : a_2<List<PresetSynthSettingsViewModel.PresetSynthItem?>?>()
