/*
 * Runs a loopback TCP server on port 4713 that speaks enough of a tagged-command protocol for
 * clients to create playback streams and have their sample data played through Android AudioTrack
 * instances. start binds the socket and hands it, with this server, to an AcceptRunnable thread.
 * handleTags decodes one command payload and writes its reply, createStream builds a stream and
 * its AudioTrack, and writeAudioData reshapes, plays and acknowledges one block of audio. Every
 * outgoing message is a 20-byte header plus payload written under the caller's writeLock. Streams
 * are kept in two maps under the same index: the map passed in by the caller, and the server-wide
 * streamsByIndex used by stop, setMuted and the all-stream volume command.
 */
package unnamed;

import android.media.AudioTrack;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One instance owns the listening socket, the accept thread and the server-wide stream table; the
 * stream-index counter belongs to the instance, so indexes are unique only among streams created
 * through the same instance.
 */
public final class PulseAudioTcpServer {
    private static final String TAG = "PulseAudioTcpServer";
    /**
     * start binds this fixed port on the loopback address only, so only processes on the same
     * device can connect.
     */
    private static final int PORT = 4713;

    public final AtomicInteger sessionCounter = new AtomicInteger(0);
    /**
     * Source of stream indexes, starting at 1 and taken once per createStream call; the same value
     * serves as the map key, the stream index and the index sent back to the client.
     */
    public final AtomicInteger nextStreamIndex = new AtomicInteger(1);

    /**
     * stop closes and clears every socket listed here; CopyOnWriteArrayList lets that loop run
     * while other threads change the list without a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<Socket> clientSockets = new CopyOnWriteArrayList<Socket>();
    /**
     * Volatile, so threads other than the caller of start or stop see changes; start sets it only
     * after the socket is bound, and stop clears it before closing anything.
     */
    public volatile boolean running;
    public volatile ServerSocket serverSocket;
    /**
     * stop resets this to null; start does not check it and relies only on running.
     */
    public Thread acceptThread;

    // Track active playback streams for cleanup and global volume/mute
    public final ConcurrentHashMap<Long, PlaybackStream> streamsByIndex = new ConcurrentHashMap<Long, PlaybackStream>();

    // Global mute, applied on top of each stream's own mute
    public volatile boolean muted;

    /**
     * Synchronized with stop so the two cannot interleave; a call made while already running
     * returns at once without rebinding.
     */
    public synchronized void start() {
        if (running) return;

        ServerSocket ss;
        try {
            // Backlog of 16 pending connections; if the port is already taken, the constructor
            // throws and the catch below leaves the server in the stopped state.
            ss = new ServerSocket(PORT, 16, InetAddress.getByName("127.0.0.1"));
            ss.setReuseAddress(true);
            // Stored before running is set, so code that sees running as true also finds the
            // socket in the field.
            serverSocket = ss;
            running = true;
            // The new thread receives this server and the socket bound above.
            acceptThread = new Thread(new AcceptRunnable(this, ss, (byte) 2), "LOA-PulseAudio-Accept");
            // Daemon thread, so it does not keep the process alive on its own.
            acceptThread.setDaemon(true);
            acceptThread.start();
        } catch (Throwable t) {
            // Logging is wrapped so that a failure inside Log cannot escape start.
            try {
                Log.e(TAG, "Failed to start PulseAudio TCP server on port " + PORT, t);
            } catch (Throwable ignored) {}
            // Rolls back: running is cleared, and any socket already stored in the field is closed
            // and forgotten, so a later start can try again.
            running = false;
            try {
                if (serverSocket != null) serverSocket.close();
            } catch (Throwable ignored) {}
            serverSocket = null;
            return;
        }
        try {
            Log.i(TAG, "Started PulseAudio TCP server on 127.0.0.1:" + ss.getLocalPort());
        } catch (Throwable ignored) {}
    }

    /**
     * Can be called in any state; each step checks for null or swallows errors. The order is the
     * running flag, the listening socket, the accept thread, the client sockets, then the audio
     * streams.
     */
    public synchronized void stop() {
        running = false;
        try {
            // Closing the listening socket is what wakes a thread blocked in ServerSocket.accept,
            // which then throws a SocketException; an interrupt alone does not unblock classic
            // socket I/O.
            if (serverSocket != null) serverSocket.close();
        } catch (Throwable ignored) {}
        serverSocket = null;
        if (acceptThread != null) {
            acceptThread.interrupt();
        }
        acceptThread = null;

        for (Socket s : clientSockets) {
            try { s.close(); } catch (Throwable ignored) {}
        }
        clientSockets.clear();
        for (Map.Entry<Long, PlaybackStream> e : streamsByIndex.entrySet()) {
            // Each stream's sink is closed before the table is cleared; stop empties only this
            // server-wide map.
            e.getValue().sink.close();
        }
        streamsByIndex.clear();
        try {
            Log.i(TAG, "Stopped PulseAudio TCP server");
        } catch (Throwable ignored) {}
    }

