/*
 * Abstract el2 subtype that adds no members of its own.
 */
package unnamed;

public abstract class BaseDecoration extends el2 {
}
