/*
 * Task that sends one fixed key value, chosen by kind, to the sink each time it runs.
 */
package unnamed;

public final class KeySender implements Task {
   public final byte kind;
   public final Converter sink;

   public KeySender(Converter sink, byte kind) {
      super();
      this.kind = kind;
      this.sink = sink;
   }

   @Override
   public final Object run() {
      Unit unit = Unit.INSTANCE;
      byte kind = this.kind;
      Converter sink = this.sink;
      // Kinds 0 through 7 send integer codes, 8 and 9 send one-character strings, 10 sends "Esc"
      // and every other kind sends "Tab"; the sink's result is discarded and Unit is returned.
      switch (kind) {
         case 0 -> sink.invoke(65361);
         case 1 -> sink.invoke(65362);
         case 2 -> sink.invoke(65364);
         case 3 -> sink.invoke(65363);
         case 4 -> sink.invoke(65360);
         case 5 -> sink.invoke(65367);
         case 6 -> sink.invoke(65365);
         case 7 -> sink.invoke(65366);
         case 8 -> sink.invoke("\u25b2");
         case 9 -> sink.invoke("\u25bc");
         case 10 -> sink.invoke("Esc");
         default -> sink.invoke("Tab");
      }

      return unit;
   }
}
