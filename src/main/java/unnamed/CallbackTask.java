/*
 * Deferred task that, when invoked, passes its stored argument to its target cast as StringAction,
 * with state choosing only how failures are handled. Every state makes the same call. States 7 and
 * 8 let an exception reach the caller, while all other states, including unknown ones, swallow it.
 * Whenever invoke returns normally, it returns Unit.INSTANCE.
 */
package unnamed;

public final class CallbackTask implements Task {
    /**
     * Selector for the switch in invoke; any value outside 0 to 9 takes the default branch.
     */
    public final byte state;
    public final ActionTarget target;
    public final String argument;

    public CallbackTask(ActionTarget target, String argument, byte state) {
        this.state = state;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        byte state = this.state;
        Object result = Unit.INSTANCE;
        String argument = this.argument;
        ActionTarget target = this.target;
        switch (state) {
            case 0:
                // An Exception thrown by perform is caught and dropped here, so the task still
                // returns normally; every other catching branch behaves the same way.
                try {
                    ((StringAction) target).perform(argument);
                } catch (Exception ignored) {
                }
                break;
            case 1:
                try {
                    ((StringAction) target).perform(argument);
                } catch (Exception ignored) {
                }
                break;
            case 2:
                try {
                    ((StringAction) target).perform(argument);
                } catch (Exception ignored) {
                }
                break;
            case 3:
                try {
                    ((StringAction) target).perform(argument);
                } catch (Exception ignored) {
                }
                break;
            case 4:
                try {
                    ((StringAction) target).perform(argument);
                } catch (Exception ignored) {
                }
                break;
            case 5:
                try {
                    ((StringAction) target).perform(argument);
                } catch (Exception ignored) {
                }
                break;
            case 6:
                try {
                    ((StringAction) target).perform(argument);
                } catch (Exception ignored) {
                }
                break;
            case 7:
                // Exceptions propagate for this state
                ((StringAction) target).perform(argument);
                break;
            case 8:
                // Exceptions propagate for this state
                ((StringAction) target).perform(argument);
                break;
            case 9:
                try {
                    ((StringAction) target).perform(argument);
                } catch (Exception ignored) {
                }
                break;
            default:
                try {
                    ((StringAction) target).perform(argument);
                } catch (Exception ignored) {
                }
                break;
        }
        return result;
    }
}
