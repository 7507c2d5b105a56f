/*
 * Implements every cn operation by throwing UnsupportedOperationException, whatever the arguments.
 * The operations take images, paints, paths, rectangles, angles and matrices. So this object can
 * fill a slot that needs a cn, but any code that actually reaches one of its methods fails at
 * once. Nothing is recorded and no state is kept, which is why one shared instance is enough.
 */
package unnamed;

public final class zc0 implements cn {
    /**
     * The single shared instance. It has no fields, so sharing it across callers cannot leak state
     * between them.
     */
    public static final zc0 a = new zc0();

    /**
     * As with every method below, the arguments are never read. The call always ends in an
     * UnsupportedOperationException.
     */
    @Override
    public final void a(p8 image, c9 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void b(float x, float y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void c(float angle) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void d(float radius, long center, c9 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void e(float left, float top, float right, float bottom, int mode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void f(float x, float y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void g(j9 path, c9 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void h(p8 image, long srcOffset, long srcSize, long dstOffset, long dstSize, c9 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void i() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void j(float left, float top, float right, float bottom, float radiusX, float radiusY, c9 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void l() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void m(long start, long end, c9 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void n() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void o(FloatRect bounds, c9 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void p(float left, float top, float right, float bottom, c9 paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * Even the no-drawing calls, such as this one taking a float array and the no-argument ones,
     * throw. So there is no operation that can be called on this instance without failing.
     */
    @Override
    public final void q(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void r() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void s(j9 path) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void t(float left, float top, float right, float bottom, float startAngle, float sweepAngle, c9 paint) {
        throw new UnsupportedOperationException();
    }
}
