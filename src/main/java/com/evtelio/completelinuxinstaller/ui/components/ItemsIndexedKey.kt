/*
 * Builds a lazy-list item key by passing each index and its item string to key.
 */
package com.evtelio.completelinuxinstaller.ui.components

class ItemsIndexedKey(
    private val key: ((keyIndex: Int, item: String) -> Any),
    private val items: List<String>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
