/*
 * A client for the RFB (VNC) protocol that mirrors a remote desktop into an Android Bitmap.
 * connect drops any earlier connection and launches an InitTask in scope. readServerMessages loops
 * over incoming messages, draws rectangles into framebuffer, and publishes size, frame time and
 * cut text through the d82 states. After each frame it asks for the next incremental update. Input
 * is sent by launching tasks that write to the output stream captured at call time.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;

public final class VncClient {
    public int width;
    public int height;
    public String desktopName;
    /**
     * Replaced whenever a desktop-size rectangle arrives. It is volatile so that the new Bitmap is
     * visible across threads.
     */
    public volatile Bitmap framebuffer;

    public final ly scope;
    public final d82 desktopSizeState;
    public final uq1 desktopSizeFlow;
    public final d82 lastFrameTimeState;
    public final uq1 lastFrameTimeFlow;
    public final d82 errorState;
    public Socket socket;
    public DataInputStream input;
    public DataOutputStream output;
    public u72 connectionJob;
    /**
     * Receive buffer of four bytes per pixel, kept in step with pixels. Both arrays grow together
     * and never shrink.
     */
    public byte[] pixelBuffer;
    public int[] pixels;

    public VncClient() {
        n20 dispatcher = v70.a;
        d20 context = d20.g;
        p92 spread = d62.a();
        scope = f3.j(t3.B(context, spread));
        desktopSizeState = iu2.i(NoDesktop.INSTANCE);
        desktopSizeFlow = new uq1(desktopSizeState);
        lastFrameTimeState = iu2.i(0L);
        lastFrameTimeFlow = new uq1(lastFrameTimeState);
        errorState = iu2.i(null);
        // Until the server reports a size, 1280 x 720 is assumed, which gives 921600 pixels and
        // 3686400 buffer bytes.
        width = 1280;
        height = 720;
        desktopName = "Linux Desktop";
        pixelBuffer = new byte[1280 * 720 * 4];
        pixels = new int[1280 * 720];
    }

    /**
     * FramebufferUpdateRequest (type 3) for the whole screen from 0,0. Incremental 1 asks only for
     * changed areas. The write is locked on out so the ten bytes stay together, and any failure is
     * ignored.
     */
    public static void sendUpdateRequest(DataOutputStream out, boolean incremental, int width, int height) {
        try {
            synchronized (out) {
                out.writeByte(3);
                out.writeByte(incremental ? 1 : 0);
                out.writeShort(0);
                out.writeShort(0);
                out.writeShort(width);
                out.writeShort(height);
                out.flush();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * SetEncodings (type 2): one padding byte, then a count of 3, which must match the three
     * encodings written below.
     */
    public static void sendSetEncodings(DataOutputStream out) throws IOException {
        out.writeByte(2);
        out.writeByte(0);
        out.writeShort(3);
        // raw pixels
        out.writeInt(0);
        // copy from another rectangle
        out.writeInt(1);
        // desktop resize
        out.writeInt(-223);
        out.flush();
    }

    /**
     * SetPixelFormat (type 0): 32 bits per pixel, depth 24, little-endian, true colour, 255
     * maxima, and red, green and blue shifts of 16, 8 and 0. With this format each pixel arrives
     * as the bytes blue, green, red, unused, which is the order the raw decoder expects.
     */
    public static void sendPixelFormat(DataOutputStream out) throws IOException {
        out.writeByte(0);
        out.writeByte(0);
        out.writeByte(0);
        out.writeByte(0);
        out.writeByte(32);
        out.writeByte(24);
        out.writeByte(0);
        out.writeByte(1);
        out.writeShort(0xFF);
        out.writeShort(0xFF);
        out.writeShort(0xFF);
        out.writeByte(16);
        out.writeByte(8);
        out.writeByte(0);
        out.writeByte(0);
        out.writeByte(0);
        out.writeByte(0);
        out.flush();
    }

    /**
     * Long arithmetic keeps x + w and w * h * 4 from overflowing. For example, x 1200 with w 100
     * against a width of 1280 gives 1300 and throws.
     */
    private static void checkRectangle(int x, int y, int w, int h, int fbWidth, int fbHeight) throws IOException {
        if ((long) x + w > fbWidth || (long) y + h > fbHeight || (long) w * h * 4 > Integer.MAX_VALUE) {
            throw new IOException("Rectangle " + w + " x " + h + " at " + x + "," + y
                    + " exceeds framebuffer " + fbWidth + " x " + fbHeight);
        }
    }

    public final void closeStreams() {
        // Each close has its own try, so one failure does not skip the rest.
        try {
            if (input != null) input.close();
        } catch (Exception ignored) { }
        try {
            if (output != null) output.close();
        } catch (Exception ignored) { }
        try {
            if (socket != null) socket.close();
        } catch (Exception ignored) { }
        input = null;
        output = null;
        socket = null;
    }

    /**
     * The old job gets a(null) and its socket is closed before the new task is launched, and the
     * size state returns to NoDesktop.
     */
    public final void connect(String address) {
        if (connectionJob != null) connectionJob.a(null);
        connectionJob = null;
        closeStreams();
        desktopSizeState.j(null, NoDesktop.INSTANCE);
        InitTask task = new InitTask(this, address, null, (byte) 8);
        connectionJob = t4.H(scope, null, task, 3);
    }

    public final void readServerMessages(DataInputStream in, DataOutputStream out) throws IOException {
        while (f3.L(scope) && socket != null && socket.isConnected()) {
            int messageType = in.readUnsignedByte();
            switch (messageType) {
                case 0: {
                    // FramebufferUpdate: one padding byte, then a rectangle count. Each rectangle
                    // has an x, y, w, h header followed by its encoding.
                    in.readByte();
                    int numRects = in.readUnsignedShort();
                    for (int i = 0; i < numRects; i++) {
                        int x = in.readUnsignedShort();
                        int y = in.readUnsignedShort();
                        int w = in.readUnsignedShort();
                        int h = in.readUnsignedShort();
                        int encoding = in.readInt();
                        // A DesktopSize rectangle sets the new bounds and replaces framebuffer
                        // with a blank Bitmap, so later rectangles are checked against the new
                        // size.
                        if (encoding == -223) {
                            width = w;
                            height = h;
                            Log.d("VncClient", "Desktop resized to: " + w + " x " + h);
                            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                            framebuffer = bitmap;
                            desktopSizeState.j(null, new DesktopInfo(w, h, desktopName));
                        } else if (encoding == 0) {
                            checkRectangle(x, y, w, h, width, height);
                            int pixelCount = w * h;
                            int bytesNeeded = pixelCount * 4;
                            // The buffers are grown only when this rectangle needs more than
                            // pixelBuffer holds.
                            if (bytesNeeded > pixelBuffer.length) {
                                pixelBuffer = new byte[bytesNeeded];
                                pixels = new int[pixelCount];
                            }
                            in.readFully(pixelBuffer, 0, bytesNeeded);
                            int index = 0;
                            // Each pixel is rebuilt as opaque ARGB. For example, the bytes 0x10,
                            // 0x20, 0x30, 0x00 give 0xFF302010.
                            for (int p = 0; p < pixelCount; p++) {
                                int b = pixelBuffer[index] & 0xFF;
                                int g = pixelBuffer[index+1] & 0xFF;
                                int r = pixelBuffer[index+2] & 0xFF;
                                int a = 0xFF;
                                pixels[p] = (a << 24) | (r << 16) | (g << 8) | b;
                                index += 4;
                            }
                            Bitmap bitmap = framebuffer;
                            // Until the first resize rectangle arrives, framebuffer is null, so
                            // decoded pixels are not drawn.
                            if (bitmap != null) {
                                bitmap.setPixels(pixels, 0, w, x, y, w, h);
                            }
                        } else if (encoding == 1) {
                            int srcX = in.readUnsignedShort();
                            int srcY = in.readUnsignedShort();
                            checkRectangle(x, y, w, h, width, height);
                            checkRectangle(srcX, srcY, w, h, width, height);
                            Bitmap bitmap = framebuffer;
                            if (bitmap != null) {
                                // Copying through a temporary array means overlapping regions
                                // still read the original pixels.
                                int[] copyPixels = new int[w * h];
                                bitmap.getPixels(copyPixels, 0, w, srcX, srcY, w, h);
                                bitmap.setPixels(copyPixels, 0, w, x, y, w, h);
                            }
                        } else {
                            Log.w("VncClient", "Unsupported RFB encoding received: " + encoding);
                        }
                    }
                    // After all rectangles, the frame time is published and the next full-size
                    // incremental update is requested.
                    lastFrameTimeState.j(null, System.currentTimeMillis());
                    sendUpdateRequest(out, true, width, height);
                    break;
                }
                case 1: {
                    in.readByte();
                    in.readUnsignedShort();
                    int numColors = in.readUnsignedShort();
                    in.skipBytes(numColors * 6);
                    break;
                }
                case 2: {
                    break;
                }
                // ServerCutText: the length is rejected if negative, and the text is read in
                // chunks of at most 8192 bytes. If the stream ends early, EOFException is thrown.
                case 3: {
                    in.skipBytes(3);
                    int len = in.readInt();
                    if (len < 0) throw new IOException("Invalid cut text length: " + len);
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] chunk = new byte[8192];
                    int remaining = len;
                    while (remaining > 0) {
                        int n = in.read(chunk, 0, Math.min(chunk.length, remaining));
                        if (n < 0) throw new EOFException();
                        buffer.write(chunk, 0, n);
                        remaining -= n;
                    }
                    String text = new String(buffer.toByteArray(), co.c);
                    errorState.j(null, text);
                    break;
                }
                default:
                    Log.w("VncClient", "Unknown server message type: " + messageType);
                    break;
            }
        }
    }

    public final void sendPointerEvent(int buttonMask, int x, int y) {
        // Reading output once means a concurrent closeStreams cannot null it between the check and
        // the task. When not connected, the method returns silently.
        DataOutputStream outLocal = output;
        if (outLocal == null) return;
        PointerEventTask task = new PointerEventTask(buttonMask, this, x, outLocal, y, null);
        t4.H(scope, null, task, 3);
    }

    public final void sendKeyEvent(int keysym, boolean down) {
        DataOutputStream outLocal = output;
        if (outLocal == null) return;
        KeyEventTask task = new KeyEventTask(outLocal, down, keysym, null);
        t4.H(scope, null, task, 3);
    }
}
