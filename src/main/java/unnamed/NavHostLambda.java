/*
 * An adapter that captures arguments and replays a ComposeHelpers.DesktopResolutionDialogs call.
 * The constructor stores fifteen values in the order the dialog function takes them, and invoke
 * passes them back in that same order along with the composer from its first argument. Adding or
 * moving a parameter therefore means changing the fields, the constructor and the call together.
 * The second invoke argument is unboxed and then ignored.
 */
package unnamed;

public final class NavHostLambda implements Function2 {
    public final SettingsState $onNavigate;
    public final DesktopResolution $onSelect;
    public final Task $titleContent;
    public final Task $subtitleContent;
    public final Task $actionContent;
    public final Task $bodyContent;
    public final Converter $onSuccess;
    public final Converter $onFailure;
    public final Converter $onRetry;
    public final Task $footerContent;
    public final Task $headerContent;
    public final Converter $onDismiss;
    public final Task $overlayContent;
    public final Task contentNavigationBar;
    public final ModifierChain $modifier;

    public NavHostLambda(SettingsState onNavigate, DesktopResolution onSelect,
                         Task titleContent, Task subtitleContent, Task actionContent, Task bodyContent,
                         Converter onSuccess, Converter onFailure, Converter onRetry,
                         Task footerContent, Task headerContent, Converter onDismiss, Task overlayContent,
                         Task navigationBar, ModifierChain modifier, int changed) {
        this.$onNavigate = onNavigate;
        this.$onSelect = onSelect;
        this.$titleContent = titleContent;
        this.$subtitleContent = subtitleContent;
        this.$actionContent = actionContent;
        this.$bodyContent = bodyContent;
        this.$onSuccess = onSuccess;
        this.$onFailure = onFailure;
        this.$onRetry = onRetry;
        this.$footerContent = footerContent;
        this.$headerContent = headerContent;
        this.$onDismiss = onDismiss;
        this.$overlayContent = overlayContent;
        // The navigationBar argument goes into contentNavigationBar, the one field without the $
        // prefix, and is passed fourteenth in the call.
        this.contentNavigationBar = navigationBar;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        // This is computed afresh from the constant 1 on each invoke, so every replay sends the
        // same flags.
        int changed = ResultKt.updateChangedFlags(1);
        ComposeHelpers.DesktopResolutionDialogs(
                this.$onNavigate,
                this.$onSelect,
                this.$titleContent,
                this.$subtitleContent,
                this.$actionContent,
                this.$bodyContent,
                this.$onSuccess,
                this.$onFailure,
                this.$onRetry,
                this.$footerContent,
                this.$headerContent,
                this.$onDismiss,
                this.$overlayContent,
                this.contentNavigationBar,
                this.$modifier,
                composer,
                changed
        );
        return Unit.INSTANCE;
    }
}
