/*
 * Holds capture-free Compose content lambdas as shared object-level values: a package-name hint
 * text, an "Install" row label and an empty content block.
 */
package com.evtelio.completelinuxinstaller.ui.screens.container.tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Suppress("unused", "PrivatePropertyName", "RemoveRedundantQualifierName")
object ComposableSingletonsContainerDetailSoftwareTab {
  public val lambda841490888App : @Composable () -> Unit = @Composable() {
      						Text("e.g. htop, neofetch, git, vim", fontSize = 13.sp)
      					}

  public val lambda1659164705App : @Composable (RowScope.() -> Unit) = @Composable() {
      									Text("Install")
      								}

  /**
   * Draws nothing, yet is still typed as composable content, so it fits any slot that expects one.
   */
  public val lambda550468145App : @Composable () -> Unit = @Composable() {
      				}
}
