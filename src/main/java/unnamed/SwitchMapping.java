/*
 * Holds one int table, built once when the class loads, which switch statements over as0 index by
 * ordinal.
 */
package unnamed;

/**
 * Maps as0 ordinals to switch case labels.
 */
public abstract class SwitchMapping {
	public static final int[] $SwitchMap$unnamed$as0;

	static {
		// The table is sized from as0.values(); ordinals 0, 1 and 2 get labels 1, 2 and 3, and any
		// other ordinal stays 0.
		int[] map = new int[as0.values().length];
		try {
			map[0] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[1] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[2] = 3;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$unnamed$as0 = map;
	}
}
