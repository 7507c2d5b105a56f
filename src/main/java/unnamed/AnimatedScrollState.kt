/*
 * Holds the offset and related scroll state of a scrollable element and implements ScrollableState
 * by passing scrolls and raw deltas to one ScrollMutator. The two edge checks are derived states
 * that are read when asked for. animateScrollBy turns an absolute target offset into a delta for
 * WidgetUtil, and SAVER is the StateSaver shared by this type.
 */
package unnamed

class AnimatedScrollState(i: Int) : ScrollableState {

    var accumulator: Float = 0f
    val offsetState: UiState = UiState(i)
    val velocityState: UiState = UiState(0)
    val accelerationState: UiState = UiState(0)
    val isAnimating: ParcelableMutableState = StateFactory.newStateHolder(false)
    val scrollMutex: EventChannel = EventChannel()
    val maxOffset: UiState = UiState(Int.MAX_VALUE)
    val scrollSession: ScrollMutator = ScrollMutator(ScrollDeltaHandler(this, 14))
    val canScrollBackward: DerivedState = DerivedStates.derive(ScrollEdgeCheck(this, 0))
    val canScrollForward: DerivedState = DerivedStates.derive(ScrollEdgeCheck(this, 1))

    override fun canScrollForward(): Boolean =
        canScrollForward.value as Boolean

    override fun isScrollInProgress(): Boolean =
        scrollSession.isScrollInProgress()

    override fun canScrollBackward(): Boolean =
        canScrollBackward.value as Boolean

    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) {
        scrollSession.scroll(scrollPriority, block)
    }

    override fun dispatchRawDelta(f: Float): Float {
        return scrollSession.dispatchRawDelta(f)
    }

    suspend fun animateScrollBy(i: Int, r: AnimationSpec<Float>) {
        // Distance from the current offset to the requested one
        val f = (i - offsetState.intValue).toFloat()
        WidgetUtil.animateScrollBy(this, f, r)
    }

    companion object {
        @JvmField
        val SAVER: StateSaver = StateSaver(SaveFunction(22), RestoreFunction(20), 22)
    }
}
