/*
 * Extension helpers for chat media: they build file locations under the app cache, copy
 * user-picked content into that cache, check camera and storage permissions, and show dialogs that
 * lead to the app's system settings page. Copying goes through copyFileToCache. It asks
 * contentSchemeName for a display name, gets a target from createFileInCache inside the "Files"
 * cache folder, streams the bytes on the IO dispatcher, and hands the path back on the main
 * dispatcher. getUriForFile turns such cache files into FileProvider content URIs so they can be
 * shared with other apps.
 */
package systems.belsalio.chats_core.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.OpenableColumns
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import systems.belsalio.chats_core.R
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Only builds the path and ensures the folder exists; it does not create the file. The default
 * name has one-second resolution, so two calls within the same second return the same file.
 */
fun Context.createImage(
    imageName: String = SimpleDateFormat(
        "yyyyMMdd_HHmmss",
        Locale.getDefault()
    ).format(Date()) + ".jpeg"
): File {
    return File(getImagesDir(), imageName)
}

fun Context.getImagesDir(): File {
    // The folder is checked and created on every call, and the result of mkdirs is ignored.
    return File(cacheDir, "Images/").also {
        if (!it.exists()) {
            it.mkdirs()
        }
    }
}

fun Context.getFilesCacheDir(): File {
    return File(cacheDir, "Files/").also {
        if (!it.exists()) {
            it.mkdirs()
        }
    }
}

/**
 * A null receiver gives an empty name. So does a string with no slash or with its only slash at
 * index 0, because index > 0 fails. For example, "a/b.png" gives "b.png", while "/b.png" gives "".
 */
fun String?.getFileName(): String {
    return (if (this != null) {
        val index = lastIndexOf('/')
        if (index > 0) substring(index + 1) else null
    } else "")
        .orEmpty()
}

fun Context.existsFileInCache(name: String): Boolean {
    return File(getFilesCacheDir(), name).exists()
}

/**
 * Returns the path only; the file is created later by the caller.
 */
fun Context.createFileInCache(name: String): File {
    return File(getFilesCacheDir(), name)
}

/**
 * Reads the display name from the first row of the query. It returns null when the resolver
 * returns no cursor or the cursor is empty.
 */
fun Uri.contentSchemeName(context: Context): String? {
    return context.contentResolver.query(this, null, null, null, null)?.use {
        if (it.moveToFirst()) {
            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            it.getString(nameIndex)
        } else {
            null
        }
    }
}

/**
 * Copies the content behind [selected] into the files cache on the IO dispatcher
 * and passes the resulting path to [onResult] on the main dispatcher.
 */
fun FragmentActivity.copyFileToCache(selected: Uri, onResult: (String) -> Unit) {
    lifecycle.coroutineScope.launch(Dispatchers.IO) {
        try {
            // Keeps only the part after the last slash and rejects "", "." and "..", so the target
            // cannot leave the files cache folder. Without a usable name, the current epoch
            // milliseconds are used.
            val fileName = selected.contentSchemeName(applicationContext)
                ?.substringAfterLast('/')
                ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
            val inputStream = contentResolver.openInputStream(selected)
            // A cached file with the same name is reused, and FileOutputStream truncates it before
            // writing.
            val file = createFileInCache(name = fileName ?: Date().time.toString())
            if (!file.exists()) {
                file.createNewFile()
            }
            inputStream?.use { input ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(1024)
                    while (true) {
                        // read returns -1 at end of stream; the loop copies in 1024-byte chunks
                        // until then.
                        val read = input.read(buffer)
                        if (read <= 0) {
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                }
            }
            // Runs as a child of the IO coroutine, so if the lifecycle scope is cancelled the
            // callback is not delivered.
            launch(Dispatchers.Main) {
                onResult(file.path)
            }
        } catch (ex: Exception) {
            // Any failure is only logged, and onResult is not called.
            ex.printStackTrace()
        }
    }
}

/**
 * Camera use counts as allowed only when both the camera and the read-storage permissions are
 * granted.
 */
fun Context.hasCameraPermission(): Boolean {
    return (ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED
            ) && (ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.READ_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED)
}

fun Context.hasStoragePermission(): Boolean {
    return (ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.READ_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED)
}


inline fun Context.getUriForFile(file: File): Uri {
    // The authority is the package name plus ".provider" and must match the declared FileProvider.
    return FileProvider.getUriForFile(
        this,
        "$packageName.provider",
        file
    )
}

fun Context.showStorageDenyAlert() {
    // Back and outside taps are disabled. NEW_TASK lets the settings screen start even when this
    // is not an Activity context. If starting it throws, the dialog is cancelled instead of
    // dismissed.
    AlertDialog.Builder(this, R.style.AlertDialogTheme)
        .setTitle(R.string.permissions_deny_message)
        .setMessage(R.string.permissions_deny_storage)
        .setCancelable(false)
        .setPositiveButton(R.string.permissions_deny_button_settings) { dialog, _ ->
            try {
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    ).also { intent ->
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                )
                dialog.dismiss()
            } catch (ex: Exception) {
                dialog.cancel()
            }
        }
        .setNegativeButton(R.string.permissions_deny_button_close) { dialog, _ ->
            dialog.cancel()
        }
        .show()
}

fun Context.showCameraDenyAlert() {
    // Same settings flow as the storage alert, but with the default dialog theme and no title.
    AlertDialog.Builder(this)
        .setMessage(R.string.permissions_deny_camera)
        .setCancelable(false)
        .setPositiveButton(R.string.permissions_deny_button_settings) { dialog, _ ->
            try {
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    ).also { intent ->
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                )
                dialog.dismiss()
            } catch (ex: Exception) {
                dialog.cancel()
            }
        }
        .setNegativeButton(R.string.permissions_deny_button_close) { dialog, _ ->
            dialog.cancel()
        }
        .show()
}
