/*
 * Insets implementation backed by a platform WindowInsets that answers bounding-rect queries by
 * converting the library's type mask with InsetsTypes.toPlatformType and asking the platform
 * object; refresh does nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class BoundingRectsInsets extends InsetsApiImpl {
    @Override
    public final void refresh() {
    }

    public BoundingRectsInsets(LayoutSource layoutSource, WindowInsets windowInsets) {
        super(layoutSource, windowInsets);
    }

    public BoundingRectsInsets(LayoutSource layoutSource, BoundingRectsInsets boundingRectsInsets) {
        super(layoutSource, boundingRectsInsets);
    }

    @Override
    public final List<Rect> getBoundingRects(int i) {
        List<Rect> boundingRects;
        // this.insets must hold a WindowInsets or the cast throws ClassCastException; the list
        // comes straight from the platform.
        boundingRects = ((WindowInsets) this.insets).getBoundingRects(InsetsTypes.toPlatformType(i));
        return boundingRects;
    }

    @Override
    public final List<Rect> getBoundingRectsIgnoringVisibility(int i) {
        List<Rect> boundingRectsIgnoringVisibility;
        boundingRectsIgnoringVisibility = ((WindowInsets) this.insets).getBoundingRectsIgnoringVisibility(InsetsTypes.toPlatformType(i));
        return boundingRectsIgnoringVisibility;
    }
}
