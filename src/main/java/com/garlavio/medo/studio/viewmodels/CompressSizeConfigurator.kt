/*
 * Acts as the Compression configuration block passed to Compressor.compress, so every call that
 * uses it gets the same resolution constraint.
 */
package com.garlavio.medo.studio.viewmodels

import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.ResolutionConstraint

// Limits the compressed image to 512x512
object CompressSizeConfigurator : Function1<Compression, Unit> {
    override fun invoke(compressOptions: Compression) {
        compressOptions.constraint(ResolutionConstraint(512, 512))
    }
}
