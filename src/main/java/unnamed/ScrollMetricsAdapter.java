/*
 * Gives two scroll sources one set of position queries, with mode choosing between them. Mode 0
 * reads the source as a ColumnModel, and any other mode reads it as a PagerSource. adjust always
 * hands its value to the delegate stepper. The remaining methods turn an item index into an offset
 * and report the bounds, the first item and position changes from the matching source.
 */
package unnamed;

import java.util.List;

public final class ScrollMetricsAdapter implements FloatStepper {
    public final byte mode;
    public final ScrollSource source;
    public final FloatStepper delegate;

    /**
     * The mode byte must match the source's concrete type, because every query casts the source on
     * that basis.
     */
    public ScrollMetricsAdapter(FloatStepper floatStepper, ScrollSource scrollSource, byte b) {
        this.mode = b;
        this.source = scrollSource;
        this.delegate = floatStepper;
    }

    @Override
    public final float adjust(float floatVal) {
        byte b = this.mode;
        FloatStepper floatStepper = this.delegate;
        switch (b) {
            case 0:
                return floatStepper.adjust(floatVal);
            default:
                return floatStepper.adjust(floatVal);
        }
    }

    /**
     * For a column, an empty item list yields 0. An index above the last visible one, or below
     * h(), is estimated as (i - h()) * step - i(); for example, with h()=2, step 40, i()=10 and
     * i=5 this gives 110. Otherwise the listed item whose a equals i supplies its l, or 0 if no
     * item matches.
     */
    public final int findIndexAt(int i) {
        byte mode = this.mode;
        ScrollSource carouselLayoutParams = this.source;
        switch (mode) {
            case 0:
                ColumnModel cVar = (ColumnModel) carouselLayoutParams;
                ColumnState w = cVar.j();
                if (!w.n.isEmpty()) {
                    int scrolledOffsetIndex = cVar.h();
                    if (i > ((ColumnItem) ((List) w.n).get(((List) w.n).size() - 1)).a || scrolledOffsetIndex > i) {
                        int stepSize = ScrollMath.N(w);
                        int downOffset = (i - cVar.h()) * stepSize;
                        return downOffset - cVar.i();
                    }
                    Object obj = null;
                    for (Object element : (List) w.n) {
                        if (((ColumnItem) element).a == i) {
                            obj = element;
                            break;
                        }
                    }
                    ColumnItem wVar = (ColumnItem) obj;
                    return wVar != null ? wVar.l : 0;
                }
                return 0;
            default:
                PagerSource oVar = (PagerSource) carouselLayoutParams;
                // For a pager, the offset is built from the distance from k() scaled by p(), less
                // l()*p(). It is shifted by ScrollMath.k, clamped between the source's i and h
                // fields, and then shifted back.
                int delta = i - oVar.k();
                int guardedResult = EffectUtils.G(oVar.p() * delta - oVar.l() * oVar.p() + 0.0f);
                int guardedResult1 = (ScrollMath.k(oVar) + guardedResult);
                return (int) (MathUtils.i(guardedResult1, oVar.i, oVar.h) - ScrollMath.k(oVar));
        }
    }

    public final int getMinValue() {
        byte b = this.mode;
        ScrollSource carouselLayoutParams = this.source;
        switch (b) {
            case 0:
                return ((ColumnModel) carouselLayoutParams).h();
            default:
                return ((PagerSource) carouselLayoutParams).f;
        }
    }

    public final int getMaxValue() {
        byte b = this.mode;
        ScrollSource carouselLayoutParams = this.source;
        switch (b) {
            case 0:
                return ((ColumnModel) carouselLayoutParams).i();
            default:
                return ((PagerSource) carouselLayoutParams).g;
        }
    }

    public final int getFirstIndex() {
        byte b = this.mode;
        ScrollSource carouselLayoutParams = this.source;
        switch (b) {
            case 0:
                // An empty column list gives index 0 rather than failing.
                ColumnItem wVar = (ColumnItem) ListUtils.firstOrNull(((ColumnModel) carouselLayoutParams).j().n);
                return wVar != null ? wVar.a : 0;
            default:
                Bounds bounds = (Bounds) ListUtils.first(((PagerSource) carouselLayoutParams).m().a);
                return bounds.a;
        }
    }

    public final void setPosition(int i) {
        byte b = this.mode;
        ScrollSource carouselLayoutParams = this.source;
        switch (b) {
            case 0:
                ((ColumnModel) carouselLayoutParams).m(i);
                return;
            default:
                PagerSource oVar = (PagerSource) carouselLayoutParams;
                float pagerEffectDelegate = oVar.p();
                // The guard avoids dividing by zero, and since the dividend is 0, the result is 0
                // for any finite non-zero p().
                float calculateStart = pagerEffectDelegate != 0.0f ? 0.0f / pagerEffectDelegate : 0.0f;
                oVar.u(i, calculateStart, true);
                return;
        }
    }
}
