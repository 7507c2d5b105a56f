/*
 * Callable reference to an int min of two arguments: invoke unboxes both Numbers and returns the
 * smaller one as an Integer. It is shared through the single MIN instance.
 */
package unnamed;

public final class MinIntFunction extends FunctionRef implements BinaryFunction {
    public static final MinIntFunction MIN = new MinIntFunction(2, InstallerComposables.class, "min", "min(II)I", 1);

    public MinIntFunction(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }

    @Override
    public final Object invoke(Object a, Object b) {
        return Integer.valueOf(Math.min(((Number) a).intValue(), ((Number) b).intValue()));
    }
}
