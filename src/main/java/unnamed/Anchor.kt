/*
 * Unpacks a rootfs archive: a tar file, plain or compressed with gzip or xz (told apart by their
 * first bytes), is written into a folder with its folders, files, modes, symbolic links and hard
 * links. Device nodes and fifos are skipped, since proot provides /dev. The owner keeps read and
 * write access to everything it unpacks, and no entry may land outside the folder. The service
 * probes tell from a rootfs and its running processes whether a VNC, web or SSH server runs in it.
 */
package unnamed

import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.Paths
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.PosixFilePermission
import com.evtelio.completelinuxinstaller.engine.ProcessInfo
import java.util.zip.GZIPInputStream
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream
import org.tukaani.xz.XZInputStream

object Anchor {
    fun extract(archive: File, targetDir: File) {
        val root = targetDir.toPath().toAbsolutePath().normalize()
        Files.createDirectories(root)
        val realRoot = root.toRealPath()
        TarArchiveInputStream(decompressed(BufferedInputStream(archive.inputStream(), 65536))).use { tar ->
            while (true) {
                val entry = tar.nextEntry ?: break
                val path = root.resolve(entry.name.removePrefix("/")).normalize()
                if (!path.startsWith(root)) throw IOException("Archive entry outside the rootfs: ${entry.name}")
                if (path == root) continue
                requireInside(realRoot, path.parent, entry.name)
                Files.createDirectories(path.parent)
                when {
                    entry.isDirectory -> {
                        Files.createDirectories(path)
                        Files.setPosixFilePermissions(path, permissions(entry.mode or 0b111_000_000))
                    }
                    entry.isSymbolicLink -> {
                        Files.deleteIfExists(path)
                        Files.createSymbolicLink(path, Paths.get(entry.linkName))
                    }
                    entry.isLink -> {
                        val existing = root.resolve(entry.linkName.removePrefix("/")).normalize()
                        if (!existing.startsWith(root)) throw IOException("Archive entry outside the rootfs: ${entry.name}")
                        requireInside(realRoot, existing.parent, entry.name)
                        Files.deleteIfExists(path)
                        try {
                            Files.createLink(path, existing)
                        } catch (e: Exception) {
                            Files.copy(existing, path, LinkOption.NOFOLLOW_LINKS)
                        }
                    }
                    entry.isFile -> {
                        Files.copy(tar, path, StandardCopyOption.REPLACE_EXISTING)
                        Files.setPosixFilePermissions(path, permissions(entry.mode or 0b110_000_000))
                    }
                }
            }
        }
    }

    fun hasVncServer(rootfsDir: File, processes: List<ProcessInfo>): Boolean =
        runs(rootfsDir, processes, setOf("Xvnc", "Xtigervnc"), listOf("usr/bin/Xvnc", "usr/bin/Xtigervnc", "usr/bin/vncserver"))

    fun hasWebServer(rootfsDir: File, processes: List<ProcessInfo>): Boolean =
        runs(rootfsDir, processes, setOf("nginx", "apache2", "httpd", "lighttpd", "ttyd", "code-server"),
            listOf("usr/sbin/nginx", "usr/sbin/apache2", "usr/sbin/httpd", "usr/sbin/lighttpd", "usr/bin/ttyd", "usr/bin/code-server"))

    /** sshd (or dropbear) running in the rootfs; sshPort is the port the app starts it on. */
    fun hasSshServer(rootfsDir: File, sshPort: Int, processes: List<ProcessInfo>): Boolean =
        runs(rootfsDir, processes, setOf("sshd", "dropbear"), listOf("usr/sbin/sshd", "usr/sbin/dropbear"))

    /** One of names runs and one of binaries is installed in the rootfs. */
    private fun runs(rootfsDir: File, processes: List<ProcessInfo>, names: Set<String>, binaries: List<String>): Boolean =
        processes.any { it.name in names } && binaries.any { File(rootfsDir, it).exists() }

    /** The nearest existing folder at or above dir, with links followed, lies within realRoot. */
    private fun requireInside(realRoot: Path, dir: Path, name: String) {
        var existing = dir
        while (!Files.exists(existing)) existing = existing.parent
        if (!existing.toRealPath().startsWith(realRoot)) throw IOException("Archive entry outside the rootfs: $name")
    }

    private fun decompressed(input: BufferedInputStream): InputStream {
        input.mark(6)
        val magic = ByteArray(6)
        var read = 0
        while (read < 6) {
            val n = input.read(magic, read, 6 - read)
            if (n < 0) break
            read += n
        }
        input.reset()
        return when {
            read >= 2 && magic[0] == 0x1F.toByte() && magic[1] == 0x8B.toByte() -> GZIPInputStream(input, 65536)
            read == 6 && magic.contentEquals(byteArrayOf(0xFD.toByte(), '7'.code.toByte(), 'z'.code.toByte(), 'X'.code.toByte(), 'Z'.code.toByte(), 0)) -> XZInputStream(input)
            else -> input
        }
    }

    private fun permissions(mode: Int): Set<PosixFilePermission> {
        // PosixFilePermission lists OWNER_READ first, matching mode bit 8 down to bit 0.
        val all = PosixFilePermission.values()
        return all.filterIndexed { i, _ -> mode and (1 shl (8 - i)) != 0 }.toSet()
    }
}
