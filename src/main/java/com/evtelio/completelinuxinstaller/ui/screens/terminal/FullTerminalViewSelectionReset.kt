/*
 * Returns the selection and text-input tracking to empty: both endpoints become null, and both the
 * text field and the last-seen text are cleared.
 */
package com.evtelio.completelinuxinstaller.ui.screens.terminal

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

fun resetSelectionState(
    selectionStartState: MutableState<Pair<Int, Int>?>,
    selectionEndState: MutableState<Pair<Int, Int>?>,
    textFieldValueState: MutableState<TextFieldValue>,
    lastTextState: MutableState<String>
) {
    selectionStartState.value = null
    selectionEndState.value = null
    // Puts the cursor at position 0 in the empty field.
    textFieldValueState.value = TextFieldValue("", TextRange.Zero)
    lastTextState.value = ""
}
