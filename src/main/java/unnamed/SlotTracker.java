/*
 * Concrete slot tracker that hands its listener and first index to SlotBase.
 */
package unnamed;

public final class SlotTracker extends SlotBase implements SlotOwner {
   public SlotTracker(LazyListener listener, int firstItemIndex) {
      super(listener, firstItemIndex);
   }
}
