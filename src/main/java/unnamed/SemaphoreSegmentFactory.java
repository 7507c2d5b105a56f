/*
 * Two-argument function object that makes a new t12 segment from a numeric id and the previous
 * segment. CREATE_SEGMENT is its single shared instance, so a segment can be created wherever the
 * function is passed.
 */
package unnamed;

public final class SemaphoreSegmentFactory extends bm0 implements ql0 {
   public static final SemaphoreSegmentFactory CREATE_SEGMENT = new SemaphoreSegmentFactory(2, s12.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

   @Override
   public final Object f(Object id, Object previous) {
      // The id arrives boxed, so any Number is accepted and narrowed to a long.
      long longValue = ((Number)id).longValue();
      t12 previousSegment = (t12)previous;
      // Reads a static of the owner class, which makes sure it is initialised.
      int ownerConstant = s12.a;
      return new t12(longValue, previousSegment, 0);
   }

   public SemaphoreSegmentFactory(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
