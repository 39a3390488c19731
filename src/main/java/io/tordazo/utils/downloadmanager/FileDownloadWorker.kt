/*
 * Runs as a WorkManager job. doWork reads a file name and a URL from inputData, fetches the URL
 * with a blocking OkHttp call on the IO dispatcher, streams the body into a file under filesDir,
 * and returns the file's FileProvider URI in the output data. A missing input, a non-2xx response
 * or a caught exception each end as Result.failure() with no output.
 */
package io.tordazo.utils.downloadmanager

import android.content.Context

import androidx.core.content.FileProvider
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

import java.io.File

/**
 * Downloads key_file_url into the app's files (Downloads/<key_file_name>) and gives back the
 * file's content URI, shareable through the app's FileProvider, as key_file_uri.
 */
class FileDownloadWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        // Missing input fails before any network call. The name is checked first, so a job with
        // neither key fails on the name.
        val name = inputData.getString(KEY_FILE_NAME) ?: return Result.failure()
        val url = inputData.getString(KEY_FILE_URL) ?: return Result.failure()

        return withContext(Dispatchers.IO) {
            try {
                // execute() blocks its thread, which is why the call runs inside
                // withContext(Dispatchers.IO). Each run builds a new client.
                val response = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    // The success path releases the connection only by closing the body stream
                    // below, so this early exit closes the response itself.
                    response.close()
                    return@withContext Result.failure()
                }
                // mkdirs() creates Downloads on the first run and does nothing once it exists.
                // outputStream() overwrites any earlier file of the same name.
                val file = File(File(applicationContext.filesDir, DOWNLOAD_FOLDER).apply { mkdirs() }, name)
                body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                // The authority must match the provider declared as packageName + ".fileprovider",
                // and that provider must share this folder. Otherwise getUriForFile throws, and
                // the catch turns that into failure.
                val uri = FileProvider.getUriForFile(
                    applicationContext,
                    applicationContext.packageName + ".fileprovider",
                    file
                )
                Result.success(workDataOf(KEY_FILE_URI to uri.toString()))
            } catch (e: Exception) {
                e.printStackTrace()
                Result.failure()
            }
        }
    }

    companion object {
        private const val KEY_FILE_NAME = "key_file_name"
        private const val KEY_FILE_URL = "key_file_url"
        private const val KEY_FILE_URI = "key_file_uri"
        private const val DOWNLOAD_FOLDER = "Downloads"
    }
}
