/*
 * Draws the body of a terminal tab's dropdown menu in Compose: a rename item, a close item and,
 * only while the sessions list holds more than one entry, a divider and a close-others item. Each
 * item's click handler is an action object built from this tab's session and the shared state
 * fields. Each handler is cached in the composer's remembered slots and rebuilt only when one of
 * its inputs changes. The rename action also gets sessionToRename, and every action gets
 * tabContextMenuSessionId, so clicks work through that shared state, onCloseTab and the terminal
 * bridge.
 */
package com.evtelio.completelinuxinstaller.ui.screens.terminal;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.evtelio.completelinuxinstaller.engine.TerminalBridge;
import com.evtelio.completelinuxinstaller.engine.TerminalSession;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Content of a tab's context menu: rename, close and, when more than one tab is open, close the others.
 */
final class TabContextMenuContent implements Function3<ColumnScope, Composer, Integer, Unit> {
    private final TerminalSession session;
    private final State<String> sessionTitle;
    private final Function1<String, Unit> onCloseTab;
    private final TerminalBridge terminalBridge;
    private final State<List<TerminalSession>> sessions;
    /**
     * Handed to all three actions, so each menu item can see and change which session the menu is
     * tied to.
     */
    private final MutableState<String> tabContextMenuSessionId;
    private final MutableState<Pair<String, String>> sessionToRename;

    /**
     * Covers the unchecked casts below, which strip the wildcards from the parameter types so the
     * fields hold plain generic types.
     */
    @SuppressWarnings("unchecked")
    TabContextMenuContent(TerminalSession session, State<String> sessionTitle,
            Function1<? super String, Unit> onCloseTab, TerminalBridge terminalBridge,
            State<? extends List<TerminalSession>> sessions, MutableState<String> tabContextMenuSessionId,
            MutableState<Pair<String, String>> sessionToRename) {
        this.session = session;
        this.sessionTitle = sessionTitle;
        this.onCloseTab = (Function1<String, Unit>) onCloseTab;
        this.terminalBridge = terminalBridge;
        this.sessions = (State<List<TerminalSession>>) (State) sessions;
        this.tabContextMenuSessionId = tabContextMenuSessionId;
        this.sessionToRename = sessionToRename;
    }

    /**
     * Boxed entry point for the Function3 interface; it unboxes the flags and always returns Unit.
     */
    @Override
    public Unit invoke(ColumnScope dropdownMenuScope, Composer composer, Integer changed) {
        invoke(dropdownMenuScope, composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ColumnScope dropdownMenuScope, Composer composer, int changed) {
        // When the composer reports nothing to redo for this call, the whole group is skipped and
        // no menu items are emitted.
        if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing runs only while a trace is active, and it must be closed by the matching end
        // call at the bottom.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -1754826872,
                    changed,
                    -1,
                    "com.evtelio.completelinuxinstaller.ui.screens.terminal.TerminalScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TerminalScreen.kt:375)");
        }

        Function2<Composer, Integer, Unit> renameText = TerminalScreenContentKt.getRenameTabLabel();
        // Uses non-short-circuit | so every check runs and records its input in the composer,
        // keeping later slot reads aligned.
        boolean renameInvalid = composer.changedInstance(session) | composer.changed(sessionTitle);
        // Remembered values are read in call order, so the three lookups must keep this order on
        // every recomposition; the value is Empty on first composition.
        Object renameSessionAction = composer.rememberedValue();
        if (renameInvalid || renameSessionAction == Composer.Companion.getEmpty()) {
            renameSessionAction = new RenameTabAction(session, tabContextMenuSessionId, sessionTitle, sessionToRename);
            composer.updateRememberedValue(renameSessionAction);
        }
        // Rename item with the edit icon in the leading-icon position.
        AndroidMenu_androidKt.DropdownMenuItem(
                renameText,
                (Function0<Unit>) renameSessionAction,
                null,
                TerminalScreenContentKt.getEditIcon(),
                null,
                false,
                null,
                null,
                null,
                composer,
                3078,
                500);

        Function2<Composer, Integer, Unit> closeText = TerminalScreenContentKt.getCloseTabLabel();
        boolean closeInvalid = composer.changed(onCloseTab) | composer.changedInstance(session)
                | composer.changedInstance(terminalBridge);
        // Second remembered slot, reused unless onCloseTab, session or terminalBridge changed.
        Object closeSessionAction = composer.rememberedValue();
        if (closeInvalid || closeSessionAction == Composer.Companion.getEmpty()) {
            closeSessionAction = new CloseTabFromMenuAction(onCloseTab, session, terminalBridge, tabContextMenuSessionId);
            composer.updateRememberedValue(closeSessionAction);
        }
        AndroidMenu_androidKt.DropdownMenuItem(
                closeText,
                (Function0<Unit>) closeSessionAction,
                null,
                TerminalScreenContentKt.getCloseIcon(),
                null,
                false,
                null,
                null,
                null,
                composer,
                3078,
                500);

        // For example, with one session this branch is skipped, while with three sessions the
        // divider and close-others item appear.
        if (sessions.getValue().size() > 1) {
            // The two branches use distinct replace-group keys, so the composer does not reuse
            // this branch's remembered action after the list shrinks to one.
            composer.startReplaceGroup(295865477);
            TerminalScreenKt.getTabMenuDivider().invoke(composer, 0);
            Function2<Composer, Integer, Unit> closeOthersText = TerminalScreenContentKt.getCloseOtherTabsLabel();
            // This action is also rebuilt when the sessions state changes, because it is built
            // with the sessions state.
            boolean closeOthersInvalid = composer.changed(sessions) | composer.changedInstance(session)
                    | composer.changed(onCloseTab) | composer.changedInstance(terminalBridge);
            Object closeOtherTabsAction = composer.rememberedValue();
            if (closeOthersInvalid || closeOtherTabsAction == Composer.Companion.getEmpty()) {
                // Close every tab except the one the menu was opened on.
                closeOtherTabsAction = new CloseOtherTabsAction(tabContextMenuSessionId, sessions, session, onCloseTab, terminalBridge);
                composer.updateRememberedValue(closeOtherTabsAction);
            }
            AndroidMenu_androidKt.DropdownMenuItem(
                    closeOthersText,
                    (Function0<Unit>) closeOtherTabsAction,
                    null,
                    TerminalScreenContentKt.getCloseIconUnlabeled(),
                    null,
                    false,
                    null,
                    null,
                    null,
                    composer,
                    3078,
                    500);
            // Must pair with the startReplaceGroup above, or the composer's group structure
            // breaks.
            composer.endReplaceGroup();
        } else {
            // Empty group so both branches leave a group behind, keeping the composition shape
            // consistent.
            composer.startReplaceGroup(296777466);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
