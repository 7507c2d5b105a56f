/*
 * Task that clears a state flag and sends the payload's containerId to a sink, returning jm2.a.
 * Kinds 0 to 2 clear the flag first. Every other kind calls the sink first and clears the flag
 * afterwards.
 */
package unnamed;

public final class FlagResetTask implements Task {
   public final byte kind;
   public final Converter sink;
   public final ContainerInstance payload;
   public final MutableState2 flag;

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            this.flag.setValue(false);
            this.sink.invoke(this.payload.containerId);
            return jm2.a;
         case 1:
            this.flag.setValue(false);
            this.sink.invoke(this.payload.containerId);
            return jm2.a;
         case 2:
            this.flag.setValue(false);
            this.sink.invoke(this.payload.containerId);
            return jm2.a;
         // Here the sink runs while the flag is still set.
         default:
            this.sink.invoke(this.payload.containerId);
            this.flag.setValue(false);
            return jm2.a;
      }
   }

   public FlagResetTask(Converter sink, ContainerInstance payload, MutableState2 flag, byte kind) {
      this.sink = sink;
      this.payload = payload;
      this.flag = flag;
      this.kind = kind;
   }
}
