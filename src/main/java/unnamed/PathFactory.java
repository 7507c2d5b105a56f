/*
 * Supplies the bodies of three-argument composable lambdas, where the byte kind fixed at
 * construction selects one of 29 contents (kinds 0 to 28) or a fallback. Each content case casts
 * its arguments to a scope, a Composer and an int flag word, null-checks the scope, and then
 * either emits a text label, sometimes with an icon and spacer, or tells the composer to skip to
 * its group end. Kinds 0 and 1 read typography and colour from the composer before emitting, kind
 * 13 resolves a string resource, and the rest use literal labels. Every path returns
 * Unit.INSTANCE, so callers get no information from the result.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import com.evtelio.completelinuxinstaller.R;

// Composable slot content for labels and buttons; kind selects which one is emitted.
public final class PathFactory implements ThreeArgFunction {
    /**
     * Read on every invoke and never changed; values 0 to 28 select a content case, and every
     * other byte value, including negatives, falls to the default branch that expects
     * ContentResolver, Uri and String arguments.
     */
    public final byte kind;

    /**
     * No range check is made, so an out-of-range kind only shows up at invoke time through the
     * default branch's casts.
     */
    public PathFactory(byte kind) {
        this.kind = kind;
    }

    /**
     * The expected argument types depend on kind: kinds 0 and 1 want an ItemScope, kind 12 a
     * NavScope, the other kinds up to 28 a ShapeResolver, and the default a ContentResolver; a
     * mismatch fails with ClassCastException at the first cast, before anything is emitted.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                ItemScope receiverScope = (ItemScope) first;
                Composer composer = (Composer) second;
                // Unboxing throws NullPointerException when third is null, so the flag word must
                // always be passed.
                int intValue = (Integer) third;
                // getClass() is called only for its null check: a null scope throws
                // NullPointerException here, before the composer is used.
                receiverScope.getClass();
                // The second argument is false only when bit 4 is set and bit 0 is clear: third =
                // 16 gives 16 & 17 = 16, so false; third = 17 or 0 gives true. The same test
                // guards every content case below.
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // Style and colour both come from the same local, read twice; kind 0 passes
                    // this title style where the plain button labels pass null.
                    TextStyle itemStyle = ((ThemeValues) composer.consume(LocalSizes.local)).typography.titleStyle;
                    long color = ((ThemeValues) composer.consume(LocalSizes.local)).colors.primary;
                    // Only the label, the colour and the style are supplied here; the modifier
                    // slot stays null.
                    ButtonFactory.text("Base Colors", null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, itemStyle, composer, 6, 0, 131066);
                } else {
                    // Taken when the flag test fails; no label is emitted and the composer skips
                    // to the end of the current group.
                    composer.skipToGroupEnd();
                }
                // The same Unit is returned whether the branch emitted or skipped.
                return Unit.INSTANCE;
            case 1:
                ItemScope receiverScope2 = (ItemScope) first;
                Composer composer2 = (Composer) second;
                int intValue2 = (Integer) third;
                receiverScope2.getClass();
                if (composer2.S(intValue2 & 1, (intValue2 & 17) != 16)) {
                    TextStyle itemStyle2 = ((ThemeValues) composer2.consume(LocalSizes.local)).typography.titleStyle;
                    long color2 = ((ThemeValues) composer2.consume(LocalSizes.local)).colors.primary;
                    // Differs from kind 0 by its label, a padding modifier built with 8.0f in its
                    // second float position, and its trailing int arguments.
                    ButtonFactory.text("ANSI 16 Palette", ComposeHelpers2.paddingEdgesDefault(EmptyAlignment.INSTANCE, 0.0f, 8.0f, 0.0f, 0.0f, 13), color2, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, itemStyle2, composer2, 54, 0, 131064);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kinds 2, 4, 6, 7, 9 and 26 emit the same Cancel label with identical arguments, so
            // their output is interchangeable and only the code that builds them tells them apart.
            case 2:
                ShapeResolver buttonScope = (ShapeResolver) first;
                Composer composer3 = (Composer) second;
                int intValue3 = (Integer) third;
                buttonScope.getClass();
                if (composer3.S(intValue3 & 1, (intValue3 & 17) != 16)) {
                    ButtonFactory.text("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kinds 3, 5, 8, 10, 11, 14, 15, 16, 17, 19, 21, 23, 25 and 28 have the same
            // single-label shape as the Cancel kinds and differ only in the literal text.
            case 3:
                ShapeResolver buttonScope2 = (ShapeResolver) first;
                Composer composer4 = (Composer) second;
                int intValue4 = (Integer) third;
                buttonScope2.getClass();
                if (composer4.S(intValue4 & 1, (intValue4 & 17) != 16)) {
                    ButtonFactory.text("Save Theme", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                ShapeResolver buttonScope3 = (ShapeResolver) first;
                Composer composer5 = (Composer) second;
                int intValue5 = (Integer) third;
                buttonScope3.getClass();
                if (composer5.S(intValue5 & 1, (intValue5 & 17) != 16)) {
                    ButtonFactory.text("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                ShapeResolver buttonScope4 = (ShapeResolver) first;
                Composer composer6 = (Composer) second;
                int intValue6 = (Integer) third;
                buttonScope4.getClass();
                if (composer6.S(intValue6 & 1, (intValue6 & 17) != 16)) {
                    ButtonFactory.text("Apply Color", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                ShapeResolver buttonScope5 = (ShapeResolver) first;
                Composer composer7 = (Composer) second;
                int intValue7 = (Integer) third;
                buttonScope5.getClass();
                if (composer7.S(intValue7 & 1, (intValue7 & 17) != 16)) {
                    ButtonFactory.text("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                ShapeResolver buttonScope6 = (ShapeResolver) first;
                Composer composer8 = (Composer) second;
                int intValue8 = (Integer) third;
                buttonScope6.getClass();
                if (composer8.S(intValue8 & 1, (intValue8 & 17) != 16)) {
                    ButtonFactory.text("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                ShapeResolver buttonScope7 = (ShapeResolver) first;
                Composer composer9 = (Composer) second;
                int intValue9 = (Integer) third;
                buttonScope7.getClass();
                if (composer9.S(intValue9 & 1, (intValue9 & 17) != 16)) {
                    ButtonFactory.text("Save", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                ShapeResolver buttonScope8 = (ShapeResolver) first;
                Composer composer10 = (Composer) second;
                int intValue10 = (Integer) third;
                buttonScope8.getClass();
                if (composer10.S(intValue10 & 1, (intValue10 & 17) != 16)) {
                    ButtonFactory.text("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                ShapeResolver buttonScope9 = (ShapeResolver) first;
                Composer composer11 = (Composer) second;
                int intValue11 = (Integer) third;
                buttonScope9.getClass();
                if (composer11.S(intValue11 & 1, (intValue11 & 17) != 16)) {
                    ButtonFactory.text("Stop Session", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 262142);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                ShapeResolver buttonScope10 = (ShapeResolver) first;
                Composer composer12 = (Composer) second;
                int intValue12 = (Integer) third;
                buttonScope10.getClass();
                if (composer12.S(intValue12 & 1, (intValue12 & 17) != 16)) {
                    ButtonFactory.text("Got It, Let's Go", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 12 is the only one with a NavScope receiver, and it passes
            // TextStyleDefaults.DEFAULT and a non-zero second int flag where the plain button
            // labels pass null and 0.
            case 12:
                NavScope itemScope = (NavScope) first;
                Composer composer13 = (Composer) second;
                int intValue13 = (Integer) third;
                itemScope.getClass();
                if (composer13.S(intValue13 & 1, (intValue13 & 17) != 16)) {
                    // The label is a fixed string that depends on no state, so it is the same on
                    // every pass.
                    ButtonFactory.text("100%", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyleDefaults.DEFAULT, composer13, 6, 12582912, 131070);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 13 leads with the same icon as kind 22 but resolves its label from a string
            // resource during composition, passing 0 as the first int flag where the literal
            // labels pass 6.
            case 13:
                ShapeResolver buttonScope11 = (ShapeResolver) first;
                Composer composer14 = (Composer) second;
                int intValue14 = (Integer) third;
                buttonScope11.getClass();
                if (composer14.S(intValue14 & 1, (intValue14 & 17) != 16)) {
                    // Icon first, then an 8.0f-wide spacer, then the text; children are emitted in
                    // call order, so reordering these calls reorders them inside the button.
                    CaptionDefaults.icon(UiUtils.actionIcon(), null, SizeModifiers.size(EmptyAlignment.INSTANCE, 18.0f), 0L, composer14, 432, 8);
                    SpacerUtils.spacer(composer14, SizeModifiers.width(EmptyAlignment.INSTANCE, 8.0f));
                    ButtonFactory.text(StringResources.stringResource(R.string.btn_view_failure_logs, composer14), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                ShapeResolver buttonScope12 = (ShapeResolver) first;
                Composer composer15 = (Composer) second;
                int intValue15 = (Integer) third;
                buttonScope12.getClass();
                if (composer15.S(intValue15 & 1, (intValue15 & 17) != 16)) {
                    ButtonFactory.text("Cancel & Return to Dashboard", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                ShapeResolver buttonScope13 = (ShapeResolver) first;
                Composer composer16 = (Composer) second;
                int intValue16 = (Integer) third;
                buttonScope13.getClass();
                if (composer16.S(intValue16 & 1, (intValue16 & 17) != 16)) {
                    ButtonFactory.text("Open Full Logs", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                ShapeResolver buttonScope14 = (ShapeResolver) first;
                Composer composer17 = (Composer) second;
                int intValue17 = (Integer) third;
                buttonScope14.getClass();
                if (composer17.S(intValue17 & 1, (intValue17 & 17) != 16)) {
                    ButtonFactory.text("Grant", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                ShapeResolver buttonScope15 = (ShapeResolver) first;
                Composer composer18 = (Composer) second;
                int intValue18 = (Integer) third;
                buttonScope15.getClass();
                if (composer18.S(intValue18 & 1, (intValue18 & 17) != 16)) {
                    ButtonFactory.text("Enable", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 262142);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kinds 18 and 27 are identical: text, then spacer, then a trailing forward icon, the
            // reverse of the icon-leading kinds 13, 20, 22 and 24.
            case 18:
                ShapeResolver buttonScope16 = (ShapeResolver) first;
                Composer composer19 = (Composer) second;
                int intValue19 = (Integer) third;
                buttonScope16.getClass();
                if (composer19.S(intValue19 & 1, (intValue19 & 17) != 16)) {
                    ButtonFactory.text("Next", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 262142);
                    SpacerUtils.spacer(composer19, SizeModifiers.width(EmptyAlignment.INSTANCE, 8.0f));
                    // The icon size of 18.0f and the spacer width of 8.0f match the leading-icon
                    // kinds, so leading and trailing layouts keep the same spacing.
                    CaptionDefaults.icon(FlowUtils.forwardIcon(), null, SizeModifiers.size(EmptyAlignment.INSTANCE, 18.0f), 0L, composer19, 432, 8);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                ShapeResolver buttonScope17 = (ShapeResolver) first;
                Composer composer20 = (Composer) second;
                int intValue20 = (Integer) third;
                buttonScope17.getClass();
                if (composer20.S(intValue20 & 1, (intValue20 & 17) != 16)) {
                    ButtonFactory.text("Back", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 262142);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same icon, spacer, text layout as kinds 13, 22 and 24, here with the install icon.
            case 20:
                ShapeResolver buttonScope18 = (ShapeResolver) first;
                Composer composer21 = (Composer) second;
                int intValue21 = (Integer) third;
                buttonScope18.getClass();
                if (composer21.S(intValue21 & 1, (intValue21 & 17) != 16)) {
                    CaptionDefaults.icon(ListFactory.installIcon(), null, SizeModifiers.size(EmptyAlignment.INSTANCE, 18.0f), 0L, composer21, 432, 8);
                    SpacerUtils.spacer(composer21, SizeModifiers.width(EmptyAlignment.INSTANCE, 8.0f));
                    ButtonFactory.text("Install", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 262142);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                ShapeResolver buttonScope19 = (ShapeResolver) first;
                Composer composer22 = (Composer) second;
                int intValue22 = (Integer) third;
                buttonScope19.getClass();
                if (composer22.S(intValue22 & 1, (intValue22 & 17) != 16)) {
                    ButtonFactory.text("Setup Logs", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 262142);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                ShapeResolver buttonScope20 = (ShapeResolver) first;
                Composer composer23 = (Composer) second;
                int intValue23 = (Integer) third;
                buttonScope20.getClass();
                if (composer23.S(intValue23 & 1, (intValue23 & 17) != 16)) {
                    // Same icon as kind 13, but with a literal label instead of a resource lookup.
                    CaptionDefaults.icon(UiUtils.actionIcon(), null, SizeModifiers.size(EmptyAlignment.INSTANCE, 18.0f), 0L, composer23, 432, 8);
                    SpacerUtils.spacer(composer23, SizeModifiers.width(EmptyAlignment.INSTANCE, 8.0f));
                    ButtonFactory.text("Open Dashboard", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 6, 0, 262142);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                ShapeResolver buttonScope21 = (ShapeResolver) first;
                Composer composer24 = (Composer) second;
                int intValue24 = (Integer) third;
                buttonScope21.getClass();
                if (composer24.S(intValue24 & 1, (intValue24 & 17) != 16)) {
                    ButtonFactory.text("Change Distro", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 262142);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Apart from the refresh icon and the label, its arguments match kind 20 exactly.
            case 24:
                ShapeResolver buttonScope22 = (ShapeResolver) first;
                Composer composer25 = (Composer) second;
                int intValue25 = (Integer) third;
                buttonScope22.getClass();
                if (composer25.S(intValue25 & 1, (intValue25 & 17) != 16)) {
                    CaptionDefaults.icon(ResetIcons.refresh(), null, SizeModifiers.size(EmptyAlignment.INSTANCE, 18.0f), 0L, composer25, 432, 8);
                    SpacerUtils.spacer(composer25, SizeModifiers.width(EmptyAlignment.INSTANCE, 8.0f));
                    ButtonFactory.text("Retry", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 262142);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                ShapeResolver buttonScope23 = (ShapeResolver) first;
                Composer composer26 = (Composer) second;
                int intValue26 = (Integer) third;
                buttonScope23.getClass();
                if (composer26.S(intValue26 & 1, (intValue26 & 17) != 16)) {
                    ButtonFactory.text("Close", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 262142);
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                ShapeResolver buttonScope24 = (ShapeResolver) first;
                Composer composer27 = (Composer) second;
                int intValue27 = (Integer) third;
                buttonScope24.getClass();
                if (composer27.S(intValue27 & 1, (intValue27 & 17) != 16)) {
                    ButtonFactory.text("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 262142);
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                ShapeResolver buttonScope25 = (ShapeResolver) first;
                Composer composer28 = (Composer) second;
                int intValue28 = (Integer) third;
                buttonScope25.getClass();
                if (composer28.S(intValue28 & 1, (intValue28 & 17) != 16)) {
                    ButtonFactory.text("Next", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 262142);
                    SpacerUtils.spacer(composer28, SizeModifiers.width(EmptyAlignment.INSTANCE, 8.0f));
                    CaptionDefaults.icon(FlowUtils.forwardIcon(), null, SizeModifiers.size(EmptyAlignment.INSTANCE, 18.0f), 0L, composer28, 432, 8);
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                ShapeResolver buttonScope26 = (ShapeResolver) first;
                Composer composer29 = (Composer) second;
                int intValue29 = (Integer) third;
                buttonScope26.getClass();
                if (composer29.S(intValue29 & 1, (intValue29 & 17) != 16)) {
                    ButtonFactory.text("Back", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 262142);
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached by every kind outside 0 to 28; it never uses a composer or emits content, so
            // it either throws on bad arguments or returns Unit.
            default:
                // Only checks that the arguments are non-null.
                ContentResolver contentResolver = (ContentResolver) first;
                // A wrong argument type fails with ClassCastException at these casts, before any
                // null check below runs.
                Uri uri = (Uri) second;
                String str = (String) third;
                contentResolver.getClass();
                uri.getClass();
                str.getClass();
                return Unit.INSTANCE;
        }
    }
}
