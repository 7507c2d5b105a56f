/*
 * Path command holding six relative offsets, three x and y pairs, for one curve segment, passing
 * the fixed value 2 to PathCommand. equals, hashCode and toString all cover exactly these six
 * floats.
 */
package unnamed;

public final class RelativeCurveTo extends PathCommand {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;
    public final float dx3;
    public final float dy3;

    public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.dx3 = dx3;
        this.dy3 = dy3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCurveTo)) {
            return false;
        }
        RelativeCurveTo relativeCurveTo = (RelativeCurveTo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Float.hashCode, so equal commands always hash equally.
        if (Float.compare(this.dx1, relativeCurveTo.dx1) != 0 || Float.compare(this.dy1, relativeCurveTo.dy1) != 0 || Float.compare(this.dx2, relativeCurveTo.dx2) != 0 || Float.compare(this.dy2, relativeCurveTo.dy2) != 0 || Float.compare(this.dx3, relativeCurveTo.dx3) != 0 || Float.compare(this.dy3, relativeCurveTo.dy3) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order from dx1 to dy3. It starts from dx1's hash times 31, passes
        // each next field through HashStrings.hashStep with multiplier 31, and finally adds dy3's
        // hash.
        return Float.hashCode(this.dy3) + HashStrings.hashStep(this.dx3, HashStrings.hashStep(this.dy2, HashStrings.hashStep(this.dx2, HashStrings.hashStep(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // HashStrings.newBuilder starts the text with the first two fields and their labels; the
        // remaining four are appended in the same order.
        StringBuilder builder = HashStrings.newBuilder("RelativeCurveTo(dx1=", this.dx1, ", dy1=", this.dy1, ", dx2=");
        builder.append(this.dx2);
        builder.append(", dy2=");
        builder.append(this.dy2);
        builder.append(", dx3=");
        builder.append(this.dx3);
        builder.append(", dy3=");
        builder.append(this.dy3);
        builder.append(")");
        return builder.toString();
    }
}
