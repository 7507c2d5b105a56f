package com.evtelio.completelinuxinstaller.engine

import unnamed.ListeningPortInfo

/**
 * One resource snapshot, for the host or for one container. RAM figures are in MB, the volume
 * figures in bytes, and storageUsedMb is the container's disk usage (or their sum for the host).
 */
data class SystemResourceMetrics(
    val ramUsageMb: Long = 0L,
    val totalRamMb: Long = 0L,
    val availableRamMb: Long = 0L,
    val storageUsedMb: Long = 0L,
    val totalStorageBytes: Long = 0L,
    val freeStorageBytes: Long = 0L,
    val processes: List<ProcessInfo> = emptyList(),
    val listeningPorts: List<ListeningPortInfo> = emptyList(),
    val isRunning: Boolean = false
)

/** One process running inside a container. */
data class ProcessInfo(
    val pid: Int,
    val name: String,
    val command: String,
    val memoryMb: Double
)
