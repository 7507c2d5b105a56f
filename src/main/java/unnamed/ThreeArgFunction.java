/*
 * Function type taking three objects and returning one, built on ActionHandler2.
 */
package unnamed;

public interface ThreeArgFunction extends ActionHandler2 {
    Object invoke(Object v, Object v1, Object v2);
}
