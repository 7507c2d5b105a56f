/*
 * Holds one immutable snapshot of the desktop screen: the chosen container, session status,
 * display settings, user choice, package install progress, modifier-key toggles, audio flags and
 * toolbar setup. A change is made by building a new instance, usually through copy, which takes
 * every field as an argument plus a bit mask choosing which ones to keep from the source instead.
 * equals and hashCode walk the fields in declaration order, so two snapshots with the same
 * contents compare equal. toString prints the fields in that same order, with a fixed displayPort
 * of 5901 inserted after availableUsers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Comprehensive UI state for the desktop feature.
 */
public final class DesktopUiState {
    /**
     * May be null, because equals compares it null-safely and hashCode counts null as 0; the same
     * holds for activeContainerName, errorMessage, packageInstallProgress and
     * startupStatusMessage.
     */
    public final String activeContainerId;
    public final String activeContainerName;
    public final SessionState sessionStatus;
    public final DesktopResolution resolution;
    public final int uiScalePercent;
    public final TouchMode touchMode;
    public final DesktopBackend backend;
    public final String selectedUser;
    /**
     * Raw list compared with equals; copy accepts it only as an ArrayList.
     */
    public final List availableUsers;
    public final String errorMessage;
    public final boolean isPackagesInstalled;
    public final boolean hasUpgradeAvailable;
    public final String packageInstallProgress;
    public final String packageInstallLogs;
    public final boolean isCtrlActive;
    public final boolean isAltActive;
    public final boolean isShiftActive;
    public final boolean isFitToScreen;
    public final String startupStatusMessage;
    public final boolean isAudioEnabled;
    public final boolean isAudioMuted;
    public final DesktopEnvironment desktopEnvironment;
    public final Set installedEnvironments;
    public final DisplayPreset layoutPreset;
    public final List toolbarShortcuts;
    public final boolean isQuickKeysRibbonVisible;

    /**
     * Stores each argument by reference with no checks and no copies. The lists and the set are
     * therefore shared with the caller, and any later change to them shows up in this state,
     * including in equals and hashCode.
     */
    public DesktopUiState(String activeContainerId, String activeContainerName, SessionState sessionStatus, DesktopResolution resolution, int uiScalePercent, TouchMode touchMode, DesktopBackend backend, String selectedUser, List availableUsers, String errorMessage, boolean isPackagesInstalled, boolean hasUpgradeAvailable, String packageInstallProgress, String packageInstallLogs, boolean isCtrlActive, boolean isAltActive, boolean isShiftActive, boolean isFitToScreen, String startupStatusMessage, boolean isAudioEnabled, boolean isAudioMuted, DesktopEnvironment desktopEnvironment, Set installedEnvironments, DisplayPreset layoutPreset, List toolbarShortcuts, boolean isQuickKeysRibbonVisible) {
        this.activeContainerId = activeContainerId;
        this.activeContainerName = activeContainerName;
        this.sessionStatus = sessionStatus;
        this.resolution = resolution;
        this.uiScalePercent = uiScalePercent;
        this.touchMode = touchMode;
        this.backend = backend;
        this.selectedUser = selectedUser;
        this.availableUsers = availableUsers;
        this.errorMessage = errorMessage;
        this.isPackagesInstalled = isPackagesInstalled;
        this.hasUpgradeAvailable = hasUpgradeAvailable;
        this.packageInstallProgress = packageInstallProgress;
        this.packageInstallLogs = packageInstallLogs;
        this.isCtrlActive = isCtrlActive;
        this.isAltActive = isAltActive;
        this.isShiftActive = isShiftActive;
        this.isFitToScreen = isFitToScreen;
        this.startupStatusMessage = startupStatusMessage;
        this.isAudioEnabled = isAudioEnabled;
        this.isAudioMuted = isAudioMuted;
        this.desktopEnvironment = desktopEnvironment;
        this.installedEnvironments = installedEnvironments;
        this.layoutPreset = layoutPreset;
        this.toolbarShortcuts = toolbarShortcuts;
        this.isQuickKeysRibbonVisible = isQuickKeysRibbonVisible;
    }

