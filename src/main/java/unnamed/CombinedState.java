/*
 * Combines Flow and StateUpdate without adding members.
 */
package unnamed;

public interface CombinedState extends Flow, StateUpdate {
}
