/*
 * Renders one of six settings cards chosen by the byte pageId fixed at construction: control mode,
 * display preset, audio forwarding, display engine, desktop environment, or UI scale for any other
 * byte. Each call to f receives the composer and a changed-flags Integer, and reads the current
 * selections from the shared DesktopUiState. It then emits a padded column holding a title row, a
 * status text and rows of selectable chips drawn through bp.b. Each chip's click handler wraps the
 * same onChange with the option it stands for, and is stored in and reused from the composer.
 * Every branch keeps its container and group calls paired so the composer calls stay balanced.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One class serves all six cards. The branch is fixed per instance by pageId, so two instances
 * built with the same state and onChange but different bytes render different cards.
 */
public final class SettingsPageContent implements ql0 {

    /**
     * Selects the branch in f: 0 control mode, 1 display preset, 2 audio forwarding, 3 display
     * engine, 4 desktop environment. Every other value, including negatives and 5 and above, falls
     * to the UI scale card.
     */
    public final byte pageId;
    /**
     * Read on every call to f for the current touch mode, layout preset, audio flag, backend,
     * desktop environment, installed environments and scale percent. This class never writes to
     * it, so the highlighted chips only follow changes made to this state elsewhere.
     */
    public final DesktopUiState state;
    /**
     * Shared by every chip on a card: each click handler is built around it together with the
     * option value, and the audio card passes it straight to ProfileUtils.buildCardSurface. It is
     * also the first input of the check that decides whether a stored click handler is rebuilt.
     */
    public final ml0 onChange;

    /**
     * The card byte is the last parameter but is stored first as pageId; callers pass 0–4 for the
     * first five cards or any other value for the scale card.
     */
    public SettingsPageContent(DesktopUiState desktopUiState, ml0 onChange, byte b) {
        this.pageId = b;
        this.state = desktopUiState;
        this.onChange = onChange;
    }

