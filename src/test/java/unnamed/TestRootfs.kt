package unnamed

import java.io.File
import java.io.Closeable
import java.net.URL
import java.nio.file.Files
import java.security.MessageDigest
import org.junit.Assert.assertEquals

/** Root filesystems the tests make from Debian packages: busybox's, and a Debian minbase cached in target/. */
object TestRootfs {
    fun sh(script: String) {
        val process = ProcessBuilder("sh", "-c", script).inheritIO().start()
        assertEquals(0, process.waitFor())
    }

    /** A flat busybox rootfs with Debian's os-release, as .tar.gz. */
    fun busyboxArchive(): File {
        val dir = AppPathsTest.busyboxRootfs(Files.createTempDirectory("busybox").toFile())
        Files.copy(File("/usr/lib/os-release").toPath(), File(dir, "etc/os-release").toPath())
        val archive = File(dir.parentFile, "${dir.name}.tar.gz")
        sh("tar -czf '$archive' -C '$dir' .")
        return archive
    }

    /** A Debian trixie minbase rootfs wrapped in a "rootfs/" folder, as .tar.xz, built once into target/. */
    fun debianArchive(): File {
        val archive = File("target/trixie-minbase.tar.xz").absoluteFile
        if (!archive.exists()) {
            val dir = File("target/trixie-minbase").absoluteFile
            dir.deleteRecursively()
            sh("debootstrap --variant=minbase trixie '$dir/rootfs' >/dev/null && " +
                "tar -cf - -C '$dir' rootfs | xz -T0 -1 > '$archive.part' && mv '$archive.part' '$archive' && rm -rf '$dir'")
        }
        return archive
    }

    /** Lays archive at each of the distro's download paths under folder and lists checksum in its checksum lists. */
    fun publish(folder: File, distro: DistroDefinition, archive: File, checksum: String = sha256(archive)) {
        folder.listFiles()?.forEach { it.deleteRecursively() }
        for (architecture in Architecture.values()) {
            val path = URL(distro.downloadUrls[architecture] as String).path
            File(folder, path).apply { parentFile!!.mkdirs() }.toPath().let { if (!Files.exists(it)) Files.createSymbolicLink(it, archive.toPath()) }
            val list = distro.checksumUrls[architecture] as String? ?: continue
            File(folder, URL(list).path).apply { parentFile!!.mkdirs() }.appendText("$checksum *${path.substringAfterLast('/')}\n")
        }
    }

    fun sha256(file: File): String =
        MessageDigest.getInstance("SHA-256").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
}

/** python3's http.server on loopback over a fresh folder: the download and release-list stand-in. */
class LoopbackServer : Closeable {
    val folder: File = Files.createTempDirectory("served").toFile()
    private val server = ProcessBuilder("python3", "-u", "-m", "http.server", "--bind", "127.0.0.1", "--directory", folder.path, "0")
        .redirectError(ProcessBuilder.Redirect.DISCARD).start()
    val base = "http://127.0.0.1:" + Regex("port (\\d+)").find(server.inputStream.bufferedReader().readLine())!!.groupValues[1]

    override fun close() {
        server.destroy()
        folder.deleteRecursively()
    }
}
