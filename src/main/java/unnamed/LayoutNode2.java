/*
 * A base for nodes carrying a width and a height, with a measure hook that subclasses replace.
 */
package unnamed;

public abstract class LayoutNode2 {
	public final int width;
	public final int height;
	/**
	 * Bit 1 of mask zeroes width and bit 2 zeroes height, so (5, 7, 2) gives width 5 and height 0.
	 */
	public LayoutNode2(int width, int height, int mask) {
		this(
				((mask & 1) != 0) ? 0 : width,
				((mask & 2) != 0) ? 0 : height);
	}

	public LayoutNode2(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void measure(gm0 drawContext, gf nodeCoordinator, i52 arrayStack, bs1 nodeFactory, bh1 boxScope) {
		// By default, passes drawContext.d(0) to arrayStack.a.
		arrayStack.a(drawContext.d(0));
	}

	public em0 getInfo(gm0 drawContext) {
		return null;
	}

	@Override
	public final String toString() {
		// Falls back to an empty string when no name is found.
		String name = ur1.a(getClass()).b();
		return name == null ? "" : name;
	}
}
