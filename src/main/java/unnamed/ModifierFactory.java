/*
 * Stateless singleton that appends an AlignmentElement, wrapping the given measure policy, to a
 * modifier chain. The policy must be an AlignmentMeasurer, otherwise the cast throws.
 */
package unnamed;

public final class ModifierFactory implements AlignScope {
    public static final ModifierFactory instance = new ModifierFactory();

    public final ModifierChain apply(ModifierChain modifier, LayoutMeasurer2 measurePolicy) {
        AlignmentMeasurer measurer = (AlignmentMeasurer) measurePolicy;
        AlignmentElement zeroSizeMeasurePolicy = new AlignmentElement(measurer);
        return modifier.then(zeroSizeMeasurePolicy);
    }
}
