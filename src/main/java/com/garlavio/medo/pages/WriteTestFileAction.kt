/*
 * Delegates to writeTestFileLambda, which performs the test-file write on the IO dispatcher.
 */
package com.garlavio.medo.pages

internal suspend fun writeTestFileAction(fragment: CommandTestFragment) {
	return writeTestFileLambda(fragment)
}
