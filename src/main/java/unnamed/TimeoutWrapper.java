/*
 * Decorates a Source so that every Fetch it creates is wrapped in a TimedFetch with the same
 * timeout. Equality depends on both the source and the timeout.
 */
package unnamed;

public final class TimeoutWrapper implements Factory {
    public final Source source;

    public final long timeout;

    public TimeoutWrapper(Source source, long timeout) {
        this.source = source;
        this.timeout = timeout;
    }

    @Override
    public final Fetch create(DispatchLambda approval) {
        return new TimedFetch(source.create(approval), timeout);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof TimeoutWrapper)) return false;
        TimeoutWrapper other = (TimeoutWrapper) o;
        return other.timeout == timeout && (PrefKey.equalsNullSafe(other.source, source));
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal wrappers hash alike.
        return source.hashCode() * 31 + Long.hashCode(timeout);
    }
}
