/*
 * Maps a list index to the content type computed for that item.
 */
package com.evtelio.completelinuxinstaller.ui.screens.terminal

class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
