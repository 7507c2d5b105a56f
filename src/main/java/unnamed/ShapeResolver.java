/*
 * Single-method contract that returns a ModifierChain resized to a target value, with a snap flag.
 */
package unnamed;

public interface ShapeResolver {
    ModifierChain resize(ModifierChain line, float to, boolean snap);
}
