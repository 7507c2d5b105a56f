/*
 * Works out the text selection a layout node should hold, in one of four ways picked by mode.
 * Modes 1 and 2 hand off to ListItemRow.adjustToBoundary with WORD or PARAGRAPH. Any other mode
 * except 0 updates the node's current selection from getModifiers(), moving one anchor: the start
 * when isValid() is true, otherwise the end. A moved selection that covers no characters is then
 * widened by one boundary around the cursor. The result depends only on the node, so the builder
 * keeps no state between calls.
 */
package unnamed;

public final class SelectionBuilder {

    /**
     * Selects the strategy: 0 builds the selection straight from the bounds and center, 1 snaps to
     * words, 2 snaps to paragraphs, and every other value runs the incremental update.
     */
    public final byte mode;

    public SelectionBuilder(byte mode) {
        this.mode = mode;
    }

    public final Selection resolve(LayoutNode4 layoutNode) {
        // Stays false unless the caret sits strictly inside the text and the previous selection
        // was crossed.
        boolean previousCrossed = false;
        switch (this.mode) {
            case 0:
                // The start anchor is taken at getBounds().index and the end anchor at
                // getCenter().endIndex, and the handles count as crossed only when the parent is
                // CROSSED.
                return new Selection(
                        layoutNode.getBounds().anchorAt(layoutNode.getBounds().index),
                        layoutNode.getCenter().anchorAt(layoutNode.getCenter().endIndex),
                        layoutNode.getParent() == ResizeMode.CROSSED
                );
            case 1:
                return ListItemRow.adjustToBoundary(layoutNode, Anchor.WORD);
            case 2:
                return ListItemRow.adjustToBoundary(layoutNode, Anchor.PARAGRAPH);
            default: {
                Selection selection = layoutNode.getModifiers();
                // With no earlier selection there is nothing to update, so the code falls back to
                // word snapping.
                if (selection == null) {
                    selection = ListItemRow.adjustToBoundary(layoutNode, Anchor.WORD);
                } else {
                    Position previousAnchor = selection.end;
                    Position startAnchor = selection.start;
                    Position updatedAnchor;
                    Position endAnchor;
                    // On the valid path the start moves with getBounds() and previousAnchor is
                    // switched to the old start. The comparison below then always checks the moved
                    // anchor against its own earlier value.
                    if (layoutNode.isValid()) {
                        updatedAnchor = ListItemRow.updateAnchor(layoutNode, layoutNode.getBounds(), startAnchor);
                        endAnchor = previousAnchor;
                        previousAnchor = startAnchor;
                        startAnchor = updatedAnchor;
                    } else {
                        endAnchor = ListItemRow.updateAnchor(layoutNode, layoutNode.getCenter(), previousAnchor);
                        updatedAnchor = endAnchor;
                    }

                    // If the moved anchor equals its earlier value, the earlier selection is
                    // returned untouched.
                    if (!PrefKey.equalsNullSafe(updatedAnchor, previousAnchor)) {
                        // COLLAPSED counts as crossed only when the anchors are reversed. For
                        // example, start offset 5 and end offset 2 give true, but 2 and 5 give
                        // false.
                        boolean handlesCrossed = layoutNode.getParent() == ResizeMode.CROSSED
                                || layoutNode.getParent() == ResizeMode.COLLAPSED && startAnchor.offset > endAnchor.offset;

                        selection = new Selection(startAnchor, endAnchor, handlesCrossed);
                        Position start = selection.start;
                        Position end = selection.end;

                        // A selection counts as collapsed when it covers no character at all.
                        boolean collapsed;
                        if (start.id == end.id) {
                            collapsed = start.offset == end.offset;
                        } else {
                            // On different ids, nothing is covered only when the later anchor sits
                            // at offset 0 and the earlier one at the full length of getEnd()'s
                            // text. Every middle entry checked by MiddleTextCheck must also leave
                            // allEmpty true.
                            boolean crossed = selection.handlesCrossed;
                            if ((crossed ? start : end).offset == 0) {
                                Position lastAnchor = crossed ? end : start;
                                if (layoutNode.getEnd().content.input.text.value.length() == lastAnchor.offset) {
                                    BooleanHolder allEmpty = new BooleanHolder();
                                    allEmpty.value = true;
                                    layoutNode.forEachMiddle(new MiddleTextCheck(allEmpty, (byte) 2));
                                    collapsed = allEmpty.value;
                                } else {
                                    collapsed = false;
                                }
                            } else {
                                collapsed = false;
                            }
                        }

                        if (collapsed) {
                            String currentText = layoutNode.getStart().content.input.text.value;
                            // Widening needs at most one counted item, an existing selection and
                            // some text. Without text there would be no boundary to move to.
                            if (layoutNode.getCount() <= 1 && layoutNode.getModifiers() != null && currentText.length() != 0) {
                                TextCursor cursor = layoutNode.getStart();
                                String text = cursor.content.input.text.value;
                                int index = cursor.index;
                                int length = text.length();
                                // At the start of the text the only way to grow is forward. The
                                // anchor that moves is still the one this call updates.
                                if (index == 0) {
                                    int boundary = FloatPacker.nextBoundary(text, 0);
                                    if (layoutNode.isValid()) {
                                        // The null argument keeps the selection's existing end, so
                                        // only the start moves to the boundary.
                                        selection = Selection.copy(
                                                selection,
                                                ListItemRow.moveAnchor(start, cursor, boundary),
                                                null,
                                                true,
                                                2
                                        );
                                    } else {
                                        selection = Selection.copy(
                                                selection,
                                                null,
                                                ListItemRow.moveAnchor(end, cursor, boundary),
                                                false,
                                                1
                                        );
                                    }
                                } else if (index == length) {
                                    // At the end of the text the only way to grow is backward, so
                                    // the boundary is looked up from length.
                                    int boundary = FloatPacker.previousBoundary(text, length);
                                    if (layoutNode.isValid()) {
                                        selection = Selection.copy(
                                                selection,
                                                ListItemRow.moveAnchor(start, cursor, boundary),
                                                null,
                                                false,
                                                2
                                        );
                                    } else {
                                        selection = Selection.copy(
                                                selection,
                                                null,
                                                ListItemRow.moveAnchor(end, cursor, boundary),
                                                true,
                                                1
                                        );
                                    }
                                } else {
                                    Selection previousSelection = layoutNode.getModifiers();
                                    if (previousSelection != null && previousSelection.handlesCrossed) {
                                        previousCrossed = true;
                                    }

                                    int boundary;
                                    // The XOR picks the direction. With isValid() true and
                                    // previousCrossed false, the boundary is looked up backward
                                    // from index. If both are true, it is looked up forward.
                                    if (layoutNode.isValid() ^ previousCrossed) {
                                        boundary = FloatPacker.previousBoundary(text, index);
                                    } else {
                                        boundary = FloatPacker.nextBoundary(text, index);
                                    }

                                    if (layoutNode.isValid()) {
                                        selection = Selection.copy(
                                                selection,
                                                ListItemRow.moveAnchor(start, cursor, boundary),
                                                null,
                                                previousCrossed,
                                                2
                                        );
                                    } else {
                                        selection = Selection.copy(
                                                selection,
                                                null,
                                                ListItemRow.moveAnchor(end, cursor, boundary),
                                                previousCrossed,
                                                1
                                        );
                                    }
                                }
                            }
                        }
                    }
                }

                return selection;
            }
        }
    }
}
