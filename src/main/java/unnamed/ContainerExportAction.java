/*
 * A Converter with two modes over the same fields, whose types depend on which constructor set
 * mode. Mode 0 fills a card with rows for upgrading or patching the root filesystem, exporting a
 * backup, restoring an archive and, after an archive job, a result message, enabling rows
 * according to the installer and navigation states. Mode 1 takes a toggle event for a service
 * session, stores the new enabled value, attaches or detaches the session, starts a link task when
 * turned on and cancels the job when turned off. Both modes return UnitValue.INSTANCE.
 */
package unnamed;

import java.util.ArrayList;

public final class ContainerExportAction implements Converter {
    public final byte mode;
    public final Object context;
    public final boolean flag;
    public final Object label;
    public final Object callbackHolder;
    public final Object actionCallback;
    public final Object dialogState;
    public final Object viewState;
    public final Object archiveState;
    public final Object restoreState;

    /**
     * Mode 0 stores task in callbackHolder and task2 in actionCallback, and the export and restore
     * flags in archiveState and restoreState.
     */
    public ContainerExportAction(InstallerState installerState, boolean z, String str, Task task, NavigationState navigationState, ContainerInstance containerInstance, MutableFlag exportFlag, MutableFlag restoreFlag, Task task2) {
        this.mode = 0;
        this.context = installerState;
        this.flag = z;
        this.label = str;
        this.callbackHolder = task;
        this.dialogState = navigationState;
        this.viewState = containerInstance;
        this.archiveState = exportFlag;
        this.restoreState = restoreFlag;
        this.actionCallback = task2;
    }

