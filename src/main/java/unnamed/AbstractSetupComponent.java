/*
 * Abstract ModifierNode that is both a DrawingModifier and an ActionHandler; it adds no members.
 */
package unnamed;

public abstract class AbstractSetupComponent extends ModifierNode implements DrawingModifier, ActionHandler {
}
