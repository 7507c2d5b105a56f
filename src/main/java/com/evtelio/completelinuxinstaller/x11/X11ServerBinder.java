/*
 * Binder stub that lets clients reach the X11 server service. Window, cursor-window and connection
 * requests go to the service's bridge, while readiness and the startup error are read from service
 * fields. stopServer stops the service and then posts a delayed task on its main handler.
 */
package com.evtelio.completelinuxinstaller.x11;

import android.os.ParcelFileDescriptor;
import android.view.Surface;

import java.io.File;

import unnamed.StaticTaskRunnable;

public final class X11ServerBinder extends IX11ServerInterface.Stub {
    public final X11ServerService service;

    public X11ServerBinder(X11ServerService service) {
        this.service = service;
    }

    @Override
    public final void windowChanged(Surface surface) {
        service.bridge.windowChanged(surface);
    }

    @Override
    public final void cursorWindowChanged(Surface surface) {
        service.bridge.cursorWindowChanged(surface);
    }

    @Override
    public final ParcelFileDescriptor getXConnection() {
        return service.bridge.getXConnection();
    }

    @Override
    public final boolean isConnected() {
        return X11ServerBridge.connected();
    }

    @Override
    public final boolean isServerReady() {
        // Falls back to checking whether the socket file exists, and returns false when no path is
        // set.
        if (service.serverReady) return true;
        String socketPath = service.socketPath;
        if (socketPath == null) return false;
        return new File(socketPath).exists();
    }

    @Override
    public final String getStartupError() {
        return service.startupError;
    }

    @Override
    public final void stopServer() {
        service.stopSelf();
        service.mainHandler.postDelayed(new StaticTaskRunnable((byte)1), 50);
    }
}
