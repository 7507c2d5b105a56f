/*
 * Holds a pending entry tied to its owning RecomposeScope, whose index and value can still change
 * after creation.
 */
package unnamed;

public final class PendingRequest {
    public final RecomposeScope owner;
    public int index;
    public Object value;

    public PendingRequest(RecomposeScope owner, int i, Object obj) {
        this.owner = owner;
        this.index = i;
        this.value = obj;
    }
}
