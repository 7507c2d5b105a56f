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

    public static List versionsAbove(int i) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : knownVersions) {
            MigrationStep step = (MigrationStep) obj;
            // Keeps steps strictly above i and no higher than 22; for i = 5, that is whichever
            // steps in the list report versions 6 through 22.
            if (step.version() > i && step.version() <= 22) {
                arrayList.add(obj);
            }
        }
        arrayList.sort(Comparator.comparingInt(step -> ((MigrationStep) step).version()));
        return arrayList;
    }

    public static Map readPackageVersions(File file) {
        File file2 = new File(file, "etc/linuxonandroid_packages");
        Map empty = Collections.emptyMap();
        // A missing packages file yields the shared empty map rather than null.
        if (!file2.exists()) {
            return empty;
        }
        try {
            return parsePackageVersions(file2);
        } catch (Exception e) {
            Log.e("RootfsMigration", "Error reading package versions", e);
            return empty;
        }
    }

    private static Map parsePackageVersions(File file2) throws Exception {
        Properties properties = new Properties();
        properties.load(new StringReader(FilesKt.readText(file2, Charsets.UTF_8)));
        Set<String> stringPropertyNames = properties.stringPropertyNames();
        stringPropertyNames.getClass();
        int capacity = (int) (stringPropertyNames.size() / 0.75f) + 1;
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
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
            linkedHashMap.put(name, version);
        }
        return linkedHashMap;
    }

    public static RootfsVersionInfo readRootfsVersion(File file) {
        file.getClass();
        File file2 = new File(file, "etc/linuxonandroid_version");
        // Without a version file, a directory holding bin or usr counts as an unversioned rootfs
        // with code 1 and name "1.0.0"; otherwise null means there is no rootfs.
        if (!file2.exists()) {
            if (!new File(file, "bin").exists() && !new File(file, "usr").exists()) {
                return null;
            }
            // lastModified of the missing file normally returns 0, which is discarded so the
            // current time becomes installedAt; lastUpgradedAt is 0.
            Long l = Long.valueOf(file2.lastModified());
            if (l.longValue() <= 0) {
                l = null;
            }
            return new RootfsVersionInfo(1, "1.0.0", l != null ? l.longValue() : System.currentTimeMillis(), 0L);
        }
        try {
            Properties properties = new Properties();
            properties.load(new StringReader(FilesKt.readText(file2, Charsets.UTF_8)));
            String property = properties.getProperty("version_code");
            Integer versionCode;
            int intValue;
            // Each field has its own default: no or bad version_code gives 1, no version_name
            // gives "1.0.0", and a missing or unparsable timestamp gives the current time.
            if (property != null && (versionCode = StringsKt.toIntOrNull(property, 10)) != null) {
                intValue = versionCode;
            } else {
                intValue = 1;
            }
            String property2 = properties.getProperty("version_name");
            if (property2 == null) {
                property2 = "1.0.0";
            }
            String property3 = properties.getProperty("installed_at");
            Long installedAt;
            long longValue = (property3 == null || (installedAt = StringsKt.toLongOrNull(property3)) == null) ? System.currentTimeMillis() : installedAt.longValue();
            String property4 = properties.getProperty("last_upgraded_at");
            Long lastUpgradedAt;
            return new RootfsVersionInfo(intValue, property2, longValue, (property4 == null || (lastUpgradedAt = StringsKt.toLongOrNull(property4)) == null) ? System.currentTimeMillis() : lastUpgradedAt.longValue());
        } catch (Exception e) {
            Log.e("RootfsMigration", "Error reading rootfs version", e);
            return new RootfsVersionInfo(1, "1.0.0", System.currentTimeMillis(), System.currentTimeMillis());
        }
    }

    public static void removePackageVersion(File file, String str) {
        str.getClass();
        File file2 = new File(file, "etc/linuxonandroid_packages");
        if (file2.exists()) {
            try {
                Map<String, Number> readPackageVersions = readPackageVersions(file);
                LinkedHashMap<String, Number> linkedHashMap = new LinkedHashMap<>(readPackageVersions);
                // The file is rewritten only if str had an entry, so removing an unknown name
                // leaves the file untouched.
                if (linkedHashMap.remove(str) != null) {
                    StringBuilder sb = new StringBuilder();
                    for (Map.Entry<String, Number> entry : linkedHashMap.entrySet()) {
                        sb.append(entry.getKey() + "=" + entry.getValue().intValue());
                        sb.append('\n');
                    }
                    FilesKt.writeText(file2, sb.toString(), Charsets.UTF_8);
                }
            } catch (Exception e) {
                Log.e("RootfsMigration", "Error removing package version for ".concat(str), e);
            }
        }
    }

    public static void writePackageVersion(File file, String str, int i) {
        str.getClass();
        File file2 = new File(file, "etc/linuxonandroid_packages");
        try {
            File parentFile = file2.getParentFile();
            if (parentFile != null) {
                // Creates etc first so the write can succeed on a fresh rootfs.
                parentFile.mkdirs();
            }
            // An unreadable existing file throws here, so it is left as it is rather than
            // replaced by one holding just str.
            Map<String, Number> readPackageVersions = file2.exists() ? parsePackageVersions(file2) : Collections.<String, Number>emptyMap();
            LinkedHashMap<String, Number> linkedHashMap = new LinkedHashMap<>(readPackageVersions);
            linkedHashMap.put(str, Integer.valueOf(i));
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, Number> entry : linkedHashMap.entrySet()) {
                // Each line is key=value with the int value, the format that Properties parses
                // back in readPackageVersions.
                sb.append(entry.getKey() + "=" + entry.getValue().intValue());
                sb.append('\n');
            }
            FilesKt.writeText(file2, sb.toString(), Charsets.UTF_8);
        } catch (Exception e) {
            Log.e("RootfsMigration", "Error writing package version for ".concat(str), e);
        }
    }

    public static void writeRootfsVersion(File file, RootfsVersionInfo version) {
        File file2 = new File(file, "etc/linuxonandroid_version");
        try {
            File parentFile = file2.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            // Writes exactly the four keys readRootfsVersion looks up, one key=value line each.
            String str = "version_code=" + version.getVersionCode() + "\nversion_name=" + version.getVersionName() + "\ninstalled_at=" + version.getInstalledAt() + "\nlast_upgraded_at=" + version.getLastUpgradedAt() + "\n";
            FilesKt.writeText(file2, str, Charsets.UTF_8);
        } catch (Exception e) {
            // Failures are only logged, so callers get no signal that the version was not written.
            Log.e("RootfsMigration", "Error writing rootfs version", e);
        }
    }
}
