/*
 * Copies a local file into a content URI and reports whether the copy finished to an optional
 * callback on the main dispatcher.
 */
package com.evtelio.completelinuxinstaller.ui

import android.content.ContentResolver
import android.net.Uri
import android.util.Log
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileExporter(private val sourceFile: File, private val contentResolver: ContentResolver, private val targetUri: Uri, private val onComplete: ((Boolean) -> Unit)?) {
    suspend fun export() {
        var success = false
        try {
            sourceFile.inputStream().use { input ->
                contentResolver.openOutputStream(targetUri)?.use { output ->
                    input.copyTo(output)
                    // Set only after the whole copy completes; a null output stream leaves it
                    // false.
                    success = true
                }
            }
        } catch (e: Exception) {
            Log.e("MainViewModel", "Error exporting file ${sourceFile.name}", e)
        }
        // Runs after failures too, so the callback always gets a result.
        withContext(Dispatchers.Main) {
            onComplete?.invoke(success)
        }
    }
}
