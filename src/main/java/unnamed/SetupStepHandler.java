/*
 * Moves a setup flow held in the stage item forward one step on each advance call, from
 * PERMISSIONS to CONFIG to DISTRO, and hands the DISTRO and INSTALL steps to the supplied
 * callbacks.
 */
package unnamed;

public final class SetupStepHandler implements ActionCallback {

    public final boolean autoAdvance;
    public final ActionCallback onDistroReady;
    public final SetupStepTask currentTask;
    public final ActionCallback onConfigStep;
    public final ActionCallback onInstallStep;
    public final SelectedItem stage;


    @Override
    public final Object advance() {
        if (this.stage.getValue() == SetupStage.CONFIG) {
            this.stage.setValue(SetupStage.DISTRO);
        } else if (this.stage.getValue() == SetupStage.PERMISSIONS) {
            this.stage.setValue(SetupStage.CONFIG);
        } else if (this.stage.getValue() == SetupStage.DISTRO && this.autoAdvance) {
            // DISTRO only moves on when autoAdvance is set, and even then this handler leaves the
            // stage value unchanged.
            this.onDistroReady.advance();
        } else if (this.stage.getValue() == SetupStage.INSTALL && this.currentTask instanceof ConfigStepTask) {
            this.onConfigStep.advance();
        } else if (this.stage.getValue() == SetupStage.INSTALL && this.currentTask instanceof InstallStepTask) {
            // The install callback runs before the stage goes back to DISTRO. Any stage or task
            // not listed here leaves everything unchanged.
            this.onInstallStep.advance();
            this.stage.setValue(SetupStage.DISTRO);
        }
        return VoidResult.INSTANCE;
    }

    public SetupStepHandler(boolean autoAdvance, ActionCallback onDistroReady, SetupStepTask currentTask, ActionCallback onConfigStep, ActionCallback onInstallStep, SelectedItem stage) {
        super();
        this.autoAdvance = autoAdvance;
        this.onDistroReady = onDistroReady;
        this.currentTask = currentTask;
        this.onConfigStep = onConfigStep;
        this.onInstallStep = onInstallStep;
        this.stage = stage;
    }
}
