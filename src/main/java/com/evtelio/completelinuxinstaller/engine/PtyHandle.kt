package com.evtelio.completelinuxinstaller.engine

import java.io.DataOutputStream

/**
 * The terminal device a session's shell runs on. On a device the app's own native code opens it;
 * that code is not part of the project, so the host program named by the system property
 * "pty.host" does the host's part (stubs/pty-host.py): it starts the command on a real terminal
 * device, prints what the device prints and takes framed input, 'd' for typed bytes and 'w' for a
 * new window size.
 */
class PtyHandle private constructor(private val process: Process) {
    private val toHost = DataOutputStream(process.outputStream)

    /** Blocks until the device prints; -1 once the command has ended. */
    fun read(buffer: ByteArray): Int = process.inputStream.read(buffer)

    @Synchronized
    fun write(bytes: ByteArray) {
        toHost.writeByte('d'.code)
        toHost.writeInt(bytes.size)
        toHost.write(bytes)
        toHost.flush()
    }

    /** The kernel passes the new size on to the shell as SIGWINCH. */
    @Synchronized
    fun setWindowSize(cols: Int, rows: Int) {
        toHost.writeByte('w'.code)
        toHost.writeInt(4)
        toHost.writeShort(cols)
        toHost.writeShort(rows)
        toHost.flush()
    }

    /** Hangs the device up, which ends the command and everything it started. */
    fun close() {
        process.outputStream.close()
    }

    companion object {
        fun open(command: List<String>, environment: Map<String, String>, cols: Int, rows: Int): PtyHandle {
            val host = System.getProperty("pty.host")
                ?: throw IllegalStateException("No terminal device: the system property pty.host names no host program")
            val builder = ProcessBuilder(listOf(host, cols.toString(), rows.toString()) + command)
            builder.environment().putAll(environment)
            builder.redirectErrorStream(true)
            return PtyHandle(builder.start())
        }
    }
}
