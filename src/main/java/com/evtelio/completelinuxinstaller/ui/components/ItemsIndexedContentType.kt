package com.evtelio.completelinuxinstaller.ui.components

class ItemsIndexedContentType(
    private val items: List<String>
) : (Int) -> Any? {
    // The item is still read, but every entry shares the same (null) content type
    override fun invoke(index: Int): Any? {
        // An index outside items still throws here.
        items[index]
        return null
    }
}
