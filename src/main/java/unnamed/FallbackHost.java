/*
 * Concrete HostBase subclass that adds no members or behavior of its own.
 */
package unnamed;

public final class FallbackHost extends HostBase {}
