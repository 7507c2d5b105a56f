/*
 * Task that hides a visible flag and then navigates to the event's container, with the byte tab
 * choosing the destination: 0 opens SETTINGS, 1 opens OVERVIEW, anything else opens SOFTWARE.
 */
package unnamed;

public final class TabNavigationTask implements Task {
    public final byte tab;
    public final Navigator navigator;
    public final ContainerInstance event;
    public final MutableState2 visible;

    public TabNavigationTask(Navigator navigator, ContainerInstance event, MutableState2 visible, byte tab) {
        this.tab = tab;
        this.navigator = navigator;
        this.event = event;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        byte tab = this.tab;
        Object result = Unit.INSTANCE;
        MutableState2 visible = this.visible;
        ContainerInstance event = this.event;
        Navigator navigator = this.navigator;
        switch (tab) {
            case 0:
                // The flag is cleared before navigating, so it is already false when navigate
                // runs; every branch keeps this order.
                visible.setValue(false);
                navigator.navigate(event.containerId, TargetKind.SETTINGS);
                break;
            case 1:
                visible.setValue(false);
                navigator.navigate(event.containerId, TargetKind.OVERVIEW);
                break;
            // Any tab value other than 0 or 1, including negatives, lands here.
            default:
                visible.setValue(false);
                navigator.navigate(event.containerId, TargetKind.SOFTWARE);
                break;
        }
        return result;
    }
}
