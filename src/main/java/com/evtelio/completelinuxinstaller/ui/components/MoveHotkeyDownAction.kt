package com.evtelio.completelinuxinstaller.ui.components

import androidx.compose.runtime.MutableState

/** Swaps hotkey at [index] with its successor if it has one. */
internal class MoveHotkeyDownAction(
    private val index: Int,
    private val hotkeysList: MutableState<List<String>>
) : () -> Unit {
    override fun invoke() {
        // The last index is size - 1; an empty list gives -1, so nothing moves.
        if (index < hotkeysList.value.size - 1) {
            val list = hotkeysList.value.toMutableList()
            val item = list.removeAt(index)
            list.add(index + 1, item)
            hotkeysList.value = list
        }
    }
}