    /**
     * Decodes one command payload, and each branch that completes writes one reply to out. Some
     * branches also write follow-up messages after that reply. writeLock must be the object every
     * writer of out synchronizes on. Index lookups use the streams map passed in, while command 36
     * and setMuted work on streamsByIndex.
     */
    public final void handleTags(byte[] payload, OutputStream out, Object writeLock, int clientId,
                            ConcurrentHashMap<Long, PlaybackStream> streams) throws IOException {
        TagStructReader tag = new TagStructReader(payload);
        // Every payload starts with the command number and the client's sequence number, both as
        // tagged 32-bit values. The sequence is echoed after the leading 2 of each reply, or after
        // the 0 of the error reply.
        int command = (int) tag.readTaggedU32();
        long seq = tag.readTaggedU32();

        // Basic command dispatch
        switch (command) {
            // createStream parses the rest of the payload and writes the reply itself.
            case 3:
                createStream(tag, seq, out, writeLock, streams);
                break;
            case 4: {
                long idx;
                // When no index is given, -1 is used. Nothing is stored under -1 because indexes
                // start at 1, so the remove finds nothing and the command is only acknowledged.
                if (tag.hasRemaining()) {
                    idx = tag.readTaggedU32();
                } else {
                    idx = -1;
                }
                // The stream is removed from the caller's map first. The server-wide map and the
                // audio sink are touched only if the stream was found there, so a stream stored
                // only in another caller's map is left alone.
                PlaybackStream ps = streams.remove(idx);
                if (ps != null) {
                    streamsByIndex.remove(idx);
                    ps.sink.close();
                }
                OutputStream o = out;
                ValueWrapper vw = new ValueWrapper((byte) 5);
                vw.writeInt(2); // reply
                vw.writeLong(seq);
                byte[] reply = vw.toByteArray2();
                writeReply(o, writeLock, reply);
                break;
            }
            case 41: { // cork / uncork a playback stream
                long idx = tag.readTaggedU32();
                // The boolean is the new corked state: true pauses the track, false resumes it.
                boolean corked = tag.readBoolean();

                PlaybackStream ps = streams.get(idx);
                if (ps != null) {
                    // The flag is recorded even if the track call below fails. writeAudioData and
                    // commands 43 and 60 read it to decide whether to call play.
                    ps.corked = corked;
                    if (corked) {
                        final android.media.AudioTrack at = (android.media.AudioTrack) ps.sink.track;
                        try {
                            // Only a playing track is paused, so a stopped or already paused track
                            // is left as it is; exceptions from the track are ignored.
                            if (at.getPlayState() == android.media.AudioTrack.PLAYSTATE_PLAYING) {
                                at.pause();
                            }
                        } catch (Throwable ignored) {
                        }
                    } else {
                        ps.sink.play();
                    }
                }
                // Reply OK
                ValueWrapper vw = new ValueWrapper((byte) 5);
                vw.writeInt(2);
                vw.writeLong(seq);
                byte[] reply = vw.toByteArray2();
                writeReply(out, writeLock, reply);
                // When resuming playback, notify the client and request data
                if (ps != null && !corked) {
                    // Sent after the OK reply, so the client sees the answer to its command first.
                    // The 61 message below asks for ps.tLength bytes, for example 17640 for a
                    // stream with format 3, 2 channels and 44100 Hz and default attributes.
                    ValueWrapper nc = new ValueWrapper((byte) 5);
                    nc.writeInt(86);
                    nc.writeLong(0);
                    nc.writeLong(idx);
                    writeReply(out, writeLock, nc.toByteArray2());

                    // Request up to tLength bytes (our computed buffer target)
                    ValueWrapper req = new ValueWrapper((byte) 5);
                    req.writeInt(61);
                    req.writeLong(0);
                    req.writeLong(idx);
                    req.writeLong(ps.tLength);
                    writeReply(out, writeLock, req.toByteArray2());
                }
                break;
            }
            case 72: { // set buffer attributes of a playback stream
                // Fields arrive as index, maxLength, tLength, preBuf, minReq;
                // computeBufferAttributes treats 4294967295 in any of them as no request.
                long idx = tag.readTaggedU32();
                long maxLength = tag.readTaggedU32();
                long tLength = tag.readTaggedU32();
                long preBuf = tag.readTaggedU32();
                long minReq = tag.readTaggedU32();

                PlaybackStream ps = streams.get(idx);
                // Compute new attributes based on client's request and current sample spec.
                SampleSpec spec = ps != null ? ps.sampleSpec : new SampleSpec(3, 2, 44100);
                // For an unknown index, the attributes are still computed against the fallback
                // spec (format 3, 2 channels, 44100 Hz) and returned, but nothing is stored.
                // Example on that spec: tLength 1000 is clamped to 4096; with the other fields at
                // 4294967295, maxLength is 65536, minReq 4096 and preBuf 4096.
                BufferAttr newAttrs = computeBufferAttributes(spec, maxLength, tLength, preBuf, minReq);
                maxLength = newAttrs.maxLength;
                tLength = newAttrs.tLength;
                preBuf = newAttrs.preBuf;
                minReq = newAttrs.minReq;

                // Stored values size the later 61 requests, which ask for ps.tLength bytes; the
                // AudioTrack buffer size itself is not changed.
                if (ps != null) {
                    ps.maxLength = maxLength;
                    ps.tLength = tLength;
                    ps.preBuf = preBuf;
                    ps.minReq = minReq;
                }

                ValueWrapper reply = new ValueWrapper((byte) 5);
                reply.writeInt(2);
                reply.writeLong(seq);
                // The reply carries the adjusted values, not the requested ones.
                reply.writeLong(maxLength);
                reply.writeLong(tLength);
                reply.writeLong(preBuf);
                reply.writeLong(minReq);
                reply.writeTimestamp(40000L); // configured latency (µs)
                writeReply(out, writeLock, reply.toByteArray2());
                break;
            }
            case 43:
            case 60: { // start playback of a stream unless it is corked
                long idx;
                if (tag.hasRemaining()) {
                    idx = tag.readTaggedU32();
                } else {
                    idx = -1;
                }
                // A missing index falls back to -1, which matches no stream. A corked stream is
                // not started, so these commands do not override a cork set by command 41.
                PlaybackStream ps = streams.get(idx);
                if (ps != null && !ps.corked) {
                    ps.sink.play();
                }

                // Reply OK
                ValueWrapper reply = new ValueWrapper((byte) 5);
                reply.writeInt(2);
                reply.writeLong(seq);
                writeReply(out, writeLock, reply.toByteArray2());
                break;
            }
            case 69: { // per-stream mute
                long idx = tag.readTaggedU32();
                boolean mute = tag.readBoolean();

                // Emulate mute on the matching stream
                for (Map.Entry<Long, PlaybackStream> e : streams.entrySet()) {
                    PlaybackStream ps = e.getValue();
                    // Matches on the stored index instead of calling get. Each stream is stored
                    // under its own index, so this finds at most that one entry.
                    if (ps.index == idx) {
                        ps.muted = mute;
                        // The effective volume is 0 while either the global or the stream mute is
                        // set, otherwise the stream's stored linear volume. That volume is kept,
                        // so unmuting restores it.
                        float vol = (muted || ps.muted) ? 0.0f : ps.volume;
                        ps.sink.setVolume(vol);
                    }
                }
                ValueWrapper reply = new ValueWrapper((byte) 5);
                reply.writeInt(2);
                reply.writeLong(seq);
                writeReply(out, writeLock, reply.toByteArray2());
                break;
            }
            // Reads no arguments and replies with five zero values after the sequence.
            case 13: {
                ValueWrapper reply = new ValueWrapper((byte) 5);
                reply.writeInt(2);
                reply.writeLong(seq);
                reply.writeLong(0);
                reply.writeLong(0);
                reply.writeLong(0);
                reply.writeLong(0);
                reply.writeLong(0);
                writeReply(out, writeLock, reply.toByteArray2());
                break;
            }
            case 11:
            case 10:
            {
                // Swallow and ACK
                if (tag.hasRemaining()) {
                    // An optional string argument is read and discarded; the reply adds a single 0
                    // value.
                    tag.readString();
                }
                ValueWrapper reply = new ValueWrapper((byte) 5);
                reply.writeInt(2);
                reply.writeLong(seq);
                reply.writeLong(0);
                writeReply(out, writeLock, reply.toByteArray2());
                break;
            }
            // Acknowledged without reading arguments or adding reply values.
            case 7: {
                ValueWrapper reply = new ValueWrapper((byte) 5);
                reply.writeInt(2);
                reply.writeLong(seq);
                writeReply(out, writeLock, reply.toByteArray2());
                break;
            }
            case 42: { // flush a playback stream
                long idx = tag.readTaggedU32();
                PlaybackStream ps = streams.get(idx);
                if (ps != null) {
                    // AudioTrack.flush discards queued data only while the track is paused or
                    // stopped, so the track is paused first. The corked flag is left unchanged, so
                    // the next audio block or start command calls play again.
                    final android.media.AudioTrack at = (android.media.AudioTrack) ps.sink.track;
                    try {
                        at.pause();
                        at.flush();
                    } catch (Throwable ignored) {
                    }
                }
                ValueWrapper reply = new ValueWrapper((byte) 5);
                reply.writeInt(2);
                reply.writeLong(seq);
                writeReply(out, writeLock, reply.toByteArray2());
                // After flush, give the client more room to write again (request)
                if (ps != null) {
                    // After the flush, the client is asked for a full ps.tLength of data through a
                    // 61 message sent after the OK reply.
                    ValueWrapper req = new ValueWrapper((byte) 5);
                    req.writeInt(61);
                    req.writeLong(0);
                    req.writeLong(idx);
                    req.writeLong(ps.tLength);
                    writeReply(out, writeLock, req.toByteArray2());
                }
                break;
            }
            case 9: {
                // Swallow properties and ACK
                if (tag.hasRemaining()) {
                    // Each property entry is read as a key string, a tagged 32-bit value that is
                    // discarded, and an arbitrary byte value; a null key ends the list.
                    tag.expectTag(tag.readByte(), (byte) 80);
                    Map<String, byte[]> props = new LinkedHashMap<String, byte[]>();
                    while (true) {
                        String key = tag.readString();
                        if (key == null) break;
                        tag.readTaggedU32();
                        byte[] val = tag.readArbitraryBytes();
                        props.put(key, val);
                    }
                }
                ValueWrapper reply = new ValueWrapper((byte) 5);
                reply.writeInt(2);
                reply.writeLong(seq);
                // The reply carries the clientId the caller passed in.
                reply.writeInt(clientId);
                writeReply(out, writeLock, reply.toByteArray2());
                break;
            }
            case 74: { // change the playback rate of a stream
                long idx = tag.readTaggedU32();
                // The rate is read as unsigned 32-bit and cast to int. AudioTrack receives it
                // clamped to 8000..192000 Hz, so 4000 becomes 8000, while the reply echoes the
                // requested value unchanged.
                int rate = (int) tag.readTaggedU32();
                PlaybackStream ps = streams.get(idx);
                if (ps != null) {
                    final android.media.AudioTrack at = (android.media.AudioTrack) ps.sink.track;
                    try {
                        at.setPlaybackRate(MathUtil.clamp(rate, 8000, 192000));
                    } catch (Throwable ignored) {
                    }
                }
                ValueWrapper reply = new ValueWrapper((byte) 5);
                reply.writeInt(2);
                reply.writeLong(seq);
                reply.writeInt(rate);
                writeReply(out, writeLock, reply.toByteArray2());
                break;
            }
            // These commands read no arguments and get a bare acknowledgement.
            case 24:
            case 26:
            case 28:
            case 30:
            case 35:
            case 44:
            case 46:
            case 81:
            case 82:
            case 84:
            case 85:
                // No-op
                ValueWrapper ack = new ValueWrapper((byte) 5);
                ack.writeInt(2);
                ack.writeLong(seq);
                writeReply(out, writeLock, ack.toByteArray2());
                break;

            case 20: { // server info
                // A fixed server description: four strings, a sample spec, two names, a fixed
                // number and the default channel map. Nothing in it depends on the current state.
                ValueWrapper reply = new ValueWrapper((byte) 5);
                reply.writeInt(2);
                reply.writeLong(seq);
                reply.writeString("pulseaudio");
                reply.writeString("16.1-LinuxOnAndroid");
                reply.writeString("android");
                reply.writeString("android");
                // reply.buffer is cast so single bytes can be written directly. The three raw
                // bytes and the 32-bit rate follow the same layout createStream parses: tag 97,
                // format 3, channel count 2, then the rate 44100.
                ByteArrayOutputStream raw = (ByteArrayOutputStream) reply.buffer;
                raw.write(97);
                raw.write(3);
                raw.write(2);
                reply.writeUInt32(44100L);
                reply.writeString("loa_sink");
                reply.writeString("loa_sink.monitor");
                reply.writeLong(1280262400L);
                reply.writeByteArray(ChannelMap.DEFAULT);
                writeReply(out, writeLock, reply.toByteArray2());
                break;
            }
            case 22:
            case 21:
            { // sink info
                // A fixed description of one sink with format 3, 2 channels and 44100 Hz; the only
                // live value in it is the global mute flag.
                ValueWrapper reply = new ValueWrapper((byte) 5);
                reply.writeInt(2);
                reply.writeLong(seq);
                reply.writeLong(0);
                reply.writeString("loa_sink");
                reply.writeString("LinuxOnAndroid Audio");
                ByteArrayOutputStream raw = (ByteArrayOutputStream) reply.buffer;
                raw.write(97);
                raw.write(3);
                raw.write(2);
                reply.writeUInt32(44100L);
                reply.writeByteArray(ChannelMap.DEFAULT);
                reply.writeLong(0);
                // Both channels report 65536, the same per-channel value createStream uses as its
                // default ChannelVolume.
                long[] channelVolumes = {65536L, 65536L};
                ByteArrayOutputStream volumeRaw = (ByteArrayOutputStream) reply.buffer;
                // The raw tag 118 and a channel count of 2 come before the two volume values.
                volumeRaw.write(118);
                volumeRaw.write(2);
                for (int ch = 0; ch < 2; ch++) {
                    reply.writeUInt32(channelVolumes[ch]);
                }
                // Written as one raw byte, 49 when globally muted and 48 otherwise, the same
                // encoding as the playing flag in command 14.
                boolean globalMute = this.muted;
                ((ByteArrayOutputStream) reply.buffer).write(globalMute ? 49 : 48);
                reply.writeLong(0);
                reply.writeString("loa_sink.monitor");
                reply.writeTimestamp(40000L);
                reply.writeString("android-audiotrack");
                reply.writeLong(0);
                ((ByteArrayOutputStream) reply.buffer).write(80);
                reply.writeString(null);
                reply.writeTimestamp(40000L);
                ((ByteArrayOutputStream) reply.buffer).write(86);
                reply.writeUInt32(65536L);
                reply.writeLong(0);
                reply.writeLong(65537L);
                reply.writeLong(4294967295L);
                reply.writeLong(0);
                reply.writeString(null);
                writeReply(out, writeLock, reply.toByteArray2());
                break;
            }
            case 36: { // volume for all streams
                // All three arguments are optional and read in order. The index and name are
                // discarded, so the volume applies to every stream in the server-wide map,
                // including streams created through other callers.
                if (tag.hasRemaining()) {
                    tag.readTaggedU32();
                }
                if (tag.hasRemaining()) {
                    tag.readString();
                }
                if (tag.hasRemaining()) {
                    // toLinear collapses the channel volumes into one linear factor, which is
                    // stored on each stream and applied unless a mute is active. A muted stream
                    // keeps the new volume for when it is unmuted.
                    float vol = tag.readLongArray().toLinear();
                    for (Map.Entry<Long, PlaybackStream> e : streamsByIndex.entrySet()) {
                        PlaybackStream ps = e.getValue();
                        ps.volume = vol;
                        ps.sink.setVolume(!muted && !ps.muted ? ps.volume : 0.0f);
                    }
                }
                ValueWrapper reply = new ValueWrapper((byte) 5);
                reply.writeInt(2);
                reply.writeLong(seq);
                writeReply(out, writeLock, reply.toByteArray2());
                break;
            }
            case 37: { // volume for one stream
                // Only streams in the caller's map are changed; an unknown index changes nothing
                // but still gets the OK reply.
                long idx = tag.readTaggedU32();
                float vol = tag.readLongArray().toLinear();
                for (Map.Entry<Long, PlaybackStream> e : streams.entrySet()) {
                    PlaybackStream ps = e.getValue();
                    if (ps.index == idx) {
                        ps.volume = vol;
                        ps.sink.setVolume(!muted && !ps.muted ? ps.volume : 0.0f);
                    }
                }
                ValueWrapper reply = new ValueWrapper((byte) 5);
                reply.writeInt(2);
                reply.writeLong(seq);
                writeReply(out, writeLock, reply.toByteArray2());
                break;
            }
            case 39: { // global mute
                // The index and name arguments are read and discarded. The boolean, when present,
                // goes to setMuted, so it mutes or unmutes every stream in the server-wide map,
                // not just one.
                if (tag.hasRemaining()) {
                    tag.readTaggedU32();
                }

                if (tag.hasRemaining()) {
                    tag.readString();
                }

                if (tag.hasRemaining()) {
                    boolean b = tag.readBoolean();
                    setMuted(b);
                }

                ValueWrapper reply = new ValueWrapper((byte) 5);
                reply.writeInt(2);
                reply.writeLong(seq);
                writeReply(out, writeLock, reply.toByteArray2());
                break;
            }

            case 12: {
                ValueWrapper reply = new ValueWrapper((byte) 5);
                reply.writeInt(2);
                reply.writeLong(seq);
                writeReply(out, writeLock, reply.toByteArray2());
                break;
            }
            case 8: {
                // Ignore auth; ACK immediately
                // Consume optional tags if present
                if (tag.hasRemaining()) {
                    // Optional arguments are consumed and ignored; this branch's reply carries 16
                    // after the sequence.
                    tag.readTaggedU32();
                }
                if (tag.hasRemaining()) {
                    tag.readArbitraryBytes();
                }

                ValueWrapper reply = new ValueWrapper((byte) 5);
                reply.writeInt(2);
                reply.writeLong(seq);
                reply.writeInt(16);
                writeReply(out, writeLock, reply.toByteArray2());
                break;
            }
            case 14: { // playback latency and byte counters
                // The index is required. The timestamp is optional; when present, it must begin
                // with tag 84 and hold two unsigned 32-bit fields, seconds then microseconds.
                long idx = tag.readTaggedU32();
                TimingInfo lt;
                if (tag.hasRemaining()) {
                    tag.expectTag(tag.readByte(), (byte) 84);
                    long sec = tag.readU32();
                    long usec = tag.readU32();
                    lt = new TimingInfo(sec, usec);
                } else {
                    lt = new TimingInfo(0, 0);
                }
                // Splits the current wall-clock time into seconds and microseconds; for example,
                // 1234567 ms gives s = 1234 and us = 567000.
                final long nowMs = System.currentTimeMillis();
                final long s = nowMs / 1000L;
                final long us = (nowMs % 1000L) * 1000L;
                // For an unknown index, the counters are 0 and the playing flag is false, but a
                // reply is still sent.
                PlaybackStream ps0 = streams.get(idx);
                long bytesIn = ps0 != null ? ps0.bytesIn : 0L;
                long bytesOut = ps0 != null ? ps0.bytesOut : 0L;
                boolean playing = ps0 != null ? !ps0.corked : false;

                ValueWrapper reply = new ValueWrapper((byte) 5);
                reply.writeInt(2);
                reply.writeLong(seq);
                reply.writeTimestamp(40000L);
                reply.writeTimestamp(0L);
                ((ByteArrayOutputStream) reply.buffer).write(playing ? 49 : 48); // playing flag
                reply.writeRange(lt); // timestamp sent by the client
                ((ByteArrayOutputStream) reply.buffer).write(84);
                reply.writeUInt32(s);
                reply.writeUInt32(us);
                ((ByteArrayOutputStream) reply.buffer).write(114);
                // After raw tag 114 come the received and written byte counts, which
                // writeAudioData raises by the same amount. After tag 82 come 0 and then bytesOut
                // again.
                reply.writeUInt64(bytesIn);
                ((ByteArrayOutputStream) reply.buffer).write(114);
                reply.writeUInt64(bytesOut);
                ((ByteArrayOutputStream) reply.buffer).write(82);
                reply.writeUInt64(0L);
                ((ByteArrayOutputStream) reply.buffer).write(82);
                reply.writeUInt64(bytesOut);
                writeReply(out, writeLock, reply.toByteArray2());
                break;
            }
            default: {
                // Unknown command: error reply
                ValueWrapper vw = new ValueWrapper((byte) 5);
                // The error form puts 0 where other replies put 2, then the echoed sequence, then
                // 19. Every command this switch does not list gets this reply.
                vw.writeInt(0);
                vw.writeLong(seq);
                vw.writeInt(19);
                byte[] err = vw.toByteArray2();
                writeReply(out, writeLock, err);
                break;
            }
        }
    }

