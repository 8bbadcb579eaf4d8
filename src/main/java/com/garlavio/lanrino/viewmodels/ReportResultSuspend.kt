/*
 * Adapts a two-argument report callback into a suspend block that takes a CoroutineScope, with
 * both arguments fixed at construction.
 */
package com.garlavio.lanrino.viewmodels

import kotlinx.coroutines.CoroutineScope
import project.model.ProjectFileWrapper

class ReportResultSuspend(
    private val report: (
        wrapper: ProjectFileWrapper?,
        result: Boolean,
    ) -> Unit,
    private val projectFile: ProjectFileWrapper,
    private val checked: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is ignored.
        report(projectFile, checked)
    }
}
