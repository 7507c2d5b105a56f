/*
 * Composable lambda that renders one fixed piece of UI chosen by kind: an icon through
 * CaptionDefaults.TaggedText, a text through ButtonsComposable.Button, or nothing. Every case has
 * the same shape: read changedRaw as an Integer, call shouldRecompose with bit 0 and whether the
 * low two bits differ from 2, then either render or call skipToGroupEnd. Kinds 0 to 28 have
 * explicit cases. Every other byte value, including negatives, falls to default.
 */
package unnamed;

import com.evtelio.completelinuxinstaller.R;

public final class AppDialogContent implements Function2 {
    public final byte kind;

    /**
     * The byte is stored as is and its range is never checked, so an unlisted value such as 29 or
     * -1 renders the default label.
     */
    public AppDialogContent(byte contentType) {
        this.kind = contentType;
    }

    /**
     * changedRaw must be an Integer: null or any other type throws from the cast before anything
     * renders.
     */
    @Override
    public final Object invoke(Object composer, Object changedRaw) {
        switch (kind) {
            // Copy icon with its own text, 0L for color and 12 as the last argument. Every icon
            // case without a theme color uses this pattern, while the theme-colored ones pass 4.
            case 0: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                // Trace: changed = 2 gives (2 & 3) != 2 as false with bit 0 equal to 0; changed =
                // 5 gives true with bit 0 equal to 1. Whether to render is left to
                // shouldRecompose.
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    CaptionDefaults.TaggedText(CommonIcons.copyIcon(), "Copy VNC password", null, 0L, composerLocal, 48, 12);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Check icon in the primary color from LocalSizes.Current. The color is consumed only
            // inside the render branch, so skipped passes do not read it. Case 20 renders the same
            // thing.
            case 1: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    CaptionDefaults.TaggedText(CheckIcons.checkIcon(), null, null, ((ThemeValues) composerLocal.consume(LocalSizes.Current)).values.primary, composerLocal, 48, 4);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same dismiss icon as case 6, with a different text.
            case 2: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    CaptionDefaults.TaggedText(CommonIcons.dismissIcon(), "Dismiss backup status", null, 0L, composerLocal, 48, 12);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Spacer icon in the secondary theme color; case 10 is identical.
            case 3: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    CaptionDefaults.TaggedText(SpacerUtils.spacerIcon(), null, null, ((ThemeValues) composerLocal.consume(LocalSizes.Current)).values.secondary, composerLocal, 48, 4);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Text label passing 6, 0 and 262142 as its last three arguments, as every Button case
            // does except 11 and 26.
            case 4: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    ButtonsComposable.Button("Delete User?", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerLocal, 6, 0, 262142);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reset icon with no text, using the uncolored icon pattern.
            case 5: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    CaptionDefaults.TaggedText(ResetIcons.resetIcon(), null, null, 0L, composerLocal, 48, 12);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Dismiss icon shared with case 2; only the text differs.
            case 6: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    CaptionDefaults.TaggedText(CommonIcons.dismissIcon(), "Clear search", null, 0L, composerLocal, 48, 12);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Nothing is rendered even when shouldRecompose is true; the composer is touched only
            // on the skip path.
            case 7: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (!composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 4, 8, 9, 12 to 19, 21 to 25, 27 and default share every argument except the
            // label. A change meant for all of them has to be made in each case.
            case 8: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    ButtonsComposable.Button("Package name",
                            null, 0L, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composerLocal,
                            6, 0, 262142);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // The example list is only label text; this case does not parse or check input.
            case 9: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    ButtonsComposable.Button("e.g. htop, neofetch, git, vim",
                            null, 0L, 0L, null, null, 0L, null, 0L,
                            0, false, 0, 0, null, composerLocal,
                            6, 0, 262142);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Identical to case 3: same icon, same secondary color, same trailing arguments.
            case 10: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    ThemeValues theme = (ThemeValues) composerLocal.consume(LocalSizes.Current);
                    CaptionDefaults.TaggedText(SpacerUtils.spacerIcon(),
                            null, null, theme.values.secondary,
                            composerLocal, 48, 4);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // This label passes 2 and 1 where the plain labels pass 0, and 24960 and 241662 as its
            // last two arguments; case 26 uses the same values.
            case 11: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    ButtonsComposable.Button("Search software catalog...",
                            null, 0L, 0L, null,
                            null, 0L, null, 0L, 2,
                            false, 1, 0, null, composerLocal,
                            6, 24960, 241662);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 12, 13 and 17 label three separate password fields, each with its own kind.
            case 12: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    ButtonsComposable.Button("Current Root Password",
                            null, 0L, 0L, null,
                            null, 0L, null, 0L, 0,
                            false, 0, 0, null, composerLocal,
                            6, 0, 262142);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    ButtonsComposable.Button("New Root Password",
                            null, 0L, 0L, null,
                            null, 0L, null, 0L, 0,
                            false, 0, 0, null, composerLocal,
                            6, 0, 262142);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    ButtonsComposable.Button("VNC Password",
                            null, 0L, 0L, null,
                            null, 0L, null, 0L, 0,
                            false, 0, 0, null, composerLocal,
                            6, 0, 262142);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // The eight-character figure is only label text; nothing here limits input length.
            case 15: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    ButtonsComposable.Button("Standard VNC authentication uses up to 8 characters.",
                            null, 0L, 0L, null, null,
                            0L, null, 0L, 0, false,
                            0, 0, null, composerLocal,
                            6, 0, 262142);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                // Cases 16, 21 and 22 label fixed nameserver choices, case 23 the custom choice,
                // and case 24 gives an example address list.
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    ButtonsComposable.Button("Cloudflare",
                            null, 0L, 0L, null,
                            null, 0L, null, 0L, 0,
                            false, 0, 0, null,
                            composerLocal, 6, 0, 262142);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    ButtonsComposable.Button("Confirm New Password",
                            null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0,
                            null, composerLocal, 6, 0, 262142);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    ButtonsComposable.Button("Username",
                            null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0,
                            null, composerLocal, 6, 0, 262142);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // The same "Password" text is also case 25; the two kinds are separate, so editing one
            // leaves the other unchanged.
            case 19: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    ButtonsComposable.Button("Password",
                            null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0,
                            null, composerLocal, 6, 0, 262142);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Duplicates case 1, reading the primary color the same way.
            case 20: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    ThemeValues theme = (ThemeValues) composerLocal.consume(LocalSizes.Current);
                    CaptionDefaults.TaggedText(CheckIcons.checkIcon(),
                            null, null, theme.values.primary,
                            composerLocal, 48, 4);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    ButtonsComposable.Button("Google",
                            null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0,
                            null, composerLocal, 6, 0, 262142);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    ButtonsComposable.Button("Quad9",
                            null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0,
                            null, composerLocal, 6, 0, 262142);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    ButtonsComposable.Button("Custom Nameservers",
                            null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0,
                            null, composerLocal, 6, 0, 262142);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    ButtonsComposable.Button("e.g. 1.1.1.1, 8.8.8.8",
                            null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0,
                            null, composerLocal, 6, 0, 262142);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    ButtonsComposable.Button("Password",
                            null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0,
                            null, composerLocal, 6, 0, 262142);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // The label comes from stringResource inside composition, so it follows the current
            // resources. It is the only Button case that passes 0 instead of 6 as the
            // third-from-last argument, and it shares case 11's other values.
            case 26: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    ButtonsComposable.Button(StringResources.stringResource(R.string.app_title, composerLocal),
                            null, 0L, 0L, null, null, 0L,
                            null, 0L, 2, false, 1, 0,
                            null, composerLocal, 0, 24960, 241662);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    ButtonsComposable.Button("Open Terminal",
                            null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0,
                            null, composerLocal, 6, 0, 262142);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // UiUtils.buildTerminalIcon is called on every rendering pass of this case.
            case 28: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    CaptionDefaults.TaggedText(UiUtils.buildTerminalIcon(),
                            null, null, 0L, composerLocal,
                            48, 12);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for kind 29 and for any value that no case lists.
            default: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    ButtonsComposable.Button("Open Desktop",
                            null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0,
                            null, composerLocal, 6, 0, 262142);
                } else {
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
