/*
 * Element that builds a new TerminalSessionNode for its owner on every create call.
 */
package unnamed;

public final class SessionFactoryHolder extends DataNodeElement {
   public final TerminalSessionFactory owner;

   public SessionFactoryHolder(TerminalSessionFactory owner) {
      super();
      this.owner = owner;
   }

    @Override
    public final boolean equals(Object other) {
      // Equality is identity only, while the hash comes from the owner, so two holders of one
      // owner hash alike yet never compare equal.
      return other == this;
   }

    @Override
    public final ModifierNode create() {
      return new TerminalSessionNode(this.owner);
   }

    @Override
    public final int hashCode() {
      return this.owner.hashCode();
   }
}
