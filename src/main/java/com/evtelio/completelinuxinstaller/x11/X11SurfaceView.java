/*
 * Renders a native X11 display into an Android surface and forwards Android input and clipboard
 * data to it. The constructor creates a native handle. The surface callbacks and attachServer all
 * lead into syncSurfaceAndConnect, which hands the surface to the bound server and connects over
 * the descriptor the server returns. It then pushes the logical resolution and viewport to the
 * handle. Input methods pass events straight to the handle and skip the call once it is zero.
 * onDetachedFromWindow zeroes the handle and then destroys it, so later guarded calls do nothing.
 */
package com.evtelio.completelinuxinstaller.x11;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import dalvik.annotation.optimization.CriticalNative;
import dalvik.annotation.optimization.FastNative;

import java.nio.charset.StandardCharsets;

import unnamed.AcceptRunnable;
import unnamed.InstanceRunnable;

public class X11SurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "X11SurfaceView";

    public interface ConnectionListener {
        void onConnectionStateChanged(boolean connected);
    }

    static {
        System.loadLibrary("Xlorie");
    }

    long lastServerHeartbeat = 0L;
    /**
     * Native handle from nativeInit. Zero means destroyed, and most methods test it before any
     * native call.
     */
    private long nativePtr;
    /**
     * Read once into a local before use, so a concurrent detachServer cannot null it partway
     * through a call.
     */
    private volatile IX11ServerInterface serverInterface;
    private volatile ConnectionListener connectionListener;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private int surfaceWidth = 0;
    private int surfaceHeight = 0;
    /**
     * Used only when automaticResolution is false and the configured value is positive.
     */
    private int configuredLogicalWidth = 0;
    private int configuredLogicalHeight = 0;
    private boolean automaticResolution = true;
    private int uiScalePercent = 100;
    /**
     * The last sizes pushed to native code. applyViewportAndWindowSize compares against these, and
     * a new connection resets them to zero to force a full resend.
     */
    private int lastSentLogicalWidth = 0;
    private int lastSentLogicalHeight = 0;
    private int lastSentSurfaceWidth = 0;
    private int lastSentSurfaceHeight = 0;
    /**
     * The surface last passed to windowChanged, so a repeated sync does not send the same surface
     * again.
     */
    private Surface attachedSurface = null;
    private boolean hasCenteredInitialCursor = false;

    private final android.graphics.Rect shownViewport = new android.graphics.Rect();
    private float sourceLeft = 0, sourceTop = 0, sourceWidth = 0, sourceHeight = 0;

    /**
     * A window-size change is sent only when the logical size differs from the last one sent. The
     * viewport is reset when either the logical or the surface size changed, and when neither
     * changed no native call is made. For example, a surface going from 1080x2400 to 1200x2400 in
     * automatic mode at 100% changes the logical size as well, so both calls are sent.
     */
    private void applyViewportAndWindowSize() {
        int logicalWidth = getLogicalWidth(), logicalHeight = getLogicalHeight();
        boolean logicalChanged = logicalWidth != lastSentLogicalWidth || logicalHeight != lastSentLogicalHeight;
        boolean surfaceChanged = surfaceWidth != lastSentSurfaceWidth || surfaceHeight != lastSentSurfaceHeight;

        if (logicalChanged) {
            sendWindowChange(nativePtr, logicalWidth, logicalHeight, 60, "LinuxOnAndroid");
        } else if (!surfaceChanged) {
            return;
        }

        setViewport(nativePtr, 0, 0, surfaceWidth, surfaceHeight, logicalWidth, logicalHeight, 0);
        lastSentLogicalWidth = logicalWidth;
        lastSentLogicalHeight = logicalHeight;
        lastSentSurfaceWidth = surfaceWidth;
        lastSentSurfaceHeight = surfaceHeight;
    }

    private boolean clipboardSyncActive = false;
    private String lastClipText = "";
    private boolean suppressNextClipEvent = false;

    /**
     * A change made by applyClipboardText sets suppressNextClipEvent, so that single event is
     * swallowed and the flag cleared instead of echoing the text back. The flag is also cleared
     * while sync is off. Otherwise only an announcement is sent, and the text itself goes out
     * through readClipboardAndSend.
     */
    private final ClipboardManager.OnPrimaryClipChangedListener clipChangedListener = () -> {
        if (!clipboardSyncActive || suppressNextClipEvent) {
            suppressNextClipEvent = false;
            return;
        }
        if (nativePtr != 0 && connected(nativePtr)) sendClipboardAnnounce(nativePtr);
    };

    private final ClipboardManager clipboardManager;

    public X11SurfaceView(Context context) {
        super(context);
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The handle exists before the callback is registered, so the first surfaceCreated already
        // has a live handle.
        nativePtr = nativeInit();
        getHolder().addCallback(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * The native flag is updated on every call. The listener is registered at most once, tracked
     * by clipboardSyncActive, so the repeated enable(true) from each sync does not stack duplicate
     * listeners.
     */
    private void enableClipboardSync(boolean enable) {
        if (nativePtr == 0) return;
        setClipboardSyncEnabled(nativePtr, enable, false);
        if (enable && !clipboardSyncActive && clipboardManager != null) {
            clipboardManager.addPrimaryClipChangedListener(clipChangedListener);
            clipboardSyncActive = true;
        } else if (!enable && clipboardSyncActive && clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(clipChangedListener);
            clipboardSyncActive = false;
        }
    }

    @SuppressWarnings("unused")
    public static void postClipboardRequest(X11SurfaceView view) { view.readClipboardAndSend(); }
    
    /**
     * Sends the first clip item, coerced to text, as UTF-8 and records it in lastClipText, so
     * setClipboardText ignores the same text coming back. An empty clipboard or null text sends a
     * zero-length array instead.
     */
    private void readClipboardAndSend() {
        if (nativePtr == 0) return;
        ClipData clip = clipboardManager.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            CharSequence text = clip.getItemAt(0).coerceToText(getContext());
            if (text != null) {
                lastClipText = text.toString();
                sendClipboardEvent(nativePtr, lastClipText.getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        sendClipboardEvent(nativePtr, new byte[0]);
    }

    @SuppressWarnings("unused")
    public static void postClipboardText(X11SurfaceView view, String text) { view.applyClipboardText(text); }
    
    private void applyClipboardText(String text) {
        // Set before setPrimaryClip so the listener event triggered by this write is skipped.
        suppressNextClipEvent = true;
        clipboardManager.setPrimaryClip(ClipData.newPlainText("X11", text));
    }

    public void setClipboardText(String text) {
        // The new text is recorded before posting, so an identical text arriving before the post
        // runs is dropped too.
        if (clipboardManager == null || text == null || text.equals(lastClipText)) return;
        lastClipText = text;
        mainHandler.post(new AcceptRunnable(this, text, (byte)4));
    }

    public void setConnectionListener(ConnectionListener l) {
        connectionListener = l;
    }

    @SuppressWarnings("unused")
    public void onSyncReply(int i) { }

    /**
     * The state is read on the calling thread, but the listener runs on the main thread. It is
     * checked again inside the post because it may be cleared before the post runs.
     */
    public void onClientConnectedStateChanged() {
        boolean conn = nativePtr != 0 && connected(nativePtr);
        if (connectionListener != null) mainHandler.post(() -> {
            if (connectionListener != null) connectionListener.onConnectionStateChanged(conn);
        });
    }

    @SuppressWarnings("unused")
    public void resetIme() { }

    /**
     * Nothing happens until a server is bound, the handle is live and the surface is valid with a
     * positive size. The steps run in this order: attach the surface to the server, connect if
     * needed, push sizes, center the cursor once per attach, enable clipboard sync, notify the
     * listener. Any failure, including a RemoteException, is logged and swallowed.
     */
    private void syncSurfaceAndConnect() {
        IX11ServerInterface iX11ServerInterface = serverInterface;
        Surface surface = getHolder().getSurface();

        if (iX11ServerInterface != null && nativePtr != 0 && surface != null && surface.isValid() && surfaceWidth > 0 && surfaceHeight > 0) {
            try {
                if (attachedSurface != surface) {
                    iX11ServerInterface.windowChanged(surface);
                    attachedSurface = surface;
                }

                if (!connected(nativePtr)) {
                    ParcelFileDescriptor parcelFileDescriptor = iX11ServerInterface.getXConnection();
                    if (parcelFileDescriptor != null) {
                        // detachFd hands ownership of the descriptor to native code, so the
                        // ParcelFileDescriptor no longer closes it. The zeroed sizes make the new
                        // connection receive the window size.
                        connect(nativePtr, parcelFileDescriptor.detachFd());
                        lastSentLogicalWidth = 0;
                        lastSentLogicalHeight = 0;
                        lastSentSurfaceWidth = 0;
                        lastSentSurfaceHeight = 0;
                    }
                    // Runs on every attempt while disconnected, even when the server returned no
                    // descriptor.
                    setFiltering(nativePtr, 0x2601); // GL_LINEAR
                }

                applyViewportAndWindowSize();

                if (!hasCenteredInitialCursor) {
                    // Coordinates are absolute logical pixels, so a 1280x720 screen puts the
                    // cursor at (640, 360).
                    sendPointerMove(getLogicalWidth() / 2f, getLogicalHeight() / 2f, false); // center initial cursor once
                    hasCenteredInitialCursor = true;
                }

                enableClipboardSync(true);
                ConnectionListener listener = connectionListener;
                // Called directly on the calling thread here, unlike the posted call in
                // onClientConnectedStateChanged.
                if (listener != null) listener.onConnectionStateChanged(connected(nativePtr));
            } catch (Throwable e) {
                Log.e(TAG, "Failed to sync X11 surface or connect", e);
            }
        }
    }

    /**
     * Returns early only when the same server is already connected with this surface attached. If
     * the surface is not usable yet, the next surface callback performs the sync.
     */
    public void attachServer(IX11ServerInterface iX11ServerInterface) {
        Surface surface = getHolder().getSurface();
        if (this.serverInterface == iX11ServerInterface && nativePtr != 0 && connected(nativePtr) && surface != null && attachedSurface == surface) return;
        this.serverInterface = iX11ServerInterface;
        if (surface != null && surface.isValid() && surfaceWidth > 0 && surfaceHeight > 0) syncSurfaceAndConnect();
    }

    public void configureResolution(int width, int height, boolean automatic, int scalePercent) {
        // The scale is clamped before the comparison, so 500 and 300 count as the same setting.
        // New settings apply immediately only with a live handle and a known surface size;
        // otherwise they apply at the next sync.
        int safeScalePercent = Math.max(75, Math.min(300, scalePercent));
        if (configuredLogicalWidth == width && configuredLogicalHeight == height && automaticResolution == automatic && uiScalePercent == safeScalePercent) return;
        configuredLogicalWidth = width;
        configuredLogicalHeight = height;
        automaticResolution = automatic;
        uiScalePercent = safeScalePercent;

        if (nativePtr != 0 && surfaceWidth > 0 && surfaceHeight > 0) applyViewportAndWindowSize();
    }

    /**
     * Automatic mode, or a configured width that is not positive, divides the surface width by the
     * scale. It returns 1280 before the surface size is known. For example, a 2400 surface at 150%
     * gives 1600, and a 2401 surface at 100% gives 2400 after clamping.
     */
    public int getLogicalWidth() { return automaticResolution || configuredLogicalWidth <= 0 ? (surfaceWidth <= 0 ? 1280 : clampLogicalDimension(Math.round(surfaceWidth / (uiScalePercent / 100f)))) : configuredLogicalWidth; }

    /**
     * Same rule as the width, with a 720 fallback. For example, a 1080 surface at 300% gives 360.
     */
    public int getLogicalHeight() { return automaticResolution || configuredLogicalHeight <= 0 ? (surfaceHeight <= 0 ? 720 : clampLogicalDimension(Math.round(surfaceHeight / (uiScalePercent / 100f)))) : configuredLogicalHeight; }

    /**
     * Rounds down to an even value and then clamps to 320..3840. For example, 3901 becomes 3900
     * and then 3840, and 101 becomes 320.
     */
    private static int clampLogicalDimension(int value) { return Math.max(320, Math.min(3840, (value / 2) << 1)); }

    /**
     * Clears the server and attached surface before the remote call, so later callbacks see no
     * server. It also re-arms the cursor centering. The native connection itself is left
     * untouched.
     */
    public void detachServer() {
        IX11ServerInterface iX11ServerInterface = serverInterface;
        serverInterface = null;
        attachedSurface = null;
        hasCenteredInitialCursor = false;
        if (iX11ServerInterface != null) {
            try { iX11ServerInterface.windowChanged(null); } catch (RemoteException ignored) { }
        }
    }

    @Override public void onDetachedFromWindow() {
        // Runs while the handle is still live, since enableClipboardSync does nothing once the
        // handle is zero.
        enableClipboardSync(false);
        detachServer();
        long finalNativePtr = nativePtr;
        // Zeroed before destroying, so guarded methods stop using the freed handle.
        nativePtr = 0;
        if (finalNativePtr != 0) nativeDestroy(finalNativePtr);
        super.onDetachedFromWindow();
    }

    public void requestClipboard() {
        if (clipboardManager == null || nativePtr == 0) return;
        mainHandler.post(new InstanceRunnable(this, (byte)16));
    }

    public void sendDirectTouch(int lorieEvent, int pointerId, int normalizedX, int normalizedY) {
        if (nativePtr != 0) sendTouchEvent(nativePtr, lorieEvent, pointerId, normalizedX, normalizedY);
    }

    public boolean sendHardwareKey(int scanCode, int keyCode, boolean down) { return nativePtr != 0 && sendKeyEvent(nativePtr, scanCode, keyCode, down); }

    public void sendPointerButton(float deltaX, float deltaY, int lorieButton, boolean down, boolean relative) {
        if (nativePtr != 0) sendMouseEvent(nativePtr, deltaX, deltaY, lorieButton, down, relative);
    }

    @FastNative private native void sendMouseEvent(long ptr, float x, float y, int whichButton, boolean buttonDown, boolean relative);
    @FastNative private native boolean sendKeyEvent(long ptr, int scanCode, int keyCode, boolean keyDown);
    @FastNative private native void sendTouchEvent(long ptr, int action, int id, int x, int y);

    public void sendPointerMove(float deltaX, float deltaY, boolean relative) {
        // Button 0 with down set to false is pure motion. With relative set, the values are deltas
        // rather than positions.
        if (nativePtr != 0) sendMouseEvent(nativePtr, deltaX, deltaY, 0, false, relative);
    }

    public void sendScroll(float motionY, float wheelDeltaY) {
        // Passes button code 4 in relative mode, with motionY and wheelDeltaY in the x and y
        // slots.
        if (nativePtr != 0) sendMouseEvent(nativePtr, motionY, wheelDeltaY, 4, false, true);
    }

    public void sendUtf8Text(String text) {
        if (nativePtr != 0 && text != null && !text.isEmpty()) sendTextEvent(nativePtr, text.getBytes(StandardCharsets.UTF_8));
    }

    public void setRendererViewport(int left, int top, int width, int height, float startLeft, float startTop, float totalWidth, float totalHeight) {
        // Only records the rectangle and the source region; no native call is made here.
        shownViewport.set(left, top, left + width, top + height);
        sourceLeft = startLeft;
        sourceTop = startTop;
        sourceWidth = totalWidth;
        sourceHeight = totalHeight;
    }

    @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Sizes are forced to at least 1, so the positive-size check in sync passes even when a
        // zero size is reported.
        surfaceWidth = Math.max(1, width);
        surfaceHeight = Math.max(1, height);
        syncSurfaceAndConnect();
    }

    @Override public void surfaceCreated(SurfaceHolder holder) {
        Rect frame = holder.getSurfaceFrame();
        // Uses the frame size because surfaceChanged has not yet delivered dimensions.
        surfaceWidth = Math.max(1, frame.width());
        surfaceHeight = Math.max(1, frame.height());
        syncSurfaceAndConnect();
    }

    @Override public void surfaceDestroyed(SurfaceHolder holder) {
        // Forgetting the attached surface makes the next sync resend the new one. The server
        // binding is kept, so a recreated surface reattaches to the same server.
        attachedSurface = null;
        IX11ServerInterface server = serverInterface;
        if (server != null) {
            try { server.windowChanged(null); } catch (RemoteException ignored) { }
        }
    }

    @FastNative private static native void connect(long serverFD, int clientFD);
    @CriticalNative private static native boolean connected(long serverFD);
    @CriticalNative private static native boolean requestConnection(long serverFD);
    @FastNative private static native void startLogcat(long serverFD, int fd);
    @CriticalNative public static native long getLastInputTimestamp();
    @CriticalNative public static native void markUserActivity();
    @FastNative private native void nativeDestroy(long serverFD);
    @FastNative private native void requestStylusEnabled(long serverFD, boolean enabled);
    @FastNative private native void sendSync(long serverFD, int delay);
    @FastNative private native boolean getCursorState(long serverFD, int[] dst);
    @FastNative private native long getCursorPosition(long serverFD);
    @FastNative private native long nativeInit();
    @FastNative private native void sendLockKeysState(long serverFD, int lockKeys);
    @FastNative private native void sendTextEvent(long serverFD, byte[] utf8Text);

    @SuppressWarnings("unused")
    static class CriticalNativeProbe {
        public CriticalNativeProbe() { }

        @CriticalNative
        public static native boolean probe(long ptr);
    }

    @FastNative
    private native void sendWindowChange(long nativePtr, int width, int height, int framerate, String name);

    @FastNative
    private native void sendClipboardEvent(long nativePtr, byte[] data);

    @FastNative
    private native void sendClipboardAnnounce(long nativePtr);

    @FastNative
    private native void setClipboardSyncEnabled(long nativePtr, boolean enable, boolean manualSync);

    @FastNative
    private native void setViewport(long nativePtr, int offsetX, int offsetY, int wwidth, int wheight, int width, int height, int pure);

    @FastNative
    private native void setFiltering(long nativePtr, int flt);

    @FastNative
    private native void setZoomAnchor(long nativePtr, float x, float y, float pivotX, float pivotY);

    @FastNative
    private native void clearZoomAnchor(long nativePtr);

    @FastNative
    private native void setFollowCursorPan(long nativePtr, boolean enable);

    @FastNative
    private native void setRendererZoom(long nativePtr, int scale);

    @FastNative
    private native void sendStylusEvent(long nativePtr, float x, float y, int pressure, int tiltX, int tiltY, int orientation, int buttons, boolean eraser, boolean mouse);

}
