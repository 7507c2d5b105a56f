/*
 * Tests a ScriptState and returns it.hasFlag(flag) boxed as a Boolean. Every kind, including
 * values outside 0–2, gives that same result, and the cast fails if value is not a ScriptState.
 */
package unnamed;

public final class FlagPredicate implements ml0 {
    public final byte kind;
    public final byte flag;

    /**
     * The arguments cross over: the second becomes kind, and the first, narrowed to a byte,
     * becomes flag. For example, new FlagPredicate(3, (byte) 1) has kind 1 and tests flag 3, while
     * 300 would narrow to 44.
     */
    public FlagPredicate(int predicate, byte flag) {
        this.kind = flag;
        this.flag = (byte) predicate;
    }

    @Override
    public final Object h(Object value) {
        byte kind = this.kind;
        byte flag = this.flag;
        ScriptState it = (ScriptState) value;
        switch (kind) {
            case 0:
                return Boolean.valueOf(it.hasFlag(flag));
            case 1:
                return Boolean.valueOf(it.hasFlag(flag));
            case 2:
                return Boolean.valueOf(it.hasFlag(flag));
            default:
                return Boolean.valueOf(it.hasFlag(flag));
        }
    }
}
