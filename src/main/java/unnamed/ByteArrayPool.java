/*
 * Recycles byte arrays of at least 32768 bytes, grouped by exact length into buckets of soft
 * references so the collector may reclaim idle arrays. b releases an array into the bucket for its
 * length, and a takes the newest live one back, allocating a fresh array when none is found. Each
 * bucket is a ring of 512 slots with its own lock, taken separately from the map lock.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.AbstractMap;

public final class ByteArrayPool extends uf {

	public final xh storage;

	public ByteArrayPool() {
		this.storage = new xh();
		new xh();
	}

	@Override
	public final byte[] a(int minSize) {
		Object element = null;
		// Requests below 32768 always get a new array. Larger requests look only in the bucket for
		// exactly minSize, so the array returned always has that length.
		if (minSize >= 32768) {
			yh referenceBucket;
			AbstractMap lruRemovable = this.storage;
			synchronized (lruRemovable) {
				referenceBucket = (yh) lruRemovable.get(minSize);
			}
			if (referenceBucket != null) {
				while (true) {
					Reference referenceC;
					// Pop the newest entry from the ring buffer.
					synchronized (referenceBucket) {
						Object[] entries = referenceBucket.a;
						int top = referenceBucket.b;
						referenceC = (Reference) entries[top];
						entries[top] = null;
						// Masking with 511 steps back around the ring, so from top 0 the index
						// becomes 511.
						referenceBucket.b = top - 1 & (512 - 1);
					}

					// An empty slot ends the search, while a cleared soft reference is skipped and
					// the next older slot is tried. Reused arrays keep whatever bytes they held
					// when released.
					if (referenceC == null) {
						element = null;
						break;
					}
					Object obj = referenceC.get();
					if (obj != null) {
						element = (byte[]) obj;
						break;
					}

				}
			}
			byte[] value = (byte[]) element;
			if (value != null) {
				return value;
			}
		}
		return new byte[minSize];
	}

	@Override
	public final void b(byte[] array) {
		int size = array.length;
		// Arrays under 32768 bytes are simply dropped.
		if (size < 32768) {
			return;
		}
		yh referenceBucket;
		AbstractMap lruRemovable = this.storage;
		synchronized (lruRemovable) {
			referenceBucket = (yh) lruRemovable.get(size);
			if (referenceBucket == null) {
				referenceBucket = new yh();
				lruRemovable.put(size, referenceBucket);
			}
		}
		Reference reference = new SoftReference(array);
		yh referenceBucket2 = referenceBucket;
		synchronized (referenceBucket2) {
			// Advances the index and then stores, so a reads back the newest entry first; after
			// 512 releases of one length, older references are overwritten.
			int i3 = referenceBucket2.b = referenceBucket2.b + 1 & (512 - 1);
			referenceBucket2.a[i3] = reference;
		}
	}
}