    /**
     * Casts obj to lm0 and obj2 to Integer in every branch, so other argument types throw
     * ClassCastException and a null obj2 throws NullPointerException on unboxing. Always returns
     * unit, whichever card was chosen and whether or not anything was emitted.
     */
    @Override
    public final Object f(Object obj, Object obj2) {
        // Fields and shared singletons are copied into locals once, so every branch uses the same
        // references for the whole call.
        byte pageId = this.pageId;
        // Compared by identity with the value returned by composer.P. A match means no click
        // handler is stored for that slot yet, which forces a new one to be built.
        tr1 emptyMarker = ot.a;
        i81 baseModifier = i81.a;
        ml0 onChange = this.onChange;
        jm2 unit = jm2.a;
        // Handed to k in every container setup, only on the path where composer.T is true.
        t90 nodeFactory = zw0.W;
        DesktopUiState state = this.state;

        // pageId selects which settings card is rendered
        switch (pageId) {
            case 0: {
                lm0 composer = (lm0) obj;
                int changed = (Integer) obj2;
                // The low bit of changed is passed as is, and the second argument is true unless
                // bits 0–1 equal binary 10. For example, changed = 2 gives S(0, false), changed =
                // 3 gives S(1, true) and changed = 0 gives S(0, true). When S returns false the
                // whole card is skipped and only V is called.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    l81 paddedModifier = iu2.B(baseModifier, 16.0F, 12.0F);
                    rq columnPolicy = pq.a(new rf(8.0F, true, new nf((byte) 1)), l4.r, composer, 6);
                    // Long.hashCode folds the 64-bit U into an int as (int)(U ^ (U >>> 32)); for
                    // example, U = 0x100000003L gives 1 ^ 3 = 2. It is read before this
                    // container's d0 and stored later through setCompositeKey.
                    int columnHash = Long.hashCode(composer.U);
                    il1 columnLocals = composer.l();
                    l81 columnModifier = f3.P(composer, paddedModifier);
                    // The result is discarded; the only effect is a NullPointerException if ht.c
                    // is null.
                    ht.c.getClass();
                    composer.d0();
                    // For each container, exactly one of k(nodeFactory) or m0 runs, chosen by T.
                    // Every container in this class repeats this step right after d0.
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    // The four setters are applied in the same order for every container: measure
                    // policy, local map, composite key, modifier. Here the key goes through d62.q
                    // followed by d62.o, while later containers pass the same setter to w4.r
                    // instead.
                    qs setMeasurePolicy = l4.E;
                    d62.q(setMeasurePolicy, composer, columnPolicy);
                    qs setLocalMap = l4.D;
                    d62.q(setLocalMap, composer, columnLocals);
                    Integer columnHashValue = columnHash;
                    qs setCompositeKey = l4.F;
                    d62.q(setCompositeKey, composer, columnHashValue);
                    d62.o(composer);
                    qs setModifier = l4.C;
                    d62.q(setModifier, composer, columnModifier);

                    // The header row holds the card title and the current-value text. It is built
                    // from the unpadded e42.a modifier and headerPolicy from fv1.a.
                    of0 companionModifier = e42.a;
                    gv1 headerPolicy = fv1.a(iu2.g, l4.p, composer, 54);
                    int headerHash = Long.hashCode(composer.U);
                    il1 headerLocals = composer.l();
                    l81 headerModifier = f3.P(composer, companionModifier);
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(setMeasurePolicy, composer, headerPolicy);
                    d62.q(setLocalMap, composer, headerLocals);
                    w4.r(headerHash, composer, setCompositeKey, composer);
                    d62.q(setModifier, composer, headerModifier);
                    // The title takes the b.j style of the q61 read from t61.a; every card title
                    // uses this same lookup.
                    jh2.b("Control Mode", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((q61) composer.j(t61.a)).b.j, composer, 6, 0, 131070);

                    // Shows the current mode as "Trackpad pointer" for TRACKPAD and "Direct touch"
                    // for every other TouchMode, independent of the mode's own label.
                    CoroutineUtils.text(state.touchMode == TouchMode.TRACKPAD ? "Trackpad pointer" : "Direct touch", null, null, 0L, 0L, null, composer, 0, 62);

                    // Closes the header row opened above; the outer column stays open until the
                    // last p(true) of this branch.
                    composer.p(true);
                    // The chip row gets one chip per TouchMode entry, each given qx0(1.0F, true)
                    // so all entries share the row alike.
                    gv1 chipRowPolicy = fv1.a(new rf(8.0F, true, new nf((byte) 1)), l4.o, composer, 6);
                    int chipRowHash = Long.hashCode(composer.U);
                    il1 chipRowLocals = composer.l();
                    l81 chipRowModifier = f3.P(composer, companionModifier);
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(setMeasurePolicy, composer, chipRowPolicy);
                    d62.q(setLocalMap, composer, chipRowLocals);
                    w4.r(chipRowHash, composer, setCompositeKey, composer);
                    d62.q(setModifier, composer, chipRowModifier);
                    // The a0 before the loop is matched by the first p(false) after it. Inside the
                    // loop, each chip opens and closes its own a0/p(false) pair.
                    composer.a0(941496912);

                    for (TouchMode mode : (Iterable<TouchMode>) TouchMode.getEntries()) {
                        // Only TRACKPAD gets the suffix, so a TRACKPAD label L appears as L + "
                        // (Default)"; every other mode shows getLabel unchanged.
                        String label = mode == TouchMode.TRACKPAD ? mode.getLabel() + " (Default)" : mode.getLabel();
                        ds leadingIcon;
                        boolean selected;
                        // Both branches call a0 then p(false), with different keys, so the group
                        // stays balanced whether or not the chip is selected. Only the selected
                        // chip gets a leading icon, built by p3.H around LambdaWrapper with tag
                        // 19.
                        if (state.touchMode == mode) {
                            composer.a0(1304945096);
                            leadingIcon = p3.H(-306655979, new LambdaWrapper(mode, (byte) 19), composer);
                            composer.p(false);
                            selected = true;
                        } else {
                            composer.a0(1305700751);
                            composer.p(false);
                            selected = false;
                            leadingIcon = null;
                        }
                        qx0 weight = new qx0(1.0F, true);
                        // The non-short-circuit | makes both f(onChange) and d(ordinal) run every
                        // time, even when f already returns true. Replacing it with || would skip
                        // the d call in that case.
                        boolean invalid = composer.f(onChange) | composer.d(mode.ordinal());
                        // Whatever is stored for this slot is read before the decision, so an
                        // unchanged onChange and mode reuse the same handler object.
                        Object onClick = composer.P();
                        // A new OptionCallback with tag 23 is built and stored through j0 when
                        // either check reports true or the slot still holds emptyMarker; otherwise
                        // the object from P is passed on.
                        if (invalid || onClick == emptyMarker) {
                            onClick = new OptionCallback(onChange, mode, (byte) 23);
                            composer.j0(onClick);
                        }
                        // The chip text comes from p3.H around LabelLambda(label, 3), and the
                        // leadingIcon chosen above is passed in; it is null for unselected chips.
                        bp.b(selected, (bl0) onClick, p3.H(1982862907, new LabelLambda(label, (byte) 3), composer), weight, false, leadingIcon, null, null,
                                null, null, null, null, null, composer, 384, 16336);
                    }

                    // Closes, in order, the loop's a0 group, the chip row and the outer column,
                    // matching the three opens above.
                    composer.p(false);
                    composer.p(true);
                    composer.p(true);
                } else {
                    // When S returns false, V is the only call. No containers were opened, so none
                    // need closing.
                    composer.V();
                }

                // The same unit value is returned for both outcomes of S.
                return unit;
            }
            // Unlike case 0, the four setters are read before the cast, so every row built in the
            // preset loop reuses the same references.
            case 1: {
                qs setModifier = l4.C;
                qs setCompositeKey = l4.F;
                qs setLocalMap = l4.D;
                qs setMeasurePolicy = l4.E;
                lm0 composer = (lm0) obj;
                int changed = (Integer) obj2;

                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    l81 paddedModifier = iu2.B(baseModifier, 16.0F, 12.0F);
                    rq columnPolicy = pq.a(new rf(8.0F, true, new nf((byte) 1)), l4.r, composer, 6);
                    int columnHash = Long.hashCode(composer.U);
                    il1 columnLocals = composer.l();
                    l81 columnModifier = f3.P(composer, paddedModifier);
                    ht.c.getClass();
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(setMeasurePolicy, composer, columnPolicy);
                    d62.q(setLocalMap, composer, columnLocals);
                    // The column's hash goes through w4.r here instead of the d62.q and d62.o pair
                    // used in case 0.
                    w4.r(columnHash, composer, setCompositeKey, composer);
                    d62.q(setModifier, composer, columnModifier);

                    // The header comes from i3.m with content from p3.H around
                    // PointerModeLambda(state, 0). It is spaced with rf at 6.0F rather than the
                    // 8.0F used by the rows below.
                    i3.m(e42.a, iu2.g, new rf(6.0F, true, new nf((byte) 1)), l4.p, 0, 0,
                            p3.H(1053108114, new PointerModeLambda(state, (byte) 0), composer), composer, 1576374, 48);
                    composer.a0(-1776455784);
                    // vp.c0 is called with 2 and the DisplayPreset entries. Each element of the
                    // returned list is cast to List and becomes one row of chips, so how the
                    // entries are grouped there decides the row layout.
                    ArrayList chunkedPresets = vp.c0(2, DisplayPreset.getEntries());
                    int size = chunkedPresets.size();
                    int index = 0;
                    // Each pass opens a row with d0 and closes it with the p(true) at the end of
                    // the pass, so the rows sit side by side inside the column.
                    while (index < size) {
                        Object chunk = chunkedPresets.get(index);
                        index++;
                        Iterable presetRow = (List) chunk;
                        of0 companionModifier = e42.a;
                        gv1 rowPolicy = fv1.a(new rf(8.0F, true, new nf((byte) 1)), l4.o, composer, 6);
                        int rowHash = Long.hashCode(composer.U);
                        il1 rowLocals = composer.l();
                        l81 rowModifier = f3.P(composer, companionModifier);
                        ht.c.getClass();
                        composer.d0();
                        if (composer.T) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        d62.q(setMeasurePolicy, composer, rowPolicy);
                        d62.q(setLocalMap, composer, rowLocals);
                        w4.r(rowHash, composer, setCompositeKey, composer);
                        d62.q(setModifier, composer, rowModifier);

                        // Each row has its own a0 group around its chips, closed by p(false)
                        // before the row's p(true).
                        composer.a0(1085518082);
                        for (DisplayPreset displayPreset : (Iterable<DisplayPreset>) presetRow) {
                            // Exactly one chip across all rows is selected when state.layoutPreset
                            // is one of the entries; preset chips never get a leading icon.
                            boolean selected = state.layoutPreset == displayPreset;
                            // The check uses the preset's ordinal, not the preset object, together
                            // with onChange; both calls always run because of the single |.
                            boolean invalid = composer.f(onChange) | composer.d(displayPreset.ordinal());
                            Object onClick = composer.P();
                            if (invalid || onClick == emptyMarker) {
                                // PresetSelectLambda(onChange, preset, 0) is built only when the
                                // check or the emptyMarker test requires it; otherwise the stored
                                // handler is reused.
                                onClick = new PresetSelectLambda(onChange, displayPreset, (byte) 0);
                                composer.j0(onClick);
                            }
                            bp.b(selected, (bl0) onClick, p3.H(396180485, new PresetLabelLambda(displayPreset, (byte) 0), composer), new qx0(1.0F, true),
                                    false, null, null, null, null, null, null, null, null, composer, 384, 16368);
                        }
                        composer.p(false);
                        composer.p(true);
                    }
                    // Closes the a0 group opened before the row loop; the column stays open for
                    // the description below.
                    composer.p(false);

                    // The description follows the current preset, so a new selection changes this
                    // text on the next call. It is drawn with the a.s color and b.l style, the
                    // same pair used for the environment short description.
                    String description = state.layoutPreset.getDescription();
                    lb0 themeLocal = t61.a;
                    ai2 descriptionStyle = ((q61) composer.j(themeLocal)).b.l;
                    jh2.b(description, null, ((q61) composer.j(themeLocal)).a.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle,
                            composer, 0, 0, 131066);
                    // Closes the outer column opened at the start of this branch.
                    composer.p(true);
                } else {
                    composer.V();
                }

                return unit;
            }
            // Unlike the other cards, the outer container is a row with no chips: a weighted text
            // column followed by the control from buildCardSurface.
            case 2: {
                lm0 composer = (lm0) obj;
                int changed = (Integer) obj2;

                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Starts from e42.a, while every other branch passes baseModifier to iu2.B.
                    l81 paddedModifier = iu2.B(e42.a, 16.0F, 12.0F);
                    gv1 rowPolicy = fv1.a(iu2.g, l4.p, composer, 54);
                    int rowHash = Long.hashCode(composer.U);
                    il1 rowLocals = composer.l();
                    l81 rowModifier = f3.P(composer, paddedModifier);
                    ht.c.getClass();
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    qs setMeasurePolicy = l4.E;
                    d62.q(setMeasurePolicy, composer, rowPolicy);
                    qs setLocalMap = l4.D;
                    d62.q(setLocalMap, composer, rowLocals);
                    Integer rowHashValue = rowHash;
                    qs setCompositeKey = l4.F;
                    d62.q(setCompositeKey, composer, rowHashValue);
                    d62.o(composer);
                    qs setModifier = l4.C;
                    d62.q(setModifier, composer, rowModifier);

                    // The text column gets qx0(1.0F, true) plus iu2.E with 12.0F as its third
                    // float, so it takes the space left beside the control.
                    l81 textColumnModifier = iu2.E(new qx0(1.0F, true), 0.0F, 0.0F, 12.0F, 0.0F, 11);
                    // Uses rf at 2.0F, tighter than the 8.0F used by the other cards' columns.
                    rq columnPolicy = pq.a(new rf(2.0F, true, new nf((byte) 1)), l4.r, composer, 6);
                    int columnHash = Long.hashCode(composer.U);
                    il1 columnLocals = composer.l();
                    l81 columnModifier = f3.P(composer, textColumnModifier);
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(setMeasurePolicy, composer, columnPolicy);
                    d62.q(setLocalMap, composer, columnLocals);
                    w4.r(columnHash, composer, setCompositeKey, composer);
                    d62.q(setModifier, composer, columnModifier);
                    lb0 themeLocal = t61.a;

                    jh2.b("Audio Forwarding", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((q61) composer.j(themeLocal)).b.j, composer, 6, 0, 131070);

                    ai2 subtitleStyle = ((q61) composer.j(themeLocal)).b.l;

                    // The subtitle uses the a.s color and b.l style, looked up again through
                    // themeLocal.
                    jh2.b("Stream Linux audio to Android speaker", null, ((q61) composer.j(themeLocal)).a.s, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, subtitleStyle, composer, 6, 0, 131066);

                    // Closes the text column, so the control below is its sibling in the row
                    // rather than a child of the column.
                    composer.p(true);

                    // Receives state.isAudioEnabled and this.onChange directly, without any click
                    // handler stored in the composer; the remaining arguments are null, false and
                    // null.
                    ProfileUtils.buildCardSurface(state.isAudioEnabled, this.onChange, null, false, null, composer, 0, 124);

                    // Closes the outer row.
                    composer.p(true);
                } else {
                    composer.V();
                }

