/*
 * Builds, once when the class is loaded, the catalog entry for the iPerf3 bandwidth benchmark and
 * publishes it as a static constant. Each of the five package managers maps to the same single
 * package, "iperf3". That package map, one binary path and the display texts are passed to a
 * DesktopEntry.
 */
package unnamed;

import java.util.Map;

public abstract class Iperf3Tool {
    public static final DesktopEntry iperf3Tool;

    static {
        PackageSet[] packageSetArr = {
            new PackageSet(PackageManager2.APT, ListFactory.listOfSingle("iperf3")),
            new PackageSet(PackageManager2.DNF, ListFactory.listOfSingle("iperf3")),
            new PackageSet(PackageManager2.APK, ListFactory.listOfSingle("iperf3")),
            new PackageSet(PackageManager2.PACMAN, ListFactory.listOfSingle("iperf3")),
            new PackageSet(PackageManager2.XBPS, ListFactory.listOfSingle("iperf3"))
        };
        // MapFactory turns the PackageSet array into the map passed to the entry, keyed by package
        // manager.
        Map map = MapFactory.mapOf(packageSetArr);
        DesktopEntry entry = new DesktopEntry(
            "iperf3_bench",
            "iPerf3",
            "Network bandwidth and throughput benchmarking tool",
            Category.NETWORKING,
            "Security",
            ListFactory.listOfSingle("usr/bin/iperf3"),
            map,
            null,
            null,
            null,
            null,
            "Run 'iperf3 -s' for server mode or 'iperf3 -c <host>' to benchmark.",
            0x1F80
        );
        iperf3Tool = entry;
    }
}
