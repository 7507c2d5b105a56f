/*
 * A value pair of a root File and a list of segments; equality, hashing and text are all derived
 * from both fields.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class PathComponents {

	public final File root;

	public final List segments;

	public PathComponents(File file, List list) {
		this.root = file;
		this.segments = list;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof PathComponents) {
				PathComponents other = (PathComponents) obj;
				if (this.root.equals(other.root) && this.segments.equals(other.segments)) {
					return true;
				}
				return false;
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// The hash is root.hashCode() * 31 + segments.hashCode(), so a root hash of 2 and a
		// segments hash of 5 give 67. Both fields must be non-null here and in equals.
		return this.segments.hashCode() + this.root.hashCode() * 31;
	}

	@Override
	public final String toString() {
		return "FilePathComponents(root=" + this.root + ", segments=" + this.segments + ')';
	}
}
