/*
 * Holds fixed Compose content lambdas as object-level values: a download icon plus three text
 * labels. Each captures nothing, so one shared instance serves every use instead of a fresh lambda
 * per recomposition.
 */
package com.evtelio.completelinuxinstaller.ui.screens.container.tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("unused", "PrivatePropertyName", "RemoveRedundantQualifierName")
object ComposableSingletonsContainerDetailOverviewTab {
  /**
   * A null content description marks the icon as decorative, so accessibility services skip it.
   */
  public val lambda1208695024App : @Composable () -> Unit = @Composable() {
      		Icon(Icons.Default.Download, null)
      	}

  public val lambda1362468079App : @Composable () -> Unit = @Composable() {
      			Text("Service Not Installed")
      	}

  public val lambda2064383741App : @Composable (RowScope.() -> Unit) = @Composable() {
      													Text("Go to Software")
      												}

  public val lambda1565988212App : @Composable (RowScope.() -> Unit) = @Composable() {
      													Text("Cancel")
      												}
}
