/*
 * Wraps a LayoutDirectionOwner and forwards every density, font-scale and unit conversion to it,
 * while reporting its own fixed layout direction. It also builds measured layouts from a width and
 * height.
 */
package unnamed;

import java.util.Map;

public final class DensityDelegate implements MeasuringScope, LayoutDirectionOwner {
   public final LayoutDirectionOwner base;
   public final LayoutDir layoutDirection;

   @Override
   public int roundSpToDp(long value) {
      return this.base.roundSpToDp(value);
   }

   @Override
   public float toDpInt(int value) {
      return this.base.toDpInt(value);
   }

   @Override
   public float getDensity() {
      return this.base.getDensity();
   }

   @Override
   public float toPx(float value) {
      return this.base.toPx(value);
   }

   @Override
   public long getDpToSp(float value) {
      return this.base.getDpToSp(value);
   }

   @Override
   public long toDpOffset(long value) {
      return this.base.toDpOffset(value);
   }

   @Override
   public MeasuredLayout layout(int width, int height, Map alignmentLines, SetupStepFunction placementBlock, ComposeModifierState rulers) {
      // Negative sizes are clamped to zero before the range check, so -5 becomes 0 instead of
      // failing.
      if (width < 0) {
         width = 0;
      }

      if (height < 0) {
         height = 0;
      }

      // The mask -16777216 keeps every bit above the low 24, so any width or height over 16777215
      // hits it. For example, 16777216 sets bit 24 and fails, while 16777215 passes.
      if ((width & -16777216) != 0 || (-16777216 & height) != 0) {
         Errors.fail("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
      }

      return new FixNode(width, height, alignmentLines, placementBlock);
   }

   @Override
   public int roundToPx(float value) {
      return this.base.roundToPx(value);
   }

   @Override
   public long toPxOffset(long value) {
      return this.base.toPxOffset(value);
   }

   @Override
   public float getFontScale() {
      return this.base.getFontScale();
   }

   @Override
   public float spToPx(long value) {
      return this.base.spToPx(value);
   }

   @Override
   public LayoutDir getLayoutDirection() {
      // This comes from the constructor rather than from base, while isMirrored is still asked of
      // base.
      return this.layoutDirection;
   }

   @Override
   public float toDp(float value) {
      return this.base.toDp(value);
   }

   @Override
   public boolean isMirrored() {
      return this.base.isMirrored();
   }

   @Override
   public float spToDp(long value) {
      return this.base.spToDp(value);
   }

   @Override
   public long dpToSp(float value) {
      return this.base.dpToSp(value);
   }

   /**
    * base serves every conversion, and layoutDirection only overrides getLayoutDirection.
    */
   public DensityDelegate(LayoutDirectionOwner base, LayoutDir layoutDirection) {
      this.base = base;
      this.layoutDirection = layoutDirection;
   }
}
