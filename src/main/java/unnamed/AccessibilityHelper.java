/*
 * Static pass-throughs to Android accessibility and text APIs, so callers reach each platform call
 * through one plain method. getRangeForRect also picks how text is split: granularity 1 uses the
 * layout's own segments, and any other value uses grapheme clusters.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityHelper {

    public static CharSequence getContainerTitle(AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.getContainerTitle();
    }

    public static boolean isRequestFromAccessibilityTool(AccessibilityManager manager) {
        return manager.isRequestFromAccessibilityTool();
    }

    public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.isAccessibilityDataSensitive();
    }

    public static void setAccessibilityDataSensitive(AccessibilityNodeInfo nodeInfo, boolean data) {
        nodeInfo.setAccessibilityDataSensitive(data);
    }

    public static void setAccessibilityEventDataSensitive(AccessibilityEvent event, boolean data) {
        event.setAccessibilityDataSensitive(data);
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    public static void getBoundsInWindow(AccessibilityNodeInfo nodeInfo, Rect outBounds) {
        nodeInfo.getBoundsInWindow(outBounds);
    }

    public static int[] getRangeForRect(EditableLayout layout, RectF rect,
                                        int granularity, LambdaWrapper consumer) {
        SegmentFinder segmentFinder;
        // Only the value 1 selects the custom segment source built from the text and layout.j();
        // every other granularity falls back to grapheme clusters measured with layout.a.
        if (granularity == 1) {
            segmentFinder = new SegmentFinderAdapter(new SegmentSource(
                    layout.f.getText(),
                    layout.j(),
                    (byte) 29
            ));
        } else {
            segmentFinder = new GraphemeClusterSegmentFinder(
                    layout.f.getText(), layout.a);
        }

        // The platform returns a start and end pair, or null when no segment falls inside rect.
        // Each candidate segment's bounds are passed to consumer, whose answer decides whether
        // that segment counts.
        return layout.f.getRangeForRect(
                rect, segmentFinder,
                (sp, ep) -> consumer.invoke(sp, ep)
        );
    }
}
