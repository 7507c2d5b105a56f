/*
 * Sample text: singleLine from StringUtils.repeat of "H" and 10, and doubleLine as two copies of
 * it joined by a newline.
 */
package unnamed;

public abstract class TextConstants {
    public static final String singleLine = StringUtils.repeat("H", 10);
    public static final String doubleLine = TextConstants.singleLine + "\n" + TextConstants.singleLine;
}
