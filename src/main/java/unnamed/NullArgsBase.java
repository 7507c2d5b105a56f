/*
 * Base class whose constructor passes null for both ParamBase arguments.
 */
package unnamed;

public abstract class NullArgsBase extends ParamBase
{
    protected NullArgsBase() {
        super(null, null);
    }
}
