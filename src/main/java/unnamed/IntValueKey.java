/*
 * Int-valued StringResources key: two instances are equal exactly when their values match.
 */
package unnamed;

public final class IntValueKey extends StringResources {
   public final int value;

   public IntValueKey(int value) {
      super();
      this.value = value;
   }

    @Override
    public final boolean equals(Object other) {
      return other instanceof IntValueKey && ((IntValueKey)other).value == this.value;
   }

    @Override
    public final int hashCode() {
      // Equal values give equal hashes, so instances work as hash keys; a value of 3 hashes to 93.
      return this.value * 31;
   }
}
