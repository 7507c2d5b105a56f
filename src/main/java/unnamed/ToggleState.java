/*
 * An immutable pair of flags, enabled and visible, fixed at construction.
 */
package unnamed;

public final class ToggleState {

	public final boolean enabled;

	public final boolean visible;

	public ToggleState(boolean z, boolean z2) {
		this.enabled = z;
		this.visible = z2;
	}
}
