/*
 * Adds to the inherited device view model one suspending call that passes a URI to
 * FileUtils2.copyUriToCache off the caller's thread.
 */
package com.garlavio.piano.viewmodels

import android.content.Context
import android.net.Uri
import com.garlavio.smartguitar.viewmodel.DeviceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.obnelio.remote.DeviceRepository
import app.account.UserRepository
import app.config.FileUtils2

class PianoViewModel(
    repository: DeviceRepository,
    userRepository: UserRepository
) : DeviceViewModel(repository, userRepository) {

    /**
     * Suspends until copyUriToCache finishes on Dispatchers.IO and returns its result unchanged,
     * so callers on the main dispatcher do not block.
     */
    suspend fun loadFromUri(context: Context, uri: Uri) =
        withContext(Dispatchers.IO) {
            FileUtils2.copyUriToCache(context, uri)
        }

}
