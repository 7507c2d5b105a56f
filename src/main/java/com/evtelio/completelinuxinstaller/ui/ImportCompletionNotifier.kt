/*
 * Tells an optional callback an import finished, always passing zero.
 */
package com.evtelio.completelinuxinstaller.ui

class ImportCompletionNotifier(private val onComplete: ((Int) -> Unit)?) {
    fun complete() {
        onComplete?.invoke(0)
    }
}
