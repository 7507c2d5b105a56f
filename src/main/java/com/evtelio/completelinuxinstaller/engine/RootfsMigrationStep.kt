package com.evtelio.completelinuxinstaller.engine

import java.io.File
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
     * @param pRootEngine The PRoot engine to run commands with, or null.
     * @param rootfsDir The target rootfs directory.
     * @param emitLog Callback for progress lines.
     * @return true if the migration succeeded.
     */
    @Throws(IOException::class)
    fun execute(pRootEngine: PRootEngine? = null, rootfsDir: File, emitLog: (String) -> Unit): Boolean
}
