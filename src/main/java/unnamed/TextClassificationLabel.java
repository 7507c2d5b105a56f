/*
 * Composable lambda that returns the TextClassification's label as a string inside its own
 * replaceable group; String.valueOf turns a null label into the text "null".
 */
package unnamed;

import android.view.textclassifier.TextClassification;

public final class TextClassificationLabel implements TwoArgFunction {
    public final TextClassification $classification;

    public TextClassificationLabel(TextClassification textClassification) {
        this.$classification = textClassification;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NodeComposer composer = (NodeComposer) obj;
        // Group key of this composable lambda
        composer.startReplaceableGroup(950061013);
        final String label = String.valueOf(this.$classification.getLabel());
        composer.endGroup(false);
        return label;
    }
}
