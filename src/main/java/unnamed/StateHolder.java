/*
 * Passes its key to o0 and exposes one shared kp1 as KEY.
 */
package unnamed;

public final class StateHolder extends o0 {
   public static final kp1 KEY = new kp1((byte) 25);

   public StateHolder(jz key) {
      super(key);
   }
}
