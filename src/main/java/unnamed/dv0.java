/*
 * Joins ev0 and bl0 and adds a no-argument get returning Object.
 */
package unnamed;

public interface dv0 extends ev0, bl0 {
   Object get();
}
