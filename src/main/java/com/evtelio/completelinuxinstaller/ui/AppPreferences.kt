package com.evtelio.completelinuxinstaller.ui

import android.content.Context
import android.content.SharedPreferences
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * App-wide preferences and the update check. The releases address is a setting (the system
 * property app.releases.url); it answers with a release list whose first entry is the newest.
 */
class AppPreferences(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    /**
     * Returns the newest release's tag when it is newer than this build, and null when this build
     * is up to date or, unless force is set, when that tag was dismissed. Throws when the list
     * can't be fetched or read.
     */
    suspend fun checkForUpdate(force: Boolean): String? = withContext(Dispatchers.IO) {
        val address = System.getProperty("app.releases.url") ?: error("No releases address is set")
        val connection = URL(address).openConnection() as HttpURLConnection
        connection.connectTimeout = 10_000
        connection.readTimeout = 10_000
        val body = try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) error("HTTP ${connection.responseCode}")
            connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
        val releases = JSONArray(body)
        if (releases.length() == 0) return@withContext null
        val tag = releases.getJSONObject(0).getString("tag_name")
        when {
            compareVersions(tag, CURRENT_VERSION) <= 0 -> null
            !force && tag == prefs.getString("dismissed_tag", null) -> null
            else -> tag
        }
    }

    companion object {
        const val CURRENT_VERSION = "1.10.0"

        /** Compares dotted versions number by number, ignoring a leading "v". */
        fun compareVersions(a: String, b: String): Int {
            val x = a.removePrefix("v").split(".").map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
            val y = b.removePrefix("v").split(".").map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(x.size, y.size)) {
                val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
                if (c != 0) return c
            }
            return 0
        }
    }
}
