/*
 * Holds padding and size constants and builds four-color LongQuad sets from a color scheme. Each
 * set is stored in a scheme field after it is first built, and later calls return that stored set.
 * measure takes the text-field set of the current theme and passes two given colors and two
 * zero-component colors to its copy.
 */
package unnamed;

public abstract class zl {
    public static final VisualTransform largePadding = new VisualTransform(24.0f, 8.0f, 24.0f, 8.0f);
    public static final float minHeight;
    public static final VisualTransform smallPadding = new VisualTransform(12.0f, 8.0f, 12.0f, 8.0f);

    static {
        // Both values compared here are the constant 8, so mr0.a is never reached and minHeight is
        // always set.
        if (!((8.0f >= 0.0f) & (8.0f >= 0.0f))) {
            mr0.a("Padding must be non-negative");
        }
        minHeight = (float) 58.0d;
    }

    // The result is cached on the color scheme after the first call.
    public static LongQuad getOutlinedShapes(fq scheme) {
        LongQuad longQuad = scheme.X;
        // A null field means the set has not been built for this scheme yet; the assignment stores
        // it and returns it in one step.
        if (longQuad == null) {
            long d = gq.d(scheme, 31);
            return scheme.X = new LongQuad(d, gq.d(scheme, 14), bq.b(0.12f, gq.d(scheme, 17)), bq.b(0.38f, gq.d(scheme, 17)));
        }
        return longQuad;
    }

    // The result is cached on the color scheme after the first call.
    public static LongQuad getTextFieldShapes(fq scheme) {
        LongQuad longQuad = scheme.W;
        if (longQuad == null) {
            long d = gq.d(scheme, 25);
            long d2 = gq.d(scheme, 9);
            return scheme.W = new LongQuad(d, d2, bq.b(0.1f, gq.d(scheme, 17)), bq.b(0.38f, gq.d(scheme, 18)));
        }
        return longQuad;
    }

    public static float getIconSize() {
        if (((Boolean) io1.a.getValue()).booleanValue()) {
            return (float) 36.0d;
        }
        return (float) 40.0d;
    }

    public static LongQuad measure(long j, long j2, lm0 composer) {
        mt1 space = ColorConstants.u;
        // Both extra colors are built from zero components in the ColorConstants.u space instead
        // of being read from the scheme.
        long e = i3.e(0.0f, 0.0f, 0.0f, 0.0f, space);
        long e2 = i3.e(0.0f, 0.0f, 0.0f, 0.0f, space);
        // The scheme comes from the theme that composer.j returns for LocalSizes.a, so the result
        // follows whatever theme that composer currently provides.
        return getTextFieldShapes(((ThemeValues) composer.j(LocalSizes.a)).a).copy(j, j2, e, e2);
    }
}
