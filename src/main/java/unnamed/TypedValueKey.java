/*
 * An immutable key that pairs a value and its class with a name, a label, a kind byte and an
 * index, and compares by all of them. equals and hashCode read the same seven fields, so two keys
 * that are equal under one also agree under the other. toString is delegated to
 * ObjectStrings.describe.
 */
package unnamed;

import java.io.Serializable;

public abstract class TypedValueKey implements KindHolder, Serializable {
    public final String name;
    public final String label;
    public final boolean optional;
    public final byte kind;
    public final int index;
    public final Object value;
    public final Class valueType;

    public TypedValueKey(int kind, Object value, Class valueType, String name, String label, int flags) {
        this.value = value;
        this.valueType = valueType;
        this.name = name;
        this.label = label;
        this.optional = false;
        this.kind = (byte) kind;
        // The low bit of flags is dropped, so flags 5 gives index 2.
        this.index = flags >> 1;
    }

    @Override
    public final int getKind() {
        return this.kind;
    }

    @Override
    public final boolean equals(Object other) {
        // value, valueType, name and label are dereferenced here and in hashCode, so none of them
        // may be null.
        if (this != other) {
            if (other instanceof TypedValueKey s) {
                if (this.optional == s.optional
                        && this.kind == s.kind
                        && this.index == s.index
                        && this.value.equals(s.value)
                        && this.valueType.equals(s.valueType)
                        && this.name.equals(s.name)
                        && this.label.equals(s.label)
                ) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.value.hashCode();
        result = result * 31 + this.valueType.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.label.hashCode();
        // These are the same constants that Boolean.hashCode uses for true and false.
        result = result * 31 + (this.optional ? 1231 : 1237);
        result = result * 31 + this.kind;
        result = result * 31 + this.index;
        return result;
    }

    @Override
    public final String toString() {
        return ObjectStrings.describe(this);
    }
}
