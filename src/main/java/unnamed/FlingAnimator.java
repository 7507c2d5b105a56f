/*
 * Turns an amount f into the amount actually consumed, with kind choosing one of three behaviours
 * on target and scope. In kinds 0 and 2 the new position is written through s5.b on scope, and the
 * method returns its difference from the position read before. Kind 1 passes f through a chain of
 * qy1 calls.
 */
package unnamed;

public final class FlingAnimator implements sx1 {
    public final byte kind;
    public final Object target;
    public final Object scope;

    /**
     * Argument order differs from field order, since kind comes last; any kind other than 0 or 1
     * takes the default branch.
     */
    public FlingAnimator(Object target, Object scope, byte kind) {
        this.kind = kind;
        this.target = target;
        this.scope = scope;
    }

    @Override
    public final float a(float f) {
        byte kind = this.kind;
        float previous = 0.0f;
        Object scope = this.scope;
        Object target = this.target;
        switch (kind) {
            case 0:
                n5 owner = (n5) target;
                float value = owner.P.g(f);
                float delta = value - ((wj1) owner.P.i).h();
                s5.b((s5) scope, value);
                return delta;
            case 1:
                qy1 logic = (qy1) target;
                if (Math.abs(f) != 0.0f && !((Boolean) logic.h.a()).booleanValue()) {
                    // A nonzero f while logic.h.a() is false aborts with dg0, but a zero f passes
                    // even then.
                    throw new dg0("The fling animation was cancelled", (byte) 0);
                }
                return logic.e(logic.h(((ny1) scope).a(logic.f(logic.i(f)), 2)));
            default:
                t5 state = ((m32) target).e;
                // A NaN current position is read as 0 for the sum, but the returned delta still
                // subtracts the raw current value.
                if (!Float.isNaN(((wj1) state.i).h())) {
                    previous = ((wj1) state.i).h();
                }
                // Example: current 10, f 5, bounds 0 to 12 gives clamp 12; the method writes 12
                // and returns 2, the part of f that was used.
                float clamp = MathUtils.clamp(previous + f, state.e().e(), state.e().d());
                float delta2 = clamp - ((wj1) state.i).h();
                s5.b((s5) scope, clamp);
                return delta2;
        }
    }
}
