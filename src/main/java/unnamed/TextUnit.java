/*
 * Packs a text size into one long, with the float's raw bits in the low 32 bits and an index into
 * unitTypes in bits 32-39. The static helpers unpack and format such a long, and an instance wraps
 * one so that equality and hashing compare the whole packed value.
 */
package unnamed;

public final class TextUnit {
    /**
     * Entry i holds i shifted left by 32, so getUnitType returns the same bit pattern that the
     * type occupies in the packed long.
     */
    public static final TextUnitType[] unitTypes = {
            new TextUnitType(0L),
            new TextUnitType(4294967296L),
            new TextUnitType(8589934592L)
    };
    public final long packedValue;
    
    public TextUnit(long packedValue) {
        this.packedValue = packedValue;
    }
    
    public static final boolean isSameUnit(long self, long other) {
        // Value and unit are compared together, so 1.0 sp and 1.0 em are different.
        return self == other;
    }

    public static final long getUnitType(long packedValue) {
        // Bits 32-39 hold the index into [unitTypes].
        int unitId = (int) ((packedValue & 0xFF00000000L) >>> 32);
        return unitTypes[unitId].value;
    }
    
    public static final float getValue(long packedValue) {
        // The low 32 bits hold the float value.
        return Float.intBitsToFloat((int) (packedValue & 4294967295L));
    }

    public static String format(long packedValue) {
        // "Unspecified", "<value>.sp", "<value>.em" or "Invalid", depending on the unit type.
        long unitType = getUnitType(packedValue);
        if (TextUnitType.isSameType(unitType, 0L)) {
            return "Unspecified";
        } else if (TextUnitType.isSameType(unitType, 4294967296L)) {
            return getValue(packedValue) + ".sp";
        } else if (TextUnitType.isSameType(unitType, 8589934592L)) {
            return getValue(packedValue) + ".em";
        } else {
            return "Invalid";
        }
    }
    
    @Override
    public final boolean equals(Object o) {
        if (o instanceof TextUnit) {
            return this.packedValue == ((TextUnit) o).packedValue;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }
    
    @Override
    public final String toString() {
        return format(this.packedValue);
    }
}