    @Override
    public final Object convert(Object obj) {
        byte b = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        switch (b) {
            case 0: {
                InstallerState installerState = (InstallerState) this.context;
                String str = (String) this.label;
                Task task = (Task) this.callbackHolder;
                NavigationState navigationState = (NavigationState) this.dialogState;
                ContainerInstance containerInstance = (ContainerInstance) this.viewState;
                MutableFlag exportFlag = (MutableFlag) this.archiveState;
                MutableFlag restoreFlag = (MutableFlag) this.restoreState;
                Task task2 = (Task) this.actionCallback;
                CardScope card = (CardScope) obj;
                // While the installer is working, its status becomes the subtitle and the row flag
                // passed as !z is false.
                boolean z = installerState instanceof InstallerWorking;
                boolean z2 = this.flag;
                // flag picks the upgrade title; otherwise the row offers verify and patch, and the
                // subtitle is label followed by a fixed target string.
                String str2 = z2 ? "Upgrade RootFS" : "Verify & Patch RootFS";
                CardScope.addRow(card, str2, z ? ((InstallerWorking) installerState).status : str.concat(" -> v1.10.0 (b22)"), 0, StringResources.upgradeIcon(), new TextStyle2(-67092626, true, new UpdateBannerLambda(z, installerState, z2)), null, null, !z, task, 202);
                // An archive in progress shows its message as the export subtitle and sets the
                // flag of both the export and restore rows to false.
                boolean z3 = navigationState instanceof ArchiveProgress;
                String str3 = z3 ? ((ArchiveProgress) navigationState).message : "Save a portable archive of this container";
                IconPainter cloudUpload = IconCache.cloudUpload;
                if (cloudUpload == null) {
                    // Build the icon once and cache it.
                    IconBuilder builder = new IconBuilder("Rounded.CloudUpload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    SolidFill fill = new SolidFill(-72057594037927936L);
                    IconPathBuilder path = HashStrings.startPath(19.35f, 10.04f);
                    path.curveTo(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f);
                    path.curveTo(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f);
                    path.curveTo(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f);
                    path.curveToRel(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f);
                    path.horizontalToRel(13.0f);
                    path.curveToRel(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f);
                    path.curveToRel(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f);
                    path.close();
                    path.moveTo(14.0f, 13.0f);
                    path.verticalToRel(4.0f);
                    path.horizontalToRel(-4.0f);
                    path.verticalToRel(-4.0f);
                    path.horizontalTo(7.0f);
                    path.lineToRel(4.65f, -4.65f);
                    path.curveToRel(0.2f, -0.2f, 0.51f, -0.2f, 0.71f, 0.0f);
                    path.lineTo(17.0f, 13.0f);
                    path.horizontalToRel(-3.0f);
                    path.close();
                    IconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                    cloudUpload = builder.build();
                    IconCache.cloudUpload = cloudUpload;
                }
                // Clicking export hands containerInstance and exportFlag to a ClickAction in mode
                // 16.
                CardScope.addRow(card, "Export Backup (.tar.gz)", str3, 0, cloudUpload, new TextStyle2(1842592215, true, new ExportSubtitle(z3, navigationState)), null, null, !z3, new ClickAction(containerInstance, exportFlag, (byte) 16), 202);
                // Restore passes only restoreFlag to a StateToggle, so it changes that flag rather
                // than the container.
                CardScope.addRow(card, "Restore Archive", "Restore a .tar.gz snapshot into this container", 0, FlowUtils.restoreIcon(), ComposableLambdas.restoreTrailing, null, null, !z3, new StateToggle(restoreFlag, (byte) 2), 202);
                boolean z5 = navigationState instanceof ArchiveSuccess;
                // The result row appears only after success or error; its message comes from that
                // state, and its trailing content gets the error flag and task2.
                if (z5 || (navigationState instanceof ArchiveError)) {
                    boolean z4 = navigationState instanceof ArchiveError;
                    String str4 = z5 ? ((ArchiveSuccess) navigationState).message : z4 ? ((ArchiveError) navigationState).message : "";
                    CardScope.addRow(card, str4, null, 0, null, new TextStyle2(-563008717, true, new ProotSetupScreen(z4, task2, (byte) 4)), null, null, false, null, 990);
                    return unit;
                }
                return unit;
            }
            default: {
                ServiceSession session = (ServiceSession) this.context;
                SessionSettings settings = (SessionSettings) this.label;
                SessionController controller = (SessionController) this.callbackHolder;
                SessionEnvironment environment = (SessionEnvironment) this.actionCallback;
                SessionPrefs prefs = (SessionPrefs) this.dialogState;
                SessionJob job = (SessionJob) this.viewState;
                SessionScope scope = (SessionScope) this.archiveState;
                SessionStore store = (SessionStore) this.restoreState;
                ToggleEvent toggle = (ToggleEvent) obj;
                // Nothing happens when the toggle matches the current enabled value, so repeated
                // events with the same value are ignored.
                if (session.isEnabled() != toggle.isOn()) {
                    boolean b2 = toggle.isOn();
                    session.enabledState.setValue(Boolean.valueOf(b2));
                    // Attaching needs both the new enabled value and flag; example: toggle on with
                    // flag false sets enabled to true but still calls detachSession.
                    if (session.isEnabled() && this.flag) {
                        UiHelpers.attachSession(settings, session, controller, environment, prefs);
                    } else {
                        UiHelpers.detachSession(session);
                    }
                    if (toggle.isOn()) {
                        // When turned on, a LaunchTask for the current link is started in scope,
                        // but only if the session has a link.
                        SessionLink link = session.currentLink();
                        if (link != null) {
                            CoroutineLaunch.launch(scope, null, new LaunchTask(store, controller, session, link, prefs, null, (byte) 2), 3);
                        }
                    }
                    if (!toggle.isOn()) {
                        // Turning off cancels job after the session has been detached.
                        job.cancel(null);
                        return unit;
                    }
                    return unit;
                }
                return unit;
            }
        }
    }

    /**
     * Mode 1 keeps settings in label, controller in callbackHolder, environment in actionCallback,
     * prefs in dialogState, job in viewState, scope in archiveState and store in restoreState.
     */
    public ContainerExportAction(ServiceSession session, boolean z, SessionSettings settings, SessionController controller, SessionEnvironment environment, SessionPrefs prefs, SessionJob job, SessionScope scope, SessionStore store) {
        this.mode = 1;
        this.context = session;
        this.flag = z;
        this.label = settings;
        this.callbackHolder = controller;
        this.actionCallback = environment;
        this.dialogState = prefs;
        this.viewState = job;
        this.archiveState = scope;
        this.restoreState = store;
    }
}
