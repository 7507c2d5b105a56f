#!/usr/bin/env bash
# Stand-in for the rootfs download servers: a local mirror of the Debian 13 catalog entry on
# loopback. It builds a Debian trixie minbase rootfs once (debootstrap, as root; cached as
# target/trixie-minbase.tar.xz, the archive the tests build too), lays it out at the catalog's
# download paths for every architecture with their rootfs.tar.xz.sha256 checksum lists, and serves
# them with python3's http.server. Start the app with -Drootfs.download.base=http://127.0.0.1:PORT.
# Usage: stubs/rootfs-mirror.sh [PORT]   (default 8088)
set -euo pipefail
cd "$(dirname "$0")/.."
PORT="${1:-8088}"
ARCHIVE="$PWD/target/trixie-minbase.tar.xz"
if [ ! -f "$ARCHIVE" ]; then
    mkdir -p target && rm -rf target/trixie-minbase
    debootstrap --variant=minbase trixie target/trixie-minbase/rootfs > /dev/null
    tar -cf - -C target/trixie-minbase rootfs | xz -T0 -1 > "$ARCHIVE.part" && mv "$ARCHIVE.part" "$ARCHIVE"
    rm -rf target/trixie-minbase
fi
MIRROR="$PWD/target/rootfs-mirror"
SUM="$(sha256sum "$ARCHIVE" | cut -d' ' -f1)"
for ARCH in arm64v8 amd64 arm32v7; do
    DIR="$MIRROR/job/tianon/job/debuerreotype/job/$ARCH/lastSuccessfulBuild/artifact/trixie"
    mkdir -p "$DIR"
    ln -sf "$ARCHIVE" "$DIR/rootfs.tar.xz"
    echo "$SUM *rootfs.tar.xz" > "$DIR/rootfs.tar.xz.sha256"
done
echo "rootfs mirror: -Drootfs.download.base=http://127.0.0.1:$PORT"
exec python3 -m http.server --bind 127.0.0.1 --directory "$MIRROR" "$PORT"
