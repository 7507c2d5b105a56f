/*
 * Adds no behaviour; it passes its completion and context to ny.
 */
package unnamed;

public final class ScopedDispatcher extends ny {
   public ScopedDispatcher(my completion, kz context) {
      super(completion, context);
   }
}
