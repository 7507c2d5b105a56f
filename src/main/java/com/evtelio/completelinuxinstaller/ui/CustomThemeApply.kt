/*
 * Forwards the chosen primary, secondary, tertiary and background colors plus the ANSI color list
 * unchanged to MainViewModel.updateCustomTheme.
 */
package com.evtelio.completelinuxinstaller.ui

import androidx.compose.ui.graphics.Color

internal fun applyCustomTheme(
    viewModel: MainViewModel,
    primary: Color,
    secondary: Color,
    tertiary: Color,
    background: Color,
    ansiColors: List<Color>
) = viewModel.updateCustomTheme(
    primary,
    secondary,
    tertiary,
    background,
    ansiColors
)
