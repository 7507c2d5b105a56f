/*
 * Runs one of thirty fixed updates on a single SelectedItem holder when invoked, chosen by the
 * kind byte given at construction. Most cases write a constant (false, true, null or an empty
 * string). Cases 8 to 13 flip the stored Boolean, case 14 reads it back, and the last two cases
 * hand the holder to helpers instead of writing it directly.
 */
package unnamed;

public final class ActionSetter implements ActionCallback {
    // Selects which of the state-updating actions this instance runs.
    public final byte kind;
    /**
     * This is the holder every case reads or writes. Cases 8 to 14 cast its value to Boolean, so
     * for those kinds it must hold a non-null Boolean.
     */
    public final SelectedItem state;

    public ActionSetter(SelectedItem selectedItem, byte b) {
        this.kind = b;
        this.state = selectedItem;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 28 have explicit cases, and any other byte, including a negative one, falls
        // to the default. Every branch except case 14 returns Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                // This case reads the current Boolean, negates it and writes the result back, so a
                // stored true becomes false. If the stored value is null, unboxing throws
                // NullPointerException. Cases 9 to 13 do the same thing.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 14:
                // This is the only case that returns the stored value instead of Unit, so the
                // callback can act as a Boolean supplier. It writes nothing.
                return (Boolean) this.state.getValue();
            case 15:
                // The holder and true go to ContainerUi.setToggle instead of being written here.
                ContainerUi.setToggle(this.state, true);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                // Case 28 and the default both go through ComposeHelpers.setBooleanState, with
                // true and false respectively.
                ComposeHelpers.setBooleanState(this.state, true);
                return Unit.INSTANCE;
            default:
                ComposeHelpers.setBooleanState(this.state, false);
                return Unit.INSTANCE;
        }
    }
}
