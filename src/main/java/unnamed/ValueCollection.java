/*
 * A live Collection view over the values of a bg. Reads and removals go straight to the backing
 * map through its index lookup a, its removal f, its accessor h and its count g, so changes show
 * in both. add and addAll always throw.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ValueCollection implements Collection {
	public final bg map;

	public ValueCollection(bg valueMap) {
		this.map = valueMap;
	}

	@Override
	public final boolean add(Object o) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean addAll(Collection collection) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final void clear() {
		this.map.clear();
	}

	@Override
	public final boolean contains(Object obj) {
		// A non-negative index from a counts as found.
		return this.map.a(obj) >= 0;
	}

	@Override
	public final boolean containsAll(Collection collection) {
		// An empty argument returns true.
		for (Object obj : collection) {
			if (!contains(obj)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final boolean isEmpty() {
		return this.map.isEmpty();
	}

	@Override
	public final Iterator iterator() {
		return new xf(this.map, (byte) 1);
	}

	@Override
	public final boolean remove(Object obj) {
		int indexOf = this.map.a(obj);
		if (indexOf >= 0) {
			this.map.f(indexOf);
			return true;
		}
		return false;
	}

	@Override
	public final boolean removeAll(Collection collection) {
		boolean removed = false;
		// After f(i) removes an entry, both i and the bound step back, so slot i is tested again
		// with a bound one smaller. This relies on f shifting later entries down. Example: with
		// three values and a match at 0, the loop retests index 0 with bound 2. retainAll uses the
		// same scheme.
		int i2 = this.map.g;
		for (int i = 0; i < i2; i++) {
			if (collection.contains(this.map.h(i))) {
				this.map.f(i);
				i--;
				i2--;
				removed = true;
			}
		}
		return removed;
	}

	@Override
	public final boolean retainAll(Collection collection) {
		boolean removed = false;
		int i2 = this.map.g;
		for (int i = 0; i < i2; i++) {
			if (!collection.contains(this.map.h(i))) {
				this.map.f(i);
				i--;
				i2--;
				removed = true;
			}
		}
		return removed;
	}

	@Override
	public final int size() {
		return this.map.g;
	}

	@Override
	public final Object[] toArray(Object[] objArr) {
		bg valueMap = this.map;
		int i = valueMap.g;
		// A too-small array is replaced by a new one of the same component type and exactly g
		// elements; a larger one gets null after the last value, as Collection.toArray requires.
		if (objArr.length < i) {
			objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
		}
		for (int i2 = 0; i2 < i; i2++) {
			objArr[i2] = this.map.h(i2);
		}
		if (objArr.length > i) {
			objArr[i] = null;
		}
		return objArr;
	}

	@Override
	public final Object[] toArray() {
		bg valueMap = this.map;
		int i = valueMap.g;
		Object[] objArr = new Object[i];
		for (int i2 = 0; i2 < i; i2++) {
			objArr[i2] = valueMap.h(i2);
		}
		return objArr;
	}
}
