/*
 * Carries one of three deferred actions tied to an ActionSource's name, with mode choosing which
 * one runs when invoke is called. The Object fields are cast according to mode, so each mode
 * relies on the constructor having stored values of the matching types. The constructor taking
 * three MutableState2 arguments always sets mode 1.
 */
package unnamed;

public final class DeferredAction implements Task
{
    public final byte mode;
    public final ActionSource source;
    public final Object target;
    public final Object callback;
    public final Object pendingState;

    @Override
    public final Object invoke() {
        final int mode = this.mode;
        final Unit value = Unit.INSTANCE;
        final Object callback = this.callback;
        final ActionSource source = this.source;
        final Object target = this.target;
        final Object pendingState = this.pendingState;
        switch (mode) {
            // Mode 0 passes the name to target, registers it with callback, then stops the
            // ServiceControl.
            case 0: {
                ((Converter)target).apply(source.name);
                ((RouteHandler)callback).register(source.name);
                ServiceControl.stop((ServiceControl)pendingState);
                return value;
            }
            // Mode 1 clears target first, then stores in pendingState a PackageSet pairing the
            // name with callback's current string.
            case 1: {
                ((MutableState2)target).setValue(null);
                ((MutableState2)pendingState).setValue(new PackageSet(source.name, (String)((MutableState2)callback).getValue()));
                return value;
            }
            // Any other mode clears pendingState, then passes the name to target and unregisters
            // it. This reverses mode 0's registration but does not stop the service.
            default: {
                ((MutableState2)pendingState).setValue(null);
                ((Converter)target).apply(source.name);
                ((RouteHandler)callback).unregister(source.name);
                return value;
            }
        }
    }

    public DeferredAction(final ActionSource source, final MutableState2 target, final MutableState2 callback, final MutableState2 pendingState) {
        this.mode = 1;
        this.source = source;
        this.target = target;
        this.callback = callback;
        this.pendingState = pendingState;
    }

    public DeferredAction(final Converter target, final ActionSource source, final RouteHandler callback, final Object pendingState, final byte mode) {
        this.mode = mode;
        this.target = target;
        this.source = source;
        this.callback = callback;
        this.pendingState = pendingState;
    }
}
