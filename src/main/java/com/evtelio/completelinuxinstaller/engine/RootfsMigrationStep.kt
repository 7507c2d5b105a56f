package com.evtelio.completelinuxinstaller.engine

import java.io.File
import unnamed.AppPaths
import java.io.IOException

/** A single rootfs migration step. */
interface RootfsMigrationStep {
    /** Name of this step. */
    val name: String

    /** Human-readable description. */
    val description: String

    /** The version code this step targets. */
    val targetVersionCode: Int

    /**
     * Executes the migration.
     * @param paths The app paths whose PRoot command line runs commands, or null.
     * @param rootfsDir The target rootfs directory.
     * @param emitLog Callback for progress lines.
     * @return true if the migration succeeded.
     */
    @Throws(IOException::class)
    fun execute(paths: AppPaths? = null, rootfsDir: File, emitLog: (String) -> Unit): Boolean
}