                return unit;
            }
            // Same shape as case 0, with one chip per DesktopBackend entry and no leading icons.
            case 3: {
                lm0 composer = (lm0) obj;
                int changed = (Integer) obj2;

                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    l81 paddedModifier = iu2.B(baseModifier, 16.0F, 12.0F);
                    rq columnPolicy = pq.a(new rf(8.0F, true, new nf((byte) 1)), l4.r, composer, 6);
                    int columnHash = Long.hashCode(composer.U);
                    il1 columnLocals = composer.l();
                    l81 columnModifier = f3.P(composer, paddedModifier);
                    ht.c.getClass();
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    qs setMeasurePolicy = l4.E;
                    d62.q(setMeasurePolicy, composer, columnPolicy);
                    qs setLocalMap = l4.D;
                    d62.q(setLocalMap, composer, columnLocals);
                    Integer columnHashValue = columnHash;
                    qs setCompositeKey = l4.F;
                    d62.q(setCompositeKey, composer, columnHashValue);
                    d62.o(composer);
                    qs setModifier = l4.C;
                    d62.q(setModifier, composer, columnModifier);

                    of0 companionModifier = e42.a;
                    gv1 headerPolicy = fv1.a(iu2.g, l4.p, composer, 54);
                    int headerHash = Long.hashCode(composer.U);
                    il1 headerLocals = composer.l();
                    l81 headerModifier = f3.P(composer, companionModifier);
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(setMeasurePolicy, composer, headerPolicy);
                    d62.q(setLocalMap, composer, headerLocals);
                    w4.r(headerHash, composer, setCompositeKey, composer);
                    d62.q(setModifier, composer, headerModifier);
                    jh2.b("Display Engine", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((q61) composer.j(t61.a)).b.j, composer, 6, 0, 131070);

                    // Shows the current backend's own label, without the " (Default)" suffix that
                    // its chip may carry.
                    CoroutineUtils.text(state.backend.getLabel(), null, null, 0L, 0L, null, composer, 0, 62);

                    composer.p(true);

                    gv1 chipRowPolicy = fv1.a(new rf(8.0F, true, new nf((byte) 1)), l4.o, composer, 6);
                    int chipRowHash = Long.hashCode(composer.U);
                    il1 chipRowLocals = composer.l();
                    l81 chipRowModifier = f3.P(composer, companionModifier);
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(setMeasurePolicy, composer, chipRowPolicy);
                    d62.q(setLocalMap, composer, chipRowLocals);
                    w4.r(chipRowHash, composer, setCompositeKey, composer);
                    d62.q(setModifier, composer, chipRowModifier);

                    composer.a0(-1665507792);
                    for (DesktopBackend backend : (Iterable<DesktopBackend>) DesktopBackend.getEntries()) {
                        // Only NATIVE_X11 is marked as the default, and only in its chip label.
                        String label = backend == DesktopBackend.NATIVE_X11 ? backend.getLabel() + " (Default)" : backend.getLabel();

                        // Selection compares state.backend to each entry by reference; the check
                        // below uses the backend's ordinal.
                        boolean selected = state.backend == backend;
                        boolean invalid = composer.f(onChange) | composer.d(backend.ordinal());
                        Object onClick = composer.P();
                        if (invalid || onClick == emptyMarker) {
                            // Built with tag 25 for backends, while touch modes use 23 and
                            // environments use 24, each with the matching option value.
                            onClick = new OptionCallback(onChange, backend, (byte) 25);
                            composer.j0(onClick);
                        }
                        bp.b(selected, (bl0) onClick, p3.H(-118057974, new LabelLambda(label, (byte) 4), composer), new qx0(1.0F, true), false,
                                null, null, null, null, null, null, null, null, composer, 384, 16368);
                    }
                    // Closes the a0 group, the chip row and the column, in that order.
                    composer.p(false);
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.V();
                }

                return unit;
            }
            // Reads the setters up front and lays out one row per group of entries, as case 1
            // does, and adds a marker icon on installed entries.
            case 4: {
                qs setModifier = l4.C;
                qs setCompositeKey = l4.F;
                qs setLocalMap = l4.D;
                qs setMeasurePolicy = l4.E;
                lm0 composer = (lm0) obj;
                int changed = (Integer) obj2;

                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    l81 paddedModifier = iu2.B(baseModifier, 16.0F, 12.0F);
                    rq columnPolicy = pq.a(new rf(8.0F, true, new nf((byte) 1)), l4.r, composer, 6);
                    int columnHash = Long.hashCode(composer.U);
                    il1 columnLocals = composer.l();
                    l81 columnModifier = f3.P(composer, paddedModifier);
                    ht.c.getClass();
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(setMeasurePolicy, composer, columnPolicy);
                    d62.q(setLocalMap, composer, columnLocals);
                    w4.r(columnHash, composer, setCompositeKey, composer);
                    d62.q(setModifier, composer, columnModifier);

                    of0 companionModifier = e42.a;
                    gv1 headerPolicy = fv1.a(iu2.g, l4.p, composer, 54);
                    int headerHash = Long.hashCode(composer.U);
                    il1 headerLocals = composer.l();
                    l81 headerModifier = f3.P(composer, companionModifier);
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(setMeasurePolicy, composer, headerPolicy);
                    d62.q(setLocalMap, composer, headerLocals);
                    w4.r(headerHash, composer, setCompositeKey, composer);
                    d62.q(setModifier, composer, headerModifier);
                    jh2.b("Desktop Environment", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((q61) composer.j(t61.a)).b.j, composer, 6, 0, 131070);
                    // The current environment is read once and used for the header text, each
                    // chip's selected flag and the short description, so all three use the same
                    // value within one call.
                    DesktopEnvironment currentEnvironment = state.desktopEnvironment;
                    CoroutineUtils.text(currentEnvironment.getLabel(), null, null, 0L, 0L, null, composer, 0, 62);
                    composer.p(true);

                    composer.a0(-1182634700);
                    // Same grouping call as the presets, applied to the DesktopEnvironment
                    // entries.
                    ArrayList chunkedEnvironments = vp.c0(2, DesktopEnvironment.getEntries());
                    int size = chunkedEnvironments.size();
                    int index = 0;
                    while (index < size) {
                        Object chunk = chunkedEnvironments.get(index);
                        index++;
                        Iterable environmentRow = (List) chunk;

                        of0 rowBaseModifier = e42.a;
                        gv1 rowPolicy = fv1.a(new rf(8.0F, true, new nf((byte) 1)), l4.o, composer, 6);
                        int rowHash = Long.hashCode(composer.U);
                        il1 rowLocals = composer.l();
                        l81 rowModifier = f3.P(composer, rowBaseModifier);
                        ht.c.getClass();
                        composer.d0();
                        if (composer.T) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        d62.q(setMeasurePolicy, composer, rowPolicy);
                        d62.q(setLocalMap, composer, rowLocals);
                        w4.r(rowHash, composer, setCompositeKey, composer);
                        d62.q(setModifier, composer, rowModifier);

                        composer.a0(187918500);
                        for (DesktopEnvironment environment : (Iterable<DesktopEnvironment>) environmentRow) {
                            // Membership in installedEnvironments decides only the icon. A chip
                            // can be selected without being installed, in which case it is
                            // highlighted with no icon.
                            boolean installed = state.installedEnvironments.contains(environment);
                            boolean selected = currentEnvironment == environment;
                            // installed environments get a leading icon on their chip
                            ds leadingIcon = installed ? ProfileUtils.C : null;
                            qx0 weight = new qx0(1.0F, true);
                            boolean invalid = composer.f(onChange) | composer.d(environment.ordinal());
                            Object onClick = composer.P();
                            if (invalid || onClick == emptyMarker) {
                                // Built with tag 24, which pairs the handler with the
                                // DesktopEnvironment value.
                                onClick = new OptionCallback(onChange, environment, (byte) 24);
                                composer.j0(onClick);
                            }
                            // The chip text comes from p3.H around LambdaWrapper(environment, 20),
                            // the same wrapper class that case 0 uses with tag 19 for its selected
                            // icon.
                            bp.b(selected, (bl0) onClick, p3.H(2102919754, new LambdaWrapper(environment, (byte) 20), composer), weight, false, leadingIcon, null, null,
                                    null, null, null, null, null, composer, 384, 16336);
                        }
                        composer.p(false);
                        composer.p(true);
                    }
                    // Closes the group opened before the row loop; the column stays open for the
                    // short description.
                    composer.p(false);

                    // The short description of the current environment, styled like the preset
                    // description in case 1.
                    String shortDesc = currentEnvironment.getShortDesc();
                    lb0 themeLocal = t61.a;
                    ai2 descriptionStyle = ((q61) composer.j(themeLocal)).b.l;
                    jh2.b(shortDesc, null, ((q61) composer.j(themeLocal)).a.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle,
                            composer, 0, 0, 131066);

                    // Closes the outer column.
                    composer.p(true);
                } else {
                    composer.V();
                }

                return unit;
            }
            // Catches pageId 5 and above as well as negative values. It uses the same column,
            // header and chip-row shape as case 0.
            default: {
                lm0 composer = (lm0) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    l81 paddedModifier = iu2.B(baseModifier, 16.0F, 12.0F);
                    rq columnPolicy = pq.a(new rf(8.0F, true, new nf((byte) 1)), l4.r, composer, 6);
                    int columnHash = Long.hashCode(composer.U);
                    il1 columnLocals = composer.l();
                    l81 columnModifier = f3.P(composer, paddedModifier);
                    ht.c.getClass();
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    qs setMeasurePolicy = l4.E;
                    d62.q(setMeasurePolicy, composer, columnPolicy);
                    qs setLocalMap = l4.D;
                    d62.q(setLocalMap, composer, columnLocals);
                    Integer columnHashValue = columnHash;
                    qs setCompositeKey = l4.F;
                    d62.q(setCompositeKey, composer, columnHashValue);
                    d62.o(composer);
                    qs setModifier = l4.C;
                    d62.q(setModifier, composer, columnModifier);

                    of0 companionModifier = e42.a;
                    gv1 headerPolicy = fv1.a(iu2.g, l4.p, composer, 54);
                    int headerHash = Long.hashCode(composer.U);
                    il1 headerLocals = composer.l();
                    l81 headerModifier = f3.P(composer, companionModifier);
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(setMeasurePolicy, composer, headerPolicy);
                    d62.q(setLocalMap, composer, headerLocals);
                    w4.r(headerHash, composer, setCompositeKey, composer);
                    d62.q(setModifier, composer, headerModifier);
                    jh2.b("UI Size / Display Scale", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((q61) composer.j(t61.a)).b.j, composer, 6, 0, 131070);

                    int scalePercent = state.uiScalePercent;
                    // Only exactly 100 reads "Native"; any other value reads "Larger UI", so 125
                    // renders "125% (Larger UI)".
                    String scaleLabel = scalePercent == 100 ? "Native" : "Larger UI";
                    CoroutineUtils.text(scalePercent + "% (" + scaleLabel + ")", null, null, 0L, 0L, null, composer, 0, 62);
                    composer.p(true);

                    gv1 chipRowPolicy = fv1.a(new rf(8.0F, true, new nf((byte) 1)), l4.o, composer, 6);
                    int chipRowHash = Long.hashCode(composer.U);
                    il1 chipRowLocals = composer.l();
                    l81 chipRowModifier = f3.P(composer, companionModifier);
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(setMeasurePolicy, composer, chipRowPolicy);
                    d62.q(setLocalMap, composer, chipRowLocals);
                    w4.r(chipRowHash, composer, setCompositeKey, composer);
                    d62.q(setModifier, composer, chipRowModifier);
                    composer.a0(-920230571);

                    // Iterates SCALE_PERCENTS through a raw Iterator and unboxes each element with
                    // Number.intValue; a null element would throw NullPointerException.
                    Iterator scaleIterator = DesktopResolution.SCALE_PERCENTS.iterator();
                    while (scaleIterator.hasNext()) {
                        int percent = ((Number) scaleIterator.next()).intValue();

                        // A chip is selected only on an exact match. If state.uiScalePercent is
                        // not in SCALE_PERCENTS, no chip is selected, though the header still
                        // shows the value.
                        boolean selected = state.uiScalePercent == percent;
                        // The percent itself, not an ordinal, is the second input of the check.
                        boolean invalid = composer.f(onChange) | composer.d(percent);
                        Object onClick = composer.P();
                        if (invalid || onClick == emptyMarker) {
                            // ScaleSelectLambda(onChange, percent, 0) is rebuilt only when the
                            // check or the emptyMarker test requires it.
                            onClick = new ScaleSelectLambda(onChange, percent, (byte) 0);
                            composer.j0(onClick);
                        }

                        // The chip text comes from ScaleLabelLambda(percent, 0), and no leading
                        // icon is passed.
                        bp.b(selected, (bl0) onClick, p3.H(321942901, new ScaleLabelLambda(percent, (byte) 0), composer), new qx0(1.0F, true),
                                false, null, null, null, null, null, null, null, null, composer, 384, 16368);
                    }
                    // Closes the a0 group, the chip row and the outer column, in that order.
                    composer.p(false);
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.V();
                }

                return unit;
            }
        }
    }
}
