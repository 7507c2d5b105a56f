/*
 * Waits for a press whose type is 3 or 4, then follows that pointer until it moves past touch slop
 * or the wait is abandoned. The wait ends without action if the pointer is lost, the timeout
 * elapses or an event of type 2 arrives. If slop is crossed, an unfocused handler node is focused
 * by searching its own delegates and then its descendants for a focus target. After that the
 * activation callback fires and every later change of that pointer is consumed until release.
 * Whether the node is focused or the press lies inside it decides which pass is used during the
 * wait.
 */
package unnamed

// Gesture handling for stylus and eraser pointers: once the pressed pointer
// moves beyond the touch slop before the timeout, focus is requested (unless
// already focused), the node's callback runs and the pointer's changes are
// consumed until it is lifted.
private suspend fun GestureEventScope.pointerInputCoroutine(mouseEnabled2: PointerHandlerNode) {
    val initialEvent =
        awaitFirstPress(true, LifecyclePhase.Initial, false)
    val change = initialEvent.type
    val changes = initialEvent.position
    if (change != 3.toByte() && change != 4.toByte()) {
        return
    }
    // position packs x in the high 32 bits and y in the low 32, each as float bits. size packs
    // width and height as ints in the same way.
    val eventX = (changes shr 32).toInt()
    val eventY = (changes and 4294967295L).toInt()
    val viewportSize = this.inputNode.size
    val withinViewport =
        Float.fromBits(eventX) >= 0f &&
            Float.fromBits(eventX) < (viewportSize shr 32).toInt() &&
            Float.fromBits(eventY) >= 0f &&
            Float.fromBits(eventY) < (viewportSize and 4294967295L).toInt()
    // Only an unfocused node with the press outside its bounds waits on the Main pass. All other
    // cases use Initial.
    val shouldSkip =
        !mouseEnabled2.isFocused && !withinViewport
    val pass =
        if (shouldSkip) {
            LifecyclePhase.Main
        } else {
            LifecyclePhase.Initial
        }
    var initialPassEvent = awaitEvent(pass)
    var pressedPointer: PointerChange?
    while (true) {
        // Only the original pointer id is followed, and only while it is still pressed and
        // unconsumed.
        pressedPointer =
            initialPassEvent.changes.firstOrNull { !it.isConsumed && it.id == initialEvent.id && it.pressed }
        // The wait is abandoned when that pointer is gone, when its time since the press reaches
        // the timeout, or when the event type is 2. For example, with a 500 ms timeout a change at
        // 520 ms ends it.
        if (pressedPointer == null ||
            pressedPointer.uptimeMillis - initialEvent.uptimeMillis >= this.viewSettings().timeoutMillis() ||
            initialPassEvent.type == 2
        ) {
            pressedPointer = null
            break
        }
        // The comparison is strict: a distance of 10 against a slop of 8 counts, but a distance
        // equal to the slop does not.
        val movedBeyondSlop =
            PackedOffset.distance(PackedOffset.minus(pressedPointer.position, initialEvent.position)) >
                this.viewSettings().touchSlop()
        if (movedBeyondSlop) break
        initialPassEvent = awaitEvent(pass)
    }
    // null means the wait was abandoned, so nothing is consumed and the callback does not fire.
    if (pressedPointer == null) {
        return
    }
    if (!mouseEnabled2.isFocused) {
        // Requests focus on the first focus target (kind 0x400) among the
        // node's own delegates, otherwise among its descendants.
        var self: ModifierNode? = mouseEnabled2.node
        var selfStack: NodeVector<ModifierNode>? = null
        while (true) {
            if (self == null) {
                if (!mouseEnabled2.node.isAttached) {
                    failIllegalState("visitChildren called on an unattached node")
                }
                // The descendants are searched depth-first with an explicit stack. The search
                // starts at the root's child, or at its layout children when the root has no
                // child.
                val stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                val root = mouseEnabled2.node
                val firstChild = root.child
                if (firstChild == null) {
                    pushLayoutChildren(stack, root)
                } else {
                    stack.add(firstChild)
                }
                children@ while (true) {
                    var index = stack.size
                    if (index == 0) {
                        break
                    }
                    index--
                    var current: ModifierNode? = stack.removeAt(index)
                    // When a node's aggregate child kinds lack 0x400, its chain is skipped and
                    // only its layout children are pushed.
                    if ((current!!.aggregateChildKindSet and 0x400) == 0) {
                        pushLayoutChildren(stack, current)
                        continue
                    }
                    // Child links are followed until a node of kind 0x400 is found. Its delegates
                    // are unpacked as above, and the first FocusTarget receives focus and ends the
                    // whole search.
                    chain@ while (true) {
                        if (current == null) {
                            continue@children
                        }
                        if ((current.kindSet and 0x400) != 0) {
                            var delegates: NodeVector<ModifierNode>? = null
                            while (current != null) {
                                if (current is FocusTarget) {
                                    current.requestFocus()
                                    break@chain
                                }
                                if ((current.kindSet and 0x400) != 0 && current is NodeWithDelegates) {
                                    var delegate = current.firstDelegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (delegates == null) {
                                                    delegates = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    delegates.add(current)
                                                    current = null
                                                }
                                                delegates.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = popNode(delegates)
                            }
                            // A matching chain with no FocusTarget is dropped without pushing its
                            // layout children, and the search moves to the next stacked node.
                            continue@children
                        }
                        current = current.child
                    }
                    // This line is reached only through break@chain, once focus has been
                    // requested.
                    break
                }
                break
            }
            if (self is FocusTarget) {
                self.requestFocus()
                break
            }
            if ((self.kindSet and 0x400) != 0 && self is NodeWithDelegates) {
                var delegate = self.firstDelegate
                var count = 0
                while (delegate != null) {
                    if ((delegate.kindSet and 0x400) != 0) {
                        if (++count == 1) {
                            self = delegate
                        } else {
                            if (selfStack == null) {
                                selfStack = NodeVector(arrayOfNulls<ModifierNode>(16))
                            }
                            if (self != null) {
                                selfStack.add(self)
                                self = null
                            }
                            selfStack.add(delegate)
                        }
                    }
                    delegate = delegate.child
                }
                if (count == 1) {
                    continue
                }
            }
            // When popNode yields null, the next iteration switches to the descendant search.
            self = popNode(selfStack)
        }
    }
    // The callback fires whether or not a focus target was found.
    mouseEnabled2.onActivated.fire()
    pressedPointer.consume()
    var releasedEvent = awaitEvent(LifecyclePhase.Initial)
    // Each further change of the pointer is consumed on the Initial pass until it is released or
    // consumed elsewhere.
    while (true) {
        val stillDown =
            releasedEvent.changes.firstOrNull { !it.isConsumed && it.id == initialEvent.id && it.pressed }
                ?: break
        stillDown.consume()
        releasedEvent = awaitEvent(LifecyclePhase.Initial)
    }
}
