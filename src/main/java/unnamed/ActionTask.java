/*
 * Bundles up to five untyped arguments with a kind byte, and run switches on kind, casts the
 * arguments, performs one action and returns Unit. Kind 0 forwards to a dispatcher, 1 submits
 * credentials, 2 copies a formatted range to the clipboard and clears the selection, 3 launches a
 * coroutine, 4 renames an entry, and any other kind selects a container or flags an overlap.
 * Callers must pass the arguments in the order each case casts them, or run throws
 * ClassCastException.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ActionTask implements Task {
    /**
     * Only read by run; the constructor does not validate it.
     */
    public final byte kind;
    public final Object source;
    public final Object receiver;
    public final Object param1;
    public final Object param2;
    public final Object param3;

    public ActionTask(Object source, Object receiver, Object param1, Object param2,
                      Object param3, byte kind) {
        this.kind = kind;
        this.source = source;
        this.receiver = receiver;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }

    @Override
    public final Object run() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object param3 = this.param3;
        Object param2 = this.param2;
        Object param1 = this.param1;
        Object receiver = this.receiver;
        Object source = this.source;
        switch (kind) {
            case 0: {
                ((Dispatcher) source).dispatch((Task) receiver,
                        (Scope) param1, (Request) param2, (Density) param3);
                return unit;
            }
            case 1: {
                ThreeArgFunction onYesFunction = (ThreeArgFunction) source;
                Task andThen = (Task) receiver;
                StateHolder emailState = (MutableState) param1;
                StateHolder passwordState = (MutableState) param2;
                StateHolder passwordRepeatState = (MutableState) param3;

                // Both email and password must be non-blank, while the repeat flag is passed as
                // is. If either is blank nothing runs, including andThen.
                if (!StringSplitter.isBlank((String) emailState.getValue())
                        && !StringSplitter.isBlank((String) passwordState.getValue())) {
                    // The states are read again here, so the values passed are the ones current
                    // when run executes.
                    String email = (String) emailState.getValue();
                    String password = (String) passwordState.getValue();
                    Boolean repeat = (Boolean) passwordRepeatState.getValue();
                    onYesFunction.invoke(email, password, repeat);
                    andThen.run();
                }

                return unit;
            }
            case 2: {
                RouteHandler routeHandler = (RouteHandler) source;
                Clipboard clipboard = (Clipboard) receiver;
                ServiceControl serviceControl = (ServiceControl) param1;
                MutableState startState = (MutableState) param2;
                MutableState endState = (MutableState) param3;

                PackageSet start = (PackageSet) startState.getValue();
                PackageSet end = (PackageSet) endState.getValue();

                // Both endpoints must be chosen; an empty formatted string leaves the clipboard
                // untouched.
                if (start != null && end != null) {
                    String qualifier = routeHandler.formatRange(
                            ((Number) start.first).intValue(),
                            ((Number) start.second).intValue(),
                            ((Number) end.first).intValue(),
                            ((Number) end.second).intValue());
                    if (qualifier.length() > 0) {
                        RichText text = new RichText(qualifier);
                        ((AndroidClipboard) clipboard).setText(text);
                    }
                }

                // Runs even when nothing was copied, so a half-made selection is always discarded.
                startState.setValue(null);
                endState.setValue(null);
                ServiceControl.clear(serviceControl);
                return unit;
            }
            case 3: {
                ValueSource valueSource = (ValueSource) source;
                Converter converter = (Converter) receiver;
                MutableState firstState = (MutableState) param1;
                MutableState secondState = (MutableState) param2;
                MutableState thirdState = (MutableState) param3;
                // The work happens in SetupCoroutine2 on valueSource; run returns without waiting
                // for it.
                BuildersKt.launch(valueSource, null, new SetupCoroutine2(
                        converter, firstState, secondState, thirdState, null, (byte) 7), 3);
                return unit;
            }
            case 4: {
                TwoArgFunction onRename = (TwoArgFunction) source;
                String key = (String) receiver;
                RouteHandler routeHandler = (RouteHandler) param1;
                StateHolder nameState = (MutableState) param2;
                MutableState dialogState = (MutableState) param3;
                // A blank name skips both the callback and the rename, but the dialog still
                // closes. The name is trimmed for both calls, so "  a " becomes "a".
                if (!StringSplitter.isBlank((String) nameState.getValue())) {
                    onRename.invoke(key, StringSplitter.trim((String) nameState.getValue()).toString());
                    routeHandler.rename(key, StringSplitter.trim((String) nameState.getValue()).toString());
                }

                dialogState.setValue(null);
                return unit;
            }
            default: {
                List instances = (List) source;
                ThreeArgFunction onSelect = (ThreeArgFunction) receiver;
                String givenEmail = (String) param1;
                MutableState onAddMemberOverlap = (MutableState) param2;
                String userEmail = (String) param3;

                // With zero or one instance, the code picks the one whose containerId equals
                // userEmail, else the first, else none. An empty list gives a null containerId and
                // the original givenEmail, and a defaultUser overrides givenEmail.
                if (instances.size() <= 1) {
                    Object match;
                    Iterator iterator = instances.iterator();

                    while (true) {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }

                        Object candidate = iterator.next();
                        if (PrefKey.equalsNullSafe(((ContainerInstance) candidate).containerId, userEmail)) {
                            match = candidate;
                            break;
                        }
                    }

                    ContainerInstance instance = (ContainerInstance) match;
                    if (instance == null) {
                        instance = (ContainerInstance) CollectionsKt.firstOrNull(instances);
                    }

                    String containerId = instance != null ? instance.containerId : null;
                    if (instance != null) {
                        String defaultUser = instance.defaultUser;
                        if (defaultUser != null) {
                            givenEmail = defaultUser;
                        }
                    }

                    onSelect.invoke(containerId, givenEmail, null);
                    return unit;
                }

                // More than one instance: onSelect is not called; only the overlap flag is raised.
                onAddMemberOverlap.setValue(Boolean.TRUE);
                return unit;
            }
        }
    }
}
