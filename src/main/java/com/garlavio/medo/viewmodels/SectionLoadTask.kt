/*
 * Builds the parameter items for one named synth section on the IO dispatcher and passes them to a
 * callback. The section string selects which view model builder runs.
 */
package com.garlavio.medo.viewmodels

import app.comment.ParameterAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SectionLoadTask(
    private val callback: (MutableList<ParameterAdapter.ParameterItem>) -> Unit,
    private val section: String?,
    private val model: PresetSynthSettingsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Builds the item list for the selected section off the main thread.
        val items = suspend {
            withContext(Dispatchers.IO) {
                // Matching is exact and case-sensitive; a null or unknown section falls through to
                // ampSectionItems.
                when (section) {
                    "Output" -> model.outputItems()
                    "OSC1" -> model.osc1Items()
                    "OSC2" -> model.osc2Items()
                    "Envelope VCA1" -> model.vca1Items()
                    "Envelope VCA2" -> model.vca2Items()
                    "Wave Guide" -> model.wgItems()
                    "Filter" -> model.filterItems()
                    else -> model.ampSectionItems()
                }
            }
        }.invoke()
        // This runs in the invoking coroutine's context after withContext returns, not on the IO
        // dispatcher.
        callback(items)
    }
}
