/*
 * An unchecked Error subclass that carries only its message.
 */
package unnamed;

public final class FatalError extends Error {

	public FatalError(String message) {
		super(message);
	}
}
