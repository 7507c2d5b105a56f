/*
 * Bridges Android service binding to the app. On connect, the binder is wrapped as an
 * IX11ServerInterface and handed to the connector. On disconnect, the view model's server state is
 * set to null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.evtelio.completelinuxinstaller.x11.IX11ServerInterface;

public final class X11ServiceConnection implements ServiceConnection {
    public final hr connector;
    public final DesktopSessionManager viewModel;

    public X11ServiceConnection(hr connector, DesktopSessionManager viewModel) {
        this.connector = connector;
        this.viewModel = viewModel;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        IBinder binder = iBinder;
        // AIDL asInterface returns null for a null binder, which the check below guards against.
        IX11ServerInterface asInterface = IX11ServerInterface.Stub.asInterface(binder);
        wu0 connector = this.connector;
        // U runs only when S() is false and the interface exists; otherwise the connector is left
        // untouched.
        if (!connector.S() && asInterface != null) {
            connector.U(asInterface);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Only the view model's state is cleared here; the connector is not told of the
        // disconnect.
        this.viewModel.serverState.i(null);
    }
}
