/*
 * Orders files by name case-insensitively, so "Readme" and "readme" compare equal.
 */
package com.evtelio.completelinuxinstaller.ui

import java.io.File

class FileNameComparator<T> : Comparator<File> {
    override fun compare(a: File, b: File): Int = compareValues(a.name.lowercase(), b.name.lowercase())
}
