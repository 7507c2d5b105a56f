/*
 * Packs two small actions into one ComposeModifierState, chosen by kind. Kind 0 places a stored
 * placeable, and any other kind forwards a click to a stored callback.
 */
package unnamed;

public final class ActionLambda implements ComposeModifierState {
    public final byte kind;
    public final Object payload;
    public final Object config;

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                ActionContext scope = (ActionContext) arg;
                PlaceableItem placeable = (PlaceableItem) this.payload;
                ReusableMeasureNode layoutInfo = (ReusableMeasureNode) this.config;
                // The placeable goes at the origin, scaled by the layout info's scale value.
                scope.placeAt(placeable, 0, 0, layoutInfo.scale);
                return VoidResult.INSTANCE;
            default:
                ComposeModifierState onClick = (ComposeModifierState) this.payload;
                AppContextHolder context = (AppContextHolder) this.config;
                ClickEvent event = (ClickEvent) arg;
                // The event argument is only cast. The callback receives the state of the context
                // held by config.
                onClick.invoke(context.getContext().state);
                return VoidResult.INSTANCE;
        }
    }

    public ActionLambda(Object payload, Object config, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.config = config;
    }
}
