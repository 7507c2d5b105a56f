/*
 * A suspend lambda of two arguments that takes an int and answers whether it is positive. f builds
 * a fresh instance through o, storing the count, and runs q at once without suspending.
 */
package unnamed;

public final class CountContinuation extends v92 implements ql0 {
    public int count;

    public CountContinuation(int arity, my continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object f(Object obj, Object continuation) {
        int intValue = ((Number) obj).intValue();
        // o rejects nothing, but a non-Number argument fails at the cast there. For example, 5
        // yields TRUE and both 0 and -2 yield FALSE.
        CountContinuation countContinuation = (CountContinuation) o((my) continuation, intValue);
        jm2 unit = jm2.a;
        return countContinuation.q(unit);
    }

    @Override
    public final my o(my continuation, Object obj) {
        CountContinuation countContinuation = new CountContinuation(2, continuation);
        countContinuation.count = ((Number) obj).intValue();
        return countContinuation;
    }

    @Override
    public final Object q(Object obj) {
        rn0.M(obj);
        return Boolean.valueOf(this.count > 0);
    }
}
