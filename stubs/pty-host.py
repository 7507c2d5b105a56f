#!/usr/bin/env python3
"""Stand-in for the app's native terminal-device code (missing from the project).

On a device the app's own native code opens a pseudo-terminal, starts the container's shell on
it and sets its window size. Here this script does that host's part: it runs COMMAND on a real
terminal device of COLS x ROWS and relays it over its own pipes.

    pty-host.py COLS ROWS COMMAND [ARG ...]

stdout: everything the terminal device prints.
stdin:  framed messages, each one kind byte, a 4-byte big-endian length, then the payload:
        b'd' payload = bytes typed into the terminal;
        b'w' payload = new size, 2-byte big-endian COLS then ROWS (the kernel then sends the
        shell SIGWINCH, so `stty size` shows it).
The script exits with the command's exit status; end of stdin hangs the terminal up
and ends every process of the command's session.
The app finds this script through the system property pty.host.
"""
import fcntl
import os
import pty
import select
import signal
import struct
import sys
import termios


def set_size(fd, cols, rows):
    fcntl.ioctl(fd, termios.TIOCSWINSZ, struct.pack("HHHH", rows, cols, 0, 0))


def hang_up(sid):
    """Kills every process of the command's session: under proot a hang-up alone leaves them."""
    for entry in os.listdir("/proc"):
        try:
            with open("/proc/%s/stat" % entry) as f:
                if int(f.read().rsplit(")", 1)[1].split()[3]) == sid:
                    os.kill(int(entry), signal.SIGKILL)
        except (OSError, ValueError, IndexError):
            pass


def main():
    cols, rows, command = int(sys.argv[1]), int(sys.argv[2]), sys.argv[3:]
    pid, master = pty.fork()
    if pid == 0:
        set_size(0, cols, rows)
        os.execvp(command[0], command)
    pending = b""
    while True:
        ready, _, _ = select.select([0, master], [], [])
        if master in ready:
            try:
                data = os.read(master, 65536)
            except OSError:
                data = b""
            if not data:
                break
            os.write(1, data)
        if 0 in ready:
            data = os.read(0, 65536)
            if not data:
                os.close(master)
                hang_up(pid)
                break
            pending += data
            while len(pending) >= 5:
                kind, length = pending[:1], struct.unpack(">I", pending[1:5])[0]
                if len(pending) < 5 + length:
                    break
                payload, pending = pending[5:5 + length], pending[5 + length:]
                if kind == b"d":
                    os.write(master, payload)
                elif kind == b"w":
                    set_size(master, *struct.unpack(">HH", payload))
    _, status = os.waitpid(pid, 0)
    sys.exit(os.waitstatus_to_exitcode(status))


main()
