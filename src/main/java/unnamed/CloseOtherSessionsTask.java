/*
 * Task that closes every session except one. It clears the selected state, collects all sessions
 * whose id differs from the kept session's id, then for each one calls the cleanup converter with
 * its id before asking the SessionManager to close it. The kept session is never passed to cleanup
 * or closeSession.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CloseOtherSessionsTask implements Task {
    public final MutableState2 $selected;
    public final MutableState2 $sessions;
    public final Session $this_CloseOtherSessions;
    public final Converter $onCloseSessionCleanup;
    public final SessionManager $viewModel;

    public CloseOtherSessionsTask(MutableState2 mutableState, MutableState2 mutableState2, Session session, Converter converter, SessionManager sessionManager) {
        super();
        this.$selected = mutableState;
        this.$sessions = mutableState2;
        this.$this_CloseOtherSessions = session;
        this.$onCloseSessionCleanup = converter;
        this.$viewModel = sessionManager;
    }

    @Override
    public final Object run() {
        this.$selected.setValue(null);
        Iterable sessionsList = (List) this.$sessions.getValue();
        // Filtering into a separate list first means later changes to the sessions state do not
        // disturb this loop.
        ArrayList otherSessions = new ArrayList<>();
        for (Object candidate : sessionsList) {
            if (!((Session) candidate).id.equals(this.$this_CloseOtherSessions.id)) {
                otherSessions.add(candidate);
            }
        }
        int size = otherSessions.size();
        int index = 0;
        while (index < size) {
            Object next = otherSessions.get(index);
            index++;
            Session session = (Session) next;
            String id = session.id;
            // Cleanup runs first for each id; closeSession then also picks a new active session if
            // the closed one was active.
            this.$onCloseSessionCleanup.convert(id);
            String sessionId = session.id;
            this.$viewModel.closeSession(sessionId);
        }
        return UnitValue.INSTANCE;
    }
}
