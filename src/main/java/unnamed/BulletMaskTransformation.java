/*
 * Masks text by repeating the character with code 8226 once per input character. Length is kept,
 * so the identity offset mapping stays valid.
 */
package unnamed;

public final class BulletMaskTransformation implements Transformation {
    @Override // unnamed.Transformation
    public final TransformedText filter(TextInput originalText) {
        TextInput transformedText = new TextInput(StringUtils.repeat(String.valueOf((char) 8226), originalText.text.length()));
        OffsetMapping offsetMapping = OffsetMapping.Identity;
        return new TransformedText(transformedText, offsetMapping);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof BulletMaskTransformation);
    }

    @Override
    public final int hashCode() {
        // A constant hash that matches equals, which treats all instances as equal.
        return 8226;
    }
}