    /**
     * Builds a new state from source and the given values. For each field, a set bit in mask keeps
     * the source's value and a clear bit takes the argument, so an argument is ignored whenever
     * its bit is set. Bits start at 1 for activeContainerId and double in field order. For
     * example, mask 5 (1 | 4) keeps source.activeContainerId and source.sessionStatus and takes
     * the other 24 fields from the arguments.
     */
    public static DesktopUiState copy(DesktopUiState source, String activeContainerId, String activeContainerName, SessionState sessionStatus, DesktopResolution resolution, int uiScalePercent, TouchMode touchMode, DesktopBackend backend, String selectedUser, ArrayList availableUsers, String errorMessage, boolean isPackagesInstalled, boolean hasUpgradeAvailable, String packageInstallProgress, String packageInstallLogs, boolean isCtrlActive, boolean isAltActive, boolean isShiftActive, boolean isFitToScreen, String startupStatusMessage, boolean isAudioEnabled, boolean isAudioMuted, DesktopEnvironment desktopEnvironment, Set installedEnvironments, DisplayPreset layoutPreset, ArrayList toolbarShortcuts, boolean isQuickKeysRibbonVisible, int mask) {
        String str = (mask & 1) != 0 ? source.activeContainerId : activeContainerId;
        String str2 = (mask & 2) != 0 ? source.activeContainerName : activeContainerName;
        SessionState sessionState = (mask & 4) != 0 ? source.sessionStatus : sessionStatus;
        DesktopResolution desktopResolution = (mask & 8) != 0 ? source.resolution : resolution;
        int i = (mask & 16) != 0 ? source.uiScalePercent : uiScalePercent;
        TouchMode touchMode2 = (mask & 32) != 0 ? source.touchMode : touchMode;
        DesktopBackend desktopBackend = (mask & 64) != 0 ? source.backend : backend;
        String str3 = (mask & 128) != 0 ? source.selectedUser : selectedUser;
        List list = (mask & 256) != 0 ? source.availableUsers : availableUsers;
        // The mask skips 512: errorMessage uses 1024, and each later field keeps doubling up to
        // 67108864 for isQuickKeysRibbonVisible.
        String str4 = (mask & 1024) != 0 ? source.errorMessage : errorMessage;
        boolean z = (mask & 2048) != 0 ? source.isPackagesInstalled : isPackagesInstalled;
        boolean z2 = (mask & 4096) != 0 ? source.hasUpgradeAvailable : hasUpgradeAvailable;
        String str5 = (mask & 8192) != 0 ? source.packageInstallProgress : packageInstallProgress;
        String str6 = (mask & 16384) != 0 ? source.packageInstallLogs : packageInstallLogs;
        boolean z3 = (mask & 32768) != 0 ? source.isCtrlActive : isCtrlActive;
        boolean z4 = (mask & 65536) != 0 ? source.isAltActive : isAltActive;
        boolean z5 = (mask & 131072) != 0 ? source.isShiftActive : isShiftActive;
        boolean z6 = (mask & 262144) != 0 ? source.isFitToScreen : isFitToScreen;
        String str7 = (mask & 524288) != 0 ? source.startupStatusMessage : startupStatusMessage;
        boolean z7 = (mask & 1048576) != 0 ? source.isAudioEnabled : isAudioEnabled;
        boolean z8 = (mask & 2097152) != 0 ? source.isAudioMuted : isAudioMuted;
        DesktopEnvironment desktopEnvironment2 = (mask & 4194304) != 0 ? source.desktopEnvironment : desktopEnvironment;
        Set set = (mask & 8388608) != 0 ? source.installedEnvironments : installedEnvironments;
        DisplayPreset displayPreset = (mask & 16777216) != 0 ? source.layoutPreset : layoutPreset;
        List list2 = (mask & 33554432) != 0 ? source.toolbarShortcuts : toolbarShortcuts;
        boolean z9 = (mask & 67108864) != 0 ? source.isQuickKeysRibbonVisible : isQuickKeysRibbonVisible;
        // These getClass calls throw NullPointerException when source, or the chosen resolution,
        // touchMode, backend, selectedUser, desktopEnvironment, layoutPreset or toolbarShortcuts,
        // is null, so such a null fails at the copy call. The remaining fields are passed through
        // unchecked.
        source.getClass();
        desktopResolution.getClass();
        touchMode2.getClass();
        desktopBackend.getClass();
        str3.getClass();
        desktopEnvironment2.getClass();
        displayPreset.getClass();
        list2.getClass();
        // Argument order matches the constructor exactly; adding a field means inserting it in
        // both places and giving it its own mask bit.
        return new DesktopUiState(str, str2, sessionState, desktopResolution, i, touchMode2, desktopBackend, str3, list, str4, z, z2, str5, str6, z3, z4, z5, z6, str7, z7, z8, desktopEnvironment2, set, displayPreset, list2, z9);
    }

