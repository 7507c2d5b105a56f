package com.evtelio.completelinuxinstaller.ui.screens

import android.graphics.Paint
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowPaint

/**
 * Robolectric's legacy Paint reports all-zero font metrics, which would give the terminal view
 * rows of no height. This gives a font's usual proportions of the text size.
 */
@Implements(Paint::class)
class FontMetricsPaintShadow : ShadowPaint() {
    @RealObject
    private lateinit var realPaint: Paint

    @Implementation
    fun getFontMetrics(metrics: Paint.FontMetrics?): Float {
        val size = realPaint.textSize
        metrics?.apply {
            top = -size
            ascent = -0.8f * size
            descent = 0.2f * size
            bottom = 0.25f * size
            leading = 0f
        }
        return 1.0f * size
    }
}
