/*
 * Reports export progress by setting the model's backup state to Processing.
 */
package com.evtelio.completelinuxinstaller.ui

class ExportProgressUpdater(private val model: MainViewModel) {
    fun update(name: String, progress: Int) {
        model._backupState.value = BackupState.Processing(name, progress)
    }
}
