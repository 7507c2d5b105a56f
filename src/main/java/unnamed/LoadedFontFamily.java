/*
 * Wraps a single AppPreferences instance as a BaseFontFamily. Two wrappers are equal only when
 * they hold the very same object, because equality compares references. The hash comes from that
 * object, so equal wrappers always hash alike.
 */
package unnamed;

public final class LoadedFontFamily extends BaseFontFamily {
    public final AppPreferences typeface;

    public LoadedFontFamily(AppPreferences typeface) {
        this.typeface = typeface;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadedFontFamily)) {
            return false;
        }
        AppPreferences that = ((LoadedFontFamily) other).typeface;
        return this.typeface == that;
    }

    @Override
    public final int hashCode() {
        return this.typeface.hashCode();
    }

    @Override
    public final String toString() {
        return "LoadedFontFamily(typeface=" + this.typeface + ")";
    }
}
