/*
 * Draws a painter with an optional description, a size fallback and an optional tint. TaggedText
 * fills in any defaulted modifier or tint, turns its xp0 into a kj1 with d42.x and hands
 * everything to AsyncImageContent. AsyncImageContent builds a colour filter and a modifier chain
 * and passes them to nk.a. Both functions track a bit mask, dirty, with one field per parameter,
 * and both end by storing an object built from their own arguments in the scope from composer.t().
 */
package unnamed;

public abstract class CaptionDefaults {
    /**
     * Fallback size modifier, built by e42.j from i81.a and 24, used when the painter gives no
     * usable intrinsic size.
     */
    public static final l81 defaultPadding = e42.j(i81.a, 24.0F);

    public static final void TaggedText(xp0 iconPainter, String description, l81 modifierChain, long tint, lm0 composer, int changed, int defaults) {
        composer.b0(-126890956);
        // Each parameter owns a field of bits: iconPainter 2/4, description 16/32, modifierChain
        // 128/256, tint 1024/2048. The higher value is set when composer.f or composer.e returns
        // true for that argument.
        int dirty = (composer.f(iconPainter) ? 4 : 2) | changed;
        if ((changed & 48) == 0) dirty |= composer.f(description) ? 32 : 16;
        int modifierDefault = defaults & 4;
        // A defaulted modifier sets 384, which is both bits of its field.
        if (modifierDefault != 0) dirty |= 384;
        else if ((changed & 384) == 0) dirty |= composer.f(modifierChain) ? 256 : 128;
        dirty |= (defaults & 8) == 0 && composer.e(tint) ? 2048 : 1024;
        l81 modifier;
        // 1171 keeps bit 0 plus the low bit of each field, so the test is false only when bit 0 is
        // clear and each field has its low bit (2, 16, 128, 1024) set.
        if (composer.S(dirty & 1, (dirty & 1171) != 1170)) {
            composer.X();
            if ((changed & 1) != 0 && !composer.A()) {
                composer.V();
                // -7169 is ~7168, which clears all three tint bits (1024, 2048, 4096).
                if ((defaults & 8) != 0) dirty &= -7169;
            } else {
                if (modifierDefault != 0) modifierChain = i81.a;
                if ((defaults & 8) != 0) {
                    // A defaulted tint is taken from the a field of the bq returned by
                    // composer.j(px.a).
                    tint = ((bq) composer.j(px.a)).a;
                    dirty &= -7169;
                }
            }
            modifier = modifierChain;
            composer.q();
            AsyncImageContent(d42.x(iconPainter, composer), description, modifier, tint, composer, 8 | dirty & 112 | dirty & 896 | dirty & 7168);
        } else {
            composer.V();
            modifier = modifierChain;
        }
        wq1 scope = composer.t();
        if (scope != null) scope.d = new qp0(iconPainter, description, modifier, tint, changed, defaults);
    }

    public static final void AsyncImageContent(kj1 painter, String description, l81 modifierChain, long tint, lm0 composer, int changed) {
        composer.b0(-2142239481);
        int dirty;
        if ((changed & 6) == 0) {
            // When the painter field is unset, bit 8 of changed selects composer.h instead of
            // composer.f.
            dirty = (((changed & 8) == 0 ? composer.f(painter) : composer.h(painter)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) dirty |= composer.f(description) ? 32 : 16;
        if ((changed & 384) == 0) dirty |= composer.f(modifierChain) ? 256 : 128;
        if ((changed & 3072) == 0) dirty |= composer.e(tint) ? 2048 : 1024;
        if (composer.S(dirty & 1, (dirty & 1171) != 1170)) {
            composer.X();
            if ((changed & 1) != 0 && !composer.A()) composer.V();
            composer.q();
            // composer.e is rechecked when the tint field is neither exactly 1024 nor exactly
            // 2048, and the field counts as changed when it is exactly 2048.
            boolean tintChanged = ((dirty & 7168) ^ 3072) > 2048 && composer.e(tint) || (dirty & 3072) == 2048;
            Object cached = composer.P();
            tr1 empty = ot.a;
            if (tintChanged || cached == empty) {
                // The cached filter is null when yl2.a matches tint against i3.e of four zeros.
                // Otherwise a dj wraps the tint.
                cached = yl2.a(tint, i3.e(0.0F, 0.0F, 0.0F, 0.0F, lq.u)) ? null : new dj(tint, 5);
                composer.j0(cached);
            }
            dj matrixColorFilter = (dj) cached;
            l81 sizeModifier = i81.a;
            l81 semantics;
            if (description != null) {
                composer.a0(-537002883);
                boolean descriptionChanged = (dirty & 112) == 32;
                Object block = composer.P();
                // The description block is rebuilt only when its field reads 32 or when nothing
                // has been cached yet.
                if (descriptionChanged || block == empty) {
                    block = new j4(description, (byte) 5);
                    composer.j0(block);
                }
                semantics = d12.a(sizeModifier, false, (ml0) block);
                composer.p(false);
            } else {
                composer.a0(-536844101);
                composer.p(false);
                semantics = sizeModifier;
            }
            // use the default size when the intrinsic size is the sentinel value or infinite in both dimensions
            long d = painter.d();
            if (!b42.a(d, 9205357640488583168L)) {
                long d2 = painter.d();
                if (Float.isInfinite(Float.intBitsToFloat((int) (d2 >> 32)))
                        && Float.isInfinite(Float.intBitsToFloat((int) (d2 & 0xffffffffL)))) {
                    sizeModifier = defaultPadding;
                }
            } else {
                sizeModifier = defaultPadding;
            }
            // Order of the chain: the caller's modifier, then the size fallback, then the painter
            // step from g7.w, then any semantics.
            nk.a(g7.w(modifierChain.c(sizeModifier), painter, null, vx.a, 0.0F, matrixColorFilter, 22).c(semantics), composer, 0);
        } else {
            composer.V();
        }
        wq1 scope = composer.t();
        if (scope != null) scope.d = new rp0(painter, description, modifierChain, tint, changed);
    }
}
