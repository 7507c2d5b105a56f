package unnamed

/** The CPU architectures the catalog has a rootfs archive for. */
enum class Architecture { ARM64, X86_64, ARMV7 }
