package com.garlavio.medo.studio.viewmodels

import androidx.lifecycle.ViewModel

/**
 * View model of the song settings page; the page keeps its state itself.
 */
class MedoSongSettingsViewModel : ViewModel()
