/*
 * Suspend lambda whose body checks the incoming result for failure and then yields an empty
 * string. h runs a fresh instance and also returns an empty string.
 */
package unnamed;

public final class EmptyStringSuspendLambda extends v92 implements ml0 {
   public EmptyStringSuspendLambda(int arity, my completion) {
      super(arity, completion);
   }

   @Override
   public final Object q(Object result) {
      ResultChecks.throwOnFailure(result);
      return "";
   }

   @Override
   public final Object h(Object completion) {
      my continuation = (my)completion;
      new EmptyStringSuspendLambda(1, continuation).q(jm2.a);
      return "";
   }
}
