/*
 * Failure value carrying a container name and an error message. equals, hashCode and toString all
 * use exactly these two fields.
 */
package unnamed;

public final class ContainerError extends BaseFailure {
   public final String containerName;
   public final String errorMessage;

   public ContainerError(String containerName, String errorMessage) {
      super();
      this.containerName = containerName;
      this.errorMessage = errorMessage;
   }

   @Override
   public final String toString() {
      // The printed label is Error, not the class name.
      return TextJoin.concat("Error(containerName=", this.containerName, ", errorMessage=", this.errorMessage, ")");
   }

   @Override
   public final int hashCode() {
      // Hash is the name's hash times 31 plus the message's hash, built from the same fields that
      // equals compares.
      int result = this.containerName.hashCode();
      result = result * 31 + this.errorMessage.hashCode();
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ContainerError)) {
         return false;
      } else {
         ContainerError that = (ContainerError)other;
         if (!Equality.areEqual(this.containerName, that.containerName)) {
            return false;
         } else {
            // The message is compared only after the names match.
            return this.errorMessage.equals(that.errorMessage);
         }
      }
   }
}
