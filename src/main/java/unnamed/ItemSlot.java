/*
 * Keyed item record for a SlotOwner. The key and value are fixed, while content and position can
 * change; the int argument sets position.
 */
package unnamed;

public final class ItemSlot {
    public TextStyle2 content;
    public final SlotOwner owner;
    public final Object key;
    public final Object value;
    public int position;

    public ItemSlot(SlotOwner owner, int i, Object obj, Object obj2) {
        this.owner = owner;
        this.key = obj;
        this.value = obj2;
        this.position = i;
    }
}
