/*
 * ActionCallback whose invoke behaviour depends on kind. Kind 0 keeps a SurfaceEffect delegated to
 * the owner exactly while i3.z yields a shape for shapeKey. Any other kind returns the owner's
 * ContentStyle, rebuilding and caching it in owner fields when its inputs change.
 */
package unnamed;

public final class StateProvider implements ActionCallback {
    public final byte kind;
    public final OwnerState owner;

    public StateProvider(OwnerState owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ShapeSpec shapeSpec = (ShapeSpec) i3.z(this.owner, ContentStyleDefaults.shapeKey);
                // Three cases: with no shape, any current effect is undelegated and cleared; with
                // a shape and no effect, a new one is wired to the owner's scope and provider,
                // delegated and stored; with a shape and an existing effect, nothing changes.
                SurfaceEffect surfaceEffect = this.owner.effect;
                if (shapeSpec == null) {
                    if (surfaceEffect != null) {
                        this.owner.undelegate(surfaceEffect);
                    }
                    this.owner.effect = null;
                } else if (surfaceEffect == null) {
                    CoroutineScopeHolder scopeHolder = this.owner.scope;
                    StateProvider provider = this.owner.provider;
                    EffectLock effectLock = EffectFactory.lock;
                    SurfaceEffect basicEffect = new SurfaceEffect();
                    basicEffect.setCallback(new EffectCallback(scopeHolder, provider));
                    this.owner.delegate(basicEffect);
                    this.owner.effect = basicEffect;
                }
                return jm2.a;
            }
            default: {
                i3.z(this.owner, LocalProvider.current);
                LayoutSpec layoutSpec = LayoutSpec.DEFAULT;
                FontSpec fontSpec = (FontSpec) i3.z(this.owner, ContentStyleDefaults.fontKey);
                ShapeSpec shapeSpec = (ShapeSpec) i3.z(this.owner, ContentStyleDefaults.shapeKey);
                ContentStyle contentStyle = this.owner.style;
                // The cached style is reused only while font, shape and layout equal the values
                // stored with it. Since layout is always LayoutSpec.DEFAULT, a missing style or a
                // change of font or shape triggers the rebuild.
                if (contentStyle == null || !PrefKey.equalsNullSafe(this.owner.font, fontSpec) || !PrefKey.equalsNullSafe(this.owner.shape, shapeSpec) || !PrefKey.equalsNullSafe(this.owner.layout, layoutSpec)) {
                    // Each enabled flag gets a new implementation object; a disabled one gets the
                    // shared default from Anchor.
                    ElevationSpec elevationSpec = this.owner.elevationEnabled ? new ElevationImpl() : Anchor.defaultElevation;
                    BorderSpec borderSpec = this.owner.borderEnabled ? new BorderImpl() : Anchor.defaultBorder;
                    IconSpec iconSpec = this.owner.iconEnabled ? new IconImpl() : Anchor.defaultIcon;
                    TextSpec textSpec = this.owner.textEnabled ? new TextImpl() : Anchor.defaultText;
                    OwnerState ownerState = this.owner;
                    contentStyle = new ContentStyle(ownerState.styleSource, ownerState.styleTarget, ownerState.styleExtra, elevationSpec, borderSpec, iconSpec, textSpec);
                    this.owner.style = contentStyle;
                    this.owner.font = fontSpec;
                    this.owner.shape = shapeSpec;
                    this.owner.layout = layoutSpec;
                }
                return contentStyle;
            }
        }
    }
}
