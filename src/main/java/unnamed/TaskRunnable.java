/*
 * Runs one of three jobs chosen by mode, with first, index and second holding that job's inputs.
 * Mode 0 hands a SyncResult value for a request code to a ResultRegistry, either to the registered
 * callback or into its pending results. Mode 1 reports an IntentSender.SendIntentException to the
 * registry as an ordinary result. Mode 2 serves one client socket of a PulseAudioTcpServer: it
 * reads frames until the stream ends, sends control frames to handleCommand and all others to
 * writeAudioData, and on every exit unregisters the socket and releases each stream the client
 * opened.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;

import java.io.EOFException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskRunnable implements Runnable {
    /**
     * Values 0 and 1 come only from the registry constructor's argument; the socket constructor
     * always sets 2, and run treats any value other than 0 or 1 as the socket job.
     */
    public final byte mode;
    /**
     * Registry for modes 0 and 1, server for mode 2; run casts it to match the mode, so a
     * mismatched mode throws ClassCastException.
     */
    public final Object first;
    public final int index;
    /**
     * SyncResult for mode 0, SendIntentException for mode 1, Socket for mode 2.
     */
    public final Object second;

    public TaskRunnable(PulseAudioTcpServer server, Socket socket, int clientId) {
        this.mode = 2;
        this.first = server;
        this.second = socket;
        this.index = clientId;
    }

    public TaskRunnable(ResultRegistry registry, int index, Object result, byte mode) {
        this.mode = mode;
        this.first = registry;
        this.index = index;
        this.second = result;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ResultRegistry registry = (ResultRegistry) this.first;
                int id = this.index;
                Object value = ((SyncResult) this.second).value;
                // Request codes with no mapped key are ignored, and the value is not stored
                // anywhere.
                String str = (String) registry.keysByRequestCode.get(id);
                if (str != null) {
                    CallbackEntry callbackEntry = (CallbackEntry) registry.callbacksByKey.get(str);
                    ResultCallback resultCallback = callbackEntry != null ? callbackEntry.callback : null;
                    if (resultCallback != null) {
                        // Only a key still marked as launched receives the value, and removing it
                        // consumes the mark, so a second result for the same key is dropped.
                        if (registry.launchedKeys.remove(str)) {
                            ((Converter) ((MutableState2) resultCallback.handlerState).getValue()).convert(value);
                            return;
                        }
                        return;
                    }
                    // With no callback registered, the value is parked under its key in
                    // parsedResults after any pendingResults entry for that key is cleared.
                    registry.pendingResults.remove(str);
                    registry.parsedResults.put(str, value);
                    return;
                }
                return;
            }
            case 1: {
                ResultRegistry registry = (ResultRegistry) this.first;
                int requestCode = this.index;
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) this.second;
                // Result code 0 plus an Intent carrying the exception under the
                // send-intent-exception extra lets the normal result path see the failure for
                // requestCode.
                registry.dispatchResult(requestCode, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
                return;
            }
            default: {
                PulseAudioTcpServer server = (PulseAudioTcpServer) this.first;
                Socket socket = (Socket) this.second;
                int clientId = this.index;
                // Streams this client created, keyed by the same index used in
                // server.streamsByIndex; the handlers fill it and every exit path empties it.
                ConcurrentHashMap streamsByRemoteIndex = new ConcurrentHashMap();
                // One lock object per client, passed to both handleCommand and writeAudioData
                // along with the same output stream.
                Object outLock = new Object();
                try {
                    // Disables Nagle's algorithm so small replies leave at once instead of waiting
                    // to be batched.
                    socket.setTcpNoDelay(true);
                    InputStream pstreamIn = socket.getInputStream();
                    OutputStream pstreamOutRaw = socket.getOutputStream();
                    // The loop also stops when readFrame returns null; an exception leaves through
                    // the catch blocks below.
                    while (server.running && !socket.isClosed()) {
                        PstreamFrame frame = PstreamFrameKt.readFrame(pstreamIn);
                        if (frame == null) {
                            break;
                        }
                        long channel = frame.channel;
                        byte[] payload = frame.payload;
                        // Channel 0xFFFFFFFF carries control commands, any other channel carries audio.
                        if (channel == 4294967295L) {
                            server.handleCommand(payload, pstreamOutRaw, outLock, clientId, streamsByRemoteIndex);
                        } else {
                            PulseAudioTcpServer.writeAudioData(channel, payload, pstreamOutRaw, outLock, streamsByRemoteIndex);
                        }
                    }
                } catch (EOFException e) {
                    // An EOFException means the client stream ended; cleanup matches the normal
                    // exit path except that nothing is logged.
                    server.clientSockets.remove(socket);
                    try {
                        socket.close();
                    } catch (Throwable th2) {
                    }
                    // Each stream this client owns is removed from the server-wide map and its
                    // output released, so a departed client leaves no registered streams behind.
                    for (Map.Entry entry2 : (Set<Map.Entry>) streamsByRemoteIndex.entrySet()) {
                        long indexVal2 = ((Number) entry2.getKey()).longValue();
                        PlaybackStream stream2 = (PlaybackStream) entry2.getValue();
                        server.streamsByIndex.remove(Long.valueOf(indexVal2));
                        stream2.output.release();
                    }
                    streamsByRemoteIndex.clear();
                    return;
                } catch (Throwable th3) {
                    // Failures that occur after the server has stopped running are not logged.
                    if (server.running) {
                        try {
                            Log.d("PulseAudioTcpServer", "PulseAudio client #" + clientId + " closed: " + th3.getMessage());
                        } catch (Throwable th5) {
                        }
                    }
                    server.clientSockets.remove(socket);
                    try {
                        socket.close();
                    } catch (Throwable th4) {
                    }
                    for (Map.Entry entry3 : (Set<Map.Entry>) streamsByRemoteIndex.entrySet()) {
                        long indexVal3 = ((Number) entry3.getKey()).longValue();
                        PlaybackStream stream3 = (PlaybackStream) entry3.getValue();
                        server.streamsByIndex.remove(Long.valueOf(indexVal3));
                        stream3.output.release();
                    }
                    streamsByRemoteIndex.clear();
                    return;
                }
                // Reached when the loop ends normally: a null frame, a stopped server or a closed
                // socket.
                server.clientSockets.remove(socket);
                try {
                    socket.close();
                } catch (Throwable th) {
                }
                for (Map.Entry entry : (Set<Map.Entry>) streamsByRemoteIndex.entrySet()) {
                    long indexVal = ((Number) entry.getKey()).longValue();
                    PlaybackStream stream = (PlaybackStream) entry.getValue();
                    server.streamsByIndex.remove(Long.valueOf(indexVal));
                    stream.output.release();
                }
                streamsByRemoteIndex.clear();
                return;
            }
        }
    }
}
