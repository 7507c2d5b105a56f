/*
 * Captures a fixed set of layout arguments and replays them when called as a two-argument
 * function. f forwards every stored value in one call to el2.b, adding the caller's first argument
 * cast to lm0 and a flag value from rn0.N(1). The second argument is never read, and the result is
 * always jm2.a whatever el2.b does.
 */
package unnamed;

public final class LayoutInvoker implements ql0 {
    public final float size;
    public final boolean enabled;
    public final p22 options;
    public final long color;
    public final long contentColor;
    public final float elevation;
    public final TextStyle2 footerStyle;
    public final ModifierChain field;
    public final m32 marker;
    public final Task task;
    public final TextStyle2 style;
    public final ql0 content;

    /**
     * Arguments are kept in the same order in which f later hands them to el2.b, so a new argument
     * has to be threaded through both places.
     */
    public LayoutInvoker(ModifierChain field, m32 marker, Task task, float f, boolean z, TextStyle2 textStyle2, ql0 function2, p22 options, long j, long j2, float f2, TextStyle2 textStyle22, int i) {
        this.field = field;
        this.marker = marker;
        this.task = task;
        this.size = f;
        this.enabled = z;
        this.style = textStyle2;
        this.content = function2;
        this.options = options;
        this.color = j;
        this.contentColor = j2;
        this.elevation = f2;
        this.footerStyle = textStyle22;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        int changedFlags = rn0.N(1);
        el2.b(this.field, this.marker, this.task, this.size, this.enabled, this.style, this.content, this.options, this.color, this.contentColor, this.elevation, this.footerStyle, (lm0) obj, changedFlags);
        return jm2.a;
    }
}
