/*
 * Immutable holder pairing a StateValue with two boolean flags, all set once in the constructor.
 */
package unnamed;

public final class StateHolder5 {
    public final StateValue state;
    public final boolean flagB;
    public final boolean flagC;

    public StateHolder5(StateValue state, boolean flagB, boolean flagC) {
        this.state = state;
        this.flagB = flagB;
        this.flagC = flagC;
    }
}
