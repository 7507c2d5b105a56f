/*
 * Renders one row of a lazy hotkey list: a dark rounded card with a terminal icon and the hotkey
 * text, followed by move-up, move-down and remove buttons. Each button's click handler is built
 * from the row index and the shared mutable hotkey list. So the text comes from items, while the
 * actions work on hotkeysList. The first row cannot move up and the last row cannot move down.
 */
package com.evtelio.completelinuxinstaller.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Terminal
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * items supplies the text for each index, while hotkeysList is the shared state given to every
 * action and used for the down button's bounds check.
 */
class ItemsIndexedItem(
    private val items: List<String>,
    private val hotkeysList: MutableState<List<String>>
) {

    /**
     * As an operator invoke, an instance can be called like a lazy list's item lambda, with the
     * item scope and the index.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, itemIndex: Int) {
        // itemIndex must be a valid index into items, or this lookup throws before anything is
        // drawn.
        val hotkey = items[itemIndex]
        
        Surface(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = Color(0xFF21262D)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight gives the icon and text all the width the button row leaves, which
                // pushes the buttons to the right edge.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Default.Terminal,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color(0xFF79C0FF)
                    )
                    Text(
                        text = hotkey,
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Monospace
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Row 0 has nothing above it, so its up button is disabled.
                    IconButton(
                        onClick = MoveHotkeyUpAction(itemIndex, hotkeysList),
                        modifier = Modifier.size(28.dp),
                        enabled = itemIndex > 0
                    ) {
                        MoveUpIcon(itemIndex)
                    }

                    // The bound comes from hotkeysList's current value, not from items. With three
                    // hotkeys, index 2 gives 2 < 2, which is false, so the last row's down button
                    // is disabled.
                    IconButton(
                        onClick = MoveHotkeyDownAction(itemIndex, hotkeysList),
                        modifier = Modifier.size(28.dp),
                        enabled = itemIndex < hotkeysList.value.size - 1
                    ) {
                        MoveDownIcon(itemIndex, hotkeysList)
                    }

                    // This button has no enabled flag, so every row can be removed.
                    IconButton(
                        onClick = RemoveHotkeyAction(itemIndex, hotkeysList),
                        modifier = Modifier.size(28.dp)
                    ) {
                        `ComposableSingletons$EditHotkeysDialogKt`.`lambda$1843377529`()
                    }
                }
            }
        }
    }
}
