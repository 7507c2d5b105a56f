/*
 * Base measure policy that refuses every intrinsic size query by throwing IllegalStateException
 * with the stored message; subclasses still supply the actual measuring.
 */
package unnamed;

import java.util.List;

public abstract class UnsupportedLayoutPolicy implements IntrinsicMeasurePolicy {
    public final String message;

    public UnsupportedLayoutPolicy(String message) {
        this.message = message;
    }

    /**
     * All four queries fail the same way, so a parent that asks for intrinsic sizes of a layout
     * using this policy gets an exception instead of a size.
     */
    @Override
    public final int maxIntrinsicHeight(LayoutDirectionOwner layoutDirectionOwner, List list, int i) {
        throw new IllegalStateException(message.toString());
    }

    @Override
    public final int maxIntrinsicWidth(LayoutDirectionOwner layoutDirectionOwner, List list, int i) {
        throw new IllegalStateException(message.toString());
    }

    @Override
    public final int minIntrinsicHeight(LayoutDirectionOwner layoutDirectionOwner, List list, int i) {
        throw new IllegalStateException(message.toString());
    }

    @Override
    public final int minIntrinsicWidth(LayoutDirectionOwner layoutDirectionOwner, List list, int i) {
        throw new IllegalStateException(message.toString());
    }
}
