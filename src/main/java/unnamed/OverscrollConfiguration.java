/*
 * Holds overscroll drawing settings: a glow colour that is the same constant in every instance,
 * and a padding built once in the constructor by ComposeHelpers2.defaultInsets(0.0f, 3). equals
 * accepts only the exact class and compares both values, while hashCode and toString use the same
 * two values.
 */
package unnamed;

public final class OverscrollConfiguration {
    public final VisualTransform drawPadding;

    public OverscrollConfiguration() {
        VisualTransform drawPadding = ComposeHelpers2.defaultInsets(0.0f, 3);
        this.drawPadding = drawPadding;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            Class<?> cls = obj != null ? obj.getClass() : null;
            if (OverscrollConfiguration.class.equals(cls)) {
                obj.getClass();
                OverscrollConfiguration overscrollConfiguration = (OverscrollConfiguration) obj;
                if (LongEquality.areEqual(-43234558140743680L, -43234558140743680L) && this.drawPadding.equals(overscrollConfiguration.drawPadding)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Subtracting a fixed offset from the padding's hash keeps equal paddings hashing equally,
        // as equals requires.
        return this.drawPadding.hashCode() - 312056230;
    }

    @Override
    public final String toString() {
        return "OverscrollConfiguration(glowColor=" + bq.h(-43234558140743680L) + ", drawPadding=" + this.drawPadding + ")";
    }
}
