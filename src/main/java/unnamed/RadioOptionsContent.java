/*
 * Composable lambda whose kind chooses what it renders. Kinds 0 and 1 forward to a radio options
 * list or column. Any other kind renders itemsProvider and then, during an active selection whose
 * two ends differ, one selection handle per end. For each handle the composer keeps an OptionItem,
 * an OptionClickHandler and an OptionHandler in a fixed order, recreating each only when its key
 * changes. A handle's horizontal offset comes from the text layout of its endpoint's LayoutInfo
 * and falls back to 0 when any step of that lookup yields null.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

public final class RadioOptionsContent implements Function2 {
    public final byte kind;
    public final SelectionController viewModel;
    public final ContentSlot itemsProvider;

    public RadioOptionsContent(SelectionController viewModel, ContentSlot itemsProvider, int dummy, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.itemsProvider = itemsProvider;
    }

    /**
     * Fixes kind to 2, which lands in the default branch.
     */
    public RadioOptionsContent(ContentSlot itemsProvider, SelectionController viewModel) {
        this.kind = 2;
        this.itemsProvider = itemsProvider;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changedRaw) {
        switch (kind) {
            case 0: {
                ComposeContext composerLocal = (ComposeContext) composer;
                ((Integer) changedRaw).getClass();
                // changedRaw is only cast-checked here; the flags passed down are always
                // updateChangedFlags(57), whatever the caller sent.
                NodeSupport.RadioOptionsList(viewModel, itemsProvider, composerLocal, ChangedFlags.updateChangedFlags(57));
                return Unit.INSTANCE;
            }
            case 1: {
                ComposeContext composerLocal = (ComposeContext) composer;
                ((Integer) changedRaw).getClass();
                ListFactory.RadioOptionsColumn(viewModel, itemsProvider, composerLocal, ChangedFlags.updateChangedFlags(57));
                return Unit.INSTANCE;
            }
            default: {
                ComposeContext composerLocal = (ComposeContext) composer;
                int changed = ((Integer) changedRaw).intValue();
                // With changed = 2 the second argument is false; with 0, 1 or 3 it is true. When
                // shouldRecompose returns false, the whole body is skipped in the final else
                // branch.
                if (composerLocal.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    itemsProvider.render(composerLocal, 0);
                    // Handles need both hasSelection and isSelecting to be true; otherwise only an
                    // empty group is opened and closed.
                    if (viewModel.hasSelection() && ((Boolean) viewModel.isSelecting.getValue()).booleanValue()) {
                        SelectionRange selection = viewModel.getSelection();
                        // The condition is true when the selection is null or equalsNullSafe
                        // reports start and end equal. Example: a selection whose start and end
                        // are the same endpoint gets only an empty group, while one with different
                        // ends goes on to draw handles.
                        if (!(selection == null ? false : !ProfileUtils.equalsNullSafe(selection.start, selection.end))) {
                            composerLocal.startGroup(-1374590254);
                            composerLocal.endGroup(false);
                        } else {
                            composerLocal.startGroup(1202520707);
                            // The selection is fetched again here and may be null, which gets its
                            // own empty group.
                            SelectionRange selection2 = viewModel.getSelection();
                            if (selection2 == null) {
                                composerLocal.startGroup(-1376563746);
                                composerLocal.endGroup(false);
                            } else {
                                composerLocal.startGroup(-1376563745);
                                composerLocal.startGroup(1202522235);
                                // The list is [TRUE, FALSE], so the start handle is always
                                // composed before the end handle, and each handle's remembered
                                // values sit in a fixed position.
                                List handleTypes = ListFactory.listOf(new Boolean[]{Boolean.TRUE, Boolean.FALSE});
                                int size = handleTypes.size();
                                for (int i = 0; i < size; i++) {
                                    boolean isStart = ((Boolean) handleTypes.get(i)).booleanValue();
                                    // Each rememberedValue read is paired with its own key check
                                    // and updateRememberedValue. The three reads per handle must
                                    // keep this order and count on every pass.
                                    boolean changedState = composerLocal.changed(isStart);
                                    Object dragState = composerLocal.rememberedValue();
                                    Anchor emptyAnchor = ComposerEmpty.Empty;
                                    // A new OptionItem is made when isStart changed or the slot
                                    // still holds ComposerEmpty.Empty; otherwise the stored one is
                                    // reused.
                                    if (changedState || dragState == emptyAnchor) {
                                        dragState = new OptionItem(isStart, viewModel);
                                        composerLocal.updateRememberedValue(dragState);
                                    }
                                    SessionSpec sessionSpec = (SessionSpec) dragState;
                                    boolean changedInstance = composerLocal.changed(isStart);
                                    Object rememberedFun = composerLocal.rememberedValue();
                                    if (changedInstance || rememberedFun == emptyAnchor) {
                                        // isStart picks OptionClickHandler kind 0; otherwise kind
                                        // 1 is used.
                                        rememberedFun = isStart ? new OptionClickHandler(viewModel, (byte) 0) : new OptionClickHandler(viewModel, (byte) 1);
                                        composerLocal.updateRememberedValue(rememberedFun);
                                    }
                                    ActionCallback onClick = (ActionCallback) rememberedFun;
                                    // style comes from selection2, read once above, while the
                                    // offset below re-reads getSelection for the matching
                                    // endpoint.
                                    HandleStyle style = isStart ? selection2.start.style : selection2.end.style;
                                    // Stays 0 when the current selection, its LayoutInfo or its
                                    // text layout is null.
                                    float handleXPosition = 0.0f;
                                    // Both branches do the same lookup; only the endpoint differs,
                                    // start for the start handle and end for the other.
                                    if (isStart) {
                                        SelectionRange currentSelection = viewModel.getSelection();
                                        if (currentSelection != null) {
                                            SelectionEndpoint targetPos = currentSelection.start;
                                            LayoutInfo layoutInfo = viewModel.findLayoutInfo(targetPos);
                                            if (layoutInfo != null) {
                                                int caretIndex = targetPos.offset;
                                                TextLayoutSnapshot textLayout = (TextLayoutSnapshot) layoutInfo.layoutProvider.value();
                                                if (textLayout != null) {
                                                    handleXPosition = UiUtils.cursorHorizontalOffset(textLayout, caretIndex);
                                                }
                                            }
                                        }
                                    } else {
                                        SelectionRange currentSelection = viewModel.getSelection();
                                        if (currentSelection != null) {
                                            SelectionEndpoint targetPos = currentSelection.end;
                                            LayoutInfo layoutInfo = viewModel.findLayoutInfo(targetPos);
                                            if (layoutInfo != null) {
                                                int caretIndex = targetPos.offset;
                                                TextLayoutSnapshot textLayout = (TextLayoutSnapshot) layoutInfo.layoutProvider.value();
                                                if (textLayout != null) {
                                                    handleXPosition = UiUtils.cursorHorizontalOffset(textLayout, caretIndex);
                                                }
                                            }
                                        }
                                    }
                                    float xOffset = handleXPosition;
                                    HandleWrapper onClickWrapper = new HandleWrapper(onClick);
                                    boolean crossed = selection2.handlesCrossed;
                                    // The gesture handler is keyed on the OptionItem instance, so
                                    // a new OptionItem also forces a new OptionHandler.
                                    boolean changedSession = composerLocal.changedInstance(sessionSpec);
                                    Object rememberedGesture = composerLocal.rememberedValue();
                                    if (changedSession || rememberedGesture == emptyAnchor) {
                                        rememberedGesture = new OptionHandler(sessionSpec, (byte) 0);
                                        composerLocal.updateRememberedValue(rememberedGesture);
                                    }
                                    PointerInputEventHandler handler = (PointerInputEventHandler) rememberedGesture;
                                    // The same sessionSpec is both the pointerInput key and the
                                    // handler's target, and 0L is always passed before the offset.
                                    DelayUtils.selectionHandle(onClickWrapper, isStart, style, crossed, 0L, xOffset, PointerModifiers.pointerInput(EmptyAlignment.Default, sessionSpec, handler), composerLocal, 0);
                                }
                                // Closes the two groups opened for a non-null selection, innermost
                                // first; the next endGroup closes the outer one.
                                composerLocal.endGroup(false);
                                composerLocal.endGroup(false);
                            }
                            composerLocal.endGroup(false);
                        }
                    } else {
                        composerLocal.startGroup(-1374590254);
                        composerLocal.endGroup(false);
                    }
                } else {
                    // Skipping leaves the items, handles and groups untouched for this pass.
                    composerLocal.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
