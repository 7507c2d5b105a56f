/*
 * Creates SlotEntry objects whose flag marks a null value. Kind 0 sets the last constructor flag
 * and every other kind clears it.
 */
package unnamed;

public final class SlotFactory extends FactoryBase {
   public final byte kind;
   public final ComposerNode delegate;

   @Override
   public SlotEntry create(Object value) {
      switch (this.kind) {
         case 0:
            return new SlotEntry(this, value, value == null, null, null, true);
         default:
            return new SlotEntry(this, value, value == null, null, null, false);
      }
   }

   @Override
   public ResultProducer getDelegate() {
      return this.delegate;
   }

   public SlotFactory(ComposeModifierState state, byte kind) {
      // Kind 1 passes a CachedPackageList to the base, and every other kind passes a
      // FallbackFactory.
      super(kind == 1 ? new CachedPackageList((byte)16) : new FallbackFactory((byte)22));
      this.kind = kind;
      this.delegate = new ComposerNode(state);
   }
}
