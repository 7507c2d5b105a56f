/*
 * Key function that ignores its argument and always returns null.
 */
package com.evtelio.completelinuxinstaller.ui.screens.terminal

object ItemKeyNull : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
