/*
 * Maps ints to and from a target whose type is set by kind: 0 means a d52, and any other value
 * means an i52. f and j both read an int via fm0.g and convert it through the target. f returns
 * the mapped value, while j hands it to the target's setter and always returns null.
 */
package unnamed;

public final class TwoWayMapper extends ft {
    public final byte kind;
    public final Object target;
    public TwoWayMapper(Object target, byte kind) { super((byte) 0); this.kind = kind; this.target = target;}

    @Override
    public final int f(em0 em) {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0: {
                d52 wrapper = (d52) obj;
                int g = fm0.g(em);
                return wrapper.i(wrapper.a.a(g));
            }
            default: {
                i52 canvas2 = (i52) obj;
                return canvas2.s(canvas2.c(fm0.g(em)));
            }
        }
    }

    @Override
    public final nm0 j(em0 expr) {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0: {
                e52 wrapper2 = ((d52) obj).a;
                wrapper2.g(wrapper2.a(fm0.g(expr)));
                return null;
            }
            default: {
                i52 canvas2 = (i52) obj;
                canvas2.O(canvas2.c(fm0.g(expr)));
                return null;
            }
        }
    }
}
