/*
 * Draws two placeables into the AmountInput scope passed to invoke: buffer first at (x, y), then
 * target.
 */
package unnamed;

public final class CanvasDrawAction implements Converter {
   public final Placeable buffer;
   public final int x;
   public final int y;
   public final Placeable target;
   public final int targetY;
   public final ReadCounter layout;

   public CanvasDrawAction(Placeable buffer, int x, int y, Placeable target, int targetY,
           ReadCounter layout) {
      super();
      this.buffer = buffer;
      this.x = x;
      this.y = y;
      this.target = target;
      this.targetY = targetY;
      this.layout = layout;
   }

    @Override
    public final Object invoke(Object value) {
      AmountInput scope = (AmountInput)value;
      AmountInput.drawAt$default(scope, this.buffer, this.x, this.y);
      // count is read on every invoke rather than captured, so the target follows the layout's
      // latest value; targetY fills the first coordinate of that second draw.
      int count = this.layout.count;
      AmountInput.drawAt$default(scope, this.target, this.targetY, count);
      return Unit.INSTANCE;
   }
}
