/*
 * Passes a shared counter's value, read at call time, to an optional callback.
 */
package com.evtelio.completelinuxinstaller.ui

import kotlin.jvm.internal.Ref

class ImportCountNotifier(private val onComplete: ((Int) -> Unit)?, private val count: Ref.IntRef) {
    fun complete() {
        onComplete?.invoke(count.element)
    }
}
