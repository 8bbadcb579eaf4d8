/*
 * Renames a project as a suspend Boolean check: a trimmed, valid name is stored on the file's
 * project info, the config file is rewritten, and the result of that write is returned.
 */
package com.garlavio.lanrino.viewmodels

import app.audio.WavFileNames
import project.model.ProjectFileWrapper

class ValidateNameSuspend(
    private val name: String,
    private val projectFile: ProjectFileWrapper,
    private val model: LTProjectsViewModel,
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        val projectName = name.trim()
        // Only a valid name is applied and saved; otherwise the rename fails.
        if (WavFileNames.instance.isValidName(projectName)) {
            projectFile.projectInfo.name = projectName
            // Saves model.currentProject to the repository's own config file and tree URI.
            return model.projectRepository.writeConfigFile(
                model.currentProject,
                model.projectRepository.configFile,
                model.projectRepository.treeUri,
            )
        }
        return false
    }
}
