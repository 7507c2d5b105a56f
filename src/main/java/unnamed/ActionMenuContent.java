/*
 * Supplies the content of many small buttons and navigation items through one three-argument
 * function, where the id chooses what to emit. Each call receives a scope receiver, a UiComposer
 * and an Integer of change flags, and decides from those flags whether to emit anything. If not,
 * it tells the composer to skip to the end of the group; otherwise it emits a fixed sequence of
 * Icon, Spacer and Button calls. Labels come either from string literals or from string resources
 * looked up through the composer. Every branch returns UnitResult.INSTANCE.
 */
package unnamed;

import com.evtelio.completelinuxinstaller.R;

/**
 * The id is fixed at construction, so one class serves all twenty-nine numbered contents plus the
 * default.
 */
public final class ActionMenuContent implements ThreeArgFunction {
    /**
     * Selects the switch branch in invoke; any value outside 0 to 28 reaches the default branch.
     */
    public final byte id;

    public ActionMenuContent(byte id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch(this.id) {
            case 0: {
                    // Branches other than 2 use the receiver only for the null check below.
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    // getClass() is called only for its side effect: it throws
                    // NullPointerException when the receiver is null, and its value is discarded.
                    scope.getClass();
                    boolean shouldRun = true;
                    // Skipping is asked for only when bit 0x10 is set and bit 0x01 is clear.
                    // changed 16 gives 16 & 0x11 = 16, so shouldRun becomes false. changed 17
                    // gives 17 and changed 0 gives 0, so both keep it true. Every branch except 2
                    // uses this same test.
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    // When shouldExecute returns false, the branch emits nothing and calls
                    // skipToGroupEnd instead; otherwise it emits its content in call order.
                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        // The literal "Switch" label comes first and the arrows icon from
                        // SwitchIcons after it, so the icon follows the text.
                        Primitives.Button("Switch", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x3FFFE);
                        IconPrimitives.Icon(SwitchIcons.arrows(), null, null, 0L, composer, 0x30, 12);
                    }

                    // Returned whether or not any content was emitted.
                    return UnitResult.INSTANCE;
                }
            case 1: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRun = true;
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        // Text-only content with the literal label "Upgrade"; no icon or spacer.
                        Primitives.Button("Upgrade", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x3FFFE);
                    }

