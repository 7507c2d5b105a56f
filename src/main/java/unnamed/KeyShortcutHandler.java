/*
 * Turns hardware key events into navigation and terminal actions, returning Boolean true when a
 * shortcut consumed the event. Each call to convert builds a Navigator, a NavigationAction and two
 * ActionDispatchers from the view model and the three MutableState2 holders. It reads the current
 * screen from onSettings, then tests global screen-switching chords before terminal-only ones. Key
 * codes are shifted into the high 32 bits and compared with packed constants through
 * FloatFormatter.matchesMask. Unmatched events, and events whose action value is not 2, return
 * false.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyShortcutHandler implements Converter {
    public final MainViewModel model;
    public final MutableState2 onDesktop;
    public final MutableState2 onSettings;
    public final MutableState2 onTerminal;

    public KeyShortcutHandler(MainViewModel model, MutableState2 onTerminal, MutableState2 onDesktop, MutableState2 onSettings) {
        this.model = model;
        this.onTerminal = onTerminal;
        this.onDesktop = onDesktop;
        this.onSettings = onSettings;
    }

    @Override
    public final Object convert(Object obj) {
        KeyEvent keyEvent = ((KeyInput) obj).event;
        keyEvent.getClass();
        Navigator navigator = new Navigator(this.model, this.onTerminal, this.onDesktop, this.onSettings, (byte) 8);
        NavigationAction navigationAction = new NavigationAction(this.model, this.onTerminal, (byte) 6);
        ActionDispatcher forwardAction = new ActionDispatcher(this.model, (byte) 14);
        ActionDispatcher backwardAction = new ActionDispatcher(this.model, (byte) 15);
        // The current screen comes from onSettings, the holder passed last to the constructor; a
        // null value throws here.
        Screen currentScreen = (Screen) this.onSettings.getValue();
        currentScreen.getClass();
        boolean handled;
        if (MathUtil.getAction(keyEvent) == 2) {
            // ctrlOrMeta is a 0/1 flag, so Ctrl and Meta count as the same modifier in every chord
            // below except the Meta-only terminal variant.
            int ctrlOrMeta = 0;
            if (keyEvent.isCtrlPressed() || keyEvent.isMetaPressed()) {
                ctrlOrMeta = 1;
            }
            boolean isAltPressed = keyEvent.isAltPressed();
            boolean isShiftPressed = keyEvent.isShiftPressed();
            Screen terminal = Screen.TERMINAL;
            // Ctrl/Meta + Alt + T
            if (ctrlOrMeta != 0 && isAltPressed && FloatFormatter.matchesMask(((long) keyEvent.getKeyCode()) << 32, 206158430208L)) {
                navigator.navigate(terminal);
                handled = true;
            } else {
                Screen desktop = Screen.DESKTOP;
                // The labeled block lets any matched shortcut break out to the shared handled =
                // true assignment after it.
                shortcut: {
                    // Ctrl/Meta + Alt + D
                    if (ctrlOrMeta != 0 && isAltPressed && FloatFormatter.matchesMask(((long) keyEvent.getKeyCode()) << 32, 137438953472L)) {
                        navigator.navigate(desktop);
                    } else {
                        Screen settings = Screen.SETTINGS;
                        // The condition reduces to Alt being held, so Ctrl/Meta+Alt+digit also
                        // switches screens; when no digit matches, control falls through to the
                        // Ctrl/Meta+comma test.
                        if (isAltPressed || ctrlOrMeta == 0 && isAltPressed) {
                            // Alt + 1..5 on the top row or the numpad switches screens.
                            long keyCode = ((long) keyEvent.getKeyCode()) << 32;
                            if (FloatFormatter.matchesMask(keyCode, 34359738368L) || FloatFormatter.matchesMask(keyCode, 622770257920L)) {
                                navigator.navigate(Screen.DASHBOARD);
                                break shortcut;
                            }
                            if (FloatFormatter.matchesMask(keyCode, 38654705664L) || FloatFormatter.matchesMask(keyCode, 627065225216L)) {
                                navigator.navigate(terminal);
                                break shortcut;
                            }
                            if (FloatFormatter.matchesMask(keyCode, 42949672960L) || FloatFormatter.matchesMask(keyCode, 631360192512L)) {
                                navigator.navigate(desktop);
                                break shortcut;
                            }
                            if (FloatFormatter.matchesMask(keyCode, 47244640256L) || FloatFormatter.matchesMask(keyCode, 635655159808L)) {
                                navigator.navigate(settings);
                                break shortcut;
                            }
                            if (FloatFormatter.matchesMask(keyCode, 51539607552L) || FloatFormatter.matchesMask(keyCode, 639950127104L)) {
                                navigator.navigate(Screen.ABOUT);
                                break shortcut;
                            }
                        }
                        // Ctrl/Meta + comma
                        if (ctrlOrMeta != 0 && FloatFormatter.matchesMask(((long) keyEvent.getKeyCode()) << 32, 236223201280L)) {
                            navigator.navigate(settings);
                        } else {
                            // The remaining shortcuts only apply on the terminal screen.
                            if (currentScreen != terminal) {
                                handled = false;
                                return handled;
                            }
                            // Either Ctrl/Meta+Shift with the same key as the Ctrl/Meta+Alt+T
                            // chord, or Meta alone with that key and no Ctrl, Shift or Alt, runs
                            // the terminal navigation action.
                            if (ctrlOrMeta != 0 && isShiftPressed && FloatFormatter.matchesMask(((long) keyEvent.getKeyCode()) << 32, 206158430208L)
                                    || keyEvent.isMetaPressed() && !keyEvent.isCtrlPressed() && !isShiftPressed
                                    && FloatFormatter.matchesMask(((long) keyEvent.getKeyCode()) << 32, 206158430208L) && !isAltPressed) {
                                navigationAction.invoke();
                            } else if (ctrlOrMeta != 0 && isShiftPressed && FloatFormatter.matchesMask(((long) keyEvent.getKeyCode()) << 32, 219043332096L)) {
                                // Re-selects the distro that sessionsState currently holds; when
                                // none is set, the chord still counts as handled.
                                String str = (String) this.model.sessionsState.current.getValue();
                                if (str != null) {
                                    this.model.selectDistro(str);
                                }
                            } else {
                                // Ctrl/Meta + Tab, with Shift going the other way.
                                if (ctrlOrMeta == 0 || !FloatFormatter.matchesMask(((long) keyEvent.getKeyCode()) << 32, 261993005056L)) {
                                    handled = false;
                                    return handled;
                                }
                                if (isShiftPressed) {
                                    backwardAction.invoke();
                                } else {
                                    forwardAction.invoke();
                                }
                            }
                        }
                    }
                }
                handled = true;
            }
        } else {
            // Events whose action value is not 2 are never treated as shortcuts.
            handled = false;
        }
        return Boolean.valueOf(handled);
    }
}
