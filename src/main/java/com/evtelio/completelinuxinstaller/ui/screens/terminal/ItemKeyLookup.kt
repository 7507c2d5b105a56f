/*
 * Maps a list index to the key computed for that item.
 */
package com.evtelio.completelinuxinstaller.ui.screens.terminal

class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
