/*
 * Draw modifier that paints the node's content and then lays a translucent rectangle over its full
 * size. The rectangle uses alpha 0.3 while pressed, and 0.1 while hovered or focused but not
 * pressed.
 */
package unnamed;

public final class PressFeedbackNode extends ModifierNode implements EventListener {
   public final CoroutineScopeHolder scope;
   public boolean pressed;
   public boolean hovered;
   public boolean focused;

   public PressFeedbackNode(CoroutineScopeHolder scope) {
      this.scope = scope;
   }

   @Override
   public final void onAttach() {
      // Starts a coroutine in the node's scope, running a LaunchBody bound to this node.
      t4.H(this.getCoroutineScope(), null, new LaunchBody(this, null, (byte)2), 3);
   }

   @Override
   public final void onEvent(DelegatingDrawScope drawScope) {
      // The content is drawn first so the overlay lands on top of it.
      drawScope.drawNodeContent();
      DrawHelper delegate = drawScope.delegate;
      if (this.pressed) {
         DrawHelper.drawRect(drawScope, bq.b(0.3F, -72057594037927936L), 0L, delegate.getSize(), 0.0F, 122);
         return;
      }

      if (!this.hovered && !this.focused) {
         return;
      }

      DrawHelper.drawRect(drawScope, bq.b(0.1F, -72057594037927936L), 0L, delegate.getSize(), 0.0F, 122);
   }
}
