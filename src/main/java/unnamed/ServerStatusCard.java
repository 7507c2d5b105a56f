/*
 * Draws one server card for a container: a full-width row with the container's name and config
 * text beside a status label, then a block built from address, container and index, then one or
 * two buttons. c receives a scope, a composer and a changed bitmask. It either emits the whole
 * card or, when the composer reports it can skip, only calls composer.V(). Every node is opened
 * with d0, created with k or reused with m0 depending on composer.T, configured through d62.q in a
 * fixed order, and closed with p(true).
 */
package unnamed;

public final class ServerStatusCard implements rl0 {
    /**
     * Chooses the button layout: true puts both buttons in one row, false shows only the primary
     * button.
     */
    public final boolean expanded;
    public final bl0 onPrimaryClick;
    public final boolean running;
    public final ContainerInstance container;
    public final String config;
    public final long address;
    public final int index;
    public final bl0 onSecondaryClick;

    public ServerStatusCard(boolean expanded, bl0 onPrimaryClick, boolean running, ContainerInstance container, String config, long address, int index, bl0 onSecondaryClick) {
        this.expanded = expanded;
        this.onPrimaryClick = onPrimaryClick;
        this.running = running;
        this.container = container;
        this.config = config;
        this.address = address;
        this.index = index;
        this.onSecondaryClick = onSecondaryClick;
    }

    @Override
    public final Object c(Object o, Object o1, Object o2) {
        sq scope = (sq) o;
        lm0 composer = (lm0) o1;
        int changed = (Integer) o2;
        scope.getClass();
        // The second argument is false only when changed masked with 0x11 equals 16. For example,
        // changed 16 gives 16 and false, while changed 17 gives 17 and true; the low bit is passed
        // on its own.
        if (composer.S(changed & 1, (changed & 0x11) != 16)) {
            of0 fillWidth = e42.a;
            tr1 rowArrangement = iu2.g;
            aj verticalAlignment = l4.o;
            gv1 rowPolicy = fv1.a(rowArrangement, verticalAlignment, composer, 54);
            int rowKey = Long.hashCode(composer.U);
            il1 rowLocals = composer.l();
            l81 rowModifier = f3.P(composer, fillWidth);
            ht.c.getClass();
            composer.d0();
            boolean inserting = composer.T;
            t90 nodeFactory = zw0.W;
            // A node being inserted for the first time is created from nodeFactory; otherwise m0
            // reuses the existing node. The d62.q calls below then set the policy, locals, key and
            // modifier in that order.
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            qs setMeasurePolicy = l4.E;
            d62.q(setMeasurePolicy, composer, rowPolicy);
            qs setLocals = l4.D;
            d62.q(setLocals, composer, rowLocals);
            Integer rowKeyValue = rowKey;
            qs setCompositeKey = l4.F;
            d62.q(setCompositeKey, composer, rowKeyValue);
            d62.o(composer);
            qs setModifier = l4.C;
            d62.q(setModifier, composer, rowModifier);
            iv1 rowScope = iv1.a;
            i81 baseModifier = i81.a;
            // The text column takes weight 1 with fill, so it absorbs the width left over after
            // the status label.
            l81 weightModifier = rowScope.a(baseModifier, 1.0f, true);
            rq columnPolicy = pq.a(new rf(4.0f, true, new nf((byte) 1)), l4.r, composer, 6);
            int columnKey = Long.hashCode(composer.U);
            il1 columnLocals = composer.l();
            l81 columnModifier = f3.P(composer, weightModifier);
            composer.d0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            d62.q(setMeasurePolicy, composer, columnPolicy);
            d62.q(setLocals, composer, columnLocals);
            w4.r(columnKey, composer, setCompositeKey, composer);
            d62.q(setModifier, composer, columnModifier);
            ContainerInstance container = this.container;
            String name = container.b;
            lb0 localTheme = t61.a;
            jh2.b(name, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((q61) composer.j(localTheme)).b.f, composer, 0, 24960, 110590);
            ai2 configStyle = fl2.a;
            long configColor = ((q61) composer.j(localTheme)).a.s;
            jh2.b(this.config, null, configColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, configStyle, composer, 0, 12607872, 110586);
            // Closes the text column; the next p(true) closes the outer row, so the block and
            // buttons that follow are emitted outside it.
            composer.p(true);
            a62.d(composer, e42.n(baseModifier, 8.0f));
            t21 status;
            String statusLabel;
            // A stopped server is labelled Ready while its status is t21.Stopped, so here the
            // label text and the enum name differ.
            if (this.running) {
                status = t21.Running;
                statusLabel = "Running";
            } else {
                status = t21.Stopped;
                statusLabel = "Ready";
            }
            rn0.c(statusLabel, status, null, null, composer, 0, 12);
            composer.p(true);
            i3.m(null, new rf(8.0f, true, new nf((byte) 1)), new rf(8.0f, true, new nf((byte) 1)), null, 0, 0, p3.H(-1584009356, new b10(this.address, container, this.index), composer), composer, 1573296, 57);
            boolean expanded = this.expanded;
            bl0 onPrimaryClick = this.onPrimaryClick;
            // Each branch opens a group with its own a0 key and closes it with p(false), keeping
            // the two layouts apart. The wide branch also opens a node, which needs its own
            // p(true) before that.
            if (expanded) {
                // wide layout: both buttons side by side
                composer.a0(-1249816324);
                l81 buttonRowModifier = e42.o(baseModifier, 640.0f, 1).c(fillWidth);
                gv1 buttonRowPolicy = fv1.a(new rf(8.0f, true, new nf((byte) 1)), verticalAlignment, composer, 6);
                int buttonRowKey = Long.hashCode(composer.U);
                il1 buttonRowLocals = composer.l();
                l81 buttonRowNodeModifier = f3.P(composer, buttonRowModifier);
                composer.d0();
                if (composer.T) {
                    composer.k(nodeFactory);
                } else {
                    composer.m0();
                }
                d62.q(setMeasurePolicy, composer, buttonRowPolicy);
                d62.q(setLocals, composer, buttonRowLocals);
                w4.r(buttonRowKey, composer, setCompositeKey, composer);
                d62.q(setModifier, composer, buttonRowNodeModifier);
                // Both buttons get weight 1 with fill, so they split the row evenly; the row
                // itself goes through e42.o with 640 and fillWidth.
                i3.a(onPrimaryClick, t4.C(rowScope.a(baseModifier, 1.0f, true)), false, null, null, null, null, new ki1(12.0f, 12.0f, 12.0f, 12.0f), iu2.x, composer, 817889280, 380);
                l81 secondaryModifier = t4.C(rowScope.a(baseModifier, 1.0f, true));
                ki1 secondaryPadding = new ki1(12.0f, 12.0f, 12.0f, 12.0f);
                ds secondaryContent = iu2.y;
                i3.l(this.onSecondaryClick, secondaryModifier, false, null, null, null, secondaryPadding, secondaryContent, composer, 817889280, 380);
                composer.p(true);
                composer.p(false);
            } else {
                composer.a0(-1248042411);
                // The narrow layout never uses onSecondaryClick and passes the single button
                // through e42.o with 320 instead.
                i3.a(onPrimaryClick, t4.C(e42.o(baseModifier, 320.0f, 1).c(fillWidth)), false, null, null, null, null, new ki1(12.0f, 12.0f, 12.0f, 12.0f), iu2.z, composer, 817889280, 380);
                composer.p(false);
            }
        } else {
            composer.V();
        }
        return jm2.a;
    }
}
