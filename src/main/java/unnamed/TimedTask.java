/*
 * Binds an action to a target and a trigger time kept by the superclass; run hands the target to
 * the action's E, and toString appends the action.
 */
package unnamed;

public final class TimedTask extends ce0 {
	public final ee0 target;

	public final ym action;

	public TimedTask(ee0 target, long triggerAtMillis, ym action) {
		super(triggerAtMillis);
		this.target = target;
		this.action = action;
	}

	@Override
	public final void run() {
		this.action.E(this.target);
	}

	@Override
	public final String toString() {
		return new StringBuilder(super.toString()).append(this.action).toString();
	}
}
