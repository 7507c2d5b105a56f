/*
 * Gathers helpers for preparing a Linux root directory on Android. The static path runs from
 * looksLikeLinuxRoot, which probes shells and distribution markers through
 * fileExistsFollowingLinks and readLinkTarget, to fixers that edit the root in place.
 * addMissingAndroidGroups feeds the ids from parseGroups into etc/group, and fixCoreutilsLinks
 * rewrites links in usr/bin. Naming helpers build host names, container names and random ids.
 * The rest of the merged class (a library instance picked by a kind byte) is in
 * PlatformUtils.2.java, outside the build.
 */
package unnamed;

import android.system.Os;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileAttribute;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class PlatformUtils {
    /**
     * Adds entries to the rootfs "etc/group" file for every positive group id of the
     * current process that the file does not know yet.
     */
    public static void addMissingAndroidGroups(File linuxRootDir) {
        // Starts from an empty list so that a missing or unreadable status file still leaves a value to
        // iterate. Any exception while reading or parsing is swallowed and this fallback is kept.
        Iterable groupIds = Collections.emptyList();
        try {
            File file = new File("/proc/self/status");
            if (file.exists()) {
                groupIds = parseGroups(FilesKt.readText(file, Charsets.UTF_8));
            }
        } catch (Throwable unused) {
        }
        // parseGroups already drops non-positive ids, but the fallback value is not parsed, so the
        // filter is repeated here before distinct builds the final list.
        ArrayList positiveIds = new ArrayList();
        for (Object id : groupIds) {
            if (((Number) id).intValue() > 0) {
                positiveIds.add(id);
            }
        }
        List readAndroidGroupIds = CollectionsKt.distinct(positiveIds);
        // With nothing to add, the group file is never opened or rewritten.
        if (readAndroidGroupIds.isEmpty()) {
            return;
        }
        File groupFile = new File(linuxRootDir, "etc/group");
        // A missing group file is not created; only an existing regular file is patched.
        if (!groupFile.exists() || !groupFile.isFile()) {
            return;
        }
        try {
            String text = FilesKt.readText(groupFile, Charsets.UTF_8);
            // Names and gids already present are collected first, so neither a gid nor a name is
            // written twice, whether it comes from the file or from earlier in this batch.
            HashSet knownNames = new HashSet();
            HashSet knownGids = new HashSet();
            Iterator lines = StringsKt.lines(text).iterator();
            while (lines.hasNext()) {
                String line = StringsKt.trim((String) lines.next()).toString();
                // Blank lines and lines caught by the "#" test are skipped. Each remaining line is
                // split on ":" into at most six fields, and it counts only with at least three:
                // the name in field 0 and the gid in field 2.
                if (line.length() != 0 && !StringsKt.startsWith(line, "#", false)) {
                    List fields = StringsKt.split(line, new String[]{":"}, false, 6);
                    if (fields.size() >= 3) {
                        knownNames.add(fields.get(0));
                        // A non-numeric gid field still records its name but adds no gid, so that
                        // gid can still be added later.
                        Integer num = StringsKt.toIntOrNull((String) fields.get(2));
                        if (num != null) {
                            knownGids.add(num.intValue());
                        }
                    }
                }
            }
            StringBuilder sb = new StringBuilder();
            Iterator it = readAndroidGroupIds.iterator();
            int i = 0;
            while (it.hasNext()) {
                int gid = ((Number) it.next()).intValue();
                if (!knownGids.contains(gid)) {
                    String groupName;
                    // Three network ids and 9997 get fixed names; every other id is named by
                    // appending its number, so gid 1077 becomes "aid_1077".
                    switch (gid) {
                        case 3003:
                            groupName = "aid_inet";
                            break;
                        case 3004:
                            groupName = "aid_net_raw";
                            break;
                        case 3005:
                            groupName = "aid_net_admin";
                            break;
                        case 9997:
                            groupName = "aid_everybody";
                            break;
                        default:
                            groupName = "aid_" + gid;
                            break;
                    }
                    // When the preferred name already belongs to another gid, the fallback form is
                    // tried, so gid 3003 with "aid_inet" taken becomes "aid_gid_3003". If that
                    // name is taken as well, the gid is skipped silently.
                    if (knownNames.contains(groupName)) {
                        groupName = "aid_gid_" + gid;
                    }
                    if (!knownNames.contains(groupName)) {
                        knownNames.add(groupName);
                        knownGids.add(gid);
                        // Each new entry uses "x" as the password field and an empty member list,
                        // giving lines such as "aid_inet:x:3003:".
                        sb.append(groupName).append(":x:").append(gid).append(":\n");
                        i++;
                    }
                }
            }
            if (i > 0) {
                // The counter means the file is written only when at least one entry was built. A
                // separator newline is put first only when the existing text is non-empty and
                // does not end with "\n", so the first new entry does not run into the
                // last existing line. Write failures are ignored.
                FilesKt.appendText(groupFile, (text.length() <= 0 || StringsKt.endsWith(text, "\n", false) ? "" : "\n") + sb, Charsets.UTF_8);
            }
        } catch (Throwable unused2) {
        }
    }

    /**
     * Checks whether a path exists inside the given root, following up to two levels of
     * symbolic links; absolute link targets are resolved against the root.
     */
    public static boolean fileExistsFollowingLinks(File base, String absolutePathInChroot) {
        // The path is resolved under base rather than the host root. If that entry exists, no link
        // is read at all.
        File file = new File(base, StringsKt.removePrefix(absolutePathInChroot, "/"));
        if (file.exists()) {
            return true;
        }
        try {
            // Reached only when exists() fails. That includes a link whose absolute target exists
            // inside the root but not on the host side.
            String linkTarget = readLinkTarget(file);
            if (linkTarget != null) {
                // Targets that pass the "/" test are resolved against base. Other targets are
                // taken relative to the link's own directory, or to base when the link has no
                // parent.
                File target = StringsKt.startsWith(linkTarget, "/", false) ? new File(base, StringsKt.removePrefix(linkTarget, "/")) : new File(file.getParentFile() != null ? file.getParentFile() : base, linkTarget);
                if (target.exists()) {
                    return true;
                }
                // A second-level link counts as present without its target being read. So a chain
                // deeper than two links returns true, and so does one whose second link points
                // nowhere.
                if (readLinkTarget(target) != null) {
                    return true;
                }
            }
        } catch (Exception unused) {
        }
        // Reached when neither the entry nor its first-level target exists, when the entry is not
        // a link, or when reading the link throws.
        return false;
    }

    /**
     * A directory looks like a Linux root when it contains a shell and at least one
     * distribution or package manager marker.
     */
    public static boolean looksLikeLinuxRoot(File root) {
        // Both lists are relative to root and are checked through fileExistsFollowingLinks, so
        // shells that are links with absolute targets inside the root still count.
        if (!root.exists() || !root.isDirectory()) {
            return false;
        }
        List listListOf = Arrays.asList(new String[]{
                "bin/bash", "usr/bin/bash",
                "bin/sh",   "usr/bin/sh",
                "bin/ash",  "usr/bin/ash",
                "bin/dash", "usr/bin/dash",
                "bin/zsh",  "usr/bin/zsh",
                "bin/busybox", "usr/bin/busybox"
        });
        if (listListOf.isEmpty()) {
            return false;
        }
        Iterator it = listListOf.iterator();
        while (true) {
            if (!it.hasNext()) {
                return false;
            }
            // The first shell found ends the shell search. The markers are then checked once and
            // their result is returned, and later shells are never tried.
            if (fileExistsFollowingLinks(root, (String) it.next())) {
                // The list ends with "usr/bin" and "usr/lib", so a root holding either directory
                // passes even without a release file or a package manager.
                List listListOf2 = Arrays.asList(new String[]{
                        "etc/os-release",
                        "usr/lib/os-release",
                        "etc/alpine-release",
                        "etc/arch-release",
                        "etc/fedora-release",
                        "etc/debian_version",
                        "etc/issue",
                        "sbin/apk", "lib/apk", "etc/apk",
                        "usr/bin/pacman", "var/lib/pacman",
                        "usr/bin/dnf",    "etc/dnf",
                        "usr/bin/apt",    "var/lib/dpkg",
                        "usr/bin/xbps-install", "var/db/xbps",
                        "usr/bin", "usr/lib"
                });
                if (listListOf2.isEmpty()) {
                    return false;
                }
                Iterator it2 = listListOf2.iterator();
                while (it2.hasNext()) {
                    if (fileExistsFollowingLinks(root, (String) it2.next())) {
                        return true;
                    }
                }
                // Reached when a shell exists but none of the markers does.
                return false;
            }
        }
    }

    /** Reads the positive ids from the "Groups:" line of a /proc status text. */
    public static List parseGroups(String statusText) {
        Object next;
        // Only the first line that passes the "Groups:" test is used; later matching lines are
        // ignored.
        Iterator it = StringsKt.lines(statusText).iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (StringsKt.startsWith((String) next, "Groups:", false)) {
                break;
            }
        }
        String groupsLine = (String) next;
        if (groupsLine == null) {
            // Without such a line, an empty list is returned.
            return Collections.emptyList();
        }
        // The prefix is removed and the rest is trimmed before splitting, so whitespace at either
        // end does not create empty tokens.
        CharSequence input = StringsKt.trim(StringsKt.removePrefix(groupsLine, "Groups:")).toString();
        Pattern pattern = Pattern.compile("\\s+");
        Matcher matcher = pattern.matcher(input);
        Iterable tokens;
        // The manual split acts as a whitespace split. No match gives a one-element list holding
        // the whole text, each match closes the token before it, and the tail is added after the
        // loop. For "3003 3004  9997" the tokens are "3003", "3004" and "9997".
        if (!matcher.find()) {
            tokens = Collections.singletonList(input.toString());
        } else {
            ArrayList parts = new ArrayList(10);
            int start = 0;
            do {
                parts.add(input.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            parts.add(input.subSequence(start, input.length()).toString());
            tokens = parts;
        }
        ArrayList ids = new ArrayList();
        for (String token : (Iterable<String>) tokens) {
            // Tokens for which toIntOrNull returns null are dropped, and the next loop keeps only ids
            // above zero. So "0 3003 abc" yields just 3003.
            Integer intOrNull = StringsKt.toIntOrNull(token);
            if (intOrNull != null) {
                ids.add(intOrNull);
            }
        }
        ArrayList positiveIds = new ArrayList();
        int size = ids.size();
        for (int i = 0; i < size; i++) {
            Object id = ids.get(i);
            if (((Number) id).intValue() > 0) {
                positiveIds.add(id);
            }
        }
        return CollectionsKt.distinct(positiveIds);
    }

    public static String readLinkTarget(File f) {
        try {
            // Os.readlink is tried first. On any failure, including an entry that is not a link,
            // the NIO path is tried, and it returns null for entries that are not links. Failures
            // there also end in null, so null covers both "not a link" and "unreadable".
            return Os.readlink(f.getAbsolutePath());
        } catch (Throwable unused) {
            try {
                Path symlink = f.toPath();
                if (Files.isSymbolicLink(symlink)) {
                    return Files.readSymbolicLink(symlink).toString();
                }
            } catch (Throwable unused2) {
            }
            return null;
        }
    }

    public static String makeHostName(String input) {
        String containerName;
        // Runs of characters other than ASCII letters and digits split the input. Runs at either
        // end produce empty tokens, which the loop below filters out.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9]+");
        int start = 0;
        Matcher matcher = pattern.matcher(input);
        Iterable tokens;
        if (!matcher.find()) {
            tokens = Collections.singletonList(input.toString());
        } else {
            ArrayList parts = new ArrayList(10);
            do {
                parts.add(input.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            parts.add(input.subSequence(start, input.length()).toString());
            tokens = parts;
        }
        ArrayList destination = new ArrayList();
        for (Object token : tokens) {
            if (((String) token).length() > 0) {
                destination.add(token);
            }
        }
        // The remaining tokens are joined with no separator, each one with its first letter
        // upper-cased.
        StringBuilder joined = new StringBuilder();
        for (Object token : destination) {
            joined.append(capitalize((String) token));
        }
        containerName = joined.toString();
        // An input such as "---" leaves only empty tokens, and all of them are dropped. Whenever
        // the joined result is empty, "localhost" is returned.
        return containerName.length() == 0 ? "localhost" : containerName;
    }

    public static String randomId() {
        // SecureRandom supplies the characters. One character is appended for each of the
        // numbers 1 to 12.
        Random random = new SecureRandom();
        StringBuilder collection = new StringBuilder(12);
        for (int n = 1; ; n++) {
            if (n > 12) {
                return collection.toString();
            }
            // The alphabet leaves out i, l, o, I, O, 0 and 1 and holds exactly 55 characters, so
            // nextInt(55) can pick every one of them with equal chance.
            collection.append("abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(55)));
        }
    }

    /**
     * Builds a camel-case name from the display name and appends a number when it is
     * already taken.
     */
    public static String uniqueContainerName(String displayName, Set existingLowercase) {
        String containerName;
        // The display name is trimmed and split on runs of characters other than ASCII
        // letters and digits, the same tokenizing that makeHostName uses.
        CharSequence input = StringsKt.trim(displayName).toString();
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9]+");
        int start = 0;
        Matcher matcher = pattern.matcher(input);
        Iterable tokens;
        if (!matcher.find()) {
            tokens = Collections.singletonList(input.toString());
        } else {
            ArrayList parts = new ArrayList(10);
            do {
                parts.add(input.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            parts.add(input.subSequence(start, input.length()).toString());
            tokens = parts;
        }
        ArrayList destination = new ArrayList();
        for (Object token : tokens) {
            if (((String) token).length() > 0) {
                destination.add(token);
            }
        }
        // "container" is kept when no token remains or when the built candidate is empty.
        containerName = "container";
        if (!destination.isEmpty()) {
            // The first token is lower-cased with Locale.ROOT, so the result does not change with
            // the device locale. The other tokens are joined with no separator, each with its
            // first letter upper-cased.
            String lowerCase = ((String) destination.get(0)).toLowerCase(Locale.ROOT);
            StringBuilder rest = new StringBuilder();
            for (Object token : destination.subList(1, destination.size())) {
                rest.append(capitalize((String) token));
            }
            String candidate = lowerCase.concat(rest.toString());
            if (candidate.length() != 0) {
                containerName = candidate;
            }
        }
        // The set is probed with the name lower-cased with Locale.ROOT, to match its entries.
        if (!existingLowercase.contains(containerName.toLowerCase(Locale.ROOT))) {
            return containerName;
        }
        // Numbering starts at 2. With "box" and "box2" taken, the loop rejects "box2", finds
        // "box3" free and appends 3. There is no upper bound; the loop
        // ends only when a free name is found.
        int number = 2;
        while (true) {
            StringBuilder sb = new StringBuilder();
            sb.append(containerName);

            // A new builder is made every round, so each probe is the base name plus the current
            // number only.
            if (!existingLowercase.contains(sb.append(number).toString().toLowerCase(Locale.ROOT))) {
                break;
            }
            number++;
        }
        return containerName + number;
    }

    /**
     * Points links in usr/bin that resolve to uutils coreutils at the matching "gnu"-prefixed
     * binary instead.
     */
    public static void fixCoreutilsLinks(File root) {
        // Only usr/bin under root is scanned, one level deep. A missing directory or a null
        // listing leaves the root unchanged.
        File parent = new File(root, "usr/bin");
        if (parent.exists() && parent.isDirectory()) {
            File[] listFiles = parent.listFiles();
            if (listFiles != null) {
                for (File linkFile : listFiles) {
                    String name = linkFile.getName();
                    // Only entries that start with "gnu", are longer than three characters and
                    // are not directories are considered, so the bare name "gnu" is skipped. The
                    // companion is the entry named without the "gnu" prefix in the same directory.
                    if (StringsKt.startsWith(name, "gnu", false) && name.length() > 3 && !linkFile.isDirectory()) {
                        File file = new File(parent, StringsKt.removePrefix(name, "gnu"));
                        String target = null;
                        try {
                            Path path = file.toPath();
                            // NIO is tried first and Os.readlink only when NIO throws, the reverse
                            // of the order in readLinkTarget. A companion that is not a link
                            // yields no target and is left alone.
                            if (Files.isSymbolicLink(path)) {
                                target = Files.readSymbolicLink(path).toString();
                            }
                        } catch (Throwable unused) {
                            try {
                                target = Os.readlink(file.getAbsolutePath());
                            } catch (Throwable unused2) {
                            }
                        }
                        // The companion is replaced only when its target contains one of: the
                        // cargo coreutils path, "uutils", or ".l2s." together with "coreutils".
                        if (target != null && (StringsKt.contains(target, "cargo/bin/coreutils", false) || StringsKt.contains(target, "uutils", false) || (StringsKt.contains(target, ".l2s.", false) && StringsKt.contains(target, "coreutils", false)))) {
                            try {
                                Path path2 = file.toPath();
                                Files.delete(path2);
                                // The new target is the bare entry name, a relative path, so the
                                // link resolves inside the same usr/bin wherever root is mounted.
                                Files.createSymbolicLink(path2, Paths.get(name), new FileAttribute[0]);
                            } catch (Throwable unused3) {
                                try {
                                    // If the NIO replacement throws, the file is deleted and
                                    // recreated with Os.symlink to the same relative name.
                                    // Failures here are ignored, so a delete that works followed
                                    // by a symlink that fails leaves no companion entry.
                                    file.delete();
                                    Os.symlink(name, file.getAbsolutePath());
                                } catch (Throwable unused4) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private static String capitalize(String token) {
        if (token.length() == 0) {
            return token;
        }
        char first = token.charAt(0);
        return (Character.isLowerCase(first) ? String.valueOf(Character.toTitleCase(first)) : String.valueOf(first)) + token.substring(1);
    }
}
