package com.evtelio.completelinuxinstaller.ui.components

import androidx.compose.runtime.MutableState

/** Swaps hotkey at [index] with its predecessor if it has one. */
internal class MoveHotkeyUpAction(
    private val index: Int,
    private val hotkeysList: MutableState<List<String>>
) : () -> Unit {
    override fun invoke() {
        if (index > 0) {
            // Works on a copy; assigning a new list to the state is what notifies its readers.
            val list = hotkeysList.value.toMutableList()
            val item = list.removeAt(index)
            list.add(index - 1, item)
            hotkeysList.value = list
        }
    }
}
