/*
 * Extension that suspends only on the pointer state's await.
 */
package unnamed

/** Suspends until the pointer state's await completes. */
internal suspend fun PointerState.delayedInvoke() {
    awaitPointer()
}
