/*
 * Holds two separate ch1 objects, created with the instance, alongside whatever ByteUtils
 * provides.
 */
package unnamed;

public final class DualBuffer extends ByteUtils {
    public final ch1 bufferA = new ch1();
    public final ch1 bufferB = new ch1();
}
