/*
 * Asks the wrapped hl for a desired delta, then replaces that delta with an offset derived from
 * the pager's g and steps of p(). If the move would leave the allowed range, the result steps
 * toward the desired delta in whole p() steps. Otherwise it snaps to the current or following
 * step, chosen by E, and is clamped to plus or minus maxOffset.
 */
package unnamed;

// Snaps a scroll target to page boundaries, clamped to the allowed offset range.
public final class ClampedScrollOffset implements hl {
   public final l20 state;
   public final hl strategy;
   public final jw0 layoutDirection;

   public ClampedScrollOffset(l20 state, hl strategy, jw0 layoutDirection) {
      this.state = state;
      this.strategy = strategy;
      this.layoutDirection = layoutDirection;
   }

   @Override
   public final float a(float offset, float delta, float maxOffset) {
      float desiredDelta = this.strategy.a(offset, delta, maxOffset);
      float newTentativeOffset = offset + delta;
      boolean outOfBoundsRange;
      // A positive offset is out of range when it passes maxOffset; any other offset is out of
      // range when the new offset is at most 1.
      if (offset > 0.0F) {
         outOfBoundsRange = newTentativeOffset > maxOffset;
      } else {
         outOfBoundsRange = newTentativeOffset <= 1.0F;
      }

      fj1 pager = this.state;
      boolean rtlHorizontal;
      if (Math.abs(desiredDelta) != 0.0F && outOfBoundsRange) {
         int position;
         // Under Rtl with Horizontal orientation the position is mirrored as p() - g.
         if (this.layoutDirection == jw0.Rtl && pager.m().e == eh1.Horizontal) {
            position = pager.p() + -pager.g;
         } else {
            position = pager.g;
         }

         float currentOffset;
         // The loop body is empty; the update clause adds p() until the offset reaches
         // desiredDelta. For example, g = 0, p() = 100 and desiredDelta = 250 give 0, 100, 200,
         // 300, so the result is 300.
         for (currentOffset = position * -1.0F; desiredDelta > 0.0F && currentOffset < desiredDelta; currentOffset += (float)pager.p()) {
         }

         // Only one of the two loops can run, because the sign of desiredDelta selects it.
         while (desiredDelta < 0.0F && currentOffset > desiredDelta) {
            currentOffset -= (float)pager.p();
         }

         return currentOffset;
      } else {
         ak1 reverse = pager.E;
         // A position g of 0 returns 0 with no snapping.
         if (Math.abs(pager.g) < 1.0E-6) {
            return 0.0F;
         } else {
            int position;
            if (this.layoutDirection == jw0.Rtl && pager.m().e == eh1.Horizontal) {
               position = pager.p() + -pager.g;
            } else {
               position = pager.g;
            }

            float currentOffset = position * -1.0F;
            rtlHorizontal = this.layoutDirection == jw0.Rtl && pager.m().e == eh1.Horizontal;
            // When E is true the offset moves one p() step forward. Under Rtl Horizontal the test
            // is inverted.
            if (rtlHorizontal) {
               if (!(Boolean)reverse.getValue()) {
                  currentOffset += (float)pager.p();
               }
            } else if ((Boolean)reverse.getValue()) {
               currentOffset += (float)pager.p();
            }

            return MathUtil.clamp(currentOffset, -maxOffset, maxOffset);
         }
      }
   }
}
