/*
 * Pairs a required Notifier callback with an optional CallbackOwner. Two instances are equal, and
 * hash the same, when both fields are equal.
 */
package unnamed;

public final class BackCallbackInfo extends CommonBase {
    public final Notifier callback;
    public final CallbackOwner owner;

    public BackCallbackInfo(Notifier callback, CallbackOwner owner) {
        super();
        // Calling getClass forces a NullPointerException when callback is null, before the fields
        // are set.
        callback.getClass();
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackCallbackInfo)) {
            return false;
        }
        BackCallbackInfo other = (BackCallbackInfo) obj;
        return ProfileUtils.equalsNullSafe(this.callback, other.callback) && ProfileUtils.equalsNullSafe(this.owner, other.owner);
    }

    @Override
    public final int hashCode() {
        // The hash is callback's hash times 31 plus owner's hash; a null owner adds 0, matching
        // the null-safe comparison in equals.
        int hash = this.callback.hashCode() * 31;
        CallbackOwner owner = this.owner;
        return hash + (owner == null ? 0 : owner.hashCode());
    }

    @Override
    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
    }
}
