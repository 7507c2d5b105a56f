/*
 * Holds one shared value, made by o62.n from xn1(0).
 */
package unnamed;

public abstract class DefaultValues2 implements rq2 {
    public static final ak1 defaultValue = o62.n(new xn1(0));
}
