/*
 * Iterator whose elements come from resuming a stored continuation: hasNext resumes it, and the
 * state byte drives every step. State 0 means nothing is buffered, 3 (set by setNext) means a
 * value is ready, and 4 (set by g) means finished. State 5 marks a resumption that ended without
 * either call. createStateException maps state 4 and state 5 to their own exceptions.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SequenceIterator implements Iterator, my, zu0 {
    public byte state;
    public Object value;
    public my nextContinuation;

    public final RuntimeException createStateException() {
        int current = this.state;
        if (current == 4) {
            return new NoSuchElementException();
        }
        if (current == 5) {
            return new IllegalStateException("Iterator has failed.");
        }
        return new IllegalStateException("Unexpected state of the iterator: " + ((int) this.state));
    }

    public final void setNext(my continuation, Object nextValue) {
        this.value = nextValue;
        this.state = (byte) 3;
        this.nextContinuation = continuation;
        // getClass() makes a null continuation fail right here with NullPointerException.
        continuation.getClass();
    }

    @Override
    public final kz e() {
        return ad0.e;
    }

    @Override
    public final void g(Object result) {
        rn0.M(result);
        this.state = (byte) 4;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        while (true) {
            byte current = this.state;
            if (current == 0) {
                // State 5 is set before resuming, so if the continuation returns without calling
                // setNext or g, the next pass of the loop throws "Iterator has failed.". The
                // reference is cleared first so the same continuation is never resumed twice.
                this.state = (byte) 5;
                my continuation = this.nextContinuation;
                continuation.getClass();
                this.nextContinuation = null;
                continuation.g(jm2.a);
            } else {
                if (current == 1) {
                    throw null;
                }
                if (current != 2 && current != 3) {
                    if (current != 4) {
                        throw createStateException();
                    }
                    return false;
                }
                return true;
            }
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        byte current = this.state;
        if (current != 0) {
            if (current != 1) {
                if (current == 2) {
                    this.state = (byte) 1;
                    throw null;
                }
                if (current != 3) {
                    throw createStateException();
                }
                // Taking the value resets the state to 0, so the next hasNext resumes the
                // continuation again, and value is cleared to drop the reference.
                this.state = (byte) 0;
                Object result = this.value;
                this.value = null;
                return result;
            }
        }
        if (hasNext()) {
            return next();
        }
        nf.n();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
