/*
 * Supplies a fixed Source: getSource always returns the constructor's value, and isLoading always
 * reports false.
 */
package unnamed;

public final class ConstantSource implements SourceProvider {
    public final Source source;

    @Override
    public final boolean isLoading() {
        return false;
    }

    public ConstantSource(Source source) {
        this.source = source;
    }

    @Override
    public final Source getSource() {
        return source;
    }
}
