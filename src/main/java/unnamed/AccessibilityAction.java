/*
 * Value class pairing an accessibility label with the handler that carries out the action.
 * Equality and hashing use both fields and accept null in either.
 */
package unnamed;

public final class AccessibilityAction {
   public final String label;
   public final ActionHandler2 action;

   public AccessibilityAction(String label, ActionHandler2 action) {
      this.label = label;
      this.action = action;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AccessibilityAction)) {
         return false;
      } else {
         AccessibilityAction that = (AccessibilityAction)other;
         // Labels are compared first, and the action is only compared when the labels match.
         if (!PrefKey.equalsNullSafe(this.label, that.label)) {
            return false;
         } else {
            return PrefKey.equalsNullSafe(this.action, that.action);
         }
      }
   }

   @Override
   public final int hashCode() {
      String label = this.label;
      // A null field adds 0, so a null label with a null action hashes to 0. Values equal under
      // equals always hash the same.
      int result = (label != null ? label.hashCode() : 0) * 31;
      ActionHandler2 action = this.action;
      return result + (action != null ? action.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ")";
   }
}
