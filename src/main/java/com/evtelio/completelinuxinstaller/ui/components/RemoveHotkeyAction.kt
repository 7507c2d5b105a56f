/*
 * Deletes a hotkey by assigning a new list copy to the shared state.
 */
package com.evtelio.completelinuxinstaller.ui.components

import androidx.compose.runtime.MutableState

/** Removes the hotkey at [index] from [hotkeysList]. */
internal class RemoveHotkeyAction(
    private val index: Int,
    private val hotkeysList: MutableState<List<String>>
) : () -> Unit {
    override fun invoke() {
        val list = hotkeysList.value.toMutableList()
        // An out-of-range index throws here, before the state is reassigned.
        list.removeAt(index)
        hotkeysList.value = list
    }
}
