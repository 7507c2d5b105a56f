/*
 * Holds a single static desktop entry for a MariaDB database server. The entry carries its id,
 * title, description, category, a binary path, per-package-manager package names and a stop
 * command.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class MariaDbDefinition {
    /**
     * The stop command tries mariadbd and then mysqld, and the final true makes it succeed even
     * when neither process was running.
     */
    public static final DesktopEntry definition = new DesktopEntry("mariadb_db", "MariaDB (MySQL)", "Open-source MySQL-compatible relational database server and client", Category.WEB_SERVER, "Storage", CollectionsKt.listOf("usr/bin/mariadb"), MapsKt.mapOf(new Pair[]{new Pair(PackageManager2.APT, CollectionsKt.listOf(new String[]{"mariadb-server", "mariadb-client"})), new Pair(PackageManager2.DNF, CollectionsKt.listOf(new String[]{"mariadb-server", "mariadb"})), new Pair(PackageManager2.APK, CollectionsKt.listOf(new String[]{"mariadb", "mariadb-client"})), new Pair(PackageManager2.PACMAN, CollectionsKt.listOf("mariadb")), new Pair(PackageManager2.XBPS, CollectionsKt.listOf(new String[]{"mariadb", "mariadb-client"}))}), null, null, "pkill -x mariadbd 2>/dev/null || pkill -x mysqld 2>/dev/null || true", null, "Run 'mariadb --version' or initialize with 'mariadb-install-db'.", 7552);
}
