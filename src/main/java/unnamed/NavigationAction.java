/*
 * Callback whose actionType byte picks one navigation step on the MainViewModel; invoke runs that
 * step and returns UnitResult.INSTANCE. Types 0 to 5 change view-model state and then store a
 * Screen value in stateHolder. Any other type reads stateHolder as a ViewState, so what the holder
 * must contain depends on the type the action was built with.
 */
package unnamed;

import java.util.Iterator;

public final class NavigationAction implements Task {
    public final byte actionType;
    public final MainViewModel owner;
    public final ValueHolder stateHolder;

    public NavigationAction(MainViewModel mainViewModel, ValueHolder stateHolder, byte typeBit) {
        this.actionType = typeBit;
        this.owner = mainViewModel;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.actionType) {
            case 0 -> {
                // Saves the welcome flag to preferences, then mirrors it in the in-memory
                // welcomeSeen cell before moving to the wizard.
                this.owner.terminalPrefs.edit().putBoolean("has_seen_welcome", true).apply();
                StateCell welcomeSeen = this.owner.welcomeSeen;
                Boolean bTrue = Boolean.TRUE;
                // getClass() here only forces a NullPointerException if the cell is null.
                welcomeSeen.getClass();
                welcomeSeen.set(null, bTrue);
                MainViewModel.markWhatsNewSeen(this.owner);
                this.stateHolder.setValue(Screen.WIZARD);
                return UnitResult.INSTANCE;
            }
            case 1 -> {
                StateCell setupPending = this.owner.setupPending;
                Flags off = Flags.OFF;
                setupPending.getClass();
                setupPending.set(null, off);
                this.stateHolder.setValue(Screen.WIZARD);
                return UnitResult.INSTANCE;
            }
            case 2 -> {
                this.owner.launchDefault();
                this.stateHolder.setValue(Screen.TERMINAL);
                return UnitResult.INSTANCE;
            }
            case 3 -> {
                this.owner.startTerminal(null);
                this.stateHolder.setValue(Screen.DESKTOP);
                return UnitResult.INSTANCE;
            }
            // Types 4 and 5 behave identically: both clear setupPending and open the dashboard.
            case 4 -> {
                StateCell setupPending2 = this.owner.setupPending;
                Flags off2 = Flags.OFF;
                setupPending2.getClass();
                setupPending2.set(null, off2);
                this.stateHolder.setValue(Screen.DASHBOARD);
                return UnitResult.INSTANCE;
            }
            case 5 -> {
                StateCell setupPending3 = this.owner.setupPending;
                Flags off3 = Flags.OFF;
                setupPending3.getClass();
                setupPending3.set(null, off3);
                this.stateHolder.setValue(Screen.DASHBOARD);
                return UnitResult.INSTANCE;
            }
            default -> {
                // Searches for the container whose id equals the selected id, using a null-safe
                // comparison.
                Iterator it = ((ViewState) this.stateHolder.getValue()).containers.iterator();
                Object obj;
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (ProfileUtils.equalsNullSafe(((ContainerInstance) obj).containerId, ((ViewState) this.stateHolder.getValue()).selectedId)) {
                        break;
                    }
                }
                ContainerInstance containerInstance = (ContainerInstance) obj;
                // With no match, the first container is used instead; with an empty list, both the
                // id and the user stay null.
                if (containerInstance == null) {
                    containerInstance = (ContainerInstance) ListHelpers.firstOrNull(((ViewState) this.stateHolder.getValue()).containers);
                }
                MainViewModel mainViewModel = this.owner;
                String containerId = containerInstance != null ? containerInstance.containerId : null;
                String user = containerInstance != null ? containerInstance.defaultUser : null;
                // A missing user, whether there is no container or the container has no default
                // user, becomes root.
                if (user == null) {
                    user = "root";
                }
                mainViewModel.createContainer(containerId, user, null);
                return UnitResult.INSTANCE;
            }
        }
    }
}
