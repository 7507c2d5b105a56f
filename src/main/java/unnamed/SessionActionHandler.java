/*
 * Routes desktop-session UI callbacks to a DesktopSessionManager: the byte kind fixed at
 * construction selects one branch of convert. That branch casts the incoming object to its own
 * type and either forwards it to a manager method or updates SharedPreferences and the shared
 * uiState itself. The settings branches here write the preference first. They then swap a copied
 * SettingsState into uiState with a compareAndSet retry loop, so an update never overwrites a
 * state it did not read. Keyboard-toolbar actions become X11 key or pointer events sent through
 * the manager, the X11 surface view or the VNC client. Every handled branch returns Unit.INSTANCE.
 */
package unnamed;

import com.evtelio.completelinuxinstaller.x11.X11SurfaceView;

import java.util.ArrayList;
import java.util.Set;

public final class SessionActionHandler implements Converter {
    /**
     * Selects the branch of convert; any value outside 0 to 16 takes the default branch, which
     * behaves like case 10.
     */
    public final byte kind;
    public final DesktopSessionManager session;

    public SessionActionHandler(DesktopSessionManager desktopSessionManager, byte b) {
        this.kind = b;
        this.session = desktopSessionManager;
    }

    @Override
    public final Object convert(Object obj) {
        Unit result = null;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                String user = (String) obj;
                // getClass() serves only as a null check here and in the branches below: a null
                // argument throws NullPointerException before any state is touched.
                user.getClass();
                DesktopSessionManager manager = this.session;
                manager.getClass();
                StateFlowImpl uiState = manager.uiState;
                // The session starts only when the active container id resolves to a container;
                // otherwise even setActiveUser is skipped and the call changes nothing.
                ContainerInstance containerInstance = manager.findContainer(((SettingsState) uiState.getValue()).activeContainerId);
                if (containerInstance != null) {
                    manager.setActiveUser(user);
                    DesktopResolution effective = DesktopSessionManager.resolveDisplayMode$default(manager, ((SettingsState) uiState.getValue()).resolution, 0, 2);
                    // The launch runs asynchronously on the manager's scope, so convert returns
                    // before the session has started. The container, resolved display mode and
                    // user are captured at call time.
                    BuildersKt.launch$default(manager.scope, null, new SessionLaunchBlock(manager, containerInstance, effective, user, null, (byte) 2), 3);
                }
                return unit;
            }
            case 1: {
                // Width and height are packed into the high and low 32 bits.
                long value = ((ConfigInput) obj).value;
                // For value (1920L << 32) | 1080, the shift yields width 1920 and the mask yields
                // height 1080.
                this.session.setSurfaceSize((int) (value >> 32), (int) (value & 4294967295L));
                return unit;
            }
            case 2:
                // Stores the view that the right-click shortcut uses on the native X11 backend;
                // until this runs, that path finds null and sends nothing.
                this.session.surfaceView = (X11SurfaceView) obj;
                return unit;
            case 3:
                this.session.sendKey(((Integer) obj).intValue());
                return unit;
            case 4: {
                ValueHolder shortcut = (ValueHolder) obj;
                shortcut.getClass();
                DesktopSessionManager manager = this.session;
                manager.getClass();
                // X11 keysyms of the left Alt and Control keys.
                Integer alt = 65513;
                Integer control = 65507;
                // Each toolbar shortcut maps by ordinal to a single keysym, a keysym sent with
                // held modifiers, or a sticky modifier toggle on the manager. Changing the order
                // that ordinal() reports changes which key every entry sends.
                switch (shortcut.ordinal()) {
                    case 0:
                        manager.sendKey(65307);
                        break;
                    case 1:
                        manager.sendKey(65289);
                        break;
                    case 2:
                        manager.toggleCtrl();
                        break;
                    case 3:
                        manager.toggleAlt();
                        break;
                    case 4:
                        manager.toggleShift();
                        break;
                    case 5:
                        manager.sendKey(65515);
                        break;
                    case 6:
                        manager.sendKeyWithModifiers(99, ListFactory.listOf(control));
                        break;
                    case 7:
                        manager.sendKeyWithModifiers(118, ListFactory.listOf(control));
                        break;
                    case 8:
                        manager.sendKeyWithModifiers(65289, ListFactory.listOf(alt));
                        break;
                    case 9:
                        manager.sendKey(65535);
                        break;
                    // These ordinals send nothing but still return Unit like a handled action.
                    case 10:
                    case 19:
                    case 20:
                        break;
                    case 11:
                        manager.sendKey(65293);
                        break;
                    case 12: {
                        // Right click in the middle of the screen.
                        VncClient vncClient = manager.vncClient;
                        // Native X11 sessions get the click through the surface view at 0,0 as a
                        // pair of button-3 calls, the first with true and the second with false,
                        // so the button is not left held; the VNC path below is skipped.
                        if (((SettingsState) manager.uiState.getValue()).backend == DesktopBackend.NATIVE_X11) {
                            X11SurfaceView surfaceView = manager.surfaceView;
                            if (surfaceView != null) {
                                surfaceView.sendPointerButton(0.0F, 0.0F, 3, true, true);
                                surfaceView.sendPointerButton(0.0F, 0.0F, 3, false, true);
                            }
                            break;
                        }
                        // For a 1280x720 framebuffer the click lands at 640,360; the clamps keep a
                        // negative size from producing a negative coordinate.
                        int x = vncClient.framebufferWidth / 2;
                        if (x < 0) {
                            x = 0;
                        }
                        int y = vncClient.framebufferHeight / 2;
                        if (y < 0) {
                            y = 0;
                        }
                        // The second event carries mask 0, so the button set by the first event is
                        // not left down.
                        vncClient.sendPointerEvent(x, y, 4);
                        vncClient.sendPointerEvent(x, y, 0);
                        break;
                    }
                    case 13:
                        manager.sendKeyWithModifiers(65473, ListFactory.listOf(alt));
                        break;
                    case 14:
                        manager.sendKeyWithModifiers(116, ListFactory.asList(new Integer[]{control, alt}));
                        break;
                    case 15:
                        manager.sendKeyWithModifiers(122, ListFactory.listOf(control));
                        break;
                    case 16:
                        manager.sendKeyWithModifiers(115, ListFactory.listOf(control));
                        break;
                    case 17:
                        manager.sendKey(65480);
                        break;
                    case 18:
                        manager.sendKey(65474);
                        break;
                    // An unmatched ordinal is reported through Failures.noBranchMatched, and if
                    // that call returns, convert returns null instead of Unit.
                    default:
                        Failures.noBranchMatched();
                        return result;
                }
                result = unit;
                return result;
            }
            case 5: {
                ValueHolder valueHolder = (ValueHolder) obj;
                valueHolder.getClass();
                this.session.getClass();
                StateFlowImpl uiState = this.session.uiState;
                // Works on a mutable copy, so the list inside the current SettingsState is not
                // altered before compareAndSet publishes the new one.
                ArrayList mutableList = ListUtils.toMutableList(((SettingsState) uiState.getValue()).toolbarShortcuts);
                // Toggles membership: a present shortcut loses one occurrence, and an absent one
                // is appended at the end, so toolbar order follows the order in which shortcuts
                // were enabled.
                if (mutableList.contains(valueHolder)) {
                    mutableList.remove(valueHolder);
                } else {
                    mutableList.add(valueHolder);
                }
                // Persists the new list as joined ids before publishing it in uiState.
                this.session.prefs.edit().putString("toolbar_shortcuts", PlatformUtils.joinIds(mutableList)).apply();
                Object current;
                SettingsState state;
                // Optimistic update: re-read the state, build a copy carrying the new list, and
                // retry until compareAndSet succeeds with no other writer having replaced the
                // value in between.
                do {
                    current = uiState.getValue();
                    state = (SettingsState) current;
                } while (!uiState.compareAndSet(current, SettingsState.copy$default(state, null, null, null, null, 0, null, null, null, null, null, false, false, null, null, false, false, false, false, null, false, false, null, null, null, mutableList, false, 100663295)));
                return unit;
            }
            case 6: {
                String user = (String) obj;
                user.getClass();
                // An empty user name is ignored; any other name starts ContainerStateBlock on the
                // manager scope.
                if (user.length() > 0) {
                    DesktopSessionManager manager = this.session;
                    manager.getClass();
                    BuildersKt.launch$default(manager.scope, null, new ContainerStateBlock(manager, user, null), 3);
                }
                return unit;
            }
            case 7: {
                String containerId = (String) obj;
                containerId.getClass();
                this.session.updateContainerState(containerId);
                return unit;
            }
            case 8: {
                DesktopEnvironment environment = (DesktopEnvironment) obj;
                environment.getClass();
                DesktopSessionManager manager = this.session;
                manager.getClass();
                manager.prefs.edit().putString("desktop_environment", environment.name()).apply();
                StateFlowImpl uiState = manager.uiState;
                String str = ((SettingsState) uiState.getValue()).activeContainerId;
                Set installed;
                // Without an active container the installed set is empty, so the chosen
                // environment is flagged as not installed.
                if (str != null) {
                    installed = manager.findDesktopsFor(str);
                } else {
                    installed = EmptySet.INSTANCE;
                }
                Object current;
                SettingsState state;
                boolean contains;
                do {
                    current = uiState.getValue();
                    state = (SettingsState) current;
                    // contains is recomputed on each retry, and the copy receives the environment,
                    // the installed set and this flag together.
                    contains = installed.contains(environment);
                } while (!uiState.compareAndSet(current, SettingsState.copy$default(state, null, null, null, null, 0, null, null, null, null, null, contains, false, null, null, false, false, false, false, null, false, false, environment, installed, null, null, false, 121632767)));
                // The outdated check is a second, separate update made only with an active
                // container; isPackageOutdated is called again on every retry of that loop.
                if (str != null) {
                    Object latest;
                    do {
                        latest = uiState.getValue();
                    } while (!uiState.compareAndSet(latest, SettingsState.copy$default((SettingsState) latest, null, null, null, null, 0, null, null, null, null, null, false, manager.isPackageOutdated(str), null, null, false, false, false, false, null, false, false, null, null, null, null, false, 134213631)));
                }
                return unit;
            }
            case 9: {
                DesktopBackend backend = (DesktopBackend) obj;
                backend.getClass();
                DesktopSessionManager manager = this.session;
                manager.getClass();
                // Unlike case 8, the backend is stored in uiState before installed desktops are
                // looked up, and activeContainerId is read fresh after that update.
                manager.prefs.edit().putString("desktop_backend", backend.name()).apply();
                StateFlowImpl uiState = manager.uiState;
                Object current;
                do {
                    current = uiState.getValue();
                } while (!uiState.compareAndSet(current, SettingsState.copy$default((SettingsState) current, null, null, null, null, 0, null, backend, null, null, null, false, false, null, null, false, false, false, false, null, false, false, null, null, null, null, false, 134217599)));
                String str = ((SettingsState) uiState.getValue()).activeContainerId;
                if (str != null) {
                    Set installed = manager.findDesktopsFor(str);
                    Object latest;
                    SettingsState state;
                    do {
                        latest = uiState.getValue();
                        // The installed flag is evaluated against whatever desktopEnvironment the
                        // state holds at each attempt, not a value read before the loop.
                        state = (SettingsState) latest;
                    } while (!uiState.compareAndSet(latest, SettingsState.copy$default(state, null, null, null, null, 0, null, null, null, null, null, installed.contains(state.desktopEnvironment), false, null, null, false, false, false, false, null, false, false, null, installed, null, null, false, 125827071)));
                    return unit;
                }
                return unit;
            }
            case 10: {
                DisplayPreset preset = (DisplayPreset) obj;
                preset.getClass();
                this.session.setLayoutPreset(preset);
                return unit;
            }
            case 11: {
                DesktopResolution mode = (DesktopResolution) obj;
                mode.getClass();
                this.session.setDisplayMode(mode);
                return unit;
            }
            case 12:
                this.session.setUiScale(((Integer) obj).intValue());
                return unit;
            case 13: {
                TouchMode touchMode = (TouchMode) obj;
                touchMode.getClass();
                this.session.setTouchMode(touchMode);
                return unit;
            }
            case 14: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                DesktopSessionManager manager = this.session;
                PulseAudioTcpServer pulseAudioTcpServer = manager.pulseAudio;
                manager.prefs.edit().putBoolean("audio_enabled", booleanValue).apply();
                StateFlowImpl uiState = manager.uiState;
                Object current;
                SettingsState state;
                do {
                    current = uiState.getValue();
                    state = (SettingsState) current;
                } while (!uiState.compareAndSet(current, SettingsState.copy$default(state, null, null, null, null, 0, null, null, null, null, null, false, false, null, null, false, false, false, false, null, booleanValue, false, null, null, null, null, false, 133169151)));
                // The audio server is started or stopped only while the session is RUNNING or
                // STARTING_SERVER; in other states only the preference and uiState change.
                if (((SettingsState) uiState.getValue()).sessionStatus == SessionState.RUNNING || ((SettingsState) uiState.getValue()).sessionStatus == SessionState.STARTING_SERVER) {
                    if (booleanValue) {
                        // The mute flag from uiState is applied right after start.
                        pulseAudioTcpServer.start();
                        pulseAudioTcpServer.setMuted(((SettingsState) uiState.getValue()).isAudioMuted);
                    } else {
                        pulseAudioTcpServer.stop();
                    }
                }
                return unit;
            }
            case 15: {
                String user = (String) obj;
                user.getClass();
                this.session.setActiveUser(user);
                return unit;
            }
            case 16: {
                // Same effect as case 12; the Integer is unboxed here, so a null value throws.
                Integer scale = (Integer) obj;
                this.session.setUiScale(scale.intValue());
                return unit;
            }
            // Every kind without its own case behaves exactly like case 10.
            default: {
                DisplayPreset preset = (DisplayPreset) obj;
                preset.getClass();
                this.session.setLayoutPreset(preset);
                return unit;
            }
        }
    }
}
