#!/bin/sh
# Stand-in for code-server's install.sh, not part of the app: served from a loopback address
# (python3 -m http.server over stubs/downloads, the app pointed at it with the system property
# software.downloads.url). Like the real installer it puts a code-server command into PREFIX/bin
# (/usr, or --prefix=DIR with --method=standalone); this one is a small Perl web server that
# lists its working folder on --bind-addr (127.0.0.1:8080 by default) instead of the editor.
set -e
prefix=/usr
for arg in "$@"; do
    case "$arg" in
        --prefix=*) prefix=${arg#--prefix=} ;;
    esac
done
mkdir -p "$prefix/bin"
cat > "$prefix/bin/code-server" <<'EOF'
#!/usr/bin/perl
use strict;
use IO::Socket::INET;
my $addr = '127.0.0.1:8080';
for (my $i = 0; $i < @ARGV; $i++) {
    if ($ARGV[$i] eq '--version') { print "0.0.0 (stand-in)\n"; exit 0; }
    $addr = $ARGV[$i + 1] if $ARGV[$i] eq '--bind-addr';
    $addr = $1 if $ARGV[$i] =~ /^--bind-addr=(.+)$/;
}
my $server = IO::Socket::INET->new(LocalAddr => $addr, Listen => 5, ReuseAddr => 1)
    or die "code-server: cannot listen on $addr: $!\n";
print "HTTP server listening on http://$addr/\n";
while (my $client = $server->accept) {
    my $body = join("\n", glob('*')) . "\n";
    <$client>;
    print $client "HTTP/1.0 200 OK\r\nContent-Type: text/plain\r\nContent-Length: " . length($body) . "\r\n\r\n" . $body;
    close $client;
}
EOF
chmod 755 "$prefix/bin/code-server"
echo "code-server installed to $prefix/bin/code-server"
