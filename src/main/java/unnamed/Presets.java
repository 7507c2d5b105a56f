/*
 * Holds two shared vo0 constants, each built once at class load from a different source value.
 */
package unnamed;

public abstract class Presets {
    public static final vo0 PRIMARY = new vo0(p4.l);
    public static final vo0 SECONDARY = new vo0(q4.l);
}
