/*
 * Builds a static table that maps CoType ordinals to switch case numbers: ordinal 1 goes to 1, 2
 * to 2, and 0 to 3. Any other ordinal stays 0.
 */
package unnamed;

public abstract class CoTypeMapping {
   public static final int[] $SwitchMap$unnamed$CoType;

   static {
      int[] mapping = new int[CoType.values().length];
      try {
         mapping[1] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[2] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[0] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$CoType = mapping;
   }
}
