/*
 * A single shared provider that ignores the index and always returns the same range, from 1 to
 * 1500.
 */
package unnamed;

public final class ConstantRangeProvider implements Provider {
   public static final ConstantRangeProvider INSTANCE = new ConstantRangeProvider();
   public static final LinearRange DEFAULT_RANGE = new LinearRange(1.0F, 1500.0F);

   @Override
   public final Spec get(int index) {
      return DEFAULT_RANGE;
   }
}
