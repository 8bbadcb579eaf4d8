/*
 * Adds to the device view model one suspending call that copies the content behind a Uri into
 * cache through FileUtils2, on the IO dispatcher so main-thread callers don't block.
 */
package com.garlavio.flowkey.viewmodels

import app.account.UserRepository
import android.content.Context
import android.net.Uri
import com.garlavio.smartguitar.viewmodel.DeviceViewModel
import app.config.FileUtils2
import app.obnelio.remote.DeviceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FKTestCommandViewModel(
    repository: DeviceRepository,
    userRepository: UserRepository
) : DeviceViewModel(repository, userRepository) {

    suspend fun loadFromUri(context: Context, uri: Uri) = withContext(Dispatchers.IO) {
        FileUtils2.copyUriToCache(context, uri)
    }

}
