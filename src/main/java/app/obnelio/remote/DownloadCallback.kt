package app.obnelio.remote

/**
 * Progress and result of a firmware file download, reported by the view models that run it.
 */
interface DownloadCallback {

    /** progress is 0 to 100, or -1 when the download failed. */
    fun onProgress(filePath: String, progress: Int)

    fun onError(filePath: String, message: String?)

    /** The file at filePath is complete; url is where it came from. */
    fun onFinished(filePath: String, url: String?)
}
