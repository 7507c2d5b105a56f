/*
 * Supplies StyleDefaults.DEFAULT as the default style of any implementing StyleSource.
 */
package unnamed;

public interface DefaultStyleProvider extends StyleSource {
    default ByteUtils getDefaultStyle() {
        return StyleDefaults.DEFAULT;
    }
}
