/*
 * Holds a RemoteAction; calling a() passes the action's PendingIntent to h52.r and returns jm2.a.
 */
package unnamed;

import android.app.RemoteAction;

public final class RemoteActionCallback implements bl0 {

	public final RemoteAction action;

	public RemoteActionCallback(RemoteAction remoteAction) {
		this.action = remoteAction;
	}

	@Override
	public final Object a() {
		h52.r(this.action.getActionIntent());
		return jm2.a;
	}
}
