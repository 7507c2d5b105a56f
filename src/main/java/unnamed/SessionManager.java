package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class SessionManager {

    public final AppPaths paths;
    public final FlowState sessions;
    public final StateReader sessionsState;
    public final FlowState activeId;
    public final StateReader activeIdState;
    public final StateReader hasSessions;
    public final StateReader activeRunning;
    public final StateReader activeLastActivity;
    public final TerminalBuffer fallbackTerminal;

    public int defaultColumns;
    public int defaultRows;

    public SessionManager(AppPaths paths) {
        this.paths = paths;
        // One scope shared by the derived states below
        ScopeHandle scope = ListFactory.createScope(ContextOps.plus(DefaultSpecs.defaultConfig, TextUnits.supervisorJob()));
        this.sessions = ComposeHelpers2.createNullableState(EmptyLists.EMPTY);
        this.sessionsState = new StateReader(this.sessions);
        this.activeId = ComposeHelpers2.createNullableState(null);
        this.activeIdState = new StateReader(this.activeId);
        this.fallbackTerminal = new TerminalBuffer();
        this.hasSessions = KeyIcons.stateIn(FlowOps.transform(sessions, new SessionCountProducer(3, null, (byte) 1)), scope, DispatcherHolder.dispatcher, Boolean.FALSE);
        this.activeRunning = KeyIcons.stateIn(FlowOps.transform(activeId, new ActiveSessionProducer(null, this, (byte) 0)), scope, DispatcherHolder.dispatcher, Boolean.FALSE);
        this.activeLastActivity = KeyIcons.stateIn(FlowOps.transform(activeId, new ActiveSessionProducer(null, this, (byte) 1)), scope, DispatcherHolder.dispatcher, 0L);
        this.defaultColumns = 80;
        this.defaultRows = 24;
    }

    public static Session createSession$default(SessionManager self, String str, String str2, String str3, String str4, File file, String str5, boolean z, List list, int i) {
        if ((i & 1) != 0) {
            str = "ubuntu_default";
        }
        if ((i & 2) != 0) {
            str2 = "Ubuntu";
        }
        if ((i & 4) != 0) {
            str3 = "root";
        }
        String name = (i & 8) != 0 ? null : str4;
        File path = (i & 16) != 0 ? self.paths.rootfsDir() : file;
        String exec = (i & 32) != 0 ? null : str5;
        List targets = (i & 128) != 0 ? null : list;
        FlowState sessionsState = self.sessions;
        int size = ((List) sessionsState.getValue()).size() + 1;
        String label = name == null ? "Tab " + size + ": " + StringSplitter.truncate(str2, 10) : name;
        String uuid = UUID.randomUUID().toString();
        Session session = new Session(uuid, label, str, str2, str3);
        session.resize(self.defaultColumns, self.defaultRows);
        sessionsState.update(null, CollectionHelpers.plus((Collection) sessionsState.getValue(), session));
        FlowState activeState = self.activeId;
        activeState.update(null, uuid);
        if (z) {
            session.start(self.paths, path, exec, targets, null);
        }
        return session;
    }

    public static void ensureRunning$default(SessionManager self, String str) {
        File rootDir = self.paths.rootfsDir();
        AppPaths appPaths = self.paths;
        Session active = self.activeSession();
        if (active != null) {
            if (!((Boolean) active.state.running.getValue()).booleanValue()) {
                active.start(appPaths, rootDir, null, null, null);
                return;
            }
            return;
        }
        createSession$default(self, "ubuntu_default", "Ubuntu", str == null ? "root" : str, null, rootDir, null, true, null, 8);
    }

    public final void closeSession(String str) {
        FlowState sessionsState = this.sessions;
        Iterable currentSessions = (List) sessionsState.getValue();
        Iterator sessionIterator = currentSessions.iterator();
        Object sessionCandidate;
        do {
            if (!sessionIterator.hasNext()) {
                sessionCandidate = null;
                break;
            }
            sessionCandidate = sessionIterator.next();
        } while (!((Session) sessionCandidate).id.equals(str));
        Session removedSession = (Session) sessionCandidate;
        if (removedSession != null) {
            removedSession.close();
            ArrayList remainingSessions = new ArrayList<>();
            for (Object candidate : currentSessions) {
                if (!((Session) candidate).id.equals(str)) {
                    remainingSessions.add(candidate);
                }
            }
            sessionsState.update(null, remainingSessions);
            FlowState activeState = this.activeId;
            if (ProfileUtils.equalsNullSafe(activeState.getValue(), str)) {
                Session newActiveSession = (Session) CollectionHelpers.firstOrNull(remainingSessions);
                activeState.setValue(newActiveSession != null ? newActiveSession.id : null);
                if (newActiveSession != null) {
                    newActiveSession.resize(this.defaultColumns, this.defaultRows);
                    newActiveSession.lastActivity.update(null, Long.valueOf(System.currentTimeMillis()));
                }
            }
        }
    }

    public final Session activeSession() {
        String currentId = (String) activeId.getValue();
        List currentSessions = (List) sessions.getValue();
        if (currentId != null) {
            Iterator iterator = currentSessions.iterator();
            while (iterator.hasNext()) {
                Object candidate = iterator.next();
                if (((Session) candidate).id.equals(currentId)) {
                    return (Session) candidate;
                }
            }
            return null;
        }
        // Without a selected id, the first session counts as active
        return (Session) CollectionHelpers.headOrNull(currentSessions);
    }

    public final TerminalBuffer activeTerminal() {
        Session activeSession = activeSession();
        return activeSession != null ? activeSession.terminal : this.fallbackTerminal;
    }

    public final String allText() {
        Session activeSession = activeSession();
        if (activeSession != null) {
            TerminalBuffer terminal = activeSession.terminal;
            String sessionText;
            synchronized (terminal) {
                StringBuilder builder = new StringBuilder();
                int rowCount = terminal.rows;
                for (int row = 0; row < rowCount; row++) {
                    TerminalCell[] cells = terminal.screen[row];
                    ArrayList chars = new ArrayList<>(cells.length);
                    for (TerminalCell cell : cells) {
                        chars.add(Character.valueOf(cell.ch));
                    }
                    builder.append(StringSplitter.trim(CollectionHelpers.joinToString(chars, "", null, null, null, 62)).toString());
                    builder.append("\n");
                }
                sessionText = StringSplitter.trim(builder.toString()).toString();
            }
            if (sessionText != null) {
                return sessionText;
            }
        }
        return "";
    }

    public final String textInRange(int originRow, int originColumn, int endRow, int endColumn) {
        TerminalBuffer terminalEmulator = activeTerminal();
        synchronized (terminalEmulator) {
            if (terminalEmulator.getTotalRows() == 0 || terminalEmulator.columns == 0) {
                return "";
            }
            int topRow = MathUtil.clamp(originRow, 0, terminalEmulator.getTotalRows() - 1);
            int startColumn = MathUtil.clamp(originColumn, 0, terminalEmulator.columns - 1);
            int bottomRow = MathUtil.clamp(endRow, 0, terminalEmulator.getTotalRows() - 1);
            int endColumnIndex = MathUtil.clamp(endColumn, 0, terminalEmulator.columns - 1);
            long startLinear = ((long) terminalEmulator.columns * topRow) + startColumn;
            long endLinear = ((long) terminalEmulator.columns * bottomRow) + endColumnIndex;
            PackageSet startPos = startLinear <= endLinear ? new PackageSet(Integer.valueOf(topRow), Integer.valueOf(startColumn)) : new PackageSet(Integer.valueOf(bottomRow), Integer.valueOf(endColumnIndex));
            int firstRow = ((Number) startPos.first).intValue();
            int startCol = ((Number) startPos.second).intValue();
            PackageSet endPos = startLinear <= endLinear ? new PackageSet(Integer.valueOf(bottomRow), Integer.valueOf(endColumnIndex)) : new PackageSet(Integer.valueOf(topRow), Integer.valueOf(startColumn));
            int lastRow = ((Number) endPos.first).intValue();
            int endCol = ((Number) endPos.second).intValue();
            StringBuilder resultBuilder = new StringBuilder();
            if (firstRow <= lastRow) {
                int rowIndex = firstRow;
                while (true) {
                    TerminalCell[] rowCells = terminalEmulator.getRow(rowIndex);
                    int start = rowIndex == firstRow ? startCol : 0;
                    int end = rowIndex == lastRow ? endCol : terminalEmulator.columns - 1;
                    int rowLength = Math.max(0, (end - start) + 1);
                    char[] rowChars = new char[rowLength];
                    if (start <= end) {
                        int columnIndex = start;
                        while (true) {
                            TerminalCell cell = (TerminalCell) ArrayTools.getOrNull(columnIndex, rowCells);
                            rowChars[columnIndex - start] = cell != null ? cell.ch : ' ';
                            if (columnIndex == end) {
                                break;
                            }
                            columnIndex++;
                        }
                    }
                    String rowText = new String(rowChars);
                    if (rowIndex < lastRow) {
                        resultBuilder.append(StringSplitter.trim(rowText).toString());
                        resultBuilder.append("\n");
                    } else {
                        if (endCol >= terminalEmulator.columns - 1) {
                            rowText = StringSplitter.trim(rowText).toString();
                        }
                        resultBuilder.append(rowText);
                    }
                    if (rowIndex == lastRow) {
                        break;
                    }
                    rowIndex++;
                }
            }
            return resultBuilder.toString();
        }
    }

    public final void writeText(String text) {
        Session session = activeSession();
        if (session != null && text.length() > 0) {
            session.write(StringTools.replace(StringTools.replace(text, "\r\n", "\r"), "\n", "\r"));
        }
    }

    public final void setSessionLabel(String str, String newLabelName) {
        Iterator allSessions = ((Iterable) this.sessions.getValue()).iterator();
        Object candidate;
        do {
            if (!allSessions.hasNext()) {
                candidate = null;
                break;
            }
            candidate = allSessions.next();
        } while (!((Session) candidate).id.equals(str));
        Session targetSession = (Session) candidate;
        if (targetSession != null) {
            targetSession.label.update(null, newLabelName);
        }
    }

    public final void scrollDown(int delta) {
        Session session = activeSession();
        if (session == null) {
            return;
        }
        TerminalBuffer terminal = session.terminal;
        synchronized (terminal) {
            terminal.scrollOffset = MathUtil.clamp(terminal.scrollOffset - delta, 0, terminal.scrollback.size());
        }
        session.lastActivity.update(null, Long.valueOf(System.currentTimeMillis()));
    }

    public final void scrollUp(int delta) {
        Session session = activeSession();
        if (session == null) {
            return;
        }
        TerminalBuffer terminal = session.terminal;
        synchronized (terminal) {
            if (!terminal.scrollback.isEmpty()) {
                terminal.scrollOffset = MathUtil.clamp(terminal.scrollOffset + delta, 0, terminal.scrollback.size());
            }
        }
        session.lastActivity.update(null, Long.valueOf(System.currentTimeMillis()));
    }

    public final void sendInput(String text) {
        Session session = activeSession();
        if (session != null) {
            session.write(text);
            return;
        }
        createSession$default(this, null, null, null, null, null, null, true, null, 447).write(text);
    }

    public final void sendKey(String key) {
        Session session = activeSession();
        if (session != null) {
            String k = StringSplitter.trimStart(key).toString();
            if (k.length() == 0) {
                return;
            }
            switch (k) {
                case "Return":
                case "Enter":
                    session.write("\r");
                    return;
                case "Backspace":
                    session.write("\u007f");
                    return;
                case "Tab":
                    session.write("\t");
                    return;
                case "ESC":
                case "Esc":
                    session.write("\u001b");
                    return;
                case "Up":
                case "▲":
                    session.write("\u001b[A");
                    return;
                case "Down":
                case "▼":
                    session.write("\u001b[B");
                    return;
                case "Right":
                case "►":
                    session.write("\u001b[C");
                    return;
                case "Left":
                case "◄":
                    session.write("\u001b[D");
                    return;
                case "Ctrl+C":
                    session.write("\u0003");
                    return;
                case "Ctrl+D":
                    session.write("\u0004");
                    return;
                case "Ctrl+Z":
                    session.write("\u001a");
                    return;
                case "Paste":
                    return;
                default:
                    // Ctrl+letter maps to the matching control character
                    if (StringTools.startsWith(k, "Ctrl+", true) && k.length() == 6) {
                        char upperChar = Character.toUpperCase(k.charAt(5));
                        if ('A' <= upperChar && upperChar < '[') {
                            session.write(String.valueOf((char)(upperChar - 64)));
                            return;
                        }
                    }
                    if (StringTools.startsWith(k, "Alt+", true) && k.length() == 5) {
                        session.write("\u001b" + k.charAt(4));
                        return;
                    } else if (k.length() <= 2 && !StringSplitter.contains(k, " ", false)) {
                        session.write(k);
                        return;
                    } else {
                        session.write(k + "\n");
                        return;
                    }
            }
        }
    }

    public final void selectSession(String str) {
        Iterator allSessions = ((Iterable) this.sessions.getValue()).iterator();
        Session target = null;
        while (true) {
            if (!allSessions.hasNext()) {
                break;
            }
            Session session = (Session) allSessions.next();
            if (session.id.equals(str)) {
                target = session;
                break;
            }
        }
        if (target != null) {
            FlowState activeState = this.activeId;
            activeState.update(null, str);
            target.resize(this.defaultColumns, this.defaultRows);
            target.lastActivity.update(null, Long.valueOf(System.currentTimeMillis()));
        }
    }
}
