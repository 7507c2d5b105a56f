package unnamed

import java.io.File
import java.nio.file.Files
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
}
