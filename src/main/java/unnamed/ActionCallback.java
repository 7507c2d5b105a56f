/*
 * A parameterless task that runs a callback and updates a state holder, with mode choosing the
 * order and the value. Modes 0 to 6 change the state before running the callback, mode 2 instead
 * runs it only while the state reads false, and modes 7 and above run the callback first and then
 * store a fixed value. Every call returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ActionCallback implements Task {
    public final byte mode;
    public final Task callback;
    public final MutableState2 state;

    public ActionCallback(Task task, MutableState2 mutableState, byte b) {
        this.mode = b;
        this.callback = task;
        this.state = mutableState;
    }

    @Override
    public final Object run() {
        SetupTarget target = SetupTarget.DISTRO;
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.mode) {
            case 0:
                // The state is cleared before the callback runs, so the callback already sees the
                // cleared value.
                this.state.setValue(null);
                this.callback.run();
                return unit;
            case 1:
                this.state.setValue(Boolean.FALSE);
                this.callback.run();
                return unit;
            case 2:
                // The state must hold a non-null Boolean, since unboxing null throws
                // NullPointerException; when it is true the callback is skipped.
                if ((Boolean) this.state.getValue()) {
                    return unit;
                }
                this.callback.run();
                return unit;
            case 3:
                ComposeHelpers.setBooleanState(this.state, false);
                this.callback.run();
                return unit;
            case 4:
                ComposeHelpers.setBooleanState(this.state, false);
                this.callback.run();
                return unit;
            case 5:
                ComposeHelpers.setBooleanState(this.state, false);
                this.callback.run();
                return unit;
            case 6:
                ComposeHelpers.setBooleanState(this.state, false);
                this.callback.run();
                return unit;
            case 7:
                this.callback.run();
                this.state.setValue(NoSelection.INSTANCE);
                return unit;
            case 8:
                this.callback.run();
                // Mode 8 and any unlisted mode store SetupTarget.DISTRO after the callback.
                this.state.setValue(target);
                return unit;
            default:
                this.callback.run();
                this.state.setValue(target);
                return unit;
        }
    }
}
