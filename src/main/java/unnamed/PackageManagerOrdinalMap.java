/*
 * Builds a table from PackageManager2 ordinals to fixed numbers 1 to 5 (APK 1, PACMAN 2, DNF 3,
 * XBPS 4, APT 5) for code that branches on those numbers.
 */
package unnamed;

public abstract class PackageManagerOrdinalMap {
    public static final int[] $SwitchMap$unnamed$PackageManager2;

    static {
        // The array is sized from values(), so every ordinal is a valid index, and any constant
        // not assigned below reads 0.
        int[] iArr = new int[PackageManager2.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only that
        // entry at 0.
        try {
            iArr[PackageManager2.APK.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[PackageManager2.PACMAN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[PackageManager2.DNF.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[PackageManager2.XBPS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[PackageManager2.APT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$unnamed$PackageManager2 = iArr;
    }
}
