/*
 * Immutable bundle of a text style, density and font resolver, fixed at construction.
 */
package unnamed;

public final class RenderContext {
    public final xp0 textStyle;
    public final u30 density;
    public final wn0 fontFamilyResolver;
    public RenderContext(xp0 textStyle, u30 density, wn0 fontFamilyResolver) { this.textStyle = textStyle; this.density = density; this.fontFamilyResolver = fontFamilyResolver;}
}
