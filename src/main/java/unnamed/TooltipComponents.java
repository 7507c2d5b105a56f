/*
 * Draws tooltips through a composer. renderTooltip remembers state holders, a transition and two
 * animated floats and hands them to ListFactory.showTooltip. renderTooltipLabel resolves theme
 * defaults, wraps the text into a modifier and calls renderTooltipBody, which passes remembered
 * content to TooltipLayout.layout. Each function opens a restart group and builds a mask with one
 * 3-bit slot per argument from composer checks. It skips the body when no slot reports a change,
 * then stores an update block holding its arguments on the returned scope, so start and end calls
 * must stay paired.
 */
package unnamed;

public abstract class TooltipComponents {
    public static final VisualTransform TooltipPadding;

    static {
        TooltipPadding = new VisualTransform(8.0f, 4.0f, 8.0f, 4.0f);
    }

    public static final void renderTooltipBody(TooltipState tooltipState, ModifierChain modifierChain, float width, TooltipShape tooltipShape, long contentColor, long containerColor, TextStyle2 textStyle2, Composer composer, int changedFlags) {
        composer.startRestartGroup(-343758958);
        // Slot i occupies bits 3i+1 to 3i+3. A check leaves 4<<3i for a changed argument and 2<<3i
        // for an unchanged one, for example 4 for a changed tooltipState and 16 for an unchanged
        // modifierChain. When the caller already filled slot 0 (mask 6), its bits are kept; bit 8
        // selects changedInstance instead of changed.
        int iChanged = ((changedFlags & 6) == 0
                ? (((changedFlags & 8) == 0 ? composer.changed(tooltipState) : composer.changedInstance(tooltipState)) ? 4 : 2) | changedFlags
                : changedFlags) | (composer.changed(modifierChain) ? 32 : 16);
        if ((changedFlags & 384) == 0) {
            // Slots 2, 7 and 8 are filled by checking the constants null and 0.0f rather than
            // parameters.
            iChanged |= composer.changed((Object) null) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            iChanged |= composer.changed(width) ? 2048 : 1024;
        }
        if ((changedFlags & 24576) == 0) {
            iChanged |= composer.changed(tooltipShape) ? 16384 : 8192;
        }
        if ((196608 & changedFlags) == 0) {
            iChanged |= composer.changed(contentColor) ? 131072 : 65536;
        }
        if ((1572864 & changedFlags) == 0) {
            iChanged |= composer.changed(containerColor) ? 1048576 : 524288;
        }
        if ((12582912 & changedFlags) == 0) {
            iChanged |= composer.changed(0.0f) ? 8388608 : 4194304;
        }
        if ((100663296 & changedFlags) == 0) {
            iChanged |= composer.changed(0.0f) ? 67108864 : 33554432;
        }
        // 0x12492492 has only the low bit of each of ten slots set, which is the no-change
        // pattern. The masked compare differs, and the body runs, when bit 0 is set or any slot's
        // low bit is clear, as with the changed value 4<<3i.
        if (composer.shouldExecute(iChanged & 1, (0x12492493 & iChanged) != 306783378)) {
            composer.startDefaults();
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            composer.startReplaceGroup(-1719845879);
            composer.endReplaceGroup(false);
            // content is remembered under its own key and captures width, contentColor and
            // textStyle2.
            TextStyle2 content = CheckIcons.remember(-1573998995, new ShellSetupContent(width, contentColor, textStyle2), composer);
            int shiftedFlags = iChanged >> 9;
            // The flags are remapped to layout's argument order. containerColor's slot (bits
            // 19-21) shifts right by 12 into slot 2 (0x380), and the two 0.0f slots at bits 22-27
            // shift by 9 into slots 4 and 5. 0xc00000 sets both low bits of slot 7 for content,
            // while the modifier and shape slots are passed as zero.
            TooltipLayout.layout(modifierChain, tooltipShape, containerColor, 0L, 0.0f, 0.0f, null, content, composer,
                    iChanged >> 12 & 0x380 | 0xc00000 | 0xe000 & shiftedFlags | shiftedFlags & 0x70000, 72);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // The update block records the caller's changedFlags, not iChanged.
            recomposeScopeEndRestartGroup.block = new TooltipUpdateBlock(tooltipState, modifierChain, width, tooltipShape, contentColor, containerColor, textStyle2, changedFlags);
        }
    }

