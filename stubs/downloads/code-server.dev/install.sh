#!/bin/sh
# Stand-in for code-server's install.sh, not part of the app: served from a loopback address
# (python3 -m http.server over stubs/downloads, the app pointed at it with the system property
# software.downloads.url). Like the real installer it puts a code-server command into PREFIX/bin
# (/usr, or --prefix=DIR with --method=standalone); this one is a small Perl web server that
# lists its working folder on --bind-addr (127.0.0.1:8080 by default) instead of the editor.
# Like the real program it takes --auth password (the default) or none: with password, a page
# without the session cookie redirects to ./login, and POST /login with the password from
# $PASSWORD (else from ~/.config/code-server/config.yaml, written with a random one when missing)
# sets the cookie; a wrong password is refused with 401.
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
my $auth = 'password';
for (my $i = 0; $i < @ARGV; $i++) {
    if ($ARGV[$i] eq '--version') { print "0.0.0 (stand-in)\n"; exit 0; }
    $addr = $ARGV[$i + 1] if $ARGV[$i] eq '--bind-addr';
    $addr = $1 if $ARGV[$i] =~ /^--bind-addr=(.+)$/;
    $auth = $ARGV[$i + 1] if $ARGV[$i] eq '--auth';
    $auth = $1 if $ARGV[$i] =~ /^--auth=(.+)$/;
}
my $password = $ENV{PASSWORD};
if ($auth eq 'password' && !defined $password) {
    my $config = "$ENV{HOME}/.config/code-server/config.yaml";
    unless (-e $config) {
        system('mkdir', '-p', "$ENV{HOME}/.config/code-server");
        open(my $out, '>', $config) or die "code-server: cannot write $config: $!\n";
        print $out "bind-addr: $addr\nauth: password\npassword: " . join('', map { ('a'..'z', 0..9)[rand 36] } 1..24) . "\n";
        close $out;
    }
    open(my $in, '<', $config) or die "code-server: cannot read $config: $!\n";
    while (<$in>) { $password = $1 if /^password:\s*(.*?)\s*$/; }
    close $in;
}
my $cookie = join('', map { ('a'..'z', 0..9)[rand 36] } 1..32);
my $server = IO::Socket::INET->new(LocalAddr => $addr, Listen => 5, ReuseAddr => 1)
    or die "code-server: cannot listen on $addr: $!\n";
print "HTTP server listening on http://$addr/\n";
print "  - Authentication is " . ($auth eq 'password' ? "enabled" : "disabled") . "\n";
while (my $client = $server->accept) {
    my ($method, $path) = split(' ', scalar(<$client>) // '');
    my %headers;
    while (my $line = <$client>) {
        last if $line =~ /^\r?\n$/;
        $headers{lc $1} = $2 if $line =~ /^([^:]+):\s*(.*?)\r?\n$/;
    }
    my $body = '';
    read($client, $body, $headers{'content-length'}) if $headers{'content-length'};
    my ($status, $extra, $page) = ('200 OK', '', join("\n", glob('*')) . "\n");
    if ($auth eq 'password' && ($path // '') =~ m{^/login}) {
        my ($given) = $body =~ /(?:^|&)password=([^&]*)/;
        $given =~ s/\+/ /g, $given =~ s/%([0-9A-Fa-f]{2})/chr hex $1/ge if defined $given;
        if ($method eq 'POST' && defined $given && $given eq $password) {
            ($status, $extra, $page) = ('302 Found', "Location: ./\r\nSet-Cookie: code-server-session=$cookie\r\n", '');
        } else {
            $status = '401 Unauthorized' if $method eq 'POST';
            $page = "<form method=\"post\" action=\"./login\"><input type=\"password\" name=\"password\"></form>\n";
        }
    } elsif ($auth eq 'password' && ($headers{cookie} // '') !~ /code-server-session=$cookie/) {
        ($status, $extra, $page) = ('302 Found', "Location: ./login\r\n", '');
    }
    print $client "HTTP/1.0 $status\r\n${extra}Content-Type: text/plain\r\nContent-Length: " . length($page) . "\r\n\r\n" . $page;
    close $client;
}
EOF
chmod 755 "$prefix/bin/code-server"
echo "code-server installed to $prefix/bin/code-server"
