/*
 * Holds helpers that run on the program's background coroutines, plus two MainViewModel
 * extensions. runCancellingPrevious keeps at most one registered session in a shared
 * AtomicReference and stops the previous one before the new one runs. observeAsFlow turns a
 * change-signalling ObservationManager into a Flow that skips repeated values. applyTerminalUser
 * cleans a requested user name, applies it to the rootfs, stores it and pushes it to the session
 * manager. importFiles copies content URIs into a container's import directory and reports the
 * count on the main thread.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import android.util.Log
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

/**
 * Runs [session] with the value produced by [initializer] for the current scope.
 * Any session still registered in [current] is cancelled and joined before the new one runs,
 * and the new session is unregistered again once it finishes.
 */
internal suspend fun <R> runCancellingPrevious(
    current: AtomicReference<ActiveSession?>,
    initializer: (CoroutineScope) -> Any?,
    session: suspend (Any?) -> R
): R = coroutineScope {
    // The new session is built from this scope's own job, so cancelling it from a later call
    // cancels this whole coroutineScope.
    val newSession = ActiveSession(coroutineContext.job, initializer(this))
    // getAndSet swaps atomically, so each earlier session is cancelled and joined by exactly one
    // later caller.
    current.getAndSet(newSession)?.job?.cancelAndJoin()
    try {
        session(newSession.value)
    } finally {
        // compareAndSet clears the slot only while it still holds this session, so a newer session
        // that replaced it stays registered.
        current.compareAndSet(newSession, null)
    }
}

/**
 * Emits the result of [block] once, then again every time a change is signalled
 * and the re-read value differs from the last emitted one.
 */
internal fun observeAsFlow(block: () -> Any?): Flow<Any?> = flow {
    val manager = ObservationManager(28.toByte(), false)
    manager.observer = ChannelChangeObserver()
    val changes = Channel<Any?>(1)
    try {
        // The same channel is handed to every read and later detached, tying change signals to
        // this collection.
        var lastValue = manager.read(changes, block)
        emit(lastValue)
        while (true) {
            changes.receive()
            val value = manager.read(changes, block)
            // Values are compared with equals, so a signal whose re-read value equals the last one
            // emits nothing.
            if (value != lastValue) {
                emit(value)
                lastValue = value
            }
        }
    } finally {
        // The loop never ends normally, so this cleanup runs when the collector cancels or stops.
        manager.observer?.detach(changes)
        val observer = manager.observer ?: error("Called dispose on a manager that has been disposed of")
        observer.dispose()
        manager.observer = null
    }
}

internal suspend fun MainViewModel.applyTerminalUser(requestedUser: String, existingUser: String, password: String){
    // Lowercases, then drops every character outside a-z, 0-9, underscore and hyphen; "Bob Smith!"
    // becomes "bobsmith", and "!!!" becomes empty and falls back to "ubuntu".
    val sanitized = Pattern.compile("[^a-z0-9_-]")
        .matcher(requestedUser.lowercase(Locale.ROOT)).replaceAll("")
        .ifEmpty { "ubuntu" }

    val existingUserDir = rootfsManager.paths.rootfsDir()
    withContext(Dispatchers.IO) { rootfsManager.prepareUser(existingUser, existingUserDir) }

    // The default ubuntu account is reset only when a different name was chosen.
    if (sanitized != "ubuntu") {
        val defaultUserDir = rootfsManager.paths.rootfsDir()
        withContext(Dispatchers.IO) { rootfsManager.resetUser("ubuntu", defaultUserDir) }
    }

    val newUserDir = rootfsManager.paths.rootfsDir()
    withContext(Dispatchers.IO) { rootfsManager.createUser(sanitized, newUserDir, true, password) }

    val current = distroStore.current()

    // Without a current distro only the preference, the state value and the session manager get
    // the new name.
    if (current != null){
        distroStore.update(current.copy(defaultUserName = sanitized, password = password))
    }

    terminalPrefs.edit().putString("default_terminal_user", sanitized).apply()
    defaultUser.value = sanitized
    refreshStatus()

    sessionManager.setDefaultUser(sanitized)

}

internal suspend fun MainViewModel.importFiles(rootfsName: String,uris: List<Uri>,contentResolver: ContentResolver,callback: (Int?) -> Unit){
    val container = distroStore.find(rootfsName)
    // An unknown rootfs name reports null, which the callback can tell apart from a count of zero.
    if (container == null){
        withContext(Dispatchers.Main) { callback(null) }
        return
    }

    val destDir = container.importDir(appContext)

    var count = 0
    uris.forEach { uri ->
        try{

            var fileName: String? = null
            contentResolver.query(uri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                    if (nameIndex >= 0){
                        fileName = cursor.getString(nameIndex)
                    }
                }
            }

            val resolvedName = fileName ?: "imported_file_${System.currentTimeMillis()}"

            // Slashes become underscores, so "a/b.txt" is written as "a_b.txt" in destDir.
            val cleanedFileName = resolvedName.replace("/", "_")
            val outFile = File(destDir, cleanedFileName)

            (contentResolver.openInputStream(uri) ?: return@forEach).use { input ->
                outFile.outputStream().use { output ->
                    input.copyTo(output)

                }
            }

            // Every uri that gets here without an exception is counted.
            count++
        }catch (e: Exception){
            // A failing uri is logged and skipped, and the remaining uris are still imported.
            Log.e("MainViewModel", "Error importing file $uri", e)
        }

    }
    withContext(Dispatchers.Main) { callback(count) }

}