    // Create a new playback stream and assign an index
    public final void createStream(TagStructReader tag, long seq, OutputStream out, Object writeLock,
                              ConcurrentHashMap<Long, PlaybackStream> streams) throws IOException {
        // Trailing tags may be omitted by the client; provide defaults.
        // sample spec
        tag.expectTag(tag.readByte(), (byte) 97);
        // After the required tag 97, the sample spec is a one-byte format, a one-byte channel
        // count and a 32-bit rate. They are not range-checked here; the AudioTrack setup below
        // clamps the rate and channel count.
        int format = tag.readU8();
        int channels = tag.readU8();
        int rate = (int) tag.readU32();
        SampleSpec spec = new SampleSpec(format, channels, rate);

        // channel map
        tag.expectTag(tag.readByte(), (byte) 109);
        // The channel map is a one-byte length followed by that many bytes. They are read straight
        // from the reader's array, so position must be advanced by hand afterwards.
        int cmapLength = tag.readU8();
        int cmapStart = tag.position;
        int cmapEnd = cmapStart + cmapLength;
        byte[] data = tag.data;
        // A length that reaches past the payload throws EOFException before anything is copied, so
        // no stream is created and no reply is written.
        if (cmapEnd > data.length) {
            throw new EOFException("Truncated channel map");
        }
        ArrayRangeChecks.checkEndIndex(cmapEnd, data.length);
        byte[] cm = Arrays.copyOfRange(data, cmapStart, cmapEnd);
        // Without this step, the next read would start inside the channel map bytes.
        tag.position += cmapLength;
        ChannelMap channelMap = new ChannelMap(cm);

        // Optional fields follow in a fixed order: a discarded 32-bit value and a discarded
        // string, then maxLength, the initial corked flag, and the requested tLength, preBuf and
        // minReq. Each missing field takes 4294967295, or false for the flag.
        if (tag.hasRemaining()) tag.readTaggedU32();
        if (tag.hasRemaining()) tag.readString();
        long maxLength = tag.hasRemaining() ? tag.readTaggedU32() : 4294967295L;
        boolean corked = tag.hasRemaining() ? tag.readBoolean() : false;

        // Let client suggest sizes; fall back to computed defaults.
        long tlengthReq = tag.hasRemaining() ? tag.readTaggedU32() : 4294967295L;
        long preBufReq = tag.hasRemaining() ? tag.readTaggedU32() : 4294967295L;
        long mbReq = tag.hasRemaining() ? tag.readTaggedU32() : 4294967295L;

        // Another 32-bit value that is read and discarded.
        if (tag.hasRemaining()) tag.readTaggedU32();

        // Without a volume argument, both channels default to 65536.
        ChannelVolume initVol = tag.hasRemaining()
                ? tag.readLongArray()
                : new ChannelVolume(new long[] {65536L, 65536L});
        // Nine optional booleans follow; only the eighth is kept, as the stream's own mute flag.
        boolean muted = false;
        // A malformed or short tail stops parsing here without failing the command, and muted
        // keeps whatever was read before the error.
        try {
            if (tag.hasRemaining()) {
                tag.readBoolean();
            }
            if (tag.hasRemaining()) {
                tag.readBoolean();
            }
            if (tag.hasRemaining()) {
                tag.readBoolean();
            }
            if (tag.hasRemaining()) {
                tag.readBoolean();
            }
            if (tag.hasRemaining()) {
                tag.readBoolean();
            }
            if (tag.hasRemaining()) {
                tag.readBoolean();
            }
            if (tag.hasRemaining()) {
                tag.readBoolean();
            }
            if (tag.hasRemaining()) {
                muted = tag.readBoolean();
            }
            if (tag.hasRemaining()) {
                tag.readBoolean();
            }
            // proplist
            if (tag.hasRemaining()) {
                // The property list is read the same way as in command 9: key, discarded 32-bit
                // value, byte value, until a null key.
                tag.expectTag(tag.readByte(), (byte) 80);
                Map<String, byte[]> props = new LinkedHashMap<String, byte[]>();
                while (true) {
                    String key = tag.readString();
                    if (key == null) break;
                    tag.readTaggedU32();
                    byte[] val = tag.readArbitraryBytes();
                    props.put(key, val);
                }
            }
        } catch (Throwable ignored) {
            // Clients without these tags; ignore.
        }

        // Compute buffer sizes and latencies
        BufferAttr buffers = computeBufferAttributes(spec, maxLength, tlengthReq, preBufReq, mbReq);
        // Example with format 3, 2 channels, 44100 Hz and no requests: 176400 bytes per second
        // gives 17640 per tenth of a second. That is already whole 4-byte frames and above 16384,
        // so tLength is 17640, maxLength max(35280, 65536) = 65536, minReq max(4410, 4096) = 4410
        // and preBuf min(17640, 8192) = 8192.
        long maxLength2 = buffers.maxLength;
        long tLength = buffers.tLength;
        long preBuf = buffers.preBuf;
        long minReq = buffers.minReq;

        // Allocate new stream index
        long idx = nextStreamIndex.getAndIncrement();

        // Initial per-stream volume (linear), derive from requested ChannelVolume
        float streamVolLinear = initVol.toLinear();

        // Prepare AudioTrack
        int sampleRate = MathUtil.clamp(spec.rate, 8000, 192000);
        // Zero or negative channel counts become 1; counts above 2 get an index mask in
        // withChannels instead of channelConfig.
        int channelCount = spec.channels <= 1 ? 1 : spec.channels;
        int channelConfig = channelCount == 1 ? android.media.AudioFormat.CHANNEL_OUT_MONO : android.media.AudioFormat.CHANNEL_OUT_STEREO;
        // Format 0 plays as 8-bit PCM, 5 and 6 as float, and every other format as 16-bit.
        // writeAudioData reshapes formats 4 and 6 to 12 so their bytes fit these encodings.
        int format2 = spec.format == 0 ? android.media.AudioFormat.ENCODING_PCM_8BIT : (spec.format == 5 || spec.format == 6 ? android.media.AudioFormat.ENCODING_PCM_FLOAT : android.media.AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize returns a negative error code for an unsupported combination; the floor
        // of 4096 also covers that case.
        int minBufferSize = android.media.AudioTrack.getMinBufferSize(sampleRate, channelConfig, format2);
        if (minBufferSize < 4096) minBufferSize = 4096;
        // 2048 frames in the chosen encoding; for 16-bit stereo that is 2 bytes x 2 channels x
        // 2048 = 8192.
        int targetBuffer = (format2 == android.media.AudioFormat.ENCODING_PCM_8BIT ? 1 : (format2 == android.media.AudioFormat.ENCODING_PCM_FLOAT ? 4 : 2)) * channelCount * 2048; // 2048 frames
        // Takes the larger of the 2048-frame target and the minimum size times max(2, channel
        // count). For stereo with a minimum of 4096, that is max(8192, 8192) = 8192; with 6
        // channels the minimum is multiplied by 6.
        final int bufSize = Math.max(targetBuffer, minBufferSize * Math.max(2, channelCount));

        android.media.AudioTrack at = new android.media.AudioTrack.Builder()
                .setAudioAttributes(new android.media.AudioAttributes.Builder()
                        .setUsage(android.media.AudioAttributes.USAGE_MEDIA)
                        .setContentType(android.media.AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build())
                .setAudioFormat(withChannels(new android.media.AudioFormat.Builder(), channelCount, channelConfig)
                        .setSampleRate(sampleRate)
                        .setEncoding(format2)
                        .build())
                .setBufferSizeInBytes(bufSize)
                .setTransferMode(android.media.AudioTrack.MODE_STREAM)
                .setSessionId(android.media.AudioManager.AUDIO_SESSION_ID_GENERATE)
                .build();
        // Later code plays, sets volume and closes through this sink, and reaches the track itself
        // through sink.track.
        PathBuilder sink = new PathBuilder(at, (byte) 3);
        // Apply initial effective volume (consider global and per-stream mute states)
        sink.setVolume((this.muted || muted) ? 0.0f : streamVolLinear);
        // If client didn't ask to start corked, start immediately.
        if (!corked) {
            // Started before the stream is registered and before the reply is sent.
            sink.play();
        }
        // Track stream state
        final PlaybackStream ps = new PlaybackStream(
                idx,
                idx,
                spec,
                channelMap,
                sink,
                tLength,
                maxLength2,
                preBuf,
                minReq,
                corked,
                muted,
                streamVolLinear
        );
        // Registered under the same index in two maps. The caller's map serves later command
        // lookups and writeAudioData; the server-wide map serves stop, setMuted and command 36.
        streams.put(idx, ps);
        streamsByIndex.put(idx, ps);

        // Build reply
        ValueWrapper reply = new ValueWrapper((byte) 5);
        reply.writeInt(2);
        reply.writeLong(seq);
        reply.writeLong(idx); // index
        reply.writeLong(idx); // stream_index == index in our case
        // All values here are the computed attributes, not the requests; tLength is written both
        // before and after maxLength.
        reply.writeLong(tLength);
        reply.writeLong(maxLength2);
        reply.writeLong(tLength);
        reply.writeLong(preBuf);
        reply.writeLong(minReq);
        // negotiated sample spec
        ByteArrayOutputStream raw = (ByteArrayOutputStream) reply.buffer;
        // The spec is echoed as received, not as clamped for the AudioTrack, so a request of 4000
        // Hz is reported as 4000 while the track plays at 8000.
        raw.write(97);
        raw.write(spec.format & 0xff);
        raw.write(spec.channels & 0xff);
        reply.writeUInt32(spec.rate);
        // negotiated channel map
        reply.writeByteArray(channelMap);
        reply.writeLong(0);
        reply.writeString("loa_sink");
        ((ByteArrayOutputStream) reply.buffer).write(48);
        reply.writeTimestamp(40000L);

        // The reply is written before the 86 notification below, so the client receives its stream
        // index first.
        writeReply(out, writeLock, reply.toByteArray2());

        // If the stream started uncorked, notify the client
        if (!corked) {
            ValueWrapper nc = new ValueWrapper((byte) 5);
            nc.writeInt(86);
            nc.writeLong(0);
            nc.writeLong(idx);
            writeReply(out, writeLock, nc.toByteArray2());
        }
    }

    /**
     * Frames a payload with a 20-byte header: the payload length at offset 0, the all-ones channel
     * value at offset 4, and zeros at offsets 8, 12 and 16. Header, payload and flush all happen
     * inside one synchronized block on writeLock, so frames from different threads on the same
     * stream cannot interleave. An empty payload sends only the header.
     */
    private void writeReply(OutputStream out, Object writeLock, byte[] payload) throws IOException {
        byte[] header = new byte[20];
        PulseTags.writeIntLe(header, 0, payload.length);      // length
        PulseTags.writeIntLe(header, 4, 0xFFFFFFFFL);           // channel = (uint32_t)-1
        PulseTags.writeIntLe(header, 8, 0L);
        PulseTags.writeIntLe(header, 12, 0L);
        PulseTags.writeIntLe(header, 16, 0L);

        synchronized (writeLock) {
            out.write(header);
            if (payload.length != 0)
                out.write(payload);
            out.flush();
        }
    }

    // Function to write audio data from client into the appropriate playback stream
    public static void writeAudioData(long channel,
                                       byte[] audioData,
                                       OutputStream out,
                                       Object writeLock,
                                       ConcurrentHashMap<Long, PlaybackStream> streams) throws IOException {
        // Blocks for an unknown channel, or with no data, are dropped without a reply, so the
        // client gets no 61 acknowledgement for them.
        PlaybackStream ps = streams.get(channel);
        if (ps == null || audioData.length == 0) return;

        SampleSpec spec = ps.sampleSpec;
        byte[] ready;
        // Reshapes the bytes to match the AudioTrack encoding chosen in createStream; formats not
        // listed here, such as 0, 3 and 5, pass through unchanged.
        switch (spec.format) {
            case 4: {
                // Swaps each byte pair. With an odd length, the last output byte stays 0; for
                // example, 5 input bytes give 5 output bytes, the last one zero.
                ready = new byte[audioData.length];
                for (int i = 0; i + 1 < audioData.length; i += 2) {
                    ready[i] = audioData[i + 1];
                    ready[i + 1] = audioData[i];
                }
                break;
            }
            case 6: {
                // Reverses each 4-byte group ahead of the little-endian float decode below; bytes
                // past the last full group stay 0.
                ready = new byte[audioData.length];
                for (int i = 0; i + 3 < audioData.length; i += 4) {
                    ready[i] = audioData[i + 3];
                    ready[i + 1] = audioData[i + 2];
                    ready[i + 2] = audioData[i + 1];
                    ready[i + 3] = audioData[i];
                }
                break;
            }
            case 7:
                // Keeps bytes 2 and 3 of each 4-byte group, halving the size and dropping leftover
                // bytes; for example, 10 input bytes give 4.
                ready = new byte[(audioData.length / 4) << 1];
                int o = 0;
                for (int i = 0; i + 3 < audioData.length; i += 4) {
                    ready[o] = audioData[i + 2];
                    ready[o + 1] = audioData[i + 3];
                    o += 2;
                }
                break;
            case 8:
                // Keeps bytes 1 and 0 of each 4-byte group, in that order.
                ready = new byte[(audioData.length / 4) << 1];
                o = 0;
                for (int i = 0; i + 3 < audioData.length; i += 4) {
                    ready[o] = audioData[i + 1];
                    ready[o+1] = audioData[i];
                    o += 2;
                }
                break;
            case 9:
                // Keeps bytes 1 and 2 of each 3-byte group, so 9 input bytes give 6.
                ready = new byte[(audioData.length / 3) << 1];
                o = 0;
                for (int i = 0; i + 2 < audioData.length; i += 3) {
                    ready[o] = audioData[i + 1];
                    ready[o + 1] = audioData[i + 2];
                    o += 2;
                }
                break;
            case 10:
                // Keeps bytes 1 and 0 of each 3-byte group, in that order.
                ready = new byte[(audioData.length / 3) << 1];
                o = 0;
                for (int i = 0; i + 2 < audioData.length; i += 3) {
                    ready[o] = audioData[i+1];
                    ready[o+1] = audioData[i];
                    o += 2;
                }
                break;
            case 11:
                // Keeps bytes 1 and 2 of each 4-byte group.
                ready = new byte[(audioData.length / 4) << 1];
                o = 0;
                for (int i = 0; i + 3 < audioData.length; i += 4) {
                    ready[o] = audioData[i + 1];
                    ready[o + 1] = audioData[i + 2];
                    o += 2;
                }
                break;
            case 12:
                // Keeps bytes 2 and 1 of each 4-byte group, in that order.
                ready = new byte[(audioData.length / 4) << 1];
                o = 0;
                for (int i = 0; i + 3 < audioData.length; i += 4) {
                    ready[o] = audioData[i + 2];
                    ready[o+1] = audioData[i+1];
                    o += 2;
                }
                break;
            default:
                ready = audioData;
                break;
        }

        // Start playback if it's uncorked and we have data coming
        if (!ps.corked) {
            // play runs for every block of an uncorked stream, so playback resumes after a flush
            // pause without a separate start command.
            ps.sink.play();
        }

        // Write PCM data
        if (ready.length != 0) {
            try {
                AudioTrack track = (AudioTrack) ps.sink.track;
                // Branches on the track's encoding, not the sample format. A float track needs a
                // float[], and a trailing partial sample is dropped; for example, 10 bytes give 2
                // floats.
                if (track.getAudioFormat() == android.media.AudioFormat.ENCODING_PCM_FLOAT) {
                    float[] samples = new float[ready.length / 4];
                    ByteBuffer.wrap(ready).order(ByteOrder.LITTLE_ENDIAN).asFloatBuffer().get(samples);
                    // Write mode 0 is AudioTrack.WRITE_BLOCKING, so this thread waits until the
                    // track has room for all the samples.
                    track.write(samples, 0, samples.length, 0);
                } else {
                    track.write(ready, 0, ready.length, 0);
                }
            } catch (Throwable ignored) {
            }
        }

        // Update stats and report the received byte count to the client
        ps.bytesIn += audioData.length;
        // Both counters grow by the received length, not the converted length, and they grow even
        // when the write above threw.
        ps.bytesOut += audioData.length;

        // Every block is answered with a 61 message carrying the channel and the received byte
        // count. The framing is the same as writeReply, inside the same writeLock; it is written
        // inline because writeReply is an instance method and this method is static.
        ValueWrapper ack = new ValueWrapper((byte) 5);
        ack.writeInt(61);
        ack.writeLong(0);
        ack.writeLong(channel);
        ack.writeLong(audioData.length);
        byte[] ackPayload = ack.toByteArray2();
        synchronized (writeLock) {
            byte[] header = new byte[20];
            PulseTags.writeIntLe(header, 0, ackPayload.length);
            PulseTags.writeIntLe(header, 4, 0xFFFFFFFFL);
            PulseTags.writeIntLe(header, 8, 0L);
            PulseTags.writeIntLe(header, 12, 0L);
            PulseTags.writeIntLe(header, 16, 0L);
            out.write(header);
            if (ackPayload.length != 0) out.write(ackPayload);
            out.flush();
        }
    }

    // Factory helper for buffer attributes
    public static BufferAttr computeBufferAttributes(SampleSpec spec, long reqMax, long reqT, long reqPre, long reqMin) {
        // Bytes per sample by format: 0 uses 1, 9 and 10 use 3, 5 to 8 and 11 and 12 use 4, all
        // others 2. These sizes describe the data as the client sends it, before writeAudioData
        // reshapes it.
        final int bytesPerSample;
        switch (spec.format) {
            case 0:
                bytesPerSample = 1;
                break;
            case 9:
            case 10:
                bytesPerSample = 3;
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 11:
            case 12:
                bytesPerSample = 4;
                break;
            default:
                bytesPerSample = 2;
                break;
        }
        // The channel count and rate are floored at 1, so frameBytes and the per-second byte rate
        // stay positive.
        int channels = spec.channels < 1 ? 1 : spec.channels;
        int frameBytes = bytesPerSample * channels;
        if (frameBytes < 1) frameBytes = 1;
        int baseBytesPerSecond = bytesPerSample * channels * (spec.rate < 1 ? 1 : spec.rate);
        // Target ~100ms buffer by default, aligned to whole frames
        int targetFrames = baseBytesPerSecond / 10;
        int computedTLength = (targetFrames / frameBytes) * frameBytes;
        // Floors the result at 16384 bytes for slow or narrow streams; for example, 8-bit mono at
        // 8000 Hz gives 800, which is raised to 16384.
        if (computedTLength < 16 * 1024) computedTLength = 16 * 1024;

        // 4294967295 and non-positive values mean no request. A requested tLength is kept within
        // 4096..262144 bytes, but unlike the computed value it is not rounded to whole frames.
        long tLength = (reqT == 4294967295L || reqT <= 0) ? computedTLength : MathUtil.clamp(reqT, 4096L, 262144L);
        // maxLength never ends up below tLength: the default is twice tLength with a floor of
        // 65536, and a request smaller than tLength is raised to tLength.
        long maxLength = (reqMax == 4294967295L || reqMax <= 0) ? Math.max(tLength * 2, 64 * 1024) : Math.max(reqMax, tLength);
        // minReq defaults to a quarter of tLength with a floor of 4096, and a request is capped at
        // tLength. tLength is at least 4096 after the line above, so the result never exceeds
        // tLength.
        long minReq = (reqMin == 4294967295L || reqMin <= 0) ? Math.max(tLength / 4, 4096) : (reqMin > tLength ? tLength : reqMin);
        // Only the all-ones value counts as unset here, so a request of 0 stays 0. Other requests
        // are capped at tLength, and the default is the smaller of tLength and 8192.
        long preBuf = (reqPre == 4294967295L) ? Math.min(tLength, 8192) : (reqPre > tLength ? tLength : reqPre);
        return new BufferAttr(maxLength, tLength, preBuf, minReq);
    }

    /**
     * More than two channels get an index mask with one bit per channel, so 4 channels give (1 <<
     * 4) - 1 = 15; one or two channels use the positional mask passed in.
     */
    private static android.media.AudioFormat.Builder withChannels(android.media.AudioFormat.Builder b, int count, int mask) {
        return count > 2 ? b.setChannelIndexMask((1 << count) - 1) : b.setChannelMask(mask);
    }

    // Apply global mute to all streams
    public final void setMuted(boolean mute) {
        // The field is set before the loop, so each stream's effective volume is recomputed
        // against the new value; only streams in the server-wide map are updated.
        muted = mute;
        for (Map.Entry<Long, PlaybackStream> e : streamsByIndex.entrySet()) {
            PlaybackStream ps = e.getValue();
            float v = (muted || ps.muted) ? 0.0f : ps.volume;
            ps.sink.setVolume(v);
        }
    }
}