    /**
     * Compares every field in declaration order and stops at the first difference. The nullable
     * text fields, plus resolution and toolbarShortcuts, go through ProfileUtils.equalsNullSafe.
     * sessionStatus, touchMode, backend, desktopEnvironment and layoutPreset are compared by
     * identity. selectedUser, availableUsers, packageInstallLogs and installedEnvironments call
     * equals on this object's value, so those four must be non-null on the receiver.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DesktopUiState)) {
            return false;
        }
        DesktopUiState desktopUiState = (DesktopUiState) other;
        return ProfileUtils.equalsNullSafe(this.activeContainerId, desktopUiState.activeContainerId) && ProfileUtils.equalsNullSafe(this.activeContainerName, desktopUiState.activeContainerName) && this.sessionStatus == desktopUiState.sessionStatus && ProfileUtils.equalsNullSafe(this.resolution, desktopUiState.resolution) && this.uiScalePercent == desktopUiState.uiScalePercent && this.touchMode == desktopUiState.touchMode && this.backend == desktopUiState.backend && this.selectedUser.equals(desktopUiState.selectedUser) && this.availableUsers.equals(desktopUiState.availableUsers) && ProfileUtils.equalsNullSafe(this.errorMessage, desktopUiState.errorMessage) && this.isPackagesInstalled == desktopUiState.isPackagesInstalled && this.hasUpgradeAvailable == desktopUiState.hasUpgradeAvailable && ProfileUtils.equalsNullSafe(this.packageInstallProgress, desktopUiState.packageInstallProgress) && this.packageInstallLogs.equals(desktopUiState.packageInstallLogs) && this.isCtrlActive == desktopUiState.isCtrlActive && this.isAltActive == desktopUiState.isAltActive && this.isShiftActive == desktopUiState.isShiftActive && this.isFitToScreen == desktopUiState.isFitToScreen && ProfileUtils.equalsNullSafe(this.startupStatusMessage, desktopUiState.startupStatusMessage) && this.isAudioEnabled == desktopUiState.isAudioEnabled && this.isAudioMuted == desktopUiState.isAudioMuted && this.desktopEnvironment == desktopUiState.desktopEnvironment && this.installedEnvironments.equals(desktopUiState.installedEnvironments) && this.layoutPreset == desktopUiState.layoutPreset && ProfileUtils.equalsNullSafe(this.toolbarShortcuts, desktopUiState.toolbarShortcuts) && this.isQuickKeysRibbonVisible == desktopUiState.isQuickKeysRibbonVisible;
    }

    /**
     * Folds each field into a running total, multiplying by 31 before the next one, in the same
     * order as equals so that equal states hash alike. Null text fields add 0. sessionStatus,
     * resolution, touchMode, backend, availableUsers, desktopEnvironment, installedEnvironments
     * and layoutPreset are hashed directly and must be non-null here. The int, boolean, string and
     * list steps go through helpers that take the running total and the multiplier 31.
     */
    public final int hashCode() {
        // i is the 0 contributed by a null startupStatusMessage further down.
        int i = 0;
        String str = this.activeContainerId;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.activeContainerName;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        int hashCode3 = (this.sessionStatus.hashCode() + hashCode2) * 31;
        int hashCode4 = (this.resolution.hashCode() + hashCode3) * 31;
        int scaleHash = HashUtils.mixInt(this.uiScalePercent, hashCode4, 31);
        int hashCode5 = (this.touchMode.hashCode() + scaleHash) * 31;
        int userHash = HashUtils.mixString((this.backend.hashCode() + hashCode5) * 31, 31, this.selectedUser);
        // 5901 is the fixed display port
        int portHash = ((this.availableUsers.hashCode() + userHash) * 31 + 5901) * 31;
        String str3 = this.errorMessage;
        int packagesHash = HashStrings.mixBoolean(HashStrings.mixBoolean((portHash + (str3 == null ? 0 : str3.hashCode())) * 31, 31, this.isPackagesInstalled), 31, this.hasUpgradeAvailable);
        String str4 = this.packageInstallProgress;
        int keysHash = HashStrings.mixBoolean(HashStrings.mixBoolean(HashStrings.mixBoolean(HashStrings.mixBoolean(HashUtils.mixString((packagesHash + (str4 == null ? 0 : str4.hashCode())) * 31, 31, this.packageInstallLogs), 31, this.isCtrlActive), 31, this.isAltActive), 31, this.isShiftActive), 31, this.isFitToScreen);
        String str5 = this.startupStatusMessage;
        int audioHash = HashStrings.mixBoolean(HashStrings.mixBoolean((keysHash + (str5 != null ? str5.hashCode() : i)) * 31, 31, this.isAudioEnabled), 31, this.isAudioMuted);
        int environmentHash = (this.desktopEnvironment.hashCode() + audioHash) * 31;
        int installedHash = (this.installedEnvironments.hashCode() + environmentHash) * 31;
        int shortcutsHash = HashUtils.mixList((this.layoutPreset.hashCode() + installedHash) * 31, 31, this.toolbarShortcuts);
        // The last field is added without a final multiply, so the result is the total so far plus
        // the flag's own hash.
        return Boolean.hashCode(this.isQuickKeysRibbonVisible) + shortcutsHash;
    }

