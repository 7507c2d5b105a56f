/*
 * Names three phases, whose ordinal order is Initial, Main, Final.
 */
package unnamed;

public enum LifecyclePhase {
    Initial,
    Main,
    Final;

    LifecyclePhase() {
    }
}
