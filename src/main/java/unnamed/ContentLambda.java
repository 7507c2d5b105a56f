/*
 * Builds the content for one list item at a given index: it reads the ActionSource at that
 * position and picks card colors by whether its id matches the current name. It then emits a card
 * with two click handlers and a border handler, followed by a second block driven by whether the
 * item is selected. Handlers are cached through the composer's P and j0 slots and rebuilt only
 * when their inputs change. The injected state holders and SessionManager are shared with every
 * callback created here, so all items read and write the same selected, pending and expanded
 * state.
 */
package unnamed;

import java.util.List;

public final class ContentLambda implements sl0 {

	public final List items;

	public final db1 nameState;

	public final ml0 modifierState;

	public final SessionManager settings;

	public final db1 selectedState;

	public final ServiceControl serviceControl;

	public final ml0 onAction;

	public final db1 expandedState;

	public final db1 pendingState;

	public ContentLambda(List list, db1 selectedItem, ml0 composeModifierState, SessionManager sessionManager, db1 selectedItem2, ServiceControl serviceControl, ml0 composeModifierState2, db1 selectedItem3, db1 selectedItem4) {
		this.items = list;
		this.nameState = selectedItem;
		this.modifierState = composeModifierState;
		this.settings = sessionManager;
		this.selectedState = selectedItem2;
		this.serviceControl = serviceControl;
		this.onAction = composeModifierState2;
		this.expandedState = selectedItem3;
		this.pendingState = selectedItem4;
	}