    public static final void renderTooltipLabel(TooltipState tooltipState, String text, ModifierChain modifierChain, float width, TooltipShape tooltipShape, long contentColor, long containerColor, TextStyle2 textStyle2, Composer composer, int changedFlags) {
        composer.startRestartGroup(1931523930);
        int iChanged;
        if ((changedFlags & 6) == 0) {
            // Only tooltipState (slot 0) and text (slot 1) are checked with the composer; the
            // remaining slots get fixed values below.
            iChanged = changedFlags | (((changedFlags & 8) == 0 ? composer.changed(tooltipState) : composer.changedInstance(tooltipState)) ? 4 : 2);
        } else {
            iChanged = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            iChanged |= composer.changed(text) ? 32 : 16;
        }
        // 0x6d80 sets the two low bits of slots 2, 3 and 4 without any check. When the caller left
        // slot 5 empty, 0x16d80 also sets that slot's low bit, and the next lines do the same for
        // slots 6 and 7, while 0x36000000 fills slots 8 and 9.
        int iChanged2 = iChanged | 0x6d80;
        if ((changedFlags & 0x30000) == 0) {
            iChanged2 = 0x16d80 | iChanged;
        }
        if ((changedFlags & 0x180000) == 0) {
            iChanged2 |= 0x80000;
        }
        int iChanged3 = ((changedFlags & 0xc00000) == 0 ? iChanged2 | 0x400000 : iChanged2) | 0x36000000;
        int changedBit = 1;
        TooltipShape resolvedShape;
        ModifierChain resolvedModifier;
        if (composer.shouldExecute(iChanged3 & 1, (0x12492493 & iChanged3) != 306783378)) {
            composer.startDefaults();
            EmptyAlignment empty = EmptyAlignment.Empty;
            int defaultsFlags;
            // With bit 0 set and valid defaults, the passed modifier, shape, width and colors are
            // kept. Otherwise the else branch takes shape and both colors from theme lookups,
            // width from StringResources.DefaultWidth and the empty modifier, whatever the caller
            // passed.
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedModifier = modifierChain;
                // 0xfe00ffff clears bits 16-24, which are the slots of contentColor,
                // containerColor and textStyle2.
                defaultsFlags = iChanged3 & 0xfe00ffff;
                resolvedShape = tooltipShape;
            } else {
                resolvedShape = TypographyStyles.selectTextStyle(4, composer);
                contentColor = ThemeColors.colorAt(3, composer);
                containerColor = ThemeColors.colorAt(5, composer);
                width = StringResources.DefaultWidth;
                defaultsFlags = iChanged3 & 0xfe00ffff;
                resolvedModifier = empty;
            }
            composer.endDefaults();
            // Slot 1 equals 32 only when the text check reported a change. The TextHolder is
            // therefore rebuilt for new text, or on the first pass when the slot still holds the
            // Empty sentinel.
            int textChanged = (defaultsFlags & 0x70) != 32 ? 0 : changedBit;
            Object remembered = composer.rememberedValue();
            if (textChanged != 0 || remembered == ComposerSentinels.Empty) {
                remembered = new TextHolder(text, (byte) 8);
                composer.updateRememberedValue(remembered);
            }
            // The remembered holder feeds ScrollFactory.create, and the resolved modifier is
            // chained after the result.
            ModifierChain modifierChainChain = ScrollFactory.create(empty, false, (Function1) remembered).chain(resolvedModifier);
            int shiftedFlags = defaultsFlags >> 3;
            // Shifting by 3 moves label slot k to body slot k-1, because text is not passed on.
            // Width's bits 10-12 land in 0x380 and shape's in 0x1c00, and slots 8 and 9 become
            // body slots 7 and 8. Slot 0 is kept through 0xe, while the modifier and color slots
            // stay zero.
            renderTooltipBody(tooltipState, modifierChainChain, width, resolvedShape, contentColor, containerColor, textStyle2, composer,
                    defaultsFlags & 0xe | shiftedFlags & 0x380 | shiftedFlags & 0x1c00 | 0x1c00000 & shiftedFlags | shiftedFlags & 0xe000000 | 0x30000000);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifierChain;
            resolvedShape = tooltipShape;
        }
        RecomposeScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // width and both colors were reassigned in the defaults branch, so the block captures
            // the resolved values along with resolvedModifier and resolvedShape.
            recomposeScopeEndRestartGroup.block = new TooltipTextUpdateBlock(tooltipState, text, resolvedModifier, width, resolvedShape, contentColor, containerColor, textStyle2, changedFlags);
        }
    }

    public static final void renderTooltip(TooltipAnchor tooltipAnchor, TextStyle2 tooltip, ActionScheduler actionScheduler, ModifierChain modifierChain, boolean enabled, TextStyle2 content, Composer composer, int changedFlags) {
        composer.startRestartGroup(-293753984);
        // The fixed bits 0xdb6000 set the two low bits of slots 4 through 7, and the content check
        // lands in bits 25-26.
        int iChanged = changedFlags | (composer.changed(tooltipAnchor) ? 4 : 2) | (composer.changed(actionScheduler) ? 256 : 128)
                | (composer.changed(modifierChain) ? 2048 : 1024) | 0xdb6000
                | (composer.changedInstance(content) ? 67108864 : 33554432);
        // This is the same no-change test as in the other functions, but it covers nine slots, up
        // to bit 25.
        if (composer.shouldExecute(iChanged & 1, (0x2492493 & iChanged) != 38347922)) {
            // The transition is driven by actionScheduler.timing, and every animated value below
            // reads from it.
            TransitionState transitionStateU = StringResources.updateTransition(actionScheduler.timing, "tooltip transition", composer);
            Object objRememberedValue = composer.rememberedValue();
            Function1 noReadObserver = null;
            EmptySentinel empty = ComposerSentinels.Empty;
            // anchorState, tooltipState and mutableState2 are created only on the first pass, when
            // the slot holds the Empty sentinel, and are reused afterwards.
            if (objRememberedValue == empty) {
                objRememberedValue = UiUtils.newStateHolder(null);
                composer.updateRememberedValue(objRememberedValue);
            }
            MutableState2 anchorState = (MutableState2) objRememberedValue;
            Object objRememberedValue1 = composer.rememberedValue();
            if (objRememberedValue1 == empty) {
                objRememberedValue1 = new TooltipState(new TooltipStateBlock(anchorState, (byte) 8));
                composer.updateRememberedValue(objRememberedValue1);
            }
            TooltipState tooltipState = (TooltipState) objRememberedValue1;
            TextStyle2 anchorContent = CheckIcons.remember(-23901870, new TooltipBinder(anchorState, content, (byte) 19), composer);
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = UiUtils.newStateHolder(null);
                composer.updateRememberedValue(objRememberedValue2);
            }
            MutableState2 mutableState2 = (MutableState2) objRememberedValue2;
            Object objRememberedValue3 = composer.rememberedValue();
            if (objRememberedValue3 == empty) {
                // This derived state combines anchorState and mutableState2 and, having no key, is
                // built only once.
                objRememberedValue3 = StateHolders.derivedState(new DerivedStateBlock(anchorState, mutableState2, (byte) 11));
                composer.updateRememberedValue(objRememberedValue3);
            }
            DerivedState derivedState = (DerivedState) objRememberedValue3;
            SpringSpec springSpecRememberSpring = MathUtil.rememberSpring(1, composer);
            SpringSpec springSpecRememberSpring2 = MathUtil.rememberSpring(4, composer);
            Easing standard = Easings.Standard;
            Object objRememberedValue4;
            // While the transition is not idle, its current state is read once per change of
            // transitionStateU and cached; when it is idle, the state is read directly on every
            // pass. The two branches use different group keys.
            if (!transitionStateU.isIdle()) {
                composer.startReplaceGroup(1666573488);
                boolean zChanged = composer.changed(transitionStateU);
                objRememberedValue4 = composer.rememberedValue();
                if (zChanged || objRememberedValue4 == empty) {
                    // Read the current state without registering snapshot reads
                    Snapshot snapshotCurrentSnapshot = PathUtils.currentSnapshot();
                    Function1 readObserver = snapshotCurrentSnapshot != null ? snapshotCurrentSnapshot.getReadObserver() : null;
                    Snapshot snapshotTakeNestedSnapshot = PathUtils.takeNestedSnapshot(snapshotCurrentSnapshot);
                    try {
                        objRememberedValue4 = transitionStateU.getCurrentState();
                    } finally {
                        PathUtils.restoreNonLocal(snapshotCurrentSnapshot, snapshotTakeNestedSnapshot, readObserver);
                    }
                    composer.updateRememberedValue(objRememberedValue4);
                }
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1666827533);
                composer.endReplaceGroup(false);
                objRememberedValue4 = transitionStateU.getCurrentState();
            }
            // The current state maps to a scale value, with true giving 1.0f and false 0.8f.
            // animateFloat below therefore moves between 0.8f and 1.0f using the first spring and
            // the Standard easing.
            boolean zBooleanValue = ((Boolean) objRememberedValue4).booleanValue();
            composer.startReplaceGroup(838300572);
            float f = zBooleanValue ? 1.0f : 0.8f;
            composer.endReplaceGroup(false);
            Float fValueOf = Float.valueOf(f);
            boolean zChanged2 = composer.changed(transitionStateU);
            Object objRememberedValue5 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue5 == empty) {
                objRememberedValue5 = StateHolders.derivedState(new TooltipTransitionBlock(transitionStateU, (byte) 4));
                composer.updateRememberedValue(objRememberedValue5);
            }
            // The second value comes from TooltipTransitionBlock with tag 4 and is rebuilt
            // whenever transitionStateU changes.
            boolean zBooleanValue2 = ((Boolean) ((DerivedState) objRememberedValue5).getValue()).booleanValue();
            composer.startReplaceGroup(838300572);
            float f2 = zBooleanValue2 ? 1.0f : 0.8f;
            composer.endReplaceGroup(false);
            Float fValueOf2 = Float.valueOf(f2);
            boolean zChanged3 = composer.changed(transitionStateU);
            Object objRememberedValue6 = composer.rememberedValue();
            if (zChanged3 || objRememberedValue6 == empty) {
                objRememberedValue6 = StateHolders.derivedState(new TooltipTransitionBlock(transitionStateU, (byte) 5));
                composer.updateRememberedValue(objRememberedValue6);
            }
            ProfileInput profileInput = (ProfileInput) ((DerivedState) objRememberedValue6).getValue();
            composer.startReplaceGroup(-1664496585);
            composer.endReplaceGroup(false);
            FloatState floatStateK = StringResources.animateFloat(transitionStateU, fValueOf, fValueOf2, springSpecRememberSpring, standard, composer, 196608);
            Object objRememberedValue7;
            // The same cached read is repeated for the second animation.
            if (!transitionStateU.isIdle()) {
                composer.startReplaceGroup(1666573488);
                boolean zChanged4 = composer.changed(transitionStateU);
                objRememberedValue7 = composer.rememberedValue();
                if (zChanged4 || objRememberedValue7 == empty) {
                    Snapshot snapshotCurrentSnapshot2 = PathUtils.currentSnapshot();
                    Function1 readObserver2 = snapshotCurrentSnapshot2 != null ? snapshotCurrentSnapshot2.getReadObserver() : noReadObserver;
                    Snapshot snapshotTakeNestedSnapshot2 = PathUtils.takeNestedSnapshot(snapshotCurrentSnapshot2);
                    try {
                        objRememberedValue7 = transitionStateU.getCurrentState();
                    } finally {
                        PathUtils.restoreNonLocal(snapshotCurrentSnapshot2, snapshotTakeNestedSnapshot2, readObserver2);
                    }
                    composer.updateRememberedValue(objRememberedValue7);
                }
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1666827533);
                composer.endReplaceGroup(false);
                objRememberedValue7 = transitionStateU.getCurrentState();
            }
            boolean zBooleanValue3 = ((Boolean) objRememberedValue7).booleanValue();
            composer.startReplaceGroup(-1903393104);
            // Here true gives 1.0f and false 0.0f; this pair is animated with the second spring,
            // and tags 6 and 7 supply the derived values.
            float f3 = zBooleanValue3 ? 1.0f : 0.0f;
            composer.endReplaceGroup(false);
            Float fValueOf3 = Float.valueOf(f3);
            boolean zChanged5 = composer.changed(transitionStateU);
            Object objRememberedValue8 = composer.rememberedValue();
            if (zChanged5 || objRememberedValue8 == empty) {
                objRememberedValue8 = StateHolders.derivedState(new TooltipTransitionBlock(transitionStateU, (byte) 6));
                composer.updateRememberedValue(objRememberedValue8);
            }
            boolean zBooleanValue4 = ((Boolean) ((DerivedState) objRememberedValue8).getValue()).booleanValue();
            composer.startReplaceGroup(-1903393104);
            float f4 = zBooleanValue4 ? 1.0f : 0.0f;
            composer.endReplaceGroup(false);
            Float fValueOf4 = Float.valueOf(f4);
            boolean zChanged6 = composer.changed(transitionStateU);
            Object objRememberedValue9 = composer.rememberedValue();
            if (zChanged6 || objRememberedValue9 == empty) {
                objRememberedValue9 = StateHolders.derivedState(new TooltipTransitionBlock(transitionStateU, (byte) 7));
                composer.updateRememberedValue(objRememberedValue9);
            }
            ProfileInput profileInput2 = (ProfileInput) ((DerivedState) objRememberedValue9).getValue();
            composer.startReplaceGroup(-111222965);
            composer.endReplaceGroup(false);
            FloatState floatStateK2 = StringResources.animateFloat(transitionStateU, fValueOf3, fValueOf4, springSpecRememberSpring2, standard, composer, 196608);
            // The remembered TooltipRenderBlock bundles mutableState2, both animated floats,
            // derivedState, tooltip and tooltipState. Slots 0, 2 and 3 of iChanged are forwarded
            // and the remaining bits are fixed.
            ListFactory.showTooltip(tooltipAnchor,
                    CheckIcons.remember(-527401546, new TooltipRenderBlock(mutableState2, floatStateK, floatStateK2, derivedState, tooltip, tooltipState), composer),
                    actionScheduler, modifierChain, anchorContent, composer,
                    iChanged & 0xe | 0x6000030 | iChanged & 0x380 | iChanged & 0x1c00 | 0xdb6000);
            // enabled becomes true only after the body runs, so the update block receives true in
            // that case and the caller's value when the group was skipped.
            enabled = true;
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.block = new TooltipRenderUpdate(tooltipAnchor, tooltip, actionScheduler, modifierChain, enabled, content, changedFlags);
        }
    }
}
