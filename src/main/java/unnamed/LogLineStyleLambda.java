/*
 * Draws one line of a log list as text inside a lazy item scope. The line's colour depends on the
 * style byte and on keywords found in the text. All four styles share the same flag handling and
 * call ButtonFactory.text with the default text style. They differ only in which keywords are
 * tested and which theme colour each keyword gives.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LogLineStyleLambda implements ComposableFunction4 {
    /**
     * Chooses the branch in invoke. 0, 1 and 2 have their own cases, and every other value takes
     * the default case.
     */
    public final byte style;
    public final List lines;

    /**
     * The list comes first in the argument order but is stored after the style. Nothing here
     * copies it, so changes made to it later show up in the rows.
     */
    public LogLineStyleLambda(List list, byte b) {
        this.style = b;
        this.lines = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        byte b = this.style;
        Unit unit = Unit.INSTANCE;
        List list = this.lines;
        // 16 and 2 are the "unchanged" marks for the index and the item scope when the composer
        // reports no change.
        int i = 16;
        int i2 = 2;
        switch (b) {
            case 0: {
                ItemScope itemScope = (ItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                int flags;
                // As in every case, bits 6 (item scope) and 48 (index) are filled from the
                // composer only when the caller left them unset.
                if ((intValue2 & 6) == 0) {
                    flags = (composer.changed(itemScope) ? 4 : i2) | intValue2;
                } else {
                    flags = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    flags |= composer.changedInt(intValue) ? 32 : i;
                }
                // The body runs unless the masked flags equal 146, the value that allows skipping.
                if (!composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
                    composer.skipToGroupEnd();
                } else {
                    String str = (String) list.get(intValue);
                    composer.startReplaceGroup(-1424475355);
                    TextStyle textStyle = TextStyles.DEFAULT;
                    long color;
                    // A line containing FAIL or ERROR gets the theme's error colour, and any other
                    // line gets onSurface. This case passes false as the third argument of
                    // contains, while cases 2 and default pass true.
                    if (StringSplitter.contains(str, "FAIL", false) || StringSplitter.contains(str, "ERROR", false)) {
                        // Each colour branch opens its own replace group with a distinct key, so
                        // the two branches keep separate slot groups.
                        composer.startReplaceGroup(-1424288178);
                        color = ((ThemeValues) composer.consume(LocalSizes.LOCAL)).colorScheme.error;
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1424187862);
                        color = ((ThemeValues) composer.consume(LocalSizes.LOCAL)).colorScheme.onSurface;
                        composer.endGroup(false);
                    }
                    ButtonFactory.text(str, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 12582912, 131066);
                    composer.endGroup(false);
                }
                return unit;
            }
            case 1: {
                ItemScope itemScope2 = (ItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                int flags2;
                if ((intValue4 & 6) == 0) {
                    flags2 = (composer2.changed(itemScope2) ? 4 : i2) | intValue4;
                } else {
                    flags2 = intValue4;
                }
                if ((intValue4 & 48) == 0) {
                    flags2 |= composer2.changedInt(intValue3) ? 32 : i;
                }
                // Style 1 tests no keywords. Every line is drawn in the onSurface colour.
                if (composer2.shouldExecute(flags2 & 1, (flags2 & 147) != 146)) {
                    String str2 = (String) list.get(intValue3);
                    composer2.startReplaceGroup(1583274254);
                    ButtonFactory.text(str2, null, ((ThemeValues) composer2.consume(LocalSizes.LOCAL)).colorScheme.onSurface, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.DEFAULT, composer2, 0, 12582912, 131066);
                    composer2.endGroup(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ItemScope itemScope3 = (ItemScope) obj;
                int intValue5 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int intValue6 = ((Number) obj4).intValue();
                int flags3;
                if ((intValue6 & 6) == 0) {
                    flags3 = (composer3.changed(itemScope3) ? 4 : i2) | intValue6;
                } else {
                    flags3 = intValue6;
                }
                if ((intValue6 & 48) == 0) {
                    flags3 |= composer3.changedInt(intValue5) ? 32 : i;
                }
                if (!composer3.shouldExecute(flags3 & 1, (flags3 & 147) != 146)) {
                    composer3.skipToGroupEnd();
                } else {
                    String str4 = (String) list.get(intValue5);
                    composer3.startReplaceGroup(-1038386279);
                    TextStyle textStyle2 = TextStyles.DEFAULT;
                    long color2;
                    // Same rule as style 0, but ERROR is tested before FAIL and true is passed as
                    // the third argument.
                    if (StringSplitter.contains(str4, "ERROR", true) || StringSplitter.contains(str4, "FAIL", true)) {
                        composer3.startReplaceGroup(-1038171233);
                        color2 = ((ThemeValues) composer3.consume(LocalSizes.LOCAL)).colorScheme.error;
                        composer3.endGroup(false);
                    } else {
                        composer3.startReplaceGroup(-1038070917);
                        color2 = ((ThemeValues) composer3.consume(LocalSizes.LOCAL)).colorScheme.onSurface;
                        composer3.endGroup(false);
                    }
                    ButtonFactory.text(str4, null, color2, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer3, 0, 12582912, 131066);
                    composer3.endGroup(false);
                }
                return unit;
            }
            default: {
                ItemScope itemScope4 = (ItemScope) obj;
                int intValue7 = ((Number) obj2).intValue();
                Composer composer4 = (Composer) obj3;
                int intValue8 = ((Number) obj4).intValue();
                int flags4;
                if ((intValue8 & 6) == 0) {
                    flags4 = (composer4.changed(itemScope4) ? 4 : i2) | intValue8;
                } else {
                    flags4 = intValue8;
                }
                if ((intValue8 & 48) == 0) {
                    flags4 |= composer4.changedInt(intValue7) ? 32 : i;
                }
                if (!composer4.shouldExecute(flags4 & 1, (flags4 & 147) != 146)) {
                    composer4.skipToGroupEnd();
                } else {
                    // The list is cast to ArrayList here only. A style outside 0 to 2 therefore
                    // requires the stored list to be an ArrayList, or the cast throws
                    // ClassCastException.
                    String str5 = (String) ((ArrayList) list).get(intValue7);
                    composer4.startReplaceGroup(447444621);
                    long color3;
                    // The tests run in order and the first match wins. For example, "Setting up x
                    // ... ERROR" gets the error colour, not primary. Setting up or Unpacking gives
                    // primary, Processing triggers gives tertiary, completed successfully gives
                    // secondary, and anything else gives onSurface.
                    if (StringSplitter.contains(str5, "ERROR", true) || StringSplitter.contains(str5, "Failed", true)) {
                        composer4.startReplaceGroup(707178240);
                        color3 = ((ThemeValues) composer4.consume(LocalSizes.LOCAL)).colorScheme.error;
                        composer4.endGroup(false);
                    } else if (StringSplitter.contains(str5, "Setting up", true) || StringSplitter.contains(str5, "Unpacking", true)) {
                        composer4.startReplaceGroup(707184610);
                        color3 = ((ThemeValues) composer4.consume(LocalSizes.LOCAL)).colorScheme.primary;
                        composer4.endGroup(false);
                    } else if (StringSplitter.contains(str5, "Processing triggers", true)) {
                        composer4.startReplaceGroup(707188611);
                        color3 = ((ThemeValues) composer4.consume(LocalSizes.LOCAL)).colorScheme.tertiary;
                        composer4.endGroup(false);
                    } else if (StringSplitter.contains(str5, "completed successfully", true)) {
                        composer4.startReplaceGroup(707192740);
                        color3 = ((ThemeValues) composer4.consume(LocalSizes.LOCAL)).colorScheme.secondary;
                        composer4.endGroup(false);
                    } else {
                        composer4.startReplaceGroup(707195172);
                        color3 = ((ThemeValues) composer4.consume(LocalSizes.LOCAL)).colorScheme.onSurface;
                        composer4.endGroup(false);
                    }
                    ButtonFactory.text(str5, null, color3, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.DEFAULT, composer4, 0, 12582912, 131066);
                    composer4.endGroup(false);
                }
                return unit;
            }
        }
    }
}
