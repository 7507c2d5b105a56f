/*
 * Result of measuring a layout. The size, alignment lines and rulers are stored as given, and the
 * placement block runs only when placeChildren is called.
 */
package unnamed;

import java.util.Map;

public final class MeasureResultImpl implements LayoutMeasureResult
{
    public final int width;
    public final int height;
    public final Map alignmentLines;
    /**
     * Stored as a SetupStepFunction but returned by getRulers as a Converter.
     */
    public final SetupStepFunction rulers;
    public final Converter placementBlock;
    public final PlacementScope placementScope;

    public MeasureResultImpl(final int width, final int height, final Map alignmentLines, final SetupStepFunction rulers, final Converter placementBlock, final PlacementScope placementScope) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.rulers = rulers;
        this.placementBlock = placementBlock;
        this.placementScope = placementScope;
    }

    @Override
    public final void placeChildren() {
        final PlacementTarget target = this.placementScope.target;
        this.placementBlock.invoke(target);
    }

    @Override
    public final Map getAlignmentLines() {
        return this.alignmentLines;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final Converter getRulers() {
        return this.rulers;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
