package com.evtelio.completelinuxinstaller.engine

/** Result of testing a single package. */
data class SinglePackageTestResult(
    val packageId: String,
    val packageName: String,
    val passed: Boolean,
    val durationMs: Long,
    val missingBinaries: List<String> = emptyList(),
    val errorMessage: String? = null,
    val logs: String = ""
)
