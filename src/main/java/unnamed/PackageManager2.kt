package unnamed

/** The package manager a distribution installs software with. */
enum class PackageManager2 { APT, PACMAN, DNF, APK, XBPS }
