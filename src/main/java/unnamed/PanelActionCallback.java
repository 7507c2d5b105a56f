/*
 * Action callback that passes its panel to the stored converter and returns the unit value.
 */
package unnamed;

public final class PanelActionCallback implements ActionCallback
{
    public final byte kind;
    public final Converter converter;
    public final PanelType panel;

    public PanelActionCallback(final Converter converter, final PanelType panel, final byte kind) {
        this.kind = kind;
        this.converter = converter;
        this.panel = panel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind make the same call, so kind does not change the outcome.
        switch (kind) {
            default:
                this.converter.invoke(this.panel);
                return UnitValue.INSTANCE;
            case 0:
                this.converter.invoke(this.panel);
                return UnitValue.INSTANCE;
        }
    }
}