	@Override
	public final Object n(Object obj, Object obj2, Object obj3, Object obj4) {
		wx0 items = (wx0) obj;
		int index = ((Number) obj2).intValue();
		lm0 composer = (lm0) obj3;
		int flags = ((Number) obj4).intValue();
		// Each two-bit pair is filled in only if the caller left both bits clear: bits 2 or 4 come
		// from composer.f(items) and bits 16 or 32 from composer.d(index). Example: flags 0 with f
		// false and d true gives 2, then 34.
		int flag = flags;
		if ((flag & 6) == 0) {
			flag |= (composer.f(items)) ? 4 : 2;
		}
		if ((flag & 48) == 0) {
			flag |= (composer.d(index)) ? 32 : 16;
		}
		// 147 masks bits 1, 2, 16 and 128, so the second argument is false only when bits 2, 16
		// and 128 are set and bit 1 is clear; flag 146 gives false and flag 18 gives true. When S
		// returns false, V is called instead and nothing is built.
		if (composer.S(flag & 1, (flag & 147) != 146)) {
			// index is used directly against items, so it must be within the list's bounds or get
			// throws.
			ActionSource appData = (ActionSource) this.items.get(index);
			composer.a0(1029511666);
			// nameState must hold a String; a null value simply leaves the card inactive.
			boolean isActive = appData.id.equals((String) this.nameState.getValue());
			db1 appName = f3.y(appData.title, composer);
			db1 appDescription = f3.y(appData.subtitle, composer);
			long cardBackgroundColor;
			long cardTextColor;
			// Active cards take theme colors c and d, and other cards take G and s; each read sits
			// in its own a0 group that p(false) closes.
			if (isActive) {
				composer.a0(1029575897);
				cardBackgroundColor = ((q61) composer.j(t61.a)).a.c;
				composer.p(false);
				composer.a0(1029882487);
				cardTextColor = ((q61) composer.j(t61.a)).a.d;
				composer.p(false);
			} else {
				composer.a0(1029695061);
				cardBackgroundColor = ((q61) composer.j(t61.a)).a.G;
				composer.p(false);
				composer.a0(1030003449);
				cardTextColor = ((q61) composer.j(t61.a)).a.s;
				composer.p(false);
			}
			c71 measurePolicy = nk.c(l4.f, false);
			int hash = Long.hashCode(composer.U);
			il1 l = composer.l();
			i81 root = i81.a;
			l81 themeModifier = f3.P(composer, root);
			ht.c.getClass();
			// d0 opens a node whose properties are written by the d62.q calls below; T selects
			// between k(zw0.W) and m0 before those writes.
			composer.d0();
			if (composer.T) {
				composer.k(zw0.W);
			} else {
				composer.m0();
			}
			d62.q(l4.E, composer, measurePolicy);
			d62.q(l4.D, composer, l);
			d62.q(l4.F, composer, Integer.valueOf(hash));
			d62.o(composer);
			d62.q(l4.C, composer, themeModifier);
			bv1 cardPadding = cv1.a(8.0f);
			// cv1.a(8.0f) is built twice: once for x4.j on the root modifier and once as
			// cardPadding for t92.a.
			final l81 cardClipped = t4.C(x4.j(root, cv1.a(8.0f)));
			boolean hasData = composer.h(appData);
			Object onClickPlaceholder = composer.P();

			tr1 empty = ot.a;

			final db1 selectedItem = this.selectedState;
			// Cached-slot pattern: P returns the stored object, and a new one is stored with j0
			// only if h reports that appData changed or the slot still holds the sentinel ot.a.
			// The same check guards each handler below.
			if (hasData || onClickPlaceholder == empty) {
				onClickPlaceholder = new TaskLambda(appData, selectedItem, (byte) 4);
				composer.j0(onClickPlaceholder);
			}
			bl0 onTap = (bl0) onClickPlaceholder;
			// The checks are joined with | rather than ||, so f and both h calls run on every pass
			// regardless of earlier results.
			boolean onLongClick = composer.f(this.modifierState) | composer.h(appData);
			final ml0 state1 = this.modifierState;
			SessionManager sessionManager = this.settings;
			boolean hasData2 = onLongClick | composer.h(sessionManager);
			Object onLongClickPlaceholder = composer.P();
			if (hasData2 || onLongClickPlaceholder == empty) {
				onLongClickPlaceholder = new DeferredAction(state1, appData, sessionManager, this.serviceControl, (byte) 0);
				composer.j0(onLongClickPlaceholder);
			}
			l81 clickable = u61.x(cardClipped, onTap, (bl0) onLongClickPlaceholder);
			boolean hasData3 = composer.h(appData);
			Object delete = composer.P();
			if (hasData3 || delete == empty) {
				delete = new ItemStateLambda(appData, selectedItem, (byte) 6);
				composer.j0(delete);
			}
			ml0 deletestate = (ml0) delete;
			// getClass here only forces a NullPointerException if either value is null.
			clickable.getClass();
			deletestate.getClass();
			l81 withBorder = x92.b(clickable, Boolean.TRUE, new WrappedLambda(deletestate, (byte) 1));
			final ml0 state3 = this.onAction;
			SessionManager sessionManager2 = this.settings;
			t92.a(withBorder, cardPadding, cardBackgroundColor, cardTextColor, 0.0f, 0.0f, null, p3.H(1188774296, new ThemedTextContent(isActive, cardTextColor, state3, appData, sessionManager2, appName, appDescription), composer), composer, 12804096, 64);
			// Selection compares selectedState with the id, whereas isActive compares nameState.
			boolean isSelected = zt0.x((String) selectedItem.getValue(), appData.id);
			Object settingsInstance = composer.P();
			// This handler depends only on selectedState, so it is created once and never rebuilt.
			if (settingsInstance == empty) {
				settingsInstance = new StateLambda(selectedItem, (byte) 2);
				composer.j0(settingsInstance);
			}
			bl0 appLauncher = (bl0) settingsInstance;
			final db1 selectedItem2 = this.selectedState;
			final db1 selectedItem3 = this.pendingState;
			final ml0 onAction = this.onAction;
			final SessionManager settings = this.settings;
			final db1 expandedState = this.expandedState;
			i3.j(isSelected, appLauncher, null, null, null, null, 0L, 0.0f, p3.H(-674500830, new ItemContentLambda(appData, appDescription, onAction, settings, expandedState, selectedItem2, selectedItem3), composer), composer, 48);
			// p(true) and then p(false) close the node from d0 and the group from a0(1029511666);
			// these pairs must stay balanced if calls are added or removed.
			composer.p(true);
			composer.p(false);
		} else {
			composer.V();
		}
		return jm2.a;
	}
}
