/*
 * Helpers for desktop-session work inside an Android app. appendLimited keeps a running text log
 * capped at 32000 characters. isElfFile checks whether a file starts with a fixed four-byte
 * header. killDesktopProcesses scans /proc and kills every process whose comm name is in
 * DESKTOP_PROCESSES. The name sets are built once at class load.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.util.Set;

public final class LinuxProcessUtils {
    /**
     * Matched exactly against text read from /proc/<pid>/comm. Some entries, such as
     * "xdg-desktop-por", are cut short because Linux limits comm names to 15 characters.
     */
    public final static Set DESKTOP_PROCESSES = kotlin.collections.SetsKt.setOf(new String[]{"Xvnc", "Xtigervnc", "xfce4-session", "xfwm4", "xfce4-panel", "xfdesktop", "xfsettingsd", "xfconfd", "Thunar", "wrapper-2.0", "dbus-daemon", "ssh-agent", "gpg-agent", "gvfsd", "gvfsd-metadata", "gvfsd-trash", "gvfs-udisks2-vo", "dconf-service", "localsearch-3", "tumblerd", "xdg-desktop-por", "xdg-permission-", "at-spi-bus-laun", "glycin-image-rs", "glycin-svg", "glycin-heif", "glycin-jxl", "lxqt-session", "lxqt-panel", "pcmanfm-qt", "openbox", "tint2", "i3", "i3bar", "i3status"});
    public final static Set SESSION_PROCESSES = kotlin.collections.SetsKt.setOf(new String[]{"lxqt-session", "mate-session", "openbox", "i3"});

    public static String appendLimited(String existing, String addition) {
        // Throws NullPointerException at once when existing is null.
        existing.getClass();
        String trimmed;
        // A newline is always appended, so the combined text ends with a line break.
        String combined = new StringBuilder(existing).append(addition).append("\n").toString();
        if (combined.length() <= 32000) {
            return combined;
        }
        // Prefer cutting at a line break so that at most 32000 chars remain
        int offset = combined.length() - 32000;
        // Worked example: at 32010 characters, offset is 10; if i comes back as 15, substring(16)
        // keeps the last 31994 characters.
        int i = combined.indexOf('\n', offset);
        // With no index, or only one at the final character (always the appended newline), the
        // text is cut to its last 32000 characters instead.
        if (i == -1 || i + 1 >= combined.length()) {
            trimmed = kotlin.text.StringsKt.takeLast(combined, 32000);
        } else {
            trimmed = combined.substring(i + 1);
        }
        return trimmed;
    }

    /**
     * Returns true only when the first four bytes are 127, 69, 76, 70. A missing file, an
     * unreadable file, or any other exception gives false.
     */
    public static boolean isElfFile(File file) {
        try {
            FileInputStream stream = new FileInputStream(file);
            boolean isElf;
            try {
                byte[] header = new byte[4];
                int offset = 0;
                int n = 4;
                int bytesRead;
                // Loops because one read may return fewer bytes than asked for. It stops at end of
                // stream, so a file shorter than four bytes leaves offset below 4 and gives false.
                while (offset < n && (bytesRead = stream.read(header, offset, 4 - offset)) != -1) {
                    offset += bytesRead;
                }
                if (offset == 4 && header[0] == 127 && header[1] == 69 && header[2] == 76 && header[3] == 70) {
                    isElf = true;
                } else {
                    isElf = false;
                }
            } catch (Throwable e1) {
                try {
                    throw e1;
                } catch (Throwable e2) {
                    boolean throwable = false;
                    try {
                        kotlin.io.CloseableKt.closeFinally(stream, e1);
                        throw e2;
                    } catch (Exception e) {
                        return throwable;
                    }
                }
            }
            stream.close();
            return isElf;
        } catch (Exception e1) {
            return false;
        }
    }

    /**
     * Returns how many kill signals were sent, not how many processes actually exited.
     */
    public static int killDesktopProcesses() {
        int myPid = android.os.Process.myPid();
        File[] procDirs = null;
        try {
            // listFiles returns null when the directory cannot be listed; that case and any
            // exception both lead to a return of 0.
            procDirs = new File("/proc").listFiles();
        } catch (Exception ignored) {
        }
        if (procDirs == null) {
            return 0;
        }
        int killed = 0;
        for (File procDir : procDirs) {
            String name = procDir.getName();
            name.getClass();
            // Entries whose name is not a number are skipped; the others are treated as process
            // ids.
            Integer integer = kotlin.text.StringsKt.toIntOrNull(name, 10);
            if (integer != null) {
                int pid = integer;
                // The app never signals its own process.
                if (pid != myPid) {
                    try {
                        // Any failure here skips the entry quietly, for example when the process
                        // exits between listing and reading.
                        String comm = kotlin.text.StringsKt.trim((CharSequence) kotlin.io.FilesKt.readText(new File(procDir, "comm"), kotlin.text.Charsets.UTF_8)).toString();
                        if (DESKTOP_PROCESSES.contains(comm)) {
                            // Signal 9 is SIGKILL on Linux; it cannot be caught, so the target
                            // gets no chance to clean up.
                            android.os.Process.sendSignal(pid, 9);
                            killed++;
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return killed;
    }
}
