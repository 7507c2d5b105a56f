/*
 * Measure scope for lazy layouts that subcomposes each item on demand and remembers the result per
 * index. Density, unit conversion and layout calls are all forwarded to the wrapped
 * SubcomposeScope.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class CachingMeasureScope implements MeasureScope {
    public final ContentFactory factory;
    public final SubcomposeScope density;
    /**
     * Obtained once in the constructor by invoking the factory's itemProvider. Every later key and
     * content-type lookup uses this same provider.
     */
    public final ItemProvider itemContentFactory;
    public final IntObjectCache placeablesCache;

    public CachingMeasureScope(ContentFactory contentFactory, SubcomposeScope subcomposeScope) {
        this.factory = contentFactory;
        this.density = subcomposeScope;
        this.itemContentFactory = (ItemProvider) contentFactory.itemProvider.invoke();
        CollectionSupport.init();
        this.placeablesCache = new IntObjectCache();
    }

    @Override
    public final float getDensity() {
        return this.density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.density.getFontScale();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.density.getLayoutDirection();
    }

    // Subcomposes an item once and caches its measurables by index
    public final List getPlaceables(int index) {
        IntObjectCache cache = this.placeablesCache;
        // A cache hit returns the stored list without subcomposing again. That list stays in place
        // for the life of this scope, because nothing here removes entries.
        List list = (List) cache.get(index);
        if (list != null) {
            return list;
        }
        ItemProvider provider = this.itemContentFactory;
        // The same key goes into createContent and into subcompose, so the item's content and its
        // subcomposition share one identity.
        Object key = provider.getKey(index);
        Object contentType = provider.getContentType(index);
        ComposableContent content = this.factory.createContent(index, key, contentType);
        List measurables = this.density.subcompose(content, key);
        // The entry is stored only after subcompose returns. If subcompose throws, nothing is
        // cached and the next call for that index retries.
        cache.set(index, measurables);
        return measurables;
    }

    @Override
    public final int roundToPx(long l) {
        return this.density.roundToPx(l);
    }

    @Override
    public final float toDp(float v) {
        return this.density.toDp(v);
    }

    @Override
    public final long toDpFromPx(long l) {
        return this.density.toDpFromPx(l);
    }

    @Override
    public final float toDpFromSize(long l) {
        return this.density.toDpFromSize(l);
    }

    @Override
    public final float toDpInt(int v) {
        return this.density.toDpInt(v);
    }

    @Override
    public final long toDpSize(long l) {
        return this.density.toDpSize(l);
    }

    @Override
    public final float toPx(float v) {
        return this.density.toPx(v);
    }

    @Override
    public final MeasureResult layoutWithRulers(int width, int height, Map alignmentLines, RulerBlock rulers, Converter placementBlock) {
        return this.density.layoutWithRulers(width, height, alignmentLines, rulers, placementBlock);
    }

    @Override
    public final MeasureResult layoutWithPlacement(int width, int height, PlacementRules rules, PlacementHandler handler, PlacementAction action) {
        return this.density.layoutWithPlacement(width, height, rules, handler, action);
    }

    @Override
    public final MeasureResult layout(int width, int height, Map alignmentLines, Converter placementBlock) {
        return this.density.layout(width, height, alignmentLines, placementBlock);
    }

    @Override
    public final long toSp(float v) {
        return this.density.toSp(v);
    }

    @Override
    public final long toSpFromDp(float v) {
        return this.density.toSpFromDp(v);
    }

    @Override
    public final float toPxFromSp(long l) {
        return this.density.toPxFromSp(l);
    }

    @Override
    public final int toPxRounded(float f) {
        return this.density.toPxRounded(f);
    }

    @Override
    public final boolean isLookingAhead() {
        return this.density.isLookingAhead();
    }
}
