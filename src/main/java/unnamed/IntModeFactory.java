/*
 * Produces an IntModeSpec for a stored mode, with equality and hash based on that mode.
 */
package unnamed;

public final class IntModeFactory implements ModeFactory {
   public final byte mode;

   public IntModeFactory(int mode) {
      super();
      // The int is narrowed to a byte, so values outside -128 to 127 wrap; 300 is stored as 44.
      this.mode = (byte)mode;
   }

    @Override
    public final ModeSpec create(ModeContext context) {
      return new IntModeSpec(this.mode);
   }

    @Override
    public final boolean equals(Object other) {
      return other instanceof IntModeFactory && ((IntModeFactory)other).mode == this.mode;
   }

    @Override
    public final int hashCode() {
      return this.mode;
   }
}
