/*
 * Builds, once when the class is loaded, the catalog entry for the iPerf3 bandwidth benchmark and
 * publishes it as a static constant. Each of the five package managers maps to the same single
 * package, "iperf3". That package map, one binary path and the display texts are passed to a
 * DesktopEntry.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class Iperf3Tool {
    public static final DesktopEntry iperf3Tool;

    static {
        Pair[] packageSetArr = {
            new Pair(PackageManager2.APT, CollectionsKt.listOf("iperf3")),
            new Pair(PackageManager2.DNF, CollectionsKt.listOf("iperf3")),
            new Pair(PackageManager2.APK, CollectionsKt.listOf("iperf3")),
            new Pair(PackageManager2.PACMAN, CollectionsKt.listOf("iperf3")),
            new Pair(PackageManager2.XBPS, CollectionsKt.listOf("iperf3"))
        };
        // MapsKt.mapOf turns the Pair array into the map passed to the entry, keyed by package
        // manager.
        Map map = MapsKt.mapOf(packageSetArr);
        DesktopEntry entry = new DesktopEntry(
            "iperf3_bench",
            "iPerf3",
            "Network bandwidth and throughput benchmarking tool",
            Category.NETWORKING,
            "Security",
            CollectionsKt.listOf("usr/bin/iperf3"),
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
