/*
 * A single-method interface: provide takes an sx1, a float and an my, and returns an Object.
 */
package unnamed;

public interface ValueProvider {
	Object provide(sx1 floatStepper, float f, my continuation);

}
