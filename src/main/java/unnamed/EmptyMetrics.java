/*
 * A singleton bh2 reporting no data: a is NaN, b is i3.e of four zeros with lq.u, and c is null.
 */
package unnamed;

public final class EmptyMetrics implements bh2 {
	public static final EmptyMetrics INSTANCE = new EmptyMetrics();
	@Override
	public final float a() {
		return Float.NaN;
	}
	@Override
	public final long b() {
		float[] empty = lq.a;
		return i3.e(0.0F, 0.0F, 0.0F, 0.0F, lq.u);
	}
	@Override
	public final ll c() {
		return null;
	}
}
