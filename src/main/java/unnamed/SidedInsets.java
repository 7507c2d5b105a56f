/*
 * Each of the four side queries tests one bit of the mask and either delegates to the wrapped tq2
 * or returns 0. Horizontal sides choose their bit by layout direction, while the two vertical
 * sides use fixed bits. Equality and hashing use both the wrapped insets and the mask.
 */
package unnamed;

// Passes through the wrapped insets only on the sides whose flags are set.
public final class SidedInsets implements tq2 {
   public final tq2 insets;
   /**
    * Stored as a byte. Bits 1, 2, 4 and 8 are horizontal and read according to direction; 16 is
    * read by b and 32 by a.
    */
   public final byte sides;

   public SidedInsets(tq2 insets, int sides) {
      this.insets = insets;
      this.sides = (byte)sides;
   }

   @Override
   public final int c(u30 density, jw0 layoutDirection) {
      // Under Ltr, c tests bit 4, otherwise bit 1. For example, sides = 5 returns the wrapped
      // value in both directions, and sides = 4 returns it only under Ltr.
      int flag = layoutDirection == jw0.Ltr ? 4 : 1;
      return (this.sides & flag) != 0 ? this.insets.c(density, layoutDirection) : 0;
   }

   @Override
   public final int b(u30 density) {
      return (this.sides & 16) != 0 ? this.insets.b(density) : 0;
   }

   @Override
   public final int d(u30 density, jw0 layoutDirection) {
      // Mirrors c, using bit 8 under Ltr and bit 2 otherwise.
      int flag = layoutDirection == jw0.Ltr ? 8 : 2;
      return (this.sides & flag) != 0 ? this.insets.d(density, layoutDirection) : 0;
   }

   @Override
   public final int a(u30 density) {
      return (this.sides & 32) != 0 ? this.insets.a(density) : 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SidedInsets)) {
         return false;
      } else {
         SidedInsets that = (SidedInsets)other;
         if (!Equality.areEqual(this.insets, that.insets)) {
            return false;
         } else {
            return this.sides == that.sides;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.insets.hashCode();
      result = result * 31 + Integer.hashCode(this.sides);
      return result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      byte sides = this.sides;
      // A horizontal name is printed only when both of its bits are set. For example, sides = 9
      // (8|1) prints Start, while sides = 8 alone prints no horizontal name. The same pairing
      // holds for 10 Left, 6 End and 5 Right.
      if ((sides & 9) == 9) {
         StringResources.appendSide(builder, "Start");
      }

      if ((sides & 10) == 10) {
         StringResources.appendSide(builder, "Left");
      }

      if ((sides & 16) == 16) {
         StringResources.appendSide(builder, "Top");
      }

      if ((sides & 6) == 6) {
         StringResources.appendSide(builder, "End");
      }

      if ((sides & 5) == 5) {
         StringResources.appendSide(builder, "Right");
      }

      if ((sides & 32) == 32) {
         StringResources.appendSide(builder, "Bottom");
      }

      String sidesName = TextJoin.wrap("WindowInsetsSides(", builder.toString(), ")");
      return "(" + this.insets + " only " + sidesName + ")";
   }
}
