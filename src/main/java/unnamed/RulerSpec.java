/*
 * Describes rulers for the four sides of a rectangle in one of two kinds. Kind 0 wraps an array of
 * child specs and builds each side's RulerGroup from the matching group of every child, using
 * MergedRulers for start and top and CombinedRulers for end and bottom. Kind 1 is a named leaf
 * whose four groups have no source. The getters return the same field for both kinds.
 */
package unnamed;

import java.io.Serializable;

public final class RulerSpec {
    public final byte kind;
    public final Serializable value;
    public final RulerGroup startRulers;
    public final RulerGroup endRulers;
    public final RulerGroup topRulers;
    public final RulerGroup bottomRulers;

    /**
     * The child groups are read once here, in array order, so each side's array holds one entry
     * per child; an empty array yields groups over empty arrays.
     */
    public RulerSpec(RulerSpec[] rulerList) {
        this.kind = 0;
        this.value = rulerList;
        RulerGroup[] startRulers = new RulerGroup[rulerList.length];
        for (int i = 0; i < startRulers.length; i++) {
            startRulers[i] = ((RulerSpec[]) this.value)[i].getStartRulers();
        }
        // The byte flags follow a fixed pattern per side, inner then outer: start uses 1 and 1,
        // end 1 and 0, top 0 and 1, bottom 0 and 0.
        this.startRulers = new RulerGroup(new MergedRulers(startRulers, (byte) 1), (byte) 1);
        RulerGroup[] endRulers = new RulerGroup[((RulerSpec[]) this.value).length];
        for (int i2 = 0; i2 < endRulers.length; i2++) {
            endRulers[i2] = ((RulerSpec[]) this.value)[i2].getEndRulers();
        }
        this.endRulers = new RulerGroup(new CombinedRulers(endRulers, (byte) 1), (byte) 0);
        RulerGroup[] topRulers = new RulerGroup[((RulerSpec[]) this.value).length];
        for (int i3 = 0; i3 < topRulers.length; i3++) {
            topRulers[i3] = ((RulerSpec[]) this.value)[i3].getTopRulers();
        }
        this.topRulers = new RulerGroup(new MergedRulers(topRulers, (byte) 0), (byte) 1);
        RulerGroup[] bottomRulers = new RulerGroup[((RulerSpec[]) this.value).length];
        for (int i4 = 0; i4 < bottomRulers.length; i4++) {
            bottomRulers[i4] = ((RulerSpec[]) this.value)[i4].getBottomRulers();
        }
        this.bottomRulers = new RulerGroup(new CombinedRulers(bottomRulers, (byte) 0), (byte) 0);
    }

    public RulerSpec(String name) {
        this.kind = 1;
        this.value = name;
        // The outer flag per side matches the composite kind: 1 for start and top, 0 for end and
        // bottom.
        this.startRulers = new RulerGroup(null, (byte) 1);
        this.endRulers = new RulerGroup(null, (byte) 0);
        this.topRulers = new RulerGroup(null, (byte) 1);
        this.bottomRulers = new RulerGroup(null, (byte) 0);
    }

    public final String toString() {
        switch (this.kind) {
            case 0:
                return ArrayFormat.join(57, (RulerSpec[]) this.value);
            default:
                String str = (String) this.value;
                // A null name falls back to Object.toString.
                return str != null ? HashStrings.concat("RectRulers(", str, ")") : super.toString();
        }
    }

    /**
     * Both branches return the same field, so kind never changes the result.
     */
    public final RulerGroup getBottomRulers() {
        switch (this.kind) {
            case 0:
                return this.bottomRulers;
            default:
                return this.bottomRulers;
        }
    }

    public final RulerGroup getStartRulers() {
        switch (this.kind) {
            case 0:
                return this.startRulers;
            default:
                return this.startRulers;
        }
    }

    public final RulerGroup getTopRulers() {
        switch (this.kind) {
            case 0:
                return this.topRulers;
            default:
                return this.topRulers;
        }
    }

    public final RulerGroup getEndRulers() {
        switch (this.kind) {
            case 0:
                return this.endRulers;
            default:
                return this.endRulers;
        }
    }
}