    /**
     * Builds DesktopUiState(name=value, ...) with every field in declaration order.
     * displayPort=5901 is written as literal text after availableUsers, matching the constant
     * mixed into hashCode even though no field holds it.
     */
    public final String toString() {
        // Starts the builder with the class prefix and the two container fields. The sessionStatus
        // label is already included, so the next step appends only its value.
        StringBuilder sbM = HashStrings.builderOf("DesktopUiState(activeContainerId=", this.activeContainerId, ", activeContainerName=", this.activeContainerName, ", sessionStatus=");
        sbM.append(this.sessionStatus);
        sbM.append(", resolution=");
        sbM.append(this.resolution);
        sbM.append(", uiScalePercent=");
        sbM.append(this.uiScalePercent);
        sbM.append(", touchMode=");
        sbM.append(this.touchMode);
        sbM.append(", backend=");
        sbM.append(this.backend);
        sbM.append(", selectedUser=");
        sbM.append(this.selectedUser);
        sbM.append(", availableUsers=");
        sbM.append(this.availableUsers);
        sbM.append(", displayPort=5901, errorMessage=");
        sbM.append(this.errorMessage);
        sbM.append(", isPackagesInstalled=");
        sbM.append(this.isPackagesInstalled);
        sbM.append(", hasUpgradeAvailable=");
        sbM.append(this.hasUpgradeAvailable);
        sbM.append(", packageInstallProgress=");
        // Appends packageInstallProgress and packageInstallLogs with the labels between them,
        // ending with the isCtrlActive label whose value follows.
        HashStrings.appendFields(sbM, this.packageInstallProgress, ", packageInstallLogs=", this.packageInstallLogs, ", isCtrlActive=");
        sbM.append(this.isCtrlActive);
        sbM.append(", isAltActive=");
        sbM.append(this.isAltActive);
        sbM.append(", isShiftActive=");
        sbM.append(this.isShiftActive);
        sbM.append(", isFitToScreen=");
        sbM.append(this.isFitToScreen);
        sbM.append(", startupStatusMessage=");
        sbM.append(this.startupStatusMessage);
        sbM.append(", isAudioEnabled=");
        sbM.append(this.isAudioEnabled);
        sbM.append(", isAudioMuted=");
        sbM.append(this.isAudioMuted);
        sbM.append(", desktopEnvironment=");
        sbM.append(this.desktopEnvironment);
        sbM.append(", installedEnvironments=");
        sbM.append(this.installedEnvironments);
        sbM.append(", layoutPreset=");
        sbM.append(this.layoutPreset);
        sbM.append(", toolbarShortcuts=");
        sbM.append(this.toolbarShortcuts);
        sbM.append(", isQuickKeysRibbonVisible=");
        sbM.append(this.isQuickKeysRibbonVisible);
        sbM.append(")");
        return sbM.toString();
    }
}
