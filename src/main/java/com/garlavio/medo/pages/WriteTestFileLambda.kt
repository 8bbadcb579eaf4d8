/*
 * Moves writeTestFileBlock onto Dispatchers.IO so its blocking file writes stay off the caller's
 * thread.
 */
package com.garlavio.medo.pages

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun writeTestFileLambda(fragment: CommandTestFragment) {
	return withContext(Dispatchers.IO) {
		writeTestFileBlock(fragment)
	}
}
