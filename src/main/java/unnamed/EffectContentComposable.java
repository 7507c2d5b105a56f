/*
 * Composable lambda that emits a node laid out with a box measure policy and renders text into it
 * through StringResources.render, using the captured id and two styles. It follows the composer's
 * change-tracking protocol: it records whether the modifier changed, skips to the group end when
 * nothing needs recomposition, and otherwise creates or reuses the node and sets its measure
 * policy, locals, hash and modifier.
 */
package unnamed;

public final class EffectContentComposable implements ThreeArgFunction {
    public final long $id;
    public final TextStyle2 $d;
    public final TextStyleSpec $style;

    public EffectContentComposable(long j, TextStyleSpec textStyle, TextStyle2 textStyle2) {
        super();
        this.$id = j;
        this.$style = textStyle;
        this.$d = textStyle2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        final ModifierChain modifier = (ModifierChain) obj;
        final NodeComposer composer = (NodeComposer) obj2;
        int changed = (Integer) obj3;
        // When the caller supplied no change bits for the modifier, bit 4 marks it changed and bit
        // 2 unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(modifier) ? 4 : 2;
        }
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            final LayoutPolicy policy = MeasurePolicies.boxMeasurePolicy(ComposeNodes.CONSTRUCTOR, false);
            final int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            final LocalValueMap localValue = composer.getContext();
            final ModifierChain materialized = ListFactory.resolveModifier(composer, modifier);
            composer.startDefaults();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(ComposeNodeFactory.DEFAULT);
            } else {
                composer.useNode();
            }
            TextUnits.set(ComposeNodes.SET_MEASURE_POLICY, composer, policy);
            TextUnits.set(ComposeNodes.SET_CONTEXT, composer, localValue);
            Integer hash = compositeKeyHash;
            TextUnits.set(ComposeNodes.SET_HASH, composer, hash);
            TextUnits.end(composer);
            TextUnits.set(ComposeNodes.SET_MODIFIER, composer, materialized);
            StringResources.render(this.$id, this.$style, this.$d, composer, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
