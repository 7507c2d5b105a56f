package com.evtelio.completelinuxinstaller.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.evtelio.completelinuxinstaller.R

// Shared composable lambdas used by LogViewerDialog.
internal object `ComposableSingletons$LogViewerDialogKt` {
  // Close icon shown in the dialog header.
  internal val `lambda$_1395682406`: @Composable () -> Unit = {
    Icon(Icons.Default.Close, contentDescription = "Close", tint = Color(0xFF8B949EL))
  }

  // Label of the button that closes the log viewer.
  internal val `lambda$_1129334300`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.btn_close_log_viewer))
  }
}
