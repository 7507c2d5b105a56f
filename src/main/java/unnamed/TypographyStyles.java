/*
 * Turns an integer style code into a text style. The style comes from the typography of the
 * ThemeValues that the composer provides.
 */
package unnamed;

public abstract class TypographyStyles {

    static {
        ServiceIcons.lazy(LazyMode.SYNCHRONIZED, new CachedPackageList((byte) 8));
    }

    public static final TextStyleSpec selectTextStyle(int i, GroupComposer composer) {
        TypographySet typography = ((ThemeValues) composer.consume(LocalSizes.CURRENT)).typography;
        FallbackStyle fallback = ComposeHelpers.fallbackStyle;
        // Codes 3, 5 and 11 pass a base style through withFontStyle, and codes 8 and 10 build
        // variants of bodyMedium. Code 6 yields NoStyle.DEFAULT, and 13 or any unlisted code
        // returns the fallback. Example: code 5 gives withFontStyle(bodyLarge).
        return i == 1 ? typography.headline : i == 2 ? typography.titleLarge : i == 0 ? typography.titleSmall : i == 3 ? withFontStyle(typography.headline) : i == 4 ? typography.bodyLarge : i == 5 ? withFontStyle(typography.bodyLarge) : i == 6 ? NoStyle.DEFAULT : i == 7 ? typography.bodyMedium : i == 9 ? typography.bodySmall : i == 8 ? TextStyleBuilder.build(typography.bodyMedium, Dimens.noCorner, null, null, Dimens.noCorner, 6) : i == 11 ? withFontStyle(typography.bodyMedium) : i == 12 ? typography.labelLarge : i == 14 ? typography.labelSmall : i == 10 ? TextStyleBuilder.build(typography.bodyMedium, null, Dimens.noCorner, Dimens.noCorner, null, 9) : fallback;
    }

    public static TextStyleBuilder withFontStyle(TextStyleBuilder textStyleSpec) {
        return TextStyleBuilder.build(textStyleSpec, null, null, Dimens.noCorner, Dimens.noCorner, 3);
    }
}
