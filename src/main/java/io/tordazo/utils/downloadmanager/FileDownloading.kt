package io.tordazo.utils.downloadmanager

/**
 * One file for FileDownloadWorker: the name it is saved under, its type and where it is fetched.
 */
class FileDownloading(
    val name: String,
    val type: String,
    val url: String
)
