/*
 * Holds every argument for one list item and replays them into ListFactory.renderItem whenever
 * Compose calls it with a Composer, so the item can be redrawn from the stored values. The second
 * invoke argument is not read.
 */
package unnamed;

public final class RequestCallable implements Function2 {
    public final Task task;
    public final TextStyle2 titleStyle;
    public final ModifierChain modifier;
    public final TextStyle2 bodyStyle;
    public final TextStyle2 labelStyle;
    public final TextStyle2 iconStyle;
    public final TextStyle2 subtitleStyle;
    public final ShapeSpec shape;
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final long colorD;
    public final LayoutConfig config;
    /**
     * Stored as a short, so flag values above 32767 come back negative when widened for
     * renderItem.
     */
    public final short flags;

    /**
     * The changed argument is not stored; invoke supplies its own value instead.
     */
    public RequestCallable(Task task, TextStyle2 titleStyle, ModifierChain modifier, TextStyle2 bodyStyle, TextStyle2 labelStyle, TextStyle2 iconStyle, TextStyle2 subtitleStyle, ShapeSpec shape, long colorA, long colorB, long colorC, long colorD, LayoutConfig config, int changed, int flags) {
        this.task = task;
        this.titleStyle = titleStyle;
        this.modifier = modifier;
        this.bodyStyle = bodyStyle;
        this.labelStyle = labelStyle;
        this.iconStyle = iconStyle;
        this.subtitleStyle = subtitleStyle;
        this.shape = shape;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.colorD = colorD;
        this.config = config;
        this.flags = (short) flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed flags are the fixed 1797175 passed through updateChangedFlags on every call,
        // whatever the caller passed.
        int changedFlags = ResultKt.updateChangedFlags(1797175);
        ListFactory.renderItem(this.task, this.titleStyle, this.modifier, this.bodyStyle, this.labelStyle, this.iconStyle, this.subtitleStyle, this.shape, this.colorA, this.colorB, this.colorC, this.colorD, this.config, composer, changedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
