/*
 * Reads and writes two properties files in a rootfs directory's etc folder: one holds the rootfs
 * version code, name and timestamps, the other maps package names to integer versions. On failure,
 * the readers log and fall back to defaults or an empty map instead of throwing. Each package
 * write reads the whole map, changes one entry and rewrites the file as key=value lines. It also
 * holds the list of known migration steps and versionsAbove, which picks those above a given
 * version.
 */
package unnamed;

import android.util.Log;

import com.evtelio.completelinuxinstaller.engine.RootfsVersionInfo;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public abstract class RootfsVersionStore {
    public static final List knownVersions = java.util.Arrays.asList(new MigrationStep[]{new MigrationStep((byte) 2), new MigrationStep((byte) 3), new MigrationStep((byte) 4), new MigrationStep((byte) 5), new MigrationStep((byte) 6), new MigrationStep((byte) 7), new MigrationStep((byte) 8), new MigrationStep((byte) 9), new MigrationStep((byte) 10), new MigrationStep((byte) 0), new MigrationStep((byte) 1)});

    public static List versionsAbove(int version) {
        ArrayList steps = new ArrayList();
        for (Object obj : knownVersions) {
            MigrationStep step = (MigrationStep) obj;
            // Keeps steps strictly above version and no higher than 22; for version 5, that is
            // whichever steps in the list report versions 6 through 22.
            if (step.version() > version && step.version() <= 22) {
                steps.add(obj);
            }
        }
        steps.sort(Comparator.comparingInt(step -> ((MigrationStep) step).version()));
        return steps;
    }

    public static Map readPackageVersions(File rootDir) {
        File packagesFile = new File(rootDir, "etc/linuxonandroid_packages");
        Map empty = Collections.emptyMap();
        // A missing packages file yields the shared empty map rather than null.
        if (!packagesFile.exists()) {
            return empty;
        }
        try {
            return parsePackageVersions(packagesFile);
        } catch (Exception e) {
            Log.e("RootfsMigration", "Error reading package versions", e);
            return empty;
        }
    }

    private static Map parsePackageVersions(File packagesFile) throws Exception {
        Properties properties = new Properties();
        properties.load(new StringReader(FilesKt.readText(packagesFile, Charsets.UTF_8)));
        Set<String> stringPropertyNames = properties.stringPropertyNames();
        stringPropertyNames.getClass();
        int capacity = (int) (stringPropertyNames.size() / 0.75f) + 1;
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap versions = new LinkedHashMap(capacity);
        for (String name : stringPropertyNames) {
            String property = properties.getProperty(name);
            Integer parsed;
            int version;
            // A missing or non-numeric value counts as version 1, so a line like tools=abc
            // maps tools to 1.
            if (property != null && (parsed = StringsKt.toIntOrNull(property, 10)) != null) {
                version = parsed;
            } else {
                version = 1;
            }
            versions.put(name, version);
        }
        return versions;
    }

    public static RootfsVersionInfo readRootfsVersion(File rootDir) {
        rootDir.getClass();
        File versionFile = new File(rootDir, "etc/linuxonandroid_version");
        // Without a version file, a directory holding bin or usr counts as an unversioned rootfs
        // with code 1 and name "1.0.0"; otherwise null means there is no rootfs.
        if (!versionFile.exists()) {
            if (!new File(rootDir, "bin").exists() && !new File(rootDir, "usr").exists()) {
                return null;
            }
            // lastModified of the missing file normally returns 0, which is discarded so the
            // current time becomes installedAt; lastUpgradedAt is 0.
            Long lastModified = Long.valueOf(versionFile.lastModified());
            if (lastModified.longValue() <= 0) {
                lastModified = null;
            }
            return new RootfsVersionInfo(1, "1.0.0", lastModified != null ? lastModified.longValue() : System.currentTimeMillis(), 0L);
        }
        try {
            Properties properties = new Properties();
            properties.load(new StringReader(FilesKt.readText(versionFile, Charsets.UTF_8)));
            String property = properties.getProperty("version_code");
            Integer versionCode;
            int versionCodeValue;
            // Each field has its own default: no or bad version_code gives 1, no version_name
            // gives "1.0.0", and a missing or unparsable timestamp gives the current time.
            if (property != null && (versionCode = StringsKt.toIntOrNull(property, 10)) != null) {
                versionCodeValue = versionCode;
            } else {
                versionCodeValue = 1;
            }
            String versionName = properties.getProperty("version_name");
            if (versionName == null) {
                versionName = "1.0.0";
            }
            String installedAtText = properties.getProperty("installed_at");
            Long installedAt;
            long installedAtMillis = (installedAtText == null || (installedAt = StringsKt.toLongOrNull(installedAtText)) == null) ? System.currentTimeMillis() : installedAt.longValue();
            String lastUpgradedAtText = properties.getProperty("last_upgraded_at");
            Long lastUpgradedAt;
            return new RootfsVersionInfo(versionCodeValue, versionName, installedAtMillis, (lastUpgradedAtText == null || (lastUpgradedAt = StringsKt.toLongOrNull(lastUpgradedAtText)) == null) ? System.currentTimeMillis() : lastUpgradedAt.longValue());
        } catch (Exception e) {
            Log.e("RootfsMigration", "Error reading rootfs version", e);
            return new RootfsVersionInfo(1, "1.0.0", System.currentTimeMillis(), System.currentTimeMillis());
        }
    }

    public static void removePackageVersion(File rootDir, String packageId) {
        packageId.getClass();
        File packagesFile = new File(rootDir, "etc/linuxonandroid_packages");
        if (packagesFile.exists()) {
            try {
                Map<String, Number> stored = readPackageVersions(rootDir);
                LinkedHashMap<String, Number> versions = new LinkedHashMap<>(stored);
                // The file is rewritten only if packageId had an entry, so removing an unknown name
                // leaves the file untouched.
                if (versions.remove(packageId) != null) {
                    StringBuilder sb = new StringBuilder();
                    for (Map.Entry<String, Number> entry : versions.entrySet()) {
                        sb.append(entry.getKey() + "=" + entry.getValue().intValue());
                        sb.append('\n');
                    }
                    FilesKt.writeText(packagesFile, sb.toString(), Charsets.UTF_8);
                }
            } catch (Exception e) {
                Log.e("RootfsMigration", "Error removing package version for ".concat(packageId), e);
            }
        }
    }

    public static void writePackageVersion(File rootDir, String packageId, int version) {
        packageId.getClass();
        File packagesFile = new File(rootDir, "etc/linuxonandroid_packages");
        try {
            File parentFile = packagesFile.getParentFile();
            if (parentFile != null) {
                // Creates etc first so the write can succeed on a fresh rootfs.
                parentFile.mkdirs();
            }
            // An unreadable existing file throws here, so it is left as it is rather than
            // replaced by one holding just packageId.
            Map<String, Number> stored = packagesFile.exists() ? parsePackageVersions(packagesFile) : Collections.<String, Number>emptyMap();
            LinkedHashMap<String, Number> versions = new LinkedHashMap<>(stored);
            versions.put(packageId, Integer.valueOf(version));
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, Number> entry : versions.entrySet()) {
                // Each line is key=value with the int value, the format that Properties parses
                // back in readPackageVersions.
                sb.append(entry.getKey() + "=" + entry.getValue().intValue());
                sb.append('\n');
            }
            FilesKt.writeText(packagesFile, sb.toString(), Charsets.UTF_8);
        } catch (Exception e) {
            Log.e("RootfsMigration", "Error writing package version for ".concat(packageId), e);
        }
    }

    public static void writeRootfsVersion(File rootDir, RootfsVersionInfo version) {
        File versionFile = new File(rootDir, "etc/linuxonandroid_version");
        try {
            File parentFile = versionFile.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            // Writes exactly the four keys readRootfsVersion looks up, one key=value line each.
            String text = "version_code=" + version.getVersionCode() + "\nversion_name=" + version.getVersionName() + "\ninstalled_at=" + version.getInstalledAt() + "\nlast_upgraded_at=" + version.getLastUpgradedAt() + "\n";
            FilesKt.writeText(versionFile, text, Charsets.UTF_8);
        } catch (Exception e) {
            // Failures are only logged, so callers get no signal that the version was not written.
            Log.e("RootfsMigration", "Error writing rootfs version", e);
        }
    }
}
