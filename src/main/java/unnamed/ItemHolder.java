/*
 * Mutable holder whose public item field carries a single vg reference.
 */
package unnamed;

public final class ItemHolder {
   public vg item;
}
