/*
 * Exposes a host's virtual accessibility nodes to the Android framework. It forwards node
 * creation, focus lookup and actions to the AppPreferences host and unwraps the NodeInfoHolder
 * that the host returns.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class NodeProviderAdapter extends AccessibilityNodeProvider {
    public final AppPreferences host;

    public NodeProviderAdapter(AppPreferences host) {
        this.host = host;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // A null holder from the host means no node exists for this id, so the framework gets null
        // instead of an exception.
        NodeInfoHolder node = this.host.createNodeInfo(virtualViewId);
        if (node == null) {
            return null;
        }
        return node.info;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        // Text search is not supported here; this always returns null.
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int virtualViewId) {
        NodeInfoHolder node = this.host.findFocusedNode(virtualViewId);
        if (node == null) {
            return null;
        }
        return node.info;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.host.performNodeAction(virtualViewId, action, arguments);
    }
}
