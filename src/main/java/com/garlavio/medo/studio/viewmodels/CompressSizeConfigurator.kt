package com.garlavio.medo.studio.viewmodels

import app.imageoptions.CompressOptions
import app.imageoptions.ImageSize

// Limits the compressed image to 512x512
object CompressSizeConfigurator : Function1<CompressOptions, Unit> {
    /**
     * Used as the options block for ImageCompressor2.compress in image uploads.
     */
    override fun invoke(compressOptions: CompressOptions) {
        compressOptions.setSize(ImageSize(512, 512))
    }
}
