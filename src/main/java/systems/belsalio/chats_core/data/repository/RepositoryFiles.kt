/*
 * Downloads a remote file with one shared OkHttp client into a subfolder of the app's files cache,
 * then reports whether a message's file is present and builds a URI for it. downloadFile streams
 * the response body to disk and turns the outcome into a success carrying the path or an error.
 * currentState and getPath look in the folder named by the message id when that folder exists, and
 * otherwise at the cache root.
 */
package systems.belsalio.chats_core.data.repository

import android.content.Context
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import okhttp3.OkHttpClient
import okhttp3.Request
import systems.belsalio.chats_core.data.Resource
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.ui.chat.adapters.MessageListener
import systems.belsalio.chats_core.utils.existsFileInCache
import systems.belsalio.chats_core.utils.getFileName
import systems.belsalio.chats_core.utils.getFilesCacheDir
import systems.belsalio.chats_core.utils.getUriForFile
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object RepositoryFiles {
    /**
     * Created on first use and reused by every download.
     */
    private val client by lazy { OkHttpClient() }

    suspend fun downloadFile(context: Context, uuid: String, url: String, fileName: String?): Resource<String> {
        var file: File? = null
        var exception: Exception? = null
        coroutineScope {
            ensureActive()
            val request = Request.Builder()
                .url(url)
                .build()
            ensureActive()
            // execute() blocks the calling thread, and any exception it throws is not caught here,
            // so it propagates out of downloadFile.
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    exception = IOException("Unexpected code $response")
                    return@use
                }

                // A missing body leaves file null, so the call ends in the generic failed-download
                // error.
                response.body?.byteStream()?.use { inputStream ->
                    val filesCacheDir = context.getFilesCacheDir()
                    val fileDir = File(filesCacheDir, uuid)
                    val target = File(fileDir, fileName ?: url.getFileName())
                    // Rejects a file name whose resolved path falls outside the cache, such as one
                    // containing parent-directory steps.
                    if (!isInsideDir(filesCacheDir, target)) {
                        exception = IOException("Invalid file name")
                        return@use
                    }
                    ensureActive()
                    fileDir.mkdirs()
                    file = target
                    ensureActive()
                    file!!.createNewFile()
                    FileOutputStream(file!!).use { outputStream ->
                        val buffer = ByteArray(8192)
                        var bytesRead: Int
                        var totalBytesRead = 0L

                        // read returns -1 at the end of the stream, which ends the loop.
                        while (inputStream.read(buffer).also { bytesRead = it } >= 0) {
                            outputStream.write(buffer, 0, bytesRead)
                            totalBytesRead += bytesRead
                        }
                    }
                }
            }
            Log.d("RepositoryFiles", "file: ${file?.path}")
        }
        // Success needs both a chosen target and a file that exists on disk.
        file?.let {
            if (it.exists()) return Resource.success(it.path)
        }
        return Resource.error(exception ?: Throwable("Failed download"))
    }

    private fun isInsideDir(baseDir: File, target: File): Boolean {
        // The trailing separator stops a sibling such as /cache/ab from matching the base
        // /cache/a, and trimEnd keeps the separator from being doubled.
        val basePath = baseDir.canonicalPath.trimEnd(File.separatorChar) + File.separator
        return target.canonicalPath.startsWith(basePath)
    }

    fun currentState(context: Context, message: UIMessage): MessageListener.DocumentState {
        val fileName = message.fileName ?: message.text.getFileName()
        // When a folder named by the message id exists, the file is expected inside it; otherwise
        // it is looked for at the cache root.
        val exists = if (File(context.getFilesCacheDir(), message.id).exists()) {
            context.existsFileInCache("${message.id}/$fileName")
        } else {
            context.existsFileInCache(fileName)
        }
        return if (exists) MessageListener.DocumentState.DOWNLOADED else MessageListener.DocumentState.READY_TO_DOWNLOAD
    }

    fun getPath(context: Context, message: UIMessage): Uri {
        val dir = if (File(context.getFilesCacheDir(), message.id).exists()) {
            File(context.getFilesCacheDir(), message.id)
        } else {
            context.getFilesCacheDir()
        }
        val fileName = message.fileName ?: message.text.getFileName()
        val file = File(dir,fileName)
        Log.d("RepositoryFiles", "getPath: ${file.path}")
        return context.getUriForFile(file)
    }
}
