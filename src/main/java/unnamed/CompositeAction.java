/*
 * Fans one action call out to a fixed array of listeners, calling each one in array order with the
 * same context.
 */
package unnamed;

public final class CompositeAction implements ActionListener {
    public final ActionListener[] actions;

    public CompositeAction(ActionListener[] actions) {
        this.actions = actions;
    }

    @Override
    public final void runAll(ActionContext actionContext) {
        ActionListener[] actions = this.actions;
        // If one listener throws, the loop stops and the later listeners are skipped.
        for (ActionListener action : actions) {
            action.runAll(actionContext);
        }
    }
}
