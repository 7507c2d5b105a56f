/*
 * A Sink whose open and accept both ignore their arguments entirely.
 */
package unnamed;

public final class NoOpSink implements Sink {
    @Override
    public final void open(SinkContext context) {
    }

    @Override
    public final void accept(SinkContext context, Object obj) {
    }
}
