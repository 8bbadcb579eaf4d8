package com.garlavio.piano

import android.content.Context
import android.net.Uri
import com.garlavio.smartguitar.viewmodel.DeviceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.Repository
import user.UserRepository
import util.UriHelper

class PianoModel(
    repository: Repository,
    userRepository: UserRepository
) : DeviceViewModel(repository, userRepository) {

    /**
     * Runs UriHelper.fromUri on the IO dispatcher, so reading the content the uri points to never
     * blocks the calling coroutine's thread.
     */
    suspend fun loadFromUri(context: Context, uri: Uri) =
        withContext(Dispatchers.IO) {
            UriHelper.fromUri(context, uri)
        }

}
