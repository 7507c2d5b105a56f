/*
 * A LayoutNode2 whose measure walks arrayStack from its current position to a target, counting
 * entries, and stores the count in a ct0 taken from drawContext. DEFAULT is built with mask 1,
 * which gives width 0 and height 2.
 */
package unnamed;

public final class FlowLayout extends LayoutNode2 {
	public FlowLayout(int i, int i2, int i3) {
		super(i, i2, i3);
	}

	@Override
	public final void measure(gm0 drawContext, gf nodeCoordinator, i52 arrayStack, bs1 nodeFactory, bh1 boxScope) {
		// drawContext slot 0 receives the result and slot 1 names the target, which must lie
		// beyond t or the check fails.
		ct0 intRef = (ct0) drawContext.e(0);
		int target = arrayStack.c((em0) drawContext.e(1));
		if (arrayStack.t >= target) {
			qt.a("Check failed");
		}
		rn0.F(arrayStack, nodeCoordinator, target);
		int i = arrayStack.t;
		int i2 = arrayStack.v;
		// Walks from v through E until it reaches a negative index or one where y is true; the
		// scan below starts just after it.
		while (true) {
			if (i2 < 0) {
				break;
			} else if (arrayStack.y(i2)) {
				break;
			} else {
				i2 = arrayStack.E(arrayStack.b, i2);
			}
		}
		int i3 = i2 + 1;
		int i4 = 0;
		// Entries where v(i, i3) holds are stepped one at a time, and a y entry resets the count.
		// Other entries add 1 if y holds, or else the low 26 bits of the second int of their
		// five-int record in b, and then skip u(i3) entries.
		while (i3 < i) {
			if (arrayStack.v(i, i3)) {
				if (arrayStack.y(i3)) {
					i4 = 0;
				}
				i3++;
			} else {
				i4 += arrayStack.y(i3) ? 1 : arrayStack.b[arrayStack.r(i3) * 5 + 1] & 0x3ffffff;
				i3 += arrayStack.u(i3);
			}
		}
		int i5;
		// Advances t to target through P or L, adding what L returns. If the entry at t has bit
		// 0x40000000 set in its record, its D value goes to nodeCoordinator.d and the count
		// restarts at 0.
		while (true) {
			i5 = arrayStack.t;
			if (i5 >= target) {
				break;
			}
			if (arrayStack.v(target, i5)) {
				int i6 = arrayStack.t;
				if (i6 < arrayStack.u && (arrayStack.b[arrayStack.r(i6) * 5 + 1] & 0x40000000) != 0) {
					nodeCoordinator.d(arrayStack.D(arrayStack.t));
					i4 = 0;
				}
				arrayStack.P();
			} else {
				i4 += arrayStack.L();
			}
		}
		// t must land exactly on target.
		if (i5 != target) {
			qt.a("Check failed");
		}
		intRef.a = i4;
	}

	public static final FlowLayout DEFAULT = new FlowLayout(0, 2, 1);
}
