/*
 * Reduces a stream of UI events into host state. Presses are forwarded to the host or queued.
 * Hover, focus and drag starts stay in the shared pending list until their matching end arrives.
 * Whenever the interaction picked from that list changes, a fade-in or fade-out action is launched
 * in scope. The flag in state follows whether any focus start is still pending. lastHolder
 * remembers the last picked interaction, so a repeat launches nothing.
 */
package unnamed;

import java.util.ArrayList;

public final class ChatEventReducer implements StateUpdate {
    public final BooleanHolder state;
    public final RippleHost viewModel;
    public final ArrayList pending;
    public final Job2 lastHolder;
    public final ValueSource scope;

    public ChatEventReducer(BooleanHolder booleanHolder, RippleHost host, ArrayList arrayList, Job2 job2, ValueSource valueSource) {
        this.state = booleanHolder;
        this.viewModel = host;
        this.pending = arrayList;
        this.lastHolder = job2;
        this.scope = valueSource;
    }

    @Override
    public final Object update(Object obj, my continuation) {
        UiEvent event = (UiEvent) obj;
        RippleHost host = this.viewModel;
        boolean z = event instanceof PressEvent;
        ArrayList arrayList = this.pending;
        jm2 unit = jm2.a;
        if (z) {
            // Until the host is attached, presses go into its pendingInteractions list instead of
            // being handled.
            if (host.attached) {
                host.handlePress((PressEvent) event);
            } else {
                host.pendingInteractions.add(event);
            }
        }

        BooleanHolder booleanHolder = this.state;
        track:
        {
            if (event instanceof HoverEnter) {
                arrayList.add(event);
            } else if (event instanceof HoverExit) {
                // Each end event removes the exact start event it carries, so an end whose start
                // was never tracked leaves the list unchanged.
                arrayList.remove(((HoverExit) event).enter);
            } else if (event instanceof FocusGained) {
                arrayList.add(event);
                booleanHolder.value = true;
            } else if (event instanceof FocusLost) {
                arrayList.remove(((FocusLost) event).focus);
                // Focus stays on while any other focus event is still pending
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    if ((UiEvent) arrayList.get(i) instanceof FocusGained) {
                        break track;
                    }
                }
                booleanHolder.value = false;
            } else if (event instanceof DragBegin) {
                arrayList.add(event);
            } else if (event instanceof DragEnd) {
                arrayList.remove(((DragEnd) event).start);
            } else if (event instanceof DragCancel) {
                arrayList.remove(((DragCancel) event).start);
            } else {
                // Any other event type, presses included, stops here and changes no animation.
                return unit;
            }
        }

        // vp.n0 picks the interaction to show from the pending list; a null result takes the
        // fade-out branch below.
        UiEvent latest = (UiEvent) vp.n0(arrayList);
        StateStyle style = host.currentStyle(false);
        Job2 lastHolder = this.lastHolder;
        // Nothing launches when the picked interaction equals the one already recorded.
        if (!ProfileUtils.equalsNullSafe(lastHolder.value, latest)) {
            ValueSource scope = this.scope;
            if (latest != null) {
                boolean isHover = latest instanceof HoverEnter;
                float alpha = 0.0F;
                // Alpha stays 0 unless the host's current style has the active variant for that
                // interaction: 0.08 for hover, 0.1 for focus and 0.16 for drag.
                if (isHover) {
                    if (style.hover instanceof ActiveHoverStyle) {
                        alpha = 0.08F;
                    }
                } else if (latest instanceof FocusGained) {
                    if (style.focus instanceof ActiveFocusStyle) {
                        alpha = 0.1F;
                    }
                } else if (latest instanceof DragBegin && style.drag instanceof ActiveDragStyle) {
                    alpha = 0.16F;
                }
                Tween spec = AnimationDefaults.defaultSpec;
                // Focus and drag use a Tween(45, 0, standard) entry, while hover keeps the default
                // spec.
                if (!isHover) {
                    if (latest instanceof FocusGained) {
                        spec = new Tween(45, 0, Easings.standard);
                    } else if (latest instanceof DragBegin) {
                        spec = new Tween(45, 0, Easings.standard);
                    }
                }
                Launcher.launch(scope, null, new FadeInAction(host, alpha, spec, null), 3);
            } else {
                UiEvent previous = (UiEvent) lastHolder.value;
                Tween spec = AnimationDefaults.defaultSpec;
                // The exit spec is Tween(150, 0, standard) only when the previous interaction was
                // a drag start; hover, focus or none use the default.
                Tween exitSpec = !(previous instanceof HoverEnter) && !(previous instanceof FocusGained) && previous instanceof DragBegin ? new Tween(150, 0, Easings.standard) : spec;
                Launcher.launch(scope, null, new HostAction(host, exitSpec, null, (byte) 26), 3);
            }
            if (event instanceof ResetEvent) {
                Launcher.launch(scope, null, new HostTask(host, null, (byte) 13), 3);
            }
            // This value is recorded only after launching, so the next event is compared against
            // what was just animated.
            lastHolder.value = latest;
        }
        return unit;
    }
}
