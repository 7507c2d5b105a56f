/*
 * Holds composable content and two state holders, both starting as null, and wires a dispatch
 * callback bound to this container into its config during construction.
 */
package unnamed;

public final class ComposeContainer extends ComposeBase implements ContentOwner, ScopeHolder
{
    public TwoArgFunction content;
    public final ParcelableMutableState otherState;
    public final ParcelableMutableState state;

    public ComposeContainer(final TwoArgFunction content) {
        this.content = content;
        this.state = UiUtils.newStateHolder(null);
        this.otherState = UiUtils.newStateHolder(null);
        // The callback is created with a reference to this before the config carrying it is
        // attached.
        final ComposeDispatch callback = new ComposeDispatch(this, (byte)2);
        final ComposeConfig composeConfig = new ComposeConfig();
        composeConfig.callback = callback;
        this.attachConfig(composeConfig);
    }

    @Override
    public final void onEnter() {
        ServiceIcons.observeReads(this, new ComposeRunnable(this, (byte)0));
    }

    @Override
    public final void onExit() {
        ServiceIcons.observeReads(this, new ComposeRunnable(this, (byte)0));
    }
}
