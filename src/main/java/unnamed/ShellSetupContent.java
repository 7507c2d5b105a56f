/*
 * Composable lambda that emits one layout node, using a padding modifier built from 40, 24 and the
 * stored padding and then wrapped with default insets. It then provides a content color and a text
 * style to the wrapped content. The code follows the composer's node protocol: start the node,
 * create or reuse it, apply the setters, then end the node.
 */
package unnamed;

public final class ShellSetupContent implements Callback2 {
    public final float padding;
    public final long color;
    public final ComposableContent content;

    public ShellSetupContent(float padding, long color, ComposableContent content) {
        this.padding = padding;
        this.color = color;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeRecorder composer = (ComposeRecorder) obj;
        int changed = (Integer) obj2;
        // When the composer reports that execution is not needed, the whole body is skipped and
        // control jumps to the group's end. Bit 0 of changed, and whether bits 0 and 1 together
        // equal 2, feed that decision.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ModifierChain modifier = ComposeHelpers2.applyInsets(SizeModifiers.padding(EmptyAlignment.INSTANCE, 40.0f, 24.0f, this.padding, 8), InsetDefaults.DEFAULT);
            MeasurePolicy policy = BoxLayouts.measurePolicy(UiConstants.topStartAlignment, false);
            int hashCode = Long.hashCode(composer.compoundKey);
            ResolveContext locals = composer.currentLocals();
            ModifierChain materialized = ListFactory.materialize(composer, modifier);
            UiNodeFactory.companion.getClass();
            composer.startNode();
            // A new node is created only while inserting. During recomposition the existing node
            // is reused, and the setters below update it.
            if (composer.inserting) {
                composer.createNode(LayoutNode.FACTORY);
            } else {
                composer.useNode();
            }
            TextUnits.set(UiConstants.setMeasurePolicy, composer, policy);
            TextUnits.set(UiConstants.setLocalMap, composer, locals);
            TextUnits.set(UiConstants.setCompositeKey, composer, Integer.valueOf(hashCode));
            TextUnits.applyNodeUpdates(composer);
            TextUnits.set(UiConstants.setModifier, composer, materialized);
            // Both locals are provided together around content, so content sees the stored color
            // and the style returned by TextStyles.styleFor(2, ...).
            ProvidedEntry[] entries = new ProvidedEntry[2];
            TextStyle style = TextStyles.styleFor(2, composer);
            entries[0] = ContentColorLocal.local.provides(new Color(this.color));
            entries[1] = ButtonFactory.local.provides(style);
            CheckIcons.provideAll(entries, this.content, composer, 0);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
