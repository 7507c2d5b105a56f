/*
 * Holds a single static desktop entry for a MariaDB database server. The entry carries its id,
 * title, description, category, a binary path, per-package-manager package names and a stop
 * command.
 */
package unnamed;

public abstract class MariaDbDefinition {
    /**
     * The stop command tries mariadbd and then mysqld, and the final true makes it succeed even
     * when neither process was running.
     */
    public static final DesktopEntry definition = new DesktopEntry("mariadb_db", "MariaDB (MySQL)", "Open-source MySQL-compatible relational database server and client", Category.WEB_SERVER, "Storage", ListFactory.singletonList("usr/bin/mariadb"), MapFactory.mapOf(new PackageSet[]{new PackageSet(PackageManager2.APT, ListFactory.listOf(new String[]{"mariadb-server", "mariadb-client"})), new PackageSet(PackageManager2.DNF, ListFactory.listOf(new String[]{"mariadb-server", "mariadb"})), new PackageSet(PackageManager2.APK, ListFactory.listOf(new String[]{"mariadb", "mariadb-client"})), new PackageSet(PackageManager2.PACMAN, ListFactory.singletonList("mariadb")), new PackageSet(PackageManager2.XBPS, ListFactory.listOf(new String[]{"mariadb", "mariadb-client"}))}), null, null, "pkill -x mariadbd 2>/dev/null || pkill -x mysqld 2>/dev/null || true", null, "Run 'mariadb --version' or initialize with 'mariadb-install-db'.", 7552);
}
