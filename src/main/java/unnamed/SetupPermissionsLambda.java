/*
 * A single function object whose behaviour depends on kind, which is fixed by the constructor
 * used. Kind 0 records a new text position on a SessionState. When enabled, it also refreshes the
 * selection and cursor flags, applies a border, and forwards the selection geometry to the current
 * renderer. Kind 1 adds settings rows to a ScreenBuilder: one for device storage and, when
 * enabled, one for background notifications. The notifications row uses a vector icon that is
 * built once and cached. The six fields are untyped slots that each branch casts back to the types
 * its constructor stored, and both branches return jm2.a.
 */
package unnamed;

import java.util.ArrayList;

public final class SetupPermissionsLambda implements UnaryFunction {
    /**
     * 0 is set by the SessionState constructor and 1 by the InstallContext constructor; any value
     * other than 0 takes the default branch in invoke.
     */
    public final byte kind;
    /**
     * Together with the four callback slots, this field holds whatever its constructor received,
     * so reading it with the wrong kind's cast fails with ClassCastException.
     */
    public final Object target;
    public final boolean enabled;
    public final Object callbackA;
    public final Object callbackB;
    public final Object callbackC;
    public final Object callbackD;

    /**
     * Kind 1 stores installContext, actionCallback, selectedItem, statusSource and selectedItem2
     * in target, callbackA, callbackB, callbackC and callbackD, which is the order the default
     * branch casts them back in.
     */
    public SetupPermissionsLambda(InstallContext installContext, ActionCallback actionCallback, boolean z, SelectedItem selectedItem, StatusSource statusSource, SelectedItem selectedItem2) {
        this.kind = (byte) 1;
        this.target = installContext;
        this.callbackA = actionCallback;
        this.enabled = z;
        this.callbackB = selectedItem;
        this.callbackC = statusSource;
        this.callbackD = selectedItem2;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        jm2 unit = jm2.a;
        Object obj2 = this.callbackD;
        Object obj3 = this.callbackC;
        Object obj4 = this.callbackB;
        boolean z = this.enabled;
        Object obj5 = this.callbackA;
        Object obj6 = this.target;
        switch (b) {
            case 0: {
                SessionState sessionState = (SessionState) obj6;
                ParcelableMutableState parcelableMutableState = sessionState.o;
                ClassCastHolder classCastHolder = (ClassCastHolder) obj5;
                SelectionHandler selectionHandler = (SelectionHandler) obj4;
                EditorValue editorValue = (EditorValue) obj3;
                OffsetMapper offsetMapper = (OffsetMapper) obj2;
                // The incoming argument becomes the new start position on the session, and it is
                // mirrored into the selection state's b when one exists, so both stay in step.
                TextPosition start = sessionState.h = (TextPosition) obj;
                SelectionState d = sessionState.d();
                if (d != null) {
                    d.b = start;
                }
                // Everything below changes UI state only when enabled is true; when it is false,
                // only the position update above takes effect.
                if (z) {
                    // In Selection mode, s() runs only when both the session's l flag and the
                    // holder's a() are true, and m() runs otherwise. The m and n flags are then
                    // recomputed with CursorUtils.q for true and false respectively.
                    if (sessionState.a() == SelectionMode.Selection) {
                        if (((Boolean) sessionState.l.getValue()).booleanValue() && ((DefaultClassCastHolder) classCastHolder).a()) {
                            selectionHandler.s();
                        } else {
                            selectionHandler.m();
                        }
                        sessionState.m.setValue(Boolean.valueOf(CursorUtils.q(selectionHandler, true)));
                        sessionState.n.setValue(Boolean.valueOf(CursorUtils.q(selectionHandler, false)));
                        // The shared state o receives a value derived from editorValue.b here, but
                        // in Cursor mode it holds a cursor flag instead, so its meaning depends on
                        // the current mode.
                        parcelableMutableState.setValue(ValueUtils.c(editorValue.b));
                    } else if (sessionState.a() == SelectionMode.Cursor) {
                        parcelableMutableState.setValue(Boolean.valueOf(CursorUtils.q(selectionHandler, true)));
                    }
                    // The border is applied in every mode, including modes other than Selection
                    // and Cursor, once enabled is true.
                    ComposeWidgets.applyBorder(sessionState, editorValue, offsetMapper);
                    SelectionState d2 = sessionState.d();
                    if (d2 != null) {
                        Renderer renderer = sessionState.e;
                        // Geometry is forwarded only if a renderer exists, b() is true, the start
                        // position is set and passes G(), and an end position c is also set. Any
                        // missing piece skips the whole step silently.
                        if (renderer != null && sessionState.b()) {
                            TextPosition textPosition = d2.b;
                            if (textPosition != null && textPosition.G()) {
                                TextPosition textPosition2 = d2.c;
                                if (textPosition2 != null) {
                                    SelectionAnchor selectionAnchor = d2.a;
                                    CoordinatesCallback coordinatesCallback = new CoordinatesCallback(textPosition, (byte) 6);
                                    FloatRect anchorRect = Geometry.w(textPosition);
                                    FloatRect selectionRect = textPosition.T(textPosition2, false);
                                    // Forwarding happens only when the renderer registered in
                                    // renderer.a.b is this same renderer, so a renderer that has
                                    // been replaced receives nothing.
                                    if (PrefKey.equalsNullSafe((Renderer) renderer.a.b.get(), renderer)) {
                                        renderer.b.d(editorValue, offsetMapper, selectionAnchor, coordinatesCallback, anchorRect, selectionRect);
                                    }
                                }
                            }
                        }
                    }
                }
                return unit;
            }
            default: {
                InstallContext installContext = (InstallContext) obj6;
                ActionCallback actionCallback = (ActionCallback) obj5;
                SelectedItem selectedItem = (SelectedItem) obj4;
                StatusSource statusSource = (StatusSource) obj3;
                ValueState selectedItem2 = (SelectedItem) obj2;
                ScreenBuilder section = (ScreenBuilder) obj;
                // Calling getClass fails immediately with NullPointerException if no builder was
                // passed.
                section.getClass();
                // The description is built by passing installContext.b between the two fixed
                // phrases to ScriptFormatter.j.
                String description = ScriptFormatter.j("Allow ", installContext.b, " to read and write host files in /sdcard");
                IconPainter device = KeyIcons.device();
                PermissionToggle permissionToggle = new PermissionToggle(actionCallback, selectedItem, (byte) 2);
                ComposableBlock permissionEntry = new ComposableBlock(-54334244, true, permissionToggle);
                // The action callback is attached only while selectedItem reads false; once it
                // reads true, null is passed in its place.
                boolean z2 = !((Boolean) selectedItem.getValue()).booleanValue();
                ContentHolder contentHolder = null;
                ScreenBuilder.b(section, "Device Storage (/sdcard)", description, 0, device, permissionEntry, null, null, false, z2 ? actionCallback : null, 458);
                // Without enabled, only the storage row is added.
                if (!z) {
                    return unit;
                }
                // Builds the notifications icon once and caches it
                IconPainter iconPainter = MathUtils.c;
                // MathUtils.c is static, so the cached painter is shared by every instance of this
                // class.
                if (iconPainter == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Notifications", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    e72 solidColor = new e72(-72057594037927936L);
                    l2 pathBuilder = ScriptFormatter.d(12.0f, 22.0f);
                    pathBuilder.o(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.s(-4.0f);
                    pathBuilder.o(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.l();
                    pathBuilder.w(18.0f, 16.0f);
                    pathBuilder.M(-5.0f);
                    pathBuilder.o(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f);
                    pathBuilder.u(13.5f, 4.0f);
                    pathBuilder.o(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f);
                    pathBuilder.B(-1.5f, 0.67f, -1.5f, 1.5f);
                    pathBuilder.M(0.68f);
                    pathBuilder.n(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f);
                    pathBuilder.M(5.0f);
                    pathBuilder.v(-1.29f, 1.29f);
                    pathBuilder.o(-0.63f, 0.63f, -0.19f, 1.71f, 0.7f, 1.71f);
                    pathBuilder.s(13.17f);
                    pathBuilder.o(0.89f, 0.0f, 1.34f, -1.08f, 0.71f, -1.71f);
                    pathBuilder.u(18.0f, 16.0f);
                    pathBuilder.l();
                    // The finished path list is added with a solid colour, and builder.b()
                    // produces the painter that is then cached.
                    ImageVectorBuilder.a(builder, (ArrayList) pathBuilder.f, solidColor);
                    iconPainter = builder.b();
                    MathUtils.c = iconPainter;
                }
                NotificationToggle notificationToggle = new NotificationToggle(statusSource, selectedItem2, (byte) 21);
                // As with the storage row, an action holder is created only while selectedItem2
                // reads false; otherwise contentHolder, which is still null, is passed.
                ScreenBuilder.b(section, "Background Notifications", "Show active terminal and server status in your notification shade", 0, iconPainter, new ComposableBlock(1799195553, true, notificationToggle), null, null, false, !((Boolean) selectedItem2.getValue()).booleanValue() ? new ContentHolder(statusSource, (byte) 4) : contentHolder, 458);
                return unit;
            }
        }
    }

    /**
     * Kind 0 stores sessionState, classCastHolder, selectionHandler, editorValue and offsetMapper
     * in target, callbackA, callbackB, callbackC and callbackD, with z in enabled.
     */
    public SetupPermissionsLambda(SessionState sessionState, boolean z, ClassCastHolder classCastHolder, SelectionHandler selectionHandler, EditorValue editorValue, OffsetMapper offsetMapper) {
        this.kind = (byte) 0;
        this.target = sessionState;
        this.enabled = z;
        this.callbackA = classCastHolder;
        this.callbackB = selectionHandler;
        this.callbackC = editorValue;
        this.callbackD = offsetMapper;
    }
}
