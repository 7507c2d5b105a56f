/*
 * Fills a settings list with four rows: an automatic-check switch, a pre-release row with an
 * indicator, a What's New switch, and a plain row that opens the review. Callbacks, flags, texts
 * and theme are captured at construction, and invoke reads them each time the list is built. The
 * notifications icon is built from vector path commands the first time and then reused through
 * CommonBase.
 */
package unnamed;

import java.util.ArrayList;

public final class UpdateSettingsContent implements Converter {
    public final boolean $autoCheckEnabled;
    public final Converter $autoCheckOn;
    public final String $autoCheckSummary;
    public final boolean $preReleaseEnabled;
    public final ActionCallback $preReleaseOn;
    public final String $preReleaseSummary;
    public final ActionCallback $reviewClick;
    public final boolean $showWhatsNew;
    public final ThemeColors $theme;
    public final String $title;
    public final Converter $whatsNewOn;

    public UpdateSettingsContent(String title, boolean autoCheckEnabled, boolean preReleaseEnabled, String autoCheckSummary, String preReleaseSummary, ActionCallback preReleaseOn, ActionCallback reviewClick, Converter autoCheckOn, ThemeColors theme, boolean showWhatsNew, Converter whatsNewOn) {
        this.$title = title;
        this.$autoCheckEnabled = autoCheckEnabled;
        this.$preReleaseEnabled = preReleaseEnabled;
        this.$autoCheckSummary = autoCheckSummary;
        this.$preReleaseSummary = preReleaseSummary;
        this.$preReleaseOn = preReleaseOn;
        this.$reviewClick = reviewClick;
        this.$autoCheckOn = autoCheckOn;
        this.$theme = theme;
        this.$showWhatsNew = showWhatsNew;
        this.$whatsNewOn = whatsNewOn;
    }

    @Override
    public final Object invoke(Object receiver) {
        SettingsListScope scope = (SettingsListScope) receiver;
        scope.getClass();
        // The first row's subtitle depends only on $autoCheckEnabled; it switches between the two
        // fixed texts.
        String autoCheckStatus = "Automatic release checks disabled";
        if (this.$autoCheckEnabled) {
            autoCheckStatus = "Automatic startup & background release checks active";
        }
        // Lazily builds and caches the notifications icon
        IconPainter iconPainter = CommonBase.notificationsActiveIcon;
        if (iconPainter == null) {
            // Defines a 24 by 24 vector with a single solid fill. Its outline is made of four
            // closed subpaths, each started by moveTo and ended by close.
            ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.NotificationsActive", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            FillColor color = new FillColor(-72057594037927936L);
            PathCommands path = new PathCommands((byte) 22);
            path.moveTo(18.0f, 16.0f);
            path.verticalLineToRelative(-5.0f);
            path.curveToRelative(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f);
            path.lineTo(13.5f, 4.0f);
            path.curveToRelative(0.0f, -0.83f, -0.68f, -1.5f, -1.51f, -1.5f);
            path.reflectiveCurveTo(10.5f, 3.17f, 10.5f, 4.0f);
            path.verticalLineToRelative(0.68f);
            path.curveTo(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f);
            path.verticalLineToRelative(5.0f);
            path.lineToRelative(-1.3f, 1.29f);
            path.curveToRelative(-0.63f, 0.63f, -0.19f, 1.71f, 0.7f, 1.71f);
            path.horizontalLineToRelative(13.17f);
            path.curveToRelative(0.89f, 0.0f, 1.34f, -1.08f, 0.71f, -1.71f);
            path.lineTo(18.0f, 16.0f);
            path.close();
            path.moveTo(11.99f, 22.0f);
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
            path.horizontalLineToRelative(-4.0f);
            path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
            path.close();
            path.moveTo(6.77f, 4.73f);
            path.curveToRelative(0.42f, -0.38f, 0.43f, -1.03f, 0.03f, -1.43f);
            path.curveToRelative(-0.38f, -0.38f, -1.0f, -0.39f, -1.39f, -0.02f);
            path.curveTo(3.7f, 4.84f, 2.52f, 6.96f, 2.14f, 9.34f);
            path.curveToRelative(-0.09f, 0.61f, 0.38f, 1.16f, 1.0f, 1.16f);
            path.curveToRelative(0.48f, 0.0f, 0.9f, -0.35f, 0.98f, -0.83f);
            path.curveToRelative(0.3f, -1.94f, 1.26f, -3.67f, 2.65f, -4.94f);
            path.close();
            path.moveTo(18.6f, 3.28f);
            path.curveToRelative(-0.4f, -0.37f, -1.02f, -0.36f, -1.4f, 0.02f);
            path.curveToRelative(-0.4f, 0.4f, -0.38f, 1.04f, 0.03f, 1.42f);
            path.curveToRelative(1.38f, 1.27f, 2.35f, 3.0f, 2.65f, 4.94f);
            path.curveToRelative(0.07f, 0.48f, 0.49f, 0.83f, 0.98f, 0.83f);
            path.curveToRelative(0.61f, 0.0f, 1.09f, -0.55f, 0.99f, -1.16f);
            path.curveToRelative(-0.38f, -2.37f, -1.55f, -4.48f, -3.25f, -6.05f);
            path.close();
            // Adds the path nodes as one filled path. The built result is stored in the static
            // field, so later invocations skip this block.
            ImageVectorBuilder.addPath(imageVectorBuilder, (ArrayList) path.nodes, color);
            iconPainter = imageVectorBuilder.build();
            CommonBase.notificationsActiveIcon = iconPainter;
        }
        // Both the trailing SwitchContent and the row's ToggleAction get the same $autoCheckOn
        // callback and $autoCheckEnabled value, so the switch and a tap on the row act on the same
        // flag.
        SettingsListScope.addItem(scope, this.$title, autoCheckStatus, 0, iconPainter, new TextStyle2(-828448276, true, new SwitchContent((byte) 0, this.$autoCheckOn, this.$autoCheckEnabled)), null, null, false, new ToggleAction((byte) 0, this.$autoCheckOn, this.$autoCheckEnabled), 458);
        // The title comes from $autoCheckSummary and the subtitle from $preReleaseSummary. The
        // trailing indicator shows $preReleaseEnabled using $theme. The flag argument is the
        // negation of $preReleaseEnabled, and a tap runs $preReleaseOn directly instead of a
        // ToggleAction.
        SettingsListScope.addItem(scope, this.$autoCheckSummary, this.$preReleaseSummary, 0, StringResources.getIcon(), new TextStyle2(1896398883, true, new IndicatorContent(this.$preReleaseEnabled, this.$theme, (byte) 1)), null, null, !this.$preReleaseEnabled, this.$preReleaseOn, 202);
        // Uses the same switch-plus-toggle pattern as the first row, with variant byte 1, bound to
        // $whatsNewOn and $showWhatsNew.
        SettingsListScope.addItem(scope, "Show What's New on Update", "Automatically display highlights after major app updates", 0, KeyIcons.getIcon(), new TextStyle2(-1223372335, true, new SwitchContent((byte) 1, this.$whatsNewOn, this.$showWhatsNew)), null, null, false, new ToggleAction((byte) 1, this.$whatsNewOn, this.$showWhatsNew), 458);
        // Uses the shared ComposeHelpers.trailingContent instead of a per-row trailing slot; a tap
        // runs $reviewClick.
        SettingsListScope.addItem(scope, "Review What's New", "v1.10.0", 0, WidgetUtil.getIcon(), ComposeHelpers.trailingContent, null, null, false, this.$reviewClick, 458);
        return UnitValue.INSTANCE;
    }
}
