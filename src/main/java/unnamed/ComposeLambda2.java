/*
 * Builds the bodies of several UI content blocks and picks one by kind: credit sections, a text
 * field with cancel and confirm buttons, a filter panel, a lazy layout with optional prefetching,
 * a package status card, a clickable container card, a list with a dismiss row, a keyed lazy item,
 * a label item, resolution entries, a navigation bar and an input-handling modifier. Each
 * constructor stores four captured values and a kind. invoke casts those fields back to the types
 * its branch expects and takes the composer and change mask from its arguments. Every branch reads
 * remembered slots in a fixed order, rebuilds a value only when its keys change, and opens and
 * closes groups and nodes in balanced pairs.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.evtelio.completelinuxinstaller.R;

import java.util.ArrayList;
import java.util.List;

// Bodies of several composable lambdas; kind selects the one that invoke runs.
public final class ComposeLambda2 implements ProgressSink {
    /**
     * Selects the branch invoke runs: 0 to 7 are inline cases, 8 to 10 go to the private builders,
     * and any other value reaches the default branch, the only one that returns a modifier instead
     * of UnitResult.INSTANCE.
     */
    public final byte kind;
    /**
     * The captured values are stored untyped and each branch casts them to its own types, so a
     * constructor call must put values in the slots the chosen kind reads, or invoke throws
     * ClassCastException.
     */
    public final Object captured1;
    public final Object captured2;
    /**
     * Which constructor parameter ends up in captured0 differs between the constructors, so check
     * the assignments rather than the parameter positions.
     */
    public final Object captured0;
    public final Object captured3;

    /**
     * Fixes kind at 8, so invoke runs addLabelItem, which reads captured0 as the title function,
     * captured1 as ItemSource, captured2 as ProgressSink and captured3 as the callback.
     */
    public ComposeLambda2(TwoArgFunction captured0, ItemSource captured1, ProgressSink captured2, ActionCallback captured3) {
        this.captured0 = captured0;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.kind = (byte) 8;
    }

    /**
     * General form: the arguments go to captured0 through captured3 in order and b becomes the
     * kind, so the caller must match the slot layout of the branch that b selects.
     */
    public ComposeLambda2(Object captured0, Object captured1, Object captured2, Object captured3, byte b) {
        this.kind = b;
        this.captured0 = captured0;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }

    /**
     * Here the third argument becomes captured0 and the first two become captured1 and captured2.
     * Java picks this overload over the all-Object one whenever the third argument is statically a
     * MutableState2.
     */
    public ComposeLambda2(Object captured1, Object captured2, MutableState2 captured0, Object captured3, byte b) {
        this.kind = b;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured0 = captured0;
        this.captured3 = captured3;
    }

    /**
     * Fixes kind at 4. The String goes to captured2 and the HeaderIcon to captured1, which matches
     * the casts at the start of case 4.
     */
    public ComposeLambda2(PackageEntry captured0, String captured2, HeaderIcon captured1, ActionCallback captured3) {
        this.kind = (byte) 4;
        this.captured0 = captured0;
        this.captured2 = captured2;
        this.captured1 = captured1;
        this.captured3 = captured3;
    }

    /**
     * Here the fourth argument becomes captured0. A call whose third and fourth arguments are both
     * statically MutableState2 fits this constructor and the one above equally well, and Java
     * rejects it as ambiguous.
     */
    public ComposeLambda2(Object captured1, Object captured2, Object captured3, MutableState2 captured0, byte b) {
        this.kind = b;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured0 = captured0;
    }

    /**
     * Emits one labelled row inside a lazy item. It resolves the title through the captured
     * function, requires the title to be non-blank, and hands it to LabelRows.labelRow together
     * with the item scope, sink and callback.
     */
    private final Object addLabelItem(Object $this$configureLauncherGrid, Object $this$item, Object it) {
        TwoArgFunction title = (TwoArgFunction) this.captured0;
        ItemSource sectionTitle = (ItemSource) this.captured1;
        ProgressSink size = (ProgressSink) this.captured2;
        ActionCallback sizeGb = (ActionCallback) this.captured3;

        ItemScope $this$item2 = ((ItemScope) $this$configureLauncherGrid);
        UiComposer $composer = (UiComposer) $this$item;
        int $dirty = (Integer) it;

        // When bits 1 and 2 of the mask hold no state for the scope, the composer is asked: 4
        // marks the scope as changed and 2 marks it as unchanged, so the skip test below has a
        // definite answer.
        if (($dirty & 6) == 0) {
            $dirty |= $composer.changed($this$item2) ? 4 : 2;
        }

        // The second argument is false only when the masked bits equal 18, that is, the 2 flag
        // (scope unchanged) and the 16 flag are set and the 1 flag is clear. A mask with 4 set
        // always makes it true, so the body runs.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            // The title function is called with this composer and a change mask of 0, so the
            // string is resolved inside the current composition.
            String resolvedTitle = (String) title.invoke($composer, 0);

            // A blank title such as "" or "   " stops composition through Requirements.fail before
            // any row is emitted.
            if (StringExt.isBlank(resolvedTitle)) {
                Requirements.fail("Label must not be blank");
            }

            sectionTitle.getClass();
            // The shift moves the scope's three change bits from bits 1 to 3 up to bits 10 to 12
            // for the callee. With $dirty 4, 4 << 9 gives 0x800, which survives the 0x1C00 mask.
            LabelRows.labelRow.render(resolvedTitle, Boolean.TRUE, $this$item2, size, sizeGb, $composer, $dirty << 9 & 0x1C00);
        } else {
            // When skipping, the composer jumps to the end of this group, so the content emitted
            // earlier stays unchanged.
            $composer.skipToGroupEnd();
        }

        return UnitResult.INSTANCE;
    }

    /**
     * Emits one item per entry of DesktopResolution.RESOLUTIONS. The automatic entry gets a label
     * built from the captured size and UI scale, and the others use their own label. Each item's
     * callback hands its resolution to the captured converter and state.
     */
    private final Object addAutomaticItems(Object $this$configureLauncherGrid, Object $this$item, Object it) {
        DesktopUiState sectionTitle = (DesktopUiState) this.captured1;
        DesktopResolution size = (DesktopResolution) this.captured2;
        Converter sizeGb = (Converter) this.captured3;
        MutableState2 title = (MutableState2) this.captured0;

        ContentScope $this$configureLauncherGrid2 = ((ContentScope) $this$configureLauncherGrid);
        UiComposer $composer = (UiComposer) $this$item;
        int $dirty = (Integer) it;

        // getClass throws NullPointerException for a null scope before anything is emitted.
        $this$configureLauncherGrid2.getClass();

        // Only the 1 and 16 flags are tested here (mask 0x11 against 16), because this body never
        // fills in change bits for its scope.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x11) != 16)) {
            // The order of RESOLUTIONS fixes the order of the remembered slots read in the loop,
            // so each stored callback stays tied to a list position across recompositions.
            for (DesktopResolution r : (List<DesktopResolution>) DesktopResolution.RESOLUTIONS) {
                String label;
                if (r.isAutomatic) {
                    int scale = sectionTitle.uiScalePercent;
                    // Example: uiScalePercent 125 with a 1920x1080 size gives "Automatic
                    // (1920x1080 @ 125%) - Screen Space". At exactly 100 the suffix is empty and
                    // the label reads "Automatic (1920x1080) - Screen Space".
                    String scaleSuffix = scale != 100 ? Helpers.concat(" @ ", scale, "%") : "";
                    label = Helpers.builder("Automatic (", size.width, "x", size.height, scaleSuffix).append(") - Screen Space").toString();
                } else {
                    label = r.label;
                }
                // The label text is wrapped in a block under a fixed key, and a new LabelHolder
                // carrying the current label is passed on each pass.
                ComposableBlock autoLabel = ComposableLambdas.rememberLambda(-1817195690, new LabelHolder(label, (byte) 6), $composer);

                // The non-short-circuit | makes both changed calls run every time, which keeps the
                // composer's comparison slots in step. With || a true first result would skip the
                // second check and shift the slots that follow.
                boolean invalid = $composer.changed(sizeGb) | $composer.changed(r);
                Object it2 = $composer.rememberedValue();
                // The callback is rebuilt when a key changed, or on first composition while the
                // slot still holds Composables.EMPTY. Otherwise the stored instance is reused, so
                // the item keeps the same callback object.
                if (invalid || it2 == Composables.EMPTY) {
                    it2 = new DispatchLambda(sizeGb, r, title, (byte) 0);
                    $composer.updateRememberedValue(it2);
                }

                Widgets.drawItem(autoLabel, (ActionCallback) it2, null, null, false, null, null, $composer, 6, 0b111111100);
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return UnitResult.INSTANCE;
    }

    /**
     * Draws a divider and then four navigation tabs, each selected when the screen held in
     * captured0 matches it. Each tab's click action is remembered with captured0 as its only key.
     */
    private final Object addNavigationTabs(Object $this$NavigationBar, Object $this$NavigationBarItem, Object it) {
        MutableState2 title = (MutableState2) this.captured0;
        MutableState2 size = (MutableState2) this.captured1;
        MutableState2 sectionTitle = (MutableState2) this.captured2;
        MutableState2 sizeGb = (MutableState2) this.captured3;

        ContentScope $this$NavigationBar2 = ((ContentScope) $this$NavigationBar);
        UiComposer $composer = (UiComposer) $this$NavigationBarItem;
        int $dirty = (Integer) it;

        $this$NavigationBar2.getClass();

        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x11) != 16)) {
            Dividers.drawDivider($composer, ComposeModifiers.fillWidth(BaseModifier.EMPTY, 12.0f));

            // Selection compares the screen read from the state by identity against the enum
            // constant, so a change of that state recomposes this body with a different selected
            // tab.
            boolean isSelected = title.getValue() == Screen.DASHBOARD;
            boolean invalid = $composer.changed(title);
            Object it2 = $composer.rememberedValue();
            if (invalid || it2 == Composables.EMPTY) {
                // The dashboard action also captures captured1, but only captured0 is a key, so a
                // new captured1 object on its own keeps the stored action.
                it2 = new SelectTabAction(size, title, (byte) 6);
                $composer.updateRememberedValue(it2);
            }
            NavigationWidgets.navigationTab(isSelected, (ActionCallback) it2, ScreenSlots.dashboardIcon, null, false, ScreenSlots.dashboardLabel, false, null, $composer, 196992);

            boolean isSelected2 = title.getValue() == Screen.TERMINAL;
            boolean invalid2 = $composer.changed(title);
            Object it3 = $composer.rememberedValue();
            if (invalid2 || it3 == Composables.EMPTY) {
                it3 = new StateAction(title, (byte) 9);
                $composer.updateRememberedValue(it3);
            }
            // The terminal and desktop tabs build their icon content as remembered blocks around
            // captured2 and captured3, while the dashboard and settings tabs use fixed icons from
            // ScreenSlots.
            NavigationWidgets.navigationTab(isSelected2, (ActionCallback) it3, ComposableLambdas.rememberLambda(-1350712643, new TabContent(sectionTitle, (byte) 27), $composer), null, false, ScreenSlots.terminalLabel, false, null, $composer, 196992);

            boolean isSelected3 = title.getValue() == Screen.DESKTOP;
            boolean invalid3 = $composer.changed(title);
            Object it4 = $composer.rememberedValue();
            if (invalid3 || it4 == Composables.EMPTY) {
                it4 = new StateAction(title, (byte) 10);
                $composer.updateRememberedValue(it4);
            }
            NavigationWidgets.navigationTab(isSelected3, (ActionCallback) it4, ComposableLambdas.rememberLambda(1551321244, new TabContent(sizeGb, (byte) 28), $composer), null, false, ScreenSlots.desktopLabel, false, null, $composer, 196992);

            // With the state at ABOUT this tab still shows as selected, since ABOUT has no tab of
            // its own in this bar.
            boolean isSelected4 = title.getValue() == Screen.SETTINGS || title.getValue() == Screen.ABOUT;
            boolean invalid4 = $composer.changed(title);
            Object it5 = $composer.rememberedValue();
            if (invalid4 || it5 == Composables.EMPTY) {
                it5 = new StateAction(title, (byte) 11);
                $composer.updateRememberedValue(it5);
            }
            NavigationWidgets.navigationTab(isSelected4, (ActionCallback) it5, ScreenSlots.settingsIcon, null, false, ScreenSlots.settingsLabel, false, null, $composer, 196992);
        } else {
            $composer.skipToGroupEnd();
        }

        return UnitResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object $this$item, Object $this$item2, Object it) {
        switch (this.kind) {
            case 0:
                {
                    // Credits panel: a column holding a tab selector and up to three sections,
                    // each shown when the CodeTab in captured0 is ALL or that section's own tab.
                    MutableState2 toggleTarget = (MutableState2) this.captured0;
                ActionTarget onToggleCode = (ActionTarget) this.captured1;
                String onToggleIssues = (String) this.captured2;
                String onTogglePatreon = (String) this.captured3;
                ContentHolder CollapsibleSection = (ContentHolder) $this$item;
                UiComposer composer = (UiComposer) $this$item2;
                ((Integer) it).getClass();
                // This branch has no skip test, so its whole body runs on every invocation. The
                // getClass calls only force null checks on the mask and the scope.
                CollapsibleSection.getClass();
                Padding shape = ComposeHelpers2.createRoundedShape(16.0f);
                BaseModifier colorScheme = BaseModifier.EMPTY;
                UiModifier shape2 = ComposeHelpers2.paddingEdges(colorScheme, 0.0f, 4.0f, 0.0f, 0.0f, 13);
                HorizontalAlign alignment2 = ComposeSlots.START;
                // The column's measure policy combines the Padding made from 16.0 with start
                // alignment. The modifier adds 4.0 on one edge through paddingEdges.
                ColumnPolicy horizontalTarget = AlignmentHelpers.horizontal(shape, alignment2, composer, 6);
                // The composite hash and the local map are read before the node starts, so they
                // describe this position in the tree.
                int cacheHash = Long.hashCode(composer.currentHash);
                LocalValues localMap = composer.currentCompositionLocals();
                UiModifier modifierTarget = ModifierFactory.modifierFor(composer, shape2);
                UiNodes.COMPANION.getClass();
                // Opens a reusable layout node. On first insertion it is created from
                // LayoutNodes.CONSTRUCTOR; otherwise the existing node is reused and the setters
                // below update it. This node stays open until the final endReplaceableGroup(true)
                // of the case.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(LayoutNodes.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                // The setters run in a fixed order: measure policy, locals, hash, then applyNode,
                // and the modifier last.
                ComposeUtils.setValue(ComposeSlots.SET_MEASURE_POLICY, composer, horizontalTarget);
                ComposeUtils.setValue(ComposeSlots.SET_LOCALS, composer, localMap);
                ComposeUtils.setValue(ComposeSlots.SET_HASH, composer, Integer.valueOf(cacheHash));
                ComposeUtils.applyNode(composer);
                ComposeUtils.setValue(ComposeSlots.SET_MODIFIER, composer, modifierTarget);

                Padding cutCornerShape = ComposeHelpers2.createRoundedShape(8.0f);
                FillModifier icon = ComposeModifiers.fillMaxWidth;
                // Remembered with no keys, so the selector's lambda is created once and stays
                // bound to the captured0 state seen on first composition.
                Object rememberedValue = composer.rememberedValue();
                if (rememberedValue == Composables.EMPTY) {
                    rememberedValue = new StateLambda(toggleTarget, (byte) 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                NavigationWidgets.clickableButton(icon, null, null, cutCornerShape, null, null, false, null, null, (Converter) rememberedValue, composer, 24582, 6, 1006);

                // Each section has its own group key. The else branch still opens and closes an
                // empty group with a different key, so showing or hiding a section replaces that
                // group without shifting the slots of the sections after it.
                if (toggleTarget.getValue() == CodeTab.ALL || toggleTarget.getValue() == CodeTab.CODE) {
                    composer.startReplaceableGroup(-1977330469);
                    Padding v5 = ComposeHelpers2.createRoundedShape(8.0f);
                    ColumnPolicy alignment2Target3 = AlignmentHelpers.horizontal(v5, alignment2, composer, 6);
                    int cacheHash2 = Long.hashCode(composer.currentHash);
                    LocalValues localMap2 = composer.currentCompositionLocals();
                    UiModifier modifierTarget2 = ModifierFactory.modifierFor(composer, colorScheme);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNodes.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.setValue(ComposeSlots.SET_MEASURE_POLICY, composer, alignment2Target3);
                    ComposeUtils.setValue(ComposeSlots.SET_LOCALS, composer, localMap2);
                    Helpers.updateCompositeHash(cacheHash2, composer, ComposeSlots.SET_HASH, composer);
                    ComposeUtils.setValue(ComposeSlots.SET_MODIFIER, composer, modifierTarget2);

                    TextPanels.title("Code & Pull Requests", null, null, null, composer, 6, 14);
                    // The list callback is keyed on the captured1 instance, so a new ActionTarget
                    // object rebuilds it.
                    boolean invalid2 = composer.changedInstance(onToggleCode);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (invalid2 || rememberedValue2 == Composables.EMPTY) {
                        rememberedValue2 = new ActionTargetLambda(onToggleCode, (byte) 3);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    ProgressIndicators.lazyList(0, (Converter) rememberedValue2, composer, null);

                    // The first close ends the column node opened for this section; the second
                    // ends the section's replaceable group.
                    composer.endReplaceableGroup(true);

                    composer.endReplaceableGroup(false);
                } else {
                    composer.startReplaceableGroup(-1976504009);
                    composer.endReplaceableGroup(false);
                }

                if (toggleTarget.getValue() == CodeTab.ALL || toggleTarget.getValue() == CodeTab.ISSUES) {
                    composer.startReplaceableGroup(-1976368880);
                    Padding v6 = ComposeHelpers2.createRoundedShape(8.0f);
                    ColumnPolicy alignment2Target4 = AlignmentHelpers.horizontal(v6, alignment2, composer, 6);
                    int cacheHash3 = Long.hashCode(composer.currentHash);
                    LocalValues localMap3 = composer.currentCompositionLocals();
                    UiModifier modifierTarget3 = ModifierFactory.modifierFor(composer, colorScheme);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNodes.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.setValue(ComposeSlots.SET_MEASURE_POLICY, composer, alignment2Target4);
                    ComposeUtils.setValue(ComposeSlots.SET_LOCALS, composer, localMap3);
                    Helpers.updateCompositeHash(cacheHash3, composer, ComposeSlots.SET_HASH, composer);
                    ComposeUtils.setValue(ComposeSlots.SET_MODIFIER, composer, modifierTarget3);

                    TextPanels.title("Bug Hunters & Feature Pioneers", null, null, null, composer, 6, 14);
                    // The issues section uses captured1 as both key and target. Only the byte
                    // passed to ActionTargetLambda, 4 instead of 3, differs from the code section.
                    boolean invalid3 = composer.changedInstance(onToggleCode);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (invalid3 || rememberedValue3 == Composables.EMPTY) {
                        rememberedValue3 = new ActionTargetLambda(onToggleCode, (byte) 4);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    ProgressIndicators.lazyList(0, (Converter) rememberedValue3, composer, null);

                    composer.endReplaceableGroup(true);

                    composer.endReplaceableGroup(false);
                } else {
                    composer.startReplaceableGroup(-1975531849);
                    composer.endReplaceableGroup(false);
                }

                if (toggleTarget.getValue() == CodeTab.ALL || toggleTarget.getValue() == CodeTab.PATREON) {
                    composer.startReplaceableGroup(-1975248230);
                    Padding v7 = ComposeHelpers2.createRoundedShape(8.0f);
                    ColumnPolicy alignment2Target5 = AlignmentHelpers.horizontal(v7, alignment2, composer, 6);
                    int cacheHash4 = Long.hashCode(composer.currentHash);
                    LocalValues localMap4 = composer.currentCompositionLocals();
                    UiModifier modifierTarget4 = ModifierFactory.modifierFor(composer, colorScheme);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNodes.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.setValue(ComposeSlots.SET_MEASURE_POLICY, composer, alignment2Target5);
                    ComposeUtils.setValue(ComposeSlots.SET_LOCALS, composer, localMap4);
                    Helpers.updateCompositeHash(cacheHash4, composer, ComposeSlots.SET_HASH, composer);
                    ComposeUtils.setValue(ComposeSlots.SET_MODIFIER, composer, modifierTarget4);

                    TextPanels.title(StringResources.stringResource(R.string.credits_tab_patreon, composer), null, null, null, composer, 0, 14);
                    // With no patrons, an info card with fixed content takes the place of the
                    // list. The two inner groups use distinct keys, so switching between card and
                    // list replaces that content as a whole.
                    if (PackageConfig.patrons.isEmpty()) {
                        composer.startReplaceableGroup(-487533962);
                        CardBuilder.card(
                            icon,
                            TextStyles.shape,
                            ((ThemeValues) composer.consume(ThemeProvider.LOCAL_THEME)).colors.infoSurface,
                            0L,
                            0.0f,
                            0.0f,
                            null,
                            ComposeHelpers2.emptyContent,
                            composer,
                            12804150,
                            72
                        );
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(-486011211);
                        boolean invalid4 = composer.changedInstance(onToggleCode);
                        Object rememberedValue4 = composer.rememberedValue();
                        if (invalid4 || rememberedValue4 == Composables.EMPTY) {
                            rememberedValue4 = new ActionTargetLambda(onToggleCode, (byte) 5);
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        ProgressIndicators.lazyList(0, (Converter) rememberedValue4, composer, null);

                        composer.endReplaceableGroup(false);
                    }

                    // After the card or list comes a row of two equal-weight buttons, each given
                    // weight 1.0 and the value 320.0 through ComposeModifiers.sized.
                    Padding v8 = ComposeHelpers2.createRoundedShape(12.0f);
                    RowPolicy alignment2Target6 = ListFactory.verticalFor(v8, ComposeSlots.TOP, composer, 6);
                    int cacheHash5 = Long.hashCode(composer.currentHash);
                    LocalValues localMap5 = composer.currentCompositionLocals();
                    UiModifier modifierTarget5 = ModifierFactory.modifierFor(composer, icon);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNodes.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.setValue(ComposeSlots.SET_MEASURE_POLICY, composer, alignment2Target6);
                    ComposeUtils.setValue(ComposeSlots.SET_LOCALS, composer, localMap5);
                    Helpers.updateCompositeHash(cacheHash5, composer, ComposeSlots.SET_HASH, composer);
                    ComposeUtils.setValue(ComposeSlots.SET_MODIFIER, composer, modifierTarget5);

                    // The first button's action is keyed on captured1 and captured2, so a new link
                    // string rebuilds it.
                    boolean changed5 = composer.changedInstance(onToggleCode) | composer.changed(onToggleIssues);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changed5 || rememberedValue5 == Composables.EMPTY) {
                        rememberedValue5 = new LinkAction(onToggleCode, onToggleIssues, (byte) 0);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    ActionCallback onToggle = (ActionCallback) rememberedValue5;
                    // The weight is the constant 1.0, so this check passes and the Float.MAX_VALUE
                    // clamp leaves it at 1.0.
                    if (!(1.0f > 0.0)) {
                        Checks.fail("invalid weight; must be greater than zero");
                    }
                    Widgets.drawLabeledValue(onToggle, ComposeModifiers.sized(new WeightModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), 320.0f, 1), false, null, null, null, null, ComposeHelpers2.firstButtonContent, composer, 805306368, 508);

                    // The second button handles captured3 the same way, with byte 1 selecting the
                    // other link action.
                    boolean invalid5 = composer.changedInstance(onToggleCode) | composer.changed(onTogglePatreon);
                    Object rememberedValue6 = composer.rememberedValue();
                    if (invalid5 || rememberedValue6 == Composables.EMPTY) {
                        rememberedValue6 = new LinkAction(onToggleCode, onTogglePatreon, (byte) 1);
                        composer.updateRememberedValue(rememberedValue6);
                    }
                    ActionCallback onSize = (ActionCallback) rememberedValue6;
                    if (!(1.0f > 0.0)) {
                        Checks.fail("invalid weight; must be greater than zero");
                    }
                    Widgets.drawSlider(onSize, ComposeModifiers.sized(new WeightModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), 320.0f, 1), false, null, null, null, null, ComposeHelpers2.secondButtonContent, composer, 805306368, 508);

                    // Three closes in order: the button row node, the section's column node, then
                    // the section's replaceable group.
                    composer.endReplaceableGroup(true);

                    composer.endReplaceableGroup(true);

                    composer.endReplaceableGroup(false);
                } else {
                    composer.startReplaceableGroup(-1970822825);
                    composer.endReplaceableGroup(false);
                }

                    // Closes the outer column node opened before the tab selector, which balances
                    // the node stack for this case.
                    composer.endReplaceableGroup(true);
                    return UnitResult.INSTANCE;
                }
            case 1:
                {
                    // Text field with cancel and confirm: captured0 holds the current text, and
                    // confirm is enabled only while the trimmed text is non-empty.
                    WebState title = (WebState) this.captured1;
                    Converter state = (Converter) this.captured2;
                    MutableState2 sizeGb = (MutableState2) this.captured0;
                    ActionCallback resolution = (ActionCallback) this.captured3;
                    ContentScope $this$item3 = (ContentScope) $this$item;
                    UiComposer $composer = (UiComposer) $this$item2;
                    int $dirty = (Integer) it;

                    $this$item3.getClass();

                    if ($composer.shouldExecute($dirty & 1, ($dirty & 0x11) != 16)) {
                        String resolvedPlaceholder = (String) sizeGb.getValue();
                        FillModifier textFieldStyle = ComposeModifiers.fillMaxWidth;
                        TextStyle2 cardColors = new TextStyle2(0, 7, 119);
                        // The change callback is rebuilt when captured1 or captured2 changes.
                        // captured0 is also captured, but as a state object it is not a key.
                        boolean changed = $composer.changed(title) | $composer.changed(state);
                        Object onValueChange = $composer.rememberedValue();
                        if (changed || onValueChange == Composables.EMPTY) {
                            onValueChange = new ActionCallbackSet(title, state, sizeGb, (byte) 10);
                            $composer.updateRememberedValue(onValueChange);
                        }
                        Converter converter = (Converter) onValueChange;
                        TextFieldConfig src = new TextFieldConfig(converter, null, null, 62);
                        Object filteredChar = $composer.rememberedValue();
                        // The filtering lambda is remembered without keys, so it stays bound to
                        // the captured0 state seen on first composition.
                        if (filteredChar == Composables.EMPTY) {
                            filteredChar = new StateLambda(sizeGb, (byte) 7);
                            $composer.updateRememberedValue(filteredChar);
                        }
                        TextUnits.textField(resolvedPlaceholder, (Converter) filteredChar, textFieldStyle, false, null, ScreenSlots.nameLabel, ScreenSlots.namePlaceholder, null, null, null, null, cardColors, src, true, 0, 0, null, null, $composer, 14156208, 12779520, 8159032);

                        // The button row uses spacing 8.0. Its weighted divider takes the
                        // remaining width first, which pushes cancel and confirm to the end.
                        Padding styledTextLabel = new Padding(8.0f, true, new Guard((byte) 1));
                        RowPolicy verticalTarget2 = ListFactory.verticalFor(styledTextLabel, ComposeSlots.TOP, $composer, 6);
                        int cacheHash = Long.hashCode($composer.currentHash);
                        LocalValues localMap = $composer.currentCompositionLocals();
                        UiModifier modifierTarget = ModifierFactory.modifierFor($composer, textFieldStyle);
                        UiNodes.COMPANION.getClass();
                        $composer.startReusableNode();
                        if ($composer.inserting) {
                            $composer.createNode(LayoutNodes.CONSTRUCTOR);
                        } else {
                            $composer.useNode();
                        }
                        ComposeUtils.setValue(ComposeSlots.SET_MEASURE_POLICY, $composer, verticalTarget2);
                        ComposeUtils.setValue(ComposeSlots.SET_LOCALS, $composer, localMap);
                        ComposeUtils.setValue(ComposeSlots.SET_HASH, $composer, Integer.valueOf(cacheHash));
                        ComposeUtils.applyNode($composer);
                        ComposeUtils.setValue(ComposeSlots.SET_MODIFIER, $composer, modifierTarget);

                        Dividers.drawDivider($composer, new WeightModifier(1.0f, true));

                        // Cancel runs captured3 directly, with no remembered wrapper.
                        Widgets.drawSlider(resolution, null, false, null, null, null, null, ScreenSlots.cancelLabel, $composer, 805306368, 510);

                        boolean changed2 = $composer.changed(title) | $composer.changed(state);
                        Object rememberedValue = $composer.rememberedValue();
                        if (changed2 || rememberedValue == Composables.EMPTY) {
                            rememberedValue = new TextFieldLambda(title, state, sizeGb);
                            $composer.updateRememberedValue(rememberedValue);
                        }

                        // Example: "  ab " trims to "ab", length 2, which enables confirm; "   "
                        // trims to length 0 and disables it.
                        boolean z = StringExt.trim((String) sizeGb.getValue()).toString().length() > 0;
                        Widgets.drawButton((ActionCallback) rememberedValue, null, z, null, null, null, null, null, ScreenSlots.confirmLabel, $composer, 805306368, 506);

                        // Closes the button row node, the only node opened in this case.
                        $composer.endReplaceableGroup(true);
                    } else {
                        $composer.skipToGroupEnd();
                    }

                    return UnitResult.INSTANCE;
                }
            case 2:
                {
                    // Filter panel: a flow row of items from captured1, a text field bound to the
                    // string in captured0, then a row with a cancel control and an apply button.
                    MutableState2 builderAction = (MutableState2) this.captured0;
                    List builderValue = (List) this.captured1;
                    Converter sizeMb = (Converter) this.captured2;
                    ActionCallback builderState = (ActionCallback) this.captured3;
                    ContentScope $this$item4 = (ContentScope) $this$item;
                    UiComposer $composer = (UiComposer) $this$item2;
                    int $dirty = (Integer) it;

                    $this$item4.getClass();

                    if ($composer.shouldExecute($dirty & 1, ($dirty & 0x11) != 16)) {
                        Padding charSequence = new Padding(8.0f, true, new Guard((byte) 1));
                        Padding builderState2 = new Padding(8.0f, true, new Guard((byte) 1));
                        // Two equal Padding values with spacing 8.0 fill the two spacing
                        // parameters of the flow row. Its content block is remembered under a
                        // fixed key around the list, the converter and the state.
                        Widgets.drawFlowRow(null, charSequence, builderState2, null, 0, 0, ComposableLambdas.rememberLambda(1640403412, new ListContent(builderValue, sizeMb, builderAction, (byte) 0), $composer), $composer, 1573296, 57);

                        String bool = (String) builderAction.getValue();
                        FillModifier iterator = ComposeModifiers.fillMaxWidth;

                        // The text field's change lambda is keyed on the captured0 state.
                        boolean expanded = $composer.changed(builderAction);
                        Object styledDescription = $composer.rememberedValue();
                        if (expanded || styledDescription == Composables.EMPTY) {
                            styledDescription = new StateLambda(builderAction, (byte) 14);
                            $composer.updateRememberedValue(styledDescription);
                        }

                        TextUnits.textField(bool, (Converter) styledDescription, iterator, false, null, ComposeHelpers.filterLabel, ComposeHelpers.filterPlaceholder, null, null, null, null, null, null, true, 0, 0, null, null, $composer, 14156160, 12582912, 8257336);

                        Padding expirationLabel = new Padding(8.0f, true, new Guard((byte) 1));
                        RowPolicy verticalTarget3 = ListFactory.verticalFor(expirationLabel, ComposeSlots.TOP, $composer, 6);
                        int cacheHash2 = Long.hashCode($composer.currentHash);
                        LocalValues localMap2 = $composer.currentCompositionLocals();
                        UiModifier modifierTarget2 = ModifierFactory.modifierFor($composer, iterator);
                        UiNodes.COMPANION.getClass();
                        $composer.startReusableNode();
                        if ($composer.inserting) {
                            $composer.createNode(LayoutNodes.CONSTRUCTOR);
                        } else {
                            $composer.useNode();
                        }
                        ComposeUtils.setValue(ComposeSlots.SET_MEASURE_POLICY, $composer, verticalTarget3);
                        ComposeUtils.setValue(ComposeSlots.SET_LOCALS, $composer, localMap2);
                        ComposeUtils.setValue(ComposeSlots.SET_HASH, $composer, Integer.valueOf(cacheHash2));
                        ComposeUtils.applyNode($composer);
                        ComposeUtils.setValue(ComposeSlots.SET_MODIFIER, $composer, modifierTarget2);

                        Dividers.drawDivider($composer, new WeightModifier(1.0f, true));

                        Widgets.drawToggleRow(builderState, null, false, null, null, null, ComposeHelpers.cancelLabel, $composer, 805306368, 510);

                        // Apply is rebuilt whenever any of the three values it captures changes.
                        // The | operators keep every changed call running.
                        boolean changed3 = $composer.changed(builderAction) | $composer.changed(sizeMb) | $composer.changed(builderState);
                        Object rememberedValue2 = $composer.rememberedValue();
                        if (changed3 || rememberedValue2 == Composables.EMPTY) {
                            rememberedValue2 = new ApplyFilterAction(sizeMb, builderState, builderAction, (byte) 0);
                            $composer.updateRememberedValue(rememberedValue2);
                        }

                        Widgets.drawButton((ActionCallback) rememberedValue2, null, false, null, null, null, null, null, ComposeHelpers.applyLabel, $composer, 805306368, 510);

                        $composer.endReplaceableGroup(true);
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            case 3:
                {
                    // Lazy layout with optional prefetching. Two holders are remembered once; a
                    // prefetch runner and a task are set up only when captured1 is non-null; and
                    // subcomposeLayout measures with a remembered action built from the coroutine
                    // holder and captured3.
                    PrefetchState packageName = (PrefetchState) this.captured1;
                    UiModifier manager = (UiModifier) this.captured2;
                    LayoutMeasurer workflowState = (LayoutMeasurer) this.captured3;
                    MutableState2 installState = (MutableState2) this.captured0;
                    Scope $this$DisposableEffect = (Scope) $this$item;
                    UiComposer $composer = (UiComposer) $this$item2;
                    int $dirty = (Integer) it;

                    // When the caller gave no state for the scope, the 8 flag chooses how to
                    // compare it: clear uses changed, set uses changedInstance. The result then
                    // sets the 4 or 2 flag.
                    if (($dirty & 6) == 0) {
                        $dirty |= (($dirty & 8) == 0 ? $composer.changed($this$DisposableEffect) : $composer.changedInstance($this$DisposableEffect)) ? 4 : 2;
                    }

                    if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
                        // Both holders are remembered without keys, so the scope from the first
                        // composition stays in the CoroutineHolder even if a later call passes a
                        // different one.
                        Object wrapper = $composer.rememberedValue();
                        if (wrapper == Composables.EMPTY) {
                            wrapper = new CoroutineHolder($this$DisposableEffect, new StateAction(installState, (byte) 5));
                            $composer.updateRememberedValue(wrapper);
                        }

                        CoroutineHolder item = (CoroutineHolder) wrapper;
                        Object owner = $composer.rememberedValue();
                        if (owner == Composables.EMPTY) {
                            owner = new ScopeHolder(new ScopeWrapper(item));
                            $composer.updateRememberedValue(owner);
                        }

                        ScopeHolder key = (ScopeHolder) owner;

                        // The null and non-null paths open groups with different keys, so toggling
                        // captured1 between null and a value swaps the whole block rather than
                        // reusing slots laid out for the other path.
                        if (packageName != null) {
                            $composer.startReplaceableGroup(1743490539);
                            $composer.startReplaceableGroup(887527095);

                            String fingerprint = Build.FINGERPRINT;
                            PrefetchRunner dispatcher;

                            // Robolectric runs get a runner that does not depend on a host view.
                            if (fingerprint != null && fingerprint.equals("robolectric")) {
                                // The runner is remembered with no keys, so a single instance
                                // serves every recomposition of this slot.
                                $composer.startReplaceableGroup(1345548711);
                                Object rememberedValue = $composer.rememberedValue();
                                if (rememberedValue == Composables.EMPTY) {
                                    rememberedValue = new ImmediatePrefetchRunner();
                                    $composer.updateRememberedValue(rememberedValue);
                                }
                                dispatcher = (ImmediatePrefetchRunner) rememberedValue;
                                $composer.endReplaceableGroup(false);
                            } else {
                                $composer.startReplaceableGroup(1345729441);
                                // Reads the host View from the composition locals. It is a key, so
                                // a different view repeats the tag lookup below.
                                View current = (View) $composer.consume(ComposeStateKeys.LOCAL_VIEW);
                                boolean invalid = $composer.changed(current);
                                Object rememberedValue2 = $composer.rememberedValue();
                                if (invalid || rememberedValue2 == Composables.EMPTY) {
                                    // One runner per view, kept in the view's tag.
                                    Object tag = current.getTag(R.id.compose_prefetch_scheduler);
                                    PrefetchRunner prefetchScheduler = tag instanceof PrefetchRunner ? (PrefetchRunner) tag : null;
                                    // If the tag holds anything other than a PrefetchRunner, the
                                    // instanceof check treats it as absent and a new runner
                                    // overwrites it.
                                    if (prefetchScheduler == null) {
                                        rememberedValue2 = new ViewPrefetchRunner(current);
                                        current.setTag(R.id.compose_prefetch_scheduler, rememberedValue2);
                                    } else {
                                        rememberedValue2 = prefetchScheduler;
                                    }
                                    $composer.updateRememberedValue(rememberedValue2);
                                }
                                dispatcher = (PrefetchRunner) rememberedValue2;
                                $composer.endReplaceableGroup(false);
                            }

                            $composer.endReplaceableGroup(false);

                            // The task is keyed on captured1, both holders and the runner. The
                            // launch wrapper below is keyed on the same four values.
                            boolean invalid2 = $composer.changed(packageName) | $composer.changedInstance(item) | $composer.changedInstance(key) | $composer.changedInstance(dispatcher);
                            Object rememberedValue3 = $composer.rememberedValue();
                            if (invalid2 || rememberedValue3 == Composables.EMPTY) {
                                rememberedValue3 = new WrapperTask(packageName, item, key, dispatcher, (byte) 7);
                                $composer.updateRememberedValue(rememberedValue3);
                            }

                            Converter getDownloadedPackages = (Converter) rememberedValue3;

                            boolean invalid3 = $composer.changed(packageName) | $composer.changed(item) | $composer.changed(key) | $composer.changed(dispatcher);
                            Object rememberedValue4 = $composer.rememberedValue();
                            if (invalid3 || rememberedValue4 == Composables.EMPTY) {
                                rememberedValue4 = new CoroutineLaunch(getDownloadedPackages);
                                $composer.updateRememberedValue(rememberedValue4);
                            }

                            CoroutineLaunch itemsToInstall = (CoroutineLaunch) rememberedValue4;

                            $composer.endReplaceableGroup(false);
                        } else {
                            $composer.startReplaceableGroup(1744076749);
                            $composer.endReplaceableGroup(false);
                        }

                        if (packageName != null) {
                            // If then returns null, the modifier from captured2 is kept; otherwise
                            // the DataNode carrying captured1 is appended to it.
                            UiModifier modifierWithKey = manager.then(new DataNode(packageName));
                            if (modifierWithKey != null) {
                                manager = modifierWithKey;
                            }
                        }

                        // The measuring action is rebuilt when the coroutine holder or captured3
                        // changes.
                        boolean invalidState = $composer.changed(item) | $composer.changed(workflowState);
                        Object rememberedValue5 = $composer.rememberedValue();
                        if (invalidState || rememberedValue5 == Composables.EMPTY) {
                            rememberedValue5 = new ComposeAction(item, workflowState, (byte) 2);
                            $composer.updateRememberedValue(rememberedValue5);
                        }

                        ProgressIndicators.subcomposeLayout(key, manager, (TwoArgFunction) rememberedValue5, $composer, 8);
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            case 4:
                {
                    // Package status card: a header row with a title, a tooltip icon and a
                    // progress ring during install or uninstall, a card of the non-blank log
                    // lines, and an install button. The four setters are held in locals and
                    // applied in the usual order for each node below.
                    NodeSetter ColumnScope = ComposeSlots.SET_MODIFIER;
                NodeSetter LazyListScope = ComposeSlots.SET_HASH;
                NodeSetter AnimatedVisibilityScope = ComposeSlots.SET_LOCALS;
                NodeSetter ScaleScope = ComposeSlots.SET_MEASURE_POLICY;
                PackageEntry $this$LazyColumn = (PackageEntry) this.captured0;
                String errorMessage = (String) this.captured2;
                HeaderIcon tooltipText = (HeaderIcon) this.captured1;
                ActionCallback columnScope = (ActionCallback) this.captured3;
                ContentScope $this$item5 = (ContentScope) $this$item;
                UiComposer $composer = (UiComposer) $this$item2;
                int $dirty = (Integer) it;
                $this$item5.getClass();
                if ($composer.shouldExecute($dirty & 1, ($dirty & 0x11) != 16)) {
                    FillModifier $this$VerticalScroll = ComposeModifiers.fillMaxWidth;
                    VerticalAlign onManualDownload = ComposeSlots.CENTER_VERTICALLY;
                    // The outer row spreads its children with spaceBetween and centers them
                    // vertically. It stays open until the second close below.
                    RowPolicy clipToBounds = ListFactory.verticalFor(ComposeHelpers2.spaceBetween, onManualDownload, $composer, 54);
                    int compositeKeyHash3 = Long.hashCode($composer.currentHash);
                    LocalValues currentCompositionLocalMap5 = $composer.currentCompositionLocals();
                    UiModifier onInstallClick = ModifierFactory.modifierFor($composer, $this$VerticalScroll);
                    UiNodes.COMPANION.getClass();
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(LayoutNodes.CONSTRUCTOR);
                    } else {
                        $composer.useNode();
                    }
                    ComposeUtils.setValue(ScaleScope, $composer, clipToBounds);
                    ComposeUtils.setValue(AnimatedVisibilityScope, $composer, currentCompositionLocalMap5);
                    Helpers.updateCompositeHash(compositeKeyHash3, $composer, LazyListScope, $composer);
                    ComposeUtils.setValue(ColumnScope, $composer, onInstallClick);
                    // The inner row groups the title and the optional progress ring with spacing
                    // 8.0.
                    RowPolicy verticalTarget4 = ListFactory.verticalFor(new Padding(8.0f, true, new Guard((byte) 1)), onManualDownload, $composer, 54);
                    int onManualDownload2 = Long.hashCode($composer.currentHash);
                    LocalValues appInfoState = $composer.currentCompositionLocals();

                    UiModifier opacity = ModifierFactory.modifierFor($composer, BaseModifier.EMPTY);

                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(LayoutNodes.CONSTRUCTOR);
                    } else {
                        $composer.useNode();
                    }

                    ComposeUtils.setValue(ScaleScope, $composer, verticalTarget4);
                    ComposeUtils.setValue(AnimatedVisibilityScope, $composer, appInfoState);
                    Helpers.updateCompositeHash(onManualDownload2, $composer, LazyListScope, $composer);
                    ComposeUtils.setValue(ColumnScope, $composer, opacity);

                    NavigationWidgets.titleRow(errorMessage, tooltipText, null, null, $composer, 0, 12);

                    InstallState targetRotation = $this$LazyColumn.state;

                    // Only INSTALLING and UNINSTALLING show the ring. Every other state still
                    // passes through an empty group with its own key.
                    boolean isVisible4 = targetRotation == InstallState.INSTALLING || targetRotation == InstallState.UNINSTALLING;

                    if (!isVisible4) {
                        $composer.startReplaceableGroup(-1759520370);
                        $composer.endReplaceableGroup(false);
                    } else {
                        $composer.startReplaceableGroup(-1759712570);

                        ComposeHelpers2.progressRing(null, null, 20.0f, 3.0f, 0L, 0L, null, $composer, 3462, 114);

                        $composer.endReplaceableGroup(false);
                    }

                    // Closes the inner row. The text emitted next goes directly into the outer
                    // row, which closes right after it.
                    $composer.endReplaceableGroup(true);

                    String str2 = "UTF-8";

                    TextUnits.text(str2, null, null, 0L, 0L, null, $composer, 6, 62);

                    $composer.endReplaceableGroup(true);

                    // The remembered scope gives the effect and the card content a coroutine scope
                    // tied to this composition.
                    RememberedScope coroutineScope = ScopeFactory.remember($composer);
                    // Example: a log of "a\n\n  \nb" splits into "a", "", "  " and "b", and the
                    // filter below keeps only "a" and "b".
                    Iterable changelog = StringExt.lines($this$LazyColumn.log);

                    // Keep only the non-blank lines of the log.
                    ArrayList filteredChangelog = new ArrayList<>();
                    for (Object element : changelog) {
                        if (!StringExt.isBlank((String) element)) {
                            filteredChangelog.add(element);
                        }
                    }

                    // The count of non-blank lines is passed as the effect's key, so the effect
                    // follows the number of lines rather than their text.
                    Integer countLabel = filteredChangelog.size();

                    // filteredChangelog is a new list on every execution, so the instance check
                    // reports a change each time and the effect block is rebuilt with the latest
                    // lines.
                    boolean packageSpecificTotalSeconds = $composer.changedInstance(filteredChangelog) | $composer.changed(coroutineScope);

                    Object usagePeriodInfo = $composer.rememberedValue();
                    if (packageSpecificTotalSeconds || usagePeriodInfo == Composables.EMPTY) {
                        usagePeriodInfo = new ContentLambda(filteredChangelog, coroutineScope, null, (byte) 20);
                        $composer.updateRememberedValue(usagePeriodInfo);
                    }

                    ComposeHelpers.launchedEffect((TwoArgFunction) usagePeriodInfo, $composer, countLabel);

                    FillModifier helpControlScreenTab = ComposeModifiers.fillMaxWidth;

                    // The log card fills the width and is sized with 200.0 and 380.0. Its colour
                    // and shape both come from the theme local.
                    UiModifier onRequestPin = ComposeModifiers.size(helpControlScreenTab, 200.0f, 380.0f);

                    ThemeKey clipRect = ThemeProvider.LOCAL_THEME;

                    long whileInUseGranted = ((ThemeValues) $composer.consume(clipRect)).colors.panelSurface;

                    CardBuilder.card(onRequestPin, ((ThemeValues) $composer.consume(clipRect)).shapes.panelShape, whileInUseGranted, 0L, 0.0f, 0.0f, null, ComposableLambdas.rememberLambda(1486251233, new ItemsLambda(filteredChangelog, coroutineScope, (byte) 2), $composer), $composer, 12804102, 72);

                    // A final row with end arrangement places the install button at the end. The
                    // button runs captured3 directly.
                    RowPolicy verticalTarget5 = ListFactory.verticalFor(ComposeHelpers2.endArrangement, ComposeSlots.TOP, $composer, 6);
                    int whileInUseDenied = Long.hashCode($composer.currentHash);

                    LocalValues mostRecentResult = $composer.currentCompositionLocals();

                    UiModifier workRequest = ModifierFactory.modifierFor($composer, helpControlScreenTab);

                    UiNodes.COMPANION.getClass();

                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(LayoutNodes.CONSTRUCTOR);
                    } else {
                        $composer.useNode();
                    }

                    ComposeUtils.setValue(ScaleScope, $composer, verticalTarget5);
                    ComposeUtils.setValue(AnimatedVisibilityScope, $composer, mostRecentResult);
                    Helpers.updateCompositeHash(whileInUseDenied, $composer, LazyListScope, $composer);
                    ComposeUtils.setValue(ColumnScope, $composer, workRequest);

                    Widgets.drawButton(columnScope, ComposeModifiers.sized(BaseModifier.EMPTY, 320.0f, 1).then(helpControlScreenTab), false, null, null, null, null, null, InstallSlots.installLabel, $composer, 805306416, 508);

                    $composer.endReplaceableGroup(true);

                } else {
                    $composer.skipToGroupEnd();
                }

                return UnitResult.INSTANCE;
                }
            case 5:
                {
                    // Clickable card for one container. Its colour is the theme's cardSurface, its
                    // padding is the scope argument, and its content is a remembered RowContent
                    // around captured2.
                    ProgressSink progressSink = (ProgressSink) this.captured1;
                    ContainerInstance container = (ContainerInstance) this.captured2;
                    MutableState2 onClick = (MutableState2) this.captured0;
                    MutableState2 isEditing = (MutableState2) this.captured3;
                    ContentPadding contentPadding = (ContentPadding) $this$item;
                    UiComposer $composer = (UiComposer) $this$item2;
                    int $changed = (Integer) it;

                    contentPadding.getClass();

                    // The usual mask completion, written as one expression. With $changed 0 and an
                    // unchanged padding the result is 2, and (2 & 0x13) is 2, not 18, so the body
                    // still runs.
                    int $dirty = ($changed & 6) == 0 ? $changed | ($composer.changed(contentPadding) ? 4 : 2) : $changed;

                    if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
                        long backgroundColor = ((ThemeValues) $composer.consume(ThemeProvider.LOCAL_THEME)).colors.cardSurface;

                        FillModifier colorScheme = ComposeModifiers.fillMaxWidth;
                        // The click action also captures captured3, but it is keyed only on the
                        // sink, the container and captured0.
                        boolean changed = $composer.changed(progressSink) | $composer.changed(container) | $composer.changed(onClick);
                        Object rememberedValue = $composer.rememberedValue();
                        if (changed || rememberedValue == Composables.EMPTY) {
                            rememberedValue = new ActionCallbackLambda(progressSink, container, isEditing, onClick, (byte) 6);
                            $composer.updateRememberedValue(rememberedValue);
                        }

                        // The padding's three change bits are moved from bits 1 to 3 up to bits 10
                        // to 12 and combined with fixed flags for the other parameters.
                        CardBuilder.clickableCard((ActionCallback) rememberedValue, colorScheme, false, contentPadding, backgroundColor, 0L, 0.0f, null, null, ComposableLambdas.rememberLambda(-986966806, new RowContent(container, (byte) 0), $composer), $composer, ($dirty << 9 & 0x1C00) | 0xD80030, 804);
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            case 6:
                {
                    // A lazy list followed by a dismiss row. The list content depends on
                    // captured1, captured2 and captured0, and the dismiss action is built around
                    // captured3.
                    List libraryPackages = (List) this.captured1;
                    ProgressSink coroutineScope = (ProgressSink) this.captured2;
                    MutableState2 searchQuery = (MutableState2) this.captured0;
                    MutableState2 libraryError = (MutableState2) this.captured3;
                    ContentScope $this$item6 = (ContentScope) $this$item;
                    UiComposer $composer = (UiComposer) $this$item2;
                    int $dirty = (Integer) it;
                    $this$item6.getClass();
                    if ($composer.shouldExecute($dirty & 1, ($dirty & 0x11) != 16)) {
                        // changedInstance compares the list by instance, so passing a new list
                        // object rebuilds the content even if its elements are the same.
                        boolean changed6 = $composer.changedInstance(libraryPackages) | $composer.changed(coroutineScope) | $composer.changed(searchQuery);
                        Object rememberedValue9 = $composer.rememberedValue();
                        if (changed6 || rememberedValue9 == Composables.EMPTY) {
                            rememberedValue9 = new WrapperTask(libraryPackages, coroutineScope, searchQuery, libraryError, (byte) 14);
                            $composer.updateRememberedValue(rememberedValue9);
                        }
                        ProgressIndicators.lazyList(0, (Converter) rememberedValue9, $composer, null);
                        FillModifier modifier = ComposeModifiers.fillMaxWidth;
                        RowPolicy horizontalTarget6 = ListFactory.verticalFor(ComposeHelpers2.endArrangement, ComposeSlots.TOP, $composer, 6);
                        int cacheHash6 = Long.hashCode($composer.currentHash);
                        LocalValues localMap6 = $composer.currentCompositionLocals();
                        UiModifier horizontal = ModifierFactory.modifierFor($composer, modifier);
                        UiNodes.COMPANION.getClass();
                        $composer.startReusableNode();
                        if ($composer.inserting) {
                            $composer.createNode(LayoutNodes.CONSTRUCTOR);
                        } else {
                            $composer.useNode();
                        }
                        ComposeUtils.setValue(ComposeSlots.SET_MEASURE_POLICY, $composer, horizontalTarget6);
                        ComposeUtils.setValue(ComposeSlots.SET_LOCALS, $composer, localMap6);
                        ComposeUtils.setValue(ComposeSlots.SET_HASH, $composer, Integer.valueOf(cacheHash6));
                        ComposeUtils.applyNode($composer);
                        ComposeUtils.setValue(ComposeSlots.SET_MODIFIER, $composer, horizontal);
                        // The dismiss action is remembered with no keys, so it stays bound to the
                        // captured3 state seen on first composition.
                        Object rememberedValue10 = $composer.rememberedValue();
                        if (rememberedValue10 == Composables.EMPTY) {
                            rememberedValue10 = new LazyLambda(libraryError, (byte) 3);
                            $composer.updateRememberedValue(rememberedValue10);
                        }
                        ActionCallback bl4 = (ActionCallback) rememberedValue10;
                        Widgets.drawToggleRow(bl4, ComposeModifiers.sized(BaseModifier.EMPTY, 320.0f, 1), false, null, null, null, TextPanels.dismissLabel, $composer, 805306422, 508);
                        $composer.endReplaceableGroup(true);
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            case 7:
                {
                    // Keyed lazy item: registers captured0 through a disposable effect, records
                    // the holder's value under captured0 in provider.sizes, and renders captured3
                    // with a remembered LazyState.
                    Registry registry = (Registry) this.captured1;
                    ItemProvider provider = (ItemProvider) this.captured2;
                    ComposableBlock $this$DisposableEffect2 = (ComposableBlock) this.captured3;
                    ContentHolder stateHolder = (ContentHolder) $this$item;
                    UiComposer $composer = (UiComposer) $this$item2;
                    int $dirty = (Integer) it;

                    if (($dirty & 6) == 0) {
                        $dirty |= (($dirty & 8) == 0 ? $composer.changed(stateHolder) : $composer.changedInstance(stateHolder)) ? 4 : 2;
                    }

                    if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
                        // The effect callback is rebuilt when the registry, the captured0 key or
                        // the provider changes.
                        boolean changed = $composer.changed(registry) | $composer.changedInstance(captured0) | $composer.changedInstance(provider);

                        Object rememberedValue = $composer.rememberedValue();
                        if (changed || rememberedValue == Composables.EMPTY) {
                            rememberedValue = new ActionCallbackSet(registry, captured0, provider, (byte) 2);
                            $composer.updateRememberedValue(rememberedValue);
                        }

                        // The effect is keyed on the holder and on captured0.
                        ComposeHelpers.disposableEffect(stateHolder, captured0, (Converter) rememberedValue, $composer);

                        SizeInfo cacheWeight = provider.sizes;
                        stateHolder.getClass();
                        // The put runs on every execution of this body, so provider.sizes always
                        // holds the latest value for captured0. The cast needs the holder to be a
                        // ContentHolderImpl.
                        cacheWeight.put(captured0, ((ContentHolderImpl) stateHolder).value);

                        Object scrollState = $composer.rememberedValue();
                        if (scrollState == Composables.EMPTY) {
                            // The LazyState is created once for this slot and kept across
                            // recompositions.
                            scrollState = new LazyState();
                            $composer.updateRememberedValue(scrollState);
                        }

                        $this$DisposableEffect2.render((LazyState) scrollState, captured0, $composer, 0);
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Kinds 8 to 10 pass the same three arguments to the private builders.
            case 8:
                return addLabelItem($this$item, $this$item2, it);
            case 9:
                return addAutomaticItems($this$item, $this$item2, it);
            case 10:
                return addNavigationTabs($this$item, $this$item2, it);
            // Reached for kind 11 and any other unlisted value. It takes the first argument as a
            // modifier and returns a modifier.
            default:
                ServiceState appInfo = (ServiceState) this.captured0;
                InputState packageManager = (InputState) this.captured1;
                ServiceHolder packageName = (ServiceHolder) this.captured2;
                ProgressHolder statusManager = (ProgressHolder) this.captured3;
                UiModifier $this$safeContentPadding = (UiModifier) $this$item;
                UiComposer $composer = (UiComposer) $this$item2;
                ((Integer) it).getClass();

                // The whole body runs inside one replaceable group that closes just before the
                // return, so every path leaves the group stack balanced.
                $composer.startReplaceableGroup(-84507373);
                boolean advancedEnabled = (Boolean) $composer.consume(CompositionLocals.LOCAL_ENABLED_FLAG);

                // Lambda2 is rebuilt only when the flag read from the locals changes.
                boolean deps = $composer.changed(advancedEnabled);
                Object rememberedValue = $composer.rememberedValue();

                if (deps || rememberedValue == Composables.EMPTY) {
                    rememberedValue = new Lambda2(advancedEnabled);
                    $composer.updateRememberedValue(rememberedValue);
                }

                Lambda2 func2 = (Lambda2) rememberedValue;
                // A null appInfo, or a type other than 16, counts as installed. Only a non-null
                // appInfo with type 16 makes this false.
                boolean isInstalled = appInfo == null || appInfo.type != 16L;

                // Without the handler the plain base modifier is returned.
                UiModifier result = BaseModifier.EMPTY;

                // The handler is attached only when all four conditions hold: the flags local is
                // enabled, captured1 is active, the range in captured2 is collapsed, and
                // isInstalled is true. The cast throws if the flags local holds something other
                // than Flags.
                if (((Flags) (FlagSource) $composer.consume(CompositionLocals.LOCAL_FLAGS)).isEnabled() && packageManager.isActive() && ThreadHelper.isCollapsed(packageName.range) && isInstalled) {
                    $composer.startReplaceableGroup(-707487962);
                    ProgressDetailsSheet logContent = packageName.content;

                    // A new ThreadHelper is built from the range on every pass and is passed with
                    // the content as the effect's keys.
                    ThreadHelper item = new ThreadHelper(packageName.range);

                    boolean logState = $composer.changedInstance(func2);
                    Object statusViewState = $composer.rememberedValue();

                    if (logState || statusViewState == Composables.EMPTY) {
                        // Keyed on the func2 instance, which itself changes only with the flag.
                        statusViewState = new Lambda3(func2, null, (byte) 16);
                        $composer.updateRememberedValue(statusViewState);
                    }
                    ComposeHelpers.launchedEffectWithKeys(logContent, item, (TwoArgFunction) statusViewState, $composer);

                    // The input handler is keyed on all five values it captures.
                    boolean viewState = $composer.changedInstance(func2) | $composer.changedInstance(statusManager) | $composer.changed(packageName) | $composer.changedInstance(packageManager) | $composer.changed(appInfo);
                    Object sharedFlow = $composer.rememberedValue();
                    if (viewState || sharedFlow == Composables.EMPTY) {
                        sharedFlow = new LambdaStateHolder(func2, statusManager, packageName, packageManager, appInfo, (byte) 4);
                        $composer.updateRememberedValue(sharedFlow);
                    }

                    // Only this path uses the incoming modifier; the handler built above is
                    // attached to it.
                    result = ScreenSlots.withInputHandler($this$safeContentPadding, (Converter) sharedFlow);
                    $composer.endReplaceableGroup(false);
                } else {
                    $composer.startReplaceableGroup(-705473241);
                    $composer.endReplaceableGroup(false);
                }

                $composer.endReplaceableGroup(false);

                return result;
        }
    }
}
