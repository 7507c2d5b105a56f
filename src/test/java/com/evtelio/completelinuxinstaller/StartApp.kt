package com.evtelio.completelinuxinstaller

import androidx.lifecycle.ViewModelProvider
import com.evtelio.completelinuxinstaller.ui.ComposeHost
import com.evtelio.completelinuxinstaller.ui.MainViewModel
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The program's start under Robolectric, its Android host: MainActivity is created, started and
 * resumed with the settings that point at the stand-ins (Debian's proot, stubs/pty-host.py, and
 * the rootfs mirror when rootfs.download.base is given), the app's own start-up runs, and what the
 * screen then holds is printed. Run it with `mvn -B test -Dtest=StartApp` (see README.md).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        if (System.getProperty("proot.path") == null) System.setProperty("proot.path", "/usr/bin/proot")
        if (System.getProperty("pty.host") == null) System.setProperty("pty.host", File("stubs/pty-host.py").absolutePath)
        val host = ComposeHost(ComposeHost.start(MainActivity::class.java))
        val viewModel = ViewModelProvider(host.activity)[MainViewModel::class.java]
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.dashboardState.value.isInitializing && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            host.idle()
        }
        host.idle()
        host.texts().forEach(::println)
    }
}
