/*
 * MeasureResult that reports stored width, height, alignment lines and rulers, and on navigate
 * hands layout coordinates to a converter. getWidth returns pageIndex and getHeight returns
 * pageExtent, so those two fields act as sizes for callers of this interface.
 */
package unnamed;

import java.util.Map;

public final class PageNavigationCallback implements MeasureResult {

    public final int pageIndex;
    public final int pageExtent;
    public final Map contentCallback;
    public final SetupStepFunction info;
    public final LayoutNodeInfo layoutInfo;
    public final MeasureOwner onResult;
    public final Converter pageCount;

    public PageNavigationCallback(int i, int i2, Map map, SetupStepFunction setupStepFunction, LayoutNodeInfo layoutNodeInfo, MeasureOwner measureOwner, Converter converter) {
        this.pageIndex = i;
        this.pageExtent = i2;
        this.contentCallback = map;
        this.info = setupStepFunction;
        this.layoutInfo = layoutNodeInfo;
        this.onResult = measureOwner;
        this.pageCount = converter;
    }

    @Override
    public final void navigate() {
        LayoutNode node = this.onResult.node;
        boolean lookingAhead = this.layoutInfo.isLookingAhead();
        Converter converter = this.pageCount;
        // In a lookahead pass the innermost coordinator's lookahead coordinates are preferred. If
        // there is no lookahead delegate, or the pass is not lookahead, the regular coordinates
        // are sent instead. Each navigate makes exactly one converter call.
        if (lookingAhead) {
            LookaheadDelegate lookahead = ((InnerCoordinator) node.nodeChain.innermost).lookahead;
            if (lookahead != null) {
                converter.apply(lookahead.coordinates);
                return;
            }
        }
        converter.apply(((InnerCoordinator) node.nodeChain.innermost).coordinates);
    }

    @Override
    public final Map getAlignmentLines() {
        return this.contentCallback;
    }

    @Override
    public final int getHeight() {
        return this.pageExtent;
    }

    @Override
    public final Converter getRulers() {
        return this.info;
    }

    @Override
    public final int getWidth() {
        return this.pageIndex;
    }
}