                    return UnitResult.INSTANCE;
                }
            case 2: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    // Kept mutable because bit 2 or bit 4 may be added below before the skip test.
                    int changedFlags = ((Integer)changedArg).intValue();
                    scope.getClass();

                    // This is the only branch that reads the scope, because it calls scope.resize
                    // below. If neither bit 2 nor bit 4 is already set, composer.changed(scope)
                    // decides which to add: 4 when the scope differs, 2 when it is the same.
                    if((changedFlags & 6) == 0) {
                        if(composer.changed(scope)) {
                            changedFlags |= 4;
                        } else {
                            changedFlags |= 2;
                        }
                    }

                    boolean shouldRun = true;
                    // Mask 19 keeps bits 1, 2 and 16. changedFlags 16 with an unchanged scope
                    // becomes 18, and 18 & 19 = 18, so shouldRun is false. With a changed scope it
                    // becomes 20, and 20 & 19 = 16, so the content is emitted.
                    if((changedFlags & 19) == 18) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changedFlags & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        // Emits, in order: the screen icon, an 8-wide spacer, the literal "Change
                        // Resolution" label, a scope-sized spacer and the arrows icon.
                        IconPrimitives.Icon(ResolutionIcons.screen(), null, null, 0L, composer, 0x30, 12);
                        LayoutPrimitives.Spacer(composer, Dimensions.width(EmptyAlignment.INSTANCE, 8.0f));
                        Primitives.Button("Change Resolution", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x3FFFE);
                        // This spacer's size comes from scope.resize with 1.0f and true rather
                        // than a fixed width, so it depends on the receiver.
                        LayoutPrimitives.Spacer(composer, scope.resize(EmptyAlignment.INSTANCE, 1.0f, true));
                        IconPrimitives.Icon(SwitchIcons.arrows(), null, null, 0L, composer, 0x30, 12);
                    }

                    return UnitResult.INSTANCE;
                }
            case 3: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRun = true;
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        // Text-only content with the literal label "Close".
                        Primitives.Button("Close", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x3FFFE);
                    }

                    return UnitResult.INSTANCE;
                }
            case 4: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRunAction = true;
                    if((changed & 0x11) == 16) {
                        shouldRunAction = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRunAction)) {
                        composer.skipToGroupEnd();
                    } else {
                        // Text-only content with the literal label "Cancel"; branch 9 emits the
                        // same content.
                        Primitives.Button("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x3FFFE);
                    }

                    return UnitResult.INSTANCE;
                }
            case 5: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRun = true;
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        // Text-only content with the literal label "Reset Defaults".
                        Primitives.Button("Reset Defaults", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x3FFFE);
                    }

                    return UnitResult.INSTANCE;
                }
            case 6: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRun = true;
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        // Text-only content with the literal label "Done".
                        Primitives.Button("Done", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x3FFFE);
                    }

                    return UnitResult.INSTANCE;
                }
            case 7: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean actionEnabled = true;
                    if((changed & 0x11) == 16) {
                        actionEnabled = false;
                    }

                    if(!composer.shouldExecute(changed & 1, actionEnabled)) {
                        composer.skipToGroupEnd();
                    } else {
                        // An add icon sized 18, a 4-wide spacer, then a label read from the
                        // btn_add_key string resource through the composer.
                        IconPrimitives.Icon(ActionIcons.add(), null, Dimensions.size(EmptyAlignment.INSTANCE, 18.0f), 0L, composer, 0x1B0, 8);
                        LayoutPrimitives.Spacer(composer, Dimensions.width(EmptyAlignment.INSTANCE, 4.0f));
                        // Resource labels are resolved through the composer on every emission, not
                        // stored in the instance.
                        String label = TextBuilder.getString(R.string.btn_add_key, composer);
                        Primitives.Button(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FFFE);
                    }

                    return UnitResult.INSTANCE;
                }
            case 8: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRun = true;
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        // A refresh icon sized 16 and a 4-wide spacer come before the
                        // btn_reset_default_keys label; branch 7 uses size 18 with the same spacer
                        // width.
                        IconPrimitives.Icon(ResetIcons.refresh(), null, Dimensions.size(EmptyAlignment.INSTANCE, 16.0f), 0L, composer, 0x1B0, 8);
                        LayoutPrimitives.Spacer(composer, Dimensions.width(EmptyAlignment.INSTANCE, 4.0f));
                        String label = TextBuilder.getString(R.string.btn_reset_default_keys, composer);
                        Primitives.Button(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FFFE);
                    }

                    return UnitResult.INSTANCE;
                }
            case 9: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRun = true;
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        // Same literal "Cancel" content as branch 4.
                        Primitives.Button("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x3FFFE);
                    }

                    return UnitResult.INSTANCE;
                }
            case 10: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRun = true;
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        // A save icon sized 16 and a 4-wide spacer come before the btn_save_keys
                        // resource label.
                        IconPrimitives.Icon(SaveIcons.save(), null, Dimensions.size(EmptyAlignment.INSTANCE, 16.0f), 0L, composer, 0x1B0, 8);
                        LayoutPrimitives.Spacer(composer, Dimensions.width(EmptyAlignment.INSTANCE, 4.0f));
                        String label = TextBuilder.getString(R.string.btn_save_keys, composer);
                        Primitives.Button(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FFFE);
                    }

                    return UnitResult.INSTANCE;
                }
            case 11: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRun = true;
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        // This is the only icon in the file with a literal content description,
                        // "Copy Selection". A 6-wide spacer separates it from the label.
                        IconPrimitives.Icon(CopyIcons.copy(), "Copy Selection", Dimensions.size(EmptyAlignment.INSTANCE, 16.0f), 0L, composer, 0x1B0, 8);
                        LayoutPrimitives.Spacer(composer, Dimensions.width(EmptyAlignment.INSTANCE, 6.0f));
                        // The label is set at 12 sp in FontStyles.Pixel, unlike the other
                        // branches, which leave size and font at 0L and null.
                        Primitives.Button("Copy", null, 0L, Utils.sp(12), FontStyles.Pixel, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x186006, 0, 0x3FFAE);
                    }

                    return UnitResult.INSTANCE;
                }
            case 12: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRun = true;
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        // The theme config is consumed from the composer twice: once for the icon
                        // tint and once for the label color. Both use colors.primary, so the icon
                        // and the text always share the current primary color.
                        IconPrimitives.Icon(ControlIcons.selectAll(), "Select All", Dimensions.size(EmptyAlignment.INSTANCE, 16.0f), ((ThemeConfig)composer.consume(Theme.localThemeConfig)).colors.primary, composer, 0x1B0, 0);
                        LayoutPrimitives.Spacer(composer, Dimensions.width(EmptyAlignment.INSTANCE, 4.0f));
                        // The label size is 12 sp, the same as branch 11, but without a font
                        // style.
                        long fontSize = Utils.sp(12);
                        Primitives.Button("Select All", null, ((ThemeConfig)composer.consume(Theme.localThemeConfig)).colors.primary, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x6006, 0, 0x3FFEA);
                    }

                    return UnitResult.INSTANCE;
                }
            case 13: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRun = true;
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        // An open icon sized 16 and a 6-wide spacer come before the
                        // github_updates_btn_view_release resource label.
                        IconPrimitives.Icon(ReleaseIcons.open(), null, Dimensions.size(EmptyAlignment.INSTANCE, 16.0f), 0L, composer, 0x1B0, 8);
                        LayoutPrimitives.Spacer(composer, Dimensions.width(EmptyAlignment.INSTANCE, 6.0f));
                        String label = TextBuilder.getString(R.string.github_updates_btn_view_release, composer);
                        Primitives.Button(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FFFE);
                    }

                    return UnitResult.INSTANCE;
                }
            case 14: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRun = true;
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        // A download icon sized 18 and a 6-wide spacer come before the
                        // github_updates_btn_download_apk label; branch 24 uses the same icon with
                        // an 8-wide spacer.
                        IconPrimitives.Icon(DownloadIcons.download(), null, Dimensions.size(EmptyAlignment.INSTANCE, 18.0f), 0L, composer, 0x1B0, 8);
                        LayoutPrimitives.Spacer(composer, Dimensions.width(EmptyAlignment.INSTANCE, 6.0f));
                        String label = TextBuilder.getString(R.string.github_updates_btn_download_apk, composer);
                        Primitives.Button(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FFFE);
                    }

                    return UnitResult.INSTANCE;
                }
            case 15: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRun = true;
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        String label = TextBuilder.getString(R.string.github_updates_btn_dont_ask, composer);
                        // The label is colored with the theme's secondary color and built with
                        // TextAlignment(3); no icon comes before it.
                        Primitives.Button(label, null, ((ThemeConfig)composer.consume(Theme.localThemeConfig)).colors.secondary, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FBFA);
                    }

                    return UnitResult.INSTANCE;
                }
            case 16: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRun = true;
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        String label = TextBuilder.getString(R.string.github_updates_btn_remind_later, composer);
                        // Like branch 15, this uses TextAlignment(3), but it passes 0L where
                        // branch 15 passes the secondary color.
                        Primitives.Button(label, null, 0L, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FBFE);
                    }

                    return UnitResult.INSTANCE;
                }
            case 17: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRun = true;
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        String label = TextBuilder.getString(R.string.btn_close_log_viewer, composer);
                        // Text-only content labelled from the btn_close_log_viewer resource.
                        Primitives.Button(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FFFE);
                    }

                    return UnitResult.INSTANCE;
                }
            case 18: {
                    // Ids 18 to 20 take a NavItemScope receiver instead of ShellUtils. They emit
                    // only an icon, whose content description is the localized navigation label.
                    NavItemScope scope = (NavItemScope)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRun = true;
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        // A desktop icon described by the nav_desktop resource string.
                        IconPrimitives.Icon(ActionIcons.desktop(), TextBuilder.getString(R.string.nav_desktop, composer), null, 0L, composer, 0, 12);
                    }

                    return UnitResult.INSTANCE;
                }
            case 19: {
                    NavItemScope scope = (NavItemScope)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRun = true;
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        // The terminal icon comes from Config.buildTerminalIcon, the same builder
                        // branch 23 uses, and is described by nav_terminal.
                        IconPrimitives.Icon(Config.buildTerminalIcon(), TextBuilder.getString(R.string.nav_terminal, composer), null, 0L, composer, 0, 12);
                    }

                    return UnitResult.INSTANCE;
                }
            case 20: {
                    NavItemScope scope = (NavItemScope)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRun = true;
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        IconPrimitives.Icon(ActionIcons.desktop(), TextBuilder.getString(R.string.nav_desktop, composer), null, 0L, composer, 0, 12);
                    }

                    return UnitResult.INSTANCE;
                }
            case 21: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRunAction = true;
                    if((changed & 0x11) == 16) {
                        shouldRunAction = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRunAction)) {
                        composer.skipToGroupEnd();
                    } else {
                        String label = TextBuilder.getString(R.string.btn_join_patreon, composer);
                        // Branches 21 to 27 pass the same trailing Button arguments (2, false, 1
                        // and 24960), which differ from those of the text-only branches. This one
                        // shows a resource label with no icon.
                        Primitives.Button(label, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 0x3AFFE);
                    }

                    return UnitResult.INSTANCE;
                }
            case 22: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRun = true;
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        String label = TextBuilder.getString(R.string.btn_buy_me_a_coffee, composer);
                        // Same argument pattern as branch 21, with a different resource label.
                        Primitives.Button(label, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 0x3AFFE);
                    }

                    return UnitResult.INSTANCE;
                }
            case 23: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRun = true;
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        // A terminal icon sized 18, an 8-wide spacer and the literal "View Logs"
                        // label.
                        IconPrimitives.Icon(Config.buildTerminalIcon(), null, Dimensions.size(EmptyAlignment.INSTANCE, 18.0f), 0L, composer, 0x1B0, 8);
                        LayoutPrimitives.Spacer(composer, Dimensions.width(EmptyAlignment.INSTANCE, 8.0f));
                        Primitives.Button("View Logs", null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 6, 24960, 0x3AFFE);
                    }

                    return UnitResult.INSTANCE;
                }
            case 24: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRun = true;
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        // A download icon sized 18 and an 8-wide spacer come before the
                        // btn_install resource label.
                        IconPrimitives.Icon(DownloadIcons.download(), null, Dimensions.size(EmptyAlignment.INSTANCE, 18.0f), 0L, composer, 0x1B0, 8);
                        LayoutPrimitives.Spacer(composer, Dimensions.width(EmptyAlignment.INSTANCE, 8.0f));
                        String label = TextBuilder.getString(R.string.btn_install, composer);
                        Primitives.Button(label, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 0x3AFFE);
                    }

                    return UnitResult.INSTANCE;
                }
            case 25: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRun = true;
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        // A play icon sized 18 and an 8-wide spacer come before the
                        // btn_start_service resource label.
                        IconPrimitives.Icon(ControlIcons.play(), null, Dimensions.size(EmptyAlignment.INSTANCE, 18.0f), 0L, composer, 0x1B0, 8);
                        LayoutPrimitives.Spacer(composer, Dimensions.width(EmptyAlignment.INSTANCE, 8.0f));
                        String label = TextBuilder.getString(R.string.btn_start_service, composer);
                        Primitives.Button(label, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 0x3AFFE);
                    }

                    return UnitResult.INSTANCE;
                }
            case 26: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRun = true;
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        // The icon comes from FlagBits.upgradeIcon and is followed by the literal
                        // "Upgrade"; branch 1 shows the same text with no icon.
                        IconPrimitives.Icon(FlagBits.upgradeIcon(), null, Dimensions.size(EmptyAlignment.INSTANCE, 18.0f), 0L, composer, 0x1B0, 8);
                        LayoutPrimitives.Spacer(composer, Dimensions.width(EmptyAlignment.INSTANCE, 8.0f));
                        Primitives.Button("Upgrade", null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 6, 24960, 0x3AFFE);
                    }

                    return UnitResult.INSTANCE;
                }
            case 27: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRun = true;
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        // The literal "Logs" label with the branch 21 argument pattern and no
                        // icon.
                        Primitives.Button("Logs", null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 6, 24960, 0x3AFFE);
                    }

                    return UnitResult.INSTANCE;
                }
            case 28: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRun = true;
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        // Text-only content labelled from the splash_retry resource.
                        String label = TextBuilder.getString(R.string.splash_retry, composer);
                        Primitives.Button(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FFFE);
                    }

                    return UnitResult.INSTANCE;
                }
            // Handles every id not listed, including 29 and any negative byte, and emits the
            // splash_continue_anyway label. A new id needs its own case above this branch, or it
            // will silently show this label.
            default: {
                    ShellUtils scope = (ShellUtils)receiver;
                    UiComposer composer = (UiComposer)composerArg;
                    int changed = ((Integer)changedArg).intValue();
                    scope.getClass();
                    boolean shouldRun = true;
                    if((changed & 0x11) == 16) {
                        shouldRun = false;
                    }

                    if(!composer.shouldExecute(changed & 1, shouldRun)) {
                        composer.skipToGroupEnd();
                    } else {
                        String label = TextBuilder.getString(R.string.splash_continue_anyway, composer);
                        Primitives.Button(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FFFE);
                    }

                    return UnitResult.INSTANCE;
                }
        }
    }
}
