/*
 * Packs many small UI and layout lambdas into one ThreeArgFunction, and the byte kind fixed at
 * construction picks which body invoke runs. Most kinds are UI bodies: they take the composer from
 * the second argument and an int of change flags from the third, then either emit content or call
 * skipToGroupEnd and return VoidResult.INSTANCE. Kinds 4 to 6 are measure bodies instead: they
 * take a Measurer, an Allocator and SizeLimits and return the layout result. Among the UI kinds,
 * only 0, 1, 2, 13 and 14 read the first argument.
 */
package unnamed;

import com.evtelio.completelinuxinstaller.R;

public final class SetupScreens implements ThreeArgFunction {
    /**
     * Read once per invoke. Values 0 to 27 each have their own branch, and every other value falls
     * to default.
     */
    public final byte kind;

    public SetupScreens(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The shared constants are read once here. nodeFactory is used only where nodes are
        // created (branches 2 and 3), defaultAlignment only by branches 4 and 5, and modifier2 is
        // the empty base most modifier chains start from.
        byte kind = this.kind;
        NodeFactory nodeFactory = NodeHolder.CONSTRUCTOR;
        DefaultAlignment defaultAlignment = DefaultAlignment.INSTANCE;
        EmptyAlignment modifier2 = EmptyAlignment.INSTANCE;
        VoidResult unit = VoidResult.INSTANCE;
        switch (kind) {
            case 0: {
                ItemState item = (ItemState) obj;
                UiComposer composer2 = (UiComposer) obj2;
                int intValue = (Integer) obj3;
                // Bits 1 and 2 tell whether the caller already knows the item's state. When both
                // are clear, the composer compares the item itself and records 4 if it changed or
                // 2 if not, so flags 0 with an unchanged item become 2.
                if ((intValue & 6) == 0) {
                    intValue |= composer2.changed(item) ? 4 : 2;
                }
                // The second argument is false only when bits 0, 1 and 4 equal exactly 18: item
                // unchanged, bit 4 set and bit 0 clear. For example, 18 gives false, while 2 or 20
                // give true. When shouldExecute returns false, nothing is emitted and only
                // skipToGroupEnd is called.
                if (composer2.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                    // Draws item.label in a row built from the empty base with symmetric padding
                    // from LayoutTokens.spacing, chained with FILL, and given a height from
                    // LayoutTokens.lineWidth.
                    ItemRenderer.render(Layouts.textRow(ThemeProvider.height(ComposeHelpers2.paddingSymmetricDefault(modifier2, 0.0f, LayoutTokens.spacing, 1).then(ThemeProvider.FILL), LayoutTokens.lineWidth), item.label, ComposeHelpers.defaultPadding), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                LabelEntry item2 = (LabelEntry) obj;
                UiComposer composer4 = (UiComposer) obj2;
                int intValue2 = (Integer) obj3;
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer4.changed(item2) ? 4 : 2;
                }
                if (composer4.shouldExecute(intValue2 & 1, (intValue2 & 0x13) != 18)) {
                    FillModifier modifier4 = ThemeProvider.FILL;
                    // The theme values are consumed twice under the same key, once for iconSize
                    // and once for textSize.
                    LocalKey LocalThemeSizes = LocalSizes.KEY;
                    // The flags passed on move the item's change bits from 1–3 up to 4–6 (mask
                    // 0x70) and OR in 0xc36006. For example, item state 4 becomes 32, giving
                    // 0xc36026. The trailing 64 is passed as is.
                    ThemedText.draw(modifier4, item2, ((ThemeValues) composer4.consume(LocalThemeSizes)).sizes.iconSize, ((ThemeValues) composer4.consume(LocalThemeSizes)).sizes.textSize, 0.0f, 0.0f, null, ComposeHelpers.labelText, composer4,
                            intValue2 << 3 & 0x70 | 0xc36006, 64);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ScreenInsets insets = (ScreenInsets) obj;
                UiComposer composer5 = (UiComposer) obj2;
                int intValue3 = (Integer) obj3;
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer5.changed(insets) ? 4 : 2;
                }
                if (composer5.shouldExecute(intValue3 & 1, (intValue3 & 0x13) != 18)) {
                    // Outer container node that fills the width and applies the insets
                    UiModifier modifier5 = InstallerComposables.applyOrientation(ComposeHelpers2.applyInsets(ThemeProvider.FILL_WIDTH, insets), InstallerComposables.rememberDistributionParams(composer5), true);
                    // The policy, applier and key hash are captured before startNode and written
                    // onto the node through the LayoutNodeSetters setters once it exists.
                    LayoutPolicy measurePolicy = ItemRenderer.layout(LayoutNodeSetters.MEASURE_POLICY, false);
                    int hash = Long.hashCode(composer5.compositeKeyHash);
                    ResolveContext currentCompositionLocalScope = composer5.getApplier();
                    UiModifier modifier6 = ListFactory.bindModifier(composer5, modifier5);
                    // This startNode is matched by the second end(true) at the bottom of the
                    // branch. On an inserting pass a new node comes from nodeFactory; otherwise
                    // the existing one is taken with useNode.
                    composer5.startNode();
                    if (composer5.inserting) {
                        composer5.createNode(nodeFactory);
                    } else {
                        composer5.useNode();
                    }
                    NodeSetter set = LayoutNodeSetters.SET_POLICY;
                    // The setter order is policy, applier, hash, then completeUpdate, and only
                    // then the modifier. The inner column and branch 3 follow the same order.
                    ComposeUtils.set(set, composer5, measurePolicy);
                    NodeSetter set2 = LayoutNodeSetters.SET_APPLIER;
                    ComposeUtils.set(set2, composer5, currentCompositionLocalScope);
                    Integer valueOf = hash;
                    NodeSetter set3 = LayoutNodeSetters.SET_HASH;
                    ComposeUtils.set(set3, composer5, valueOf);
                    ComposeUtils.completeUpdate(composer5);
                    NodeSetter set4 = LayoutNodeSetters.SET_MODIFIER;
                    ComposeUtils.set(set4, composer5, modifier6);
                    // Inner centered column with the welcome content
                    UiModifier paddingSymmetric = ComposeHelpers2.paddingSymmetric(ThemeProvider.widthIn(modifier2, 600.0f, 1).then(ThemeProvider.FILL), 16.0f, 24.0f);
                    HorizontalAlign center = LayoutNodeSetters.CENTER;
                    // The children of the column are spaced by 16 and aligned by CENTER.
                    StackPolicy rowPolicy = Arrangements.rowOf(new ArrangementSpec(16.0f, true, new Checks((byte) 1)), center, composer5, 54);
                    int hash2 = Long.hashCode(composer5.compositeKeyHash);
                    ResolveContext currentCompositionLocalScope2 = composer5.getApplier();
                    UiModifier modifier7 = ListFactory.bindModifier(composer5, paddingSymmetric);
                    composer5.startNode();
                    if (composer5.inserting) {
                        composer5.createNode(nodeFactory);
                    } else {
                        composer5.useNode();
                    }
                    ComposeUtils.set(set, composer5, rowPolicy);
                    ComposeUtils.set(set2, composer5, currentCompositionLocalScope2);
                    // Plays the part of the SET_HASH write and completeUpdate in the outer node,
                    // handing hash2 together with set3.
                    HashStrings.updateCompositeHash(hash2, composer5, set3, composer5);
                    ComposeUtils.set(set4, composer5, modifier7);
                    // Children from top to bottom: a 16 spacer, the 88-size logo, the caption
                    // line, the title, the body text, an 8 spacer, the checklist and a final 16
                    // spacer.
                    SpacerUtils.spacer(composer5, ThemeProvider.height(modifier2, 16.0f));
                    ImageViews.image(Painters.loadPainter(R.drawable.ic_launcher_logo, composer5), "Linux on Android Logo",
                            KeyIcons.logo(ThemeProvider.size(modifier2, 88.0f), ImageScales.FIT), null, null, 0.0f, composer5, 56);
                    CoroutineUtils.title("USER-SPACE | NO ROOT", null, null, 0L, 0L, null, composer5, 6, 62);
                    LocalKey LocalThemeSizes3 = LocalSizes.KEY;
                    // The title and body styles, and the body text size, all come from the theme
                    // values consumed under LocalSizes.KEY. Both texts pass TextAlignment(3).
                    TextStyleSpec titleStyle = ((ThemeValues) composer5.consume(LocalThemeSizes3)).textStyles.titleStyle;
                    ButtonFactory.button("Welcome to LinuxOnAndroid", null, 0L, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0,
                            titleStyle, composer5, 6, 0, 130046);
                    TextStyleSpec bodyStyle = ((ThemeValues) composer5.consume(LocalThemeSizes3)).textStyles.bodyStyle;
                    ButtonFactory.button("Run genuine Linux distributions natively on your Android device.", null,
                            ((ThemeValues) composer5.consume(LocalThemeSizes3)).sizes.bodySize, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composer5, 6, 0,
                            130042);
                    SpacerUtils.spacer(composer5, ThemeProvider.height(modifier2, 8.0f));
                    Object rememberedValue = composer5.rememberedValue();
                    // rememberedValue yields ComposerEmpty.EMPTY only when nothing is stored yet.
                    // The WelcomeChecklist is therefore built once, and the stored instance is
                    // handed to Layouts.content on every later pass.
                    if (rememberedValue == ComposerEmpty.EMPTY) {
                        rememberedValue = new WelcomeChecklist((byte) 0);
                        composer5.updateRememberedValue(rememberedValue);
                    }
                    Layouts.content(48, (Converter) rememberedValue, composer5, null);
                    SpacerUtils.spacer(composer5, ThemeProvider.height(modifier2, 16.0f));
                    // The first end closes the inner column and the second closes the outer
                    // container, undoing the two startNode calls in reverse order.
                    composer5.end(true);
                    composer5.end(true);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                UiComposer composer6 = (UiComposer) obj2;
                int intValue4 = (Integer) obj3;
                // With no tracked parameter, only bits 0 and 4 are tested, and the result is false
                // only when bit 4 is set and bit 0 is clear. For example, 16 and 18 give false,
                // while 17 gives true.
                if (composer6.shouldExecute(intValue4 & 1, (intValue4 & 0x11) != 16)) {
                    FillModifier fillMaxWidth2 = ThemeProvider.FILL;
                    HorizontalAlign centerHorizontally = LayoutNodeSetters.CENTER;
                    // Uses the same node sequence as branch 2 but opens only one node: a
                    // full-width column centred horizontally with spacing 12. It holds a progress
                    // ring given 80 and 8, followed by the Initializing setup line.
                    StackPolicy rowPolicy2 = Arrangements.rowOf(new ArrangementSpec(12.0f, true, new Checks((byte) 1)), centerHorizontally, composer6, 54);
                    int hash3 = Long.hashCode(composer6.compositeKeyHash);
                    ResolveContext currentCompositionLocalScope3 = composer6.getApplier();
                    UiModifier modifier8 = ListFactory.bindModifier(composer6, fillMaxWidth2);
                    composer6.startNode();
                    if (composer6.inserting) {
                        composer6.createNode(nodeFactory);
                    } else {
                        composer6.useNode();
                    }
                    ComposeUtils.set(LayoutNodeSetters.SET_POLICY, composer6, rowPolicy2);
                    ComposeUtils.set(LayoutNodeSetters.SET_APPLIER, composer6, currentCompositionLocalScope3);
                    Integer valueOf2 = hash3;
                    ComposeUtils.set(LayoutNodeSetters.SET_HASH, composer6, valueOf2);
                    ComposeUtils.completeUpdate(composer6);
                    ComposeUtils.set(LayoutNodeSetters.SET_MODIFIER, composer6, modifier8);
                    ComposeHelpers2.drawProgressRing(null, null, 80.0f, 8.0f, 0L, 0L, null, composer6, 3462, 114);
                    TextStyleSpec defaultStyle = StyleDefaults.DEFAULT;
                    ButtonFactory.button("Initializing setup...", null, ((ThemeValues) composer6.consume(LocalSizes.KEY)).sizes.bodySize, 0L, null, null, 0L, new TextAlignment(3),
                            0L, 0, false, 0, 0, defaultStyle, composer6, 6, 12582912, 130042);
                    // Closes the single node opened above.
                    composer6.end(true);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Measurer measure = (Measurer) obj;
                Allocator allocator = (Allocator) obj2;
                SizeLimits limits = (SizeLimits) obj3;
                // gap is 10 converted to pixels by the Measurer. The child's constraints are built
                // from limits with doubleGap as the horizontal amount and 0 vertically, and the
                // reported width subtracts doubleGap again. For example, gap 20 gives doubleGap
                // 40, so a child 340 wide reports 300, with the height unchanged.
                int gap = measure.toPx(10.0f);
                long value = limits.value;
                int doubleGap = gap << 1;
                MeasuredNode node = allocator.measure(ConstraintUtils.create(doubleGap, 0, value));
                int height = node.height;
                // OffsetPlacement gets the child and a single gap. Kind 0 is used here and kind 1
                // in branch 5, where the gap is applied on the other axis.
                return measure.layout(node.width - doubleGap, height, defaultAlignment, new OffsetPlacement(node, gap, (byte) 0));
            }
            case 5: {
                Measurer measure2 = (Measurer) obj;
                Allocator allocator2 = (Allocator) obj2;
                SizeLimits limits2 = (SizeLimits) obj3;
                int gap2 = measure2.toPx(10.0f);
                long value2 = limits2.value;
                int doubleGap2 = gap2 << 1;
                // Mirrors branch 4 on the vertical axis: doubleGap goes into the vertical amount
                // and comes off the reported height. For example, a child 140 high with gap 20
                // reports 100, and the width passes through.
                MeasuredNode node2 = allocator2.measure(ConstraintUtils.create(0, doubleGap2, value2));
                int height2 = node2.height - doubleGap2;
                return measure2.layout(node2.width, height2, defaultAlignment, new OffsetPlacement(node2, gap2, (byte) 1));
            }
            case 6: {
                Measurer measure3 = (Measurer) obj;
                // The child is measured with the incoming limits unchanged, so the reported size
                // is exactly the child's. SetupStepFunction(19) is passed to layoutWith next to a
                // NodePlacement of kind 2.
                MeasuredNode measure4 = ((Allocator) obj2).measure(((SizeLimits) obj3).value);
                int width = measure4.width;
                int height3 = measure4.height;
                SetupStepFunction setupStepFunction = new SetupStepFunction((byte) 19);
                NodePlacement placement = new NodePlacement(measure4, (byte) 2);
                return measure3.layoutWith(width, height3, DefaultAlignment.INSTANCE, setupStepFunction, placement);
            }
            case 7: {
                UiComposer composer7 = (UiComposer) obj2;
                int intValue5 = (Integer) obj3;
                if (composer7.shouldExecute(intValue5 & 1, (intValue5 & 0x11) != 16)) {
                    // An icon at size 16, a spacer 6 wide, then a label read from a string
                    // resource through the composer. Branch 8 repeats this shape with another icon
                    // and string.
                    CaptionDefaults.taggedText(ListFactory.patreonIcon(), null, ThemeProvider.size(modifier2, 16.0f), 0L, composer7, 432, 8);
                    SpacerUtils.spacer(composer7, ThemeProvider.width(modifier2, 6.0f));
                    ButtonFactory.button(StringResources.get(R.string.btn_join_patreon, composer7), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1,
                            0, null, composer7, 0, 24576, 245758);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                UiComposer composer8 = (UiComposer) obj2;
                int intValue6 = (Integer) obj3;
                if (composer8.shouldExecute(intValue6 & 1, (intValue6 & 0x11) != 16)) {
                    CaptionDefaults.taggedText(ServiceIcons.coffeeIcon(), null, ThemeProvider.size(modifier2, 16.0f), 0L, composer8, 432, 8);
                    SpacerUtils.spacer(composer8, ThemeProvider.width(modifier2, 6.0f));
                    ButtonFactory.button(StringResources.get(R.string.btn_buy_me_a_coffee, composer8), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                            1, 0, null, composer8, 0, 24576, 245758);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                UiComposer composer9 = (UiComposer) obj2;
                int intValue7 = (Integer) obj3;
                if (composer9.shouldExecute(intValue7 & 1, (intValue7 & 0x11) != 16)) {
                    // Branches 9, 10, 15, 16 and 18 to 26 differ only in the text they pass. Each
                    // makes a single ButtonFactory.button call with the same trailing flags 6, 0
                    // and 262142.
                    ButtonFactory.button("Kill Process", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0,
                            262142);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                UiComposer composer10 = (UiComposer) obj2;
                int intValue8 = (Integer) obj3;
                if (composer10.shouldExecute(intValue8 & 1, (intValue8 & 0x11) != 16)) {
                    ButtonFactory.button("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                UiComposer composer11 = (UiComposer) obj2;
                int intValue9 = (Integer) obj3;
                // Branches 11 and 12 emit nothing. When shouldExecute is true they go straight to
                // return; otherwise they only call skipToGroupEnd.
                if (!composer11.shouldExecute(intValue9 & 1, (intValue9 & 0x11) != 16)) {
                    composer11.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                UiComposer composer12 = (UiComposer) obj2;
                int intValue12 = (Integer) obj3;
                if (!composer12.shouldExecute(intValue12 & 1, (intValue12 & 0x11) != 16)) {
                    composer12.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                ComposableBlock watcher = (ComposableBlock) obj;
                UiComposer composer13 = (UiComposer) obj2;
                int intValue10 = (Integer) obj3;
                // Here the tracked parameter is the watcher block, checked with changedInstance
                // instead of changed. As in branch 0, 4 or 2 is recorded when bits 1 and 2 are
                // clear.
                if ((intValue10 & 6) == 0) {
                    intValue10 |= composer13.changedInstance(watcher) ? 4 : 2;
                }
                if (composer13.shouldExecute(intValue10 & 1, (intValue10 & 0x13) != 18)) {
                    // Only bits 1–3 (mask 0xe) are forwarded, so the block gets the watcher's
                    // change state without bit 0 or the higher bits. For example, 20 becomes 4.
                    watcher.invoke(composer13, intValue10 & 0xe);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                // Same flag handling and forwarding as branch 13.
                ComposableBlock watcher2 = (ComposableBlock) obj;
                UiComposer composer14 = (UiComposer) obj2;
                int intValue11 = (Integer) obj3;
                if ((intValue11 & 6) == 0) {
                    intValue11 |= composer14.changedInstance(watcher2) ? 4 : 2;
                }
                if (composer14.shouldExecute(intValue11 & 1, (intValue11 & 0x13) != 18)) {
                    watcher2.invoke(composer14, intValue11 & 0xe);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                UiComposer composer15 = (UiComposer) obj2;
                int intValue13 = (Integer) obj3;
                if (composer15.shouldExecute(intValue13 & 1, (intValue13 & 0x11) != 16)) {
                    ButtonFactory.button("Go to Software", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0,
                            262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                UiComposer composer16 = (UiComposer) obj2;
                int intValue14 = (Integer) obj3;
                if (composer16.shouldExecute(intValue14 & 1, (intValue14 & 0x11) != 16)) {
                    ButtonFactory.button("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                UiComposer composer17 = (UiComposer) obj2;
                int intValue15 = (Integer) obj3;
                if (composer17.shouldExecute(intValue15 & 1, (intValue15 & 0x11) != 16)) {
                    // Same icon, spacer and label shape as branch 7, but with size 18, a spacer 8
                    // wide, and different flags and options on the label call.
                    CaptionDefaults.taggedText(UiUtils.buildTerminalIcon(), null, ThemeProvider.size(modifier2, 18.0f), 0L, composer17, 432, 8);
                    SpacerUtils.spacer(composer17, ThemeProvider.width(modifier2, 8.0f));
                    ButtonFactory.button("Open Terminal", null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer17, 6,
                            24960, 241662);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                UiComposer composer18 = (UiComposer) obj2;
                int intValue16 = (Integer) obj3;
                if (composer18.shouldExecute(intValue16 & 1, (intValue16 & 0x11) != 16)) {
                    ButtonFactory.button("Start", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 262142);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                UiComposer composer19 = (UiComposer) obj2;
                int intValue17 = (Integer) obj3;
                if (composer19.shouldExecute(intValue17 & 1, (intValue17 & 0x11) != 16)) {
                    ButtonFactory.button("Install", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 262142);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                UiComposer composer20 = (UiComposer) obj2;
                int intValue18 = (Integer) obj3;
                if (composer20.shouldExecute(intValue18 & 1, (intValue18 & 0x11) != 16)) {
                    ButtonFactory.button("Set default", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 6, 0,
                            262142);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                UiComposer composer21 = (UiComposer) obj2;
                int intValue19 = (Integer) obj3;
                if (composer21.shouldExecute(intValue19 & 1, (intValue19 & 0x11) != 16)) {
                    ButtonFactory.button("Set default", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 6, 0,
                            262142);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                UiComposer composer22 = (UiComposer) obj2;
                int intValue20 = (Integer) obj3;
                if (composer22.shouldExecute(intValue20 & 1, (intValue20 & 0x11) != 16)) {
                    ButtonFactory.button("Delete", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 262142);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                UiComposer composer23 = (UiComposer) obj2;
                int intValue21 = (Integer) obj3;
                if (composer23.shouldExecute(intValue21 & 1, (intValue21 & 0x11) != 16)) {
                    ButtonFactory.button("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 6, 0, 262142);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                UiComposer composer24 = (UiComposer) obj2;
                int intValue22 = (Integer) obj3;
                if (composer24.shouldExecute(intValue22 & 1, (intValue22 & 0x11) != 16)) {
                    ButtonFactory.button("Delete Permanently", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 6,
                            0, 262142);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                UiComposer composer25 = (UiComposer) obj2;
                int intValue23 = (Integer) obj3;
                if (composer25.shouldExecute(intValue23 & 1, (intValue23 & 0x11) != 16)) {
                    ButtonFactory.button("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 262142);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                UiComposer composer26 = (UiComposer) obj2;
                int intValue24 = (Integer) obj3;
                if (composer26.shouldExecute(intValue24 & 1, (intValue24 & 0x11) != 16)) {
                    ButtonFactory.button("Uninstall", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 6, 0,
                            262142);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                UiComposer composer27 = (UiComposer) obj2;
                int intValue25 = (Integer) obj3;
                if (composer27.shouldExecute(intValue25 & 1, (intValue25 & 0x11) != 16)) {
                    // Same shape as branch 17, with the package icon and a fixed label.
                    CaptionDefaults.taggedText(DelayUtils.packageIcon(), null, ThemeProvider.size(modifier2, 18.0f), 0L, composer27, 432, 8);
                    SpacerUtils.spacer(composer27, ThemeProvider.width(modifier2, 8.0f));
                    ButtonFactory.button("Custom package", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 6, 0,
                            262142);
                } else {
                    composer27.skipToGroupEnd();
                }
                return unit;
            }
            // Handles every kind not matched above: the report icon at 16, a spacer 6 wide, then
            // the label.
            default: {
                UiComposer composer28 = (UiComposer) obj2;
                int intValue26 = (Integer) obj3;
                if (composer28.shouldExecute(intValue26 & 1, (intValue26 & 0x11) != 16)) {
                    CaptionDefaults.taggedText(MathUtil.reportIcon(), null, ThemeProvider.size(modifier2, 16.0f), 0L, composer28, 432, 8);
                    SpacerUtils.spacer(composer28, ThemeProvider.width(modifier2, 6.0f));
                    ButtonFactory.button("Report Issue", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 6, 0,
                            262142);
                } else {
                    composer28.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
