/*
 * One callback class serves two screens, chosen by the constructor that ran. Mode 0 fills a lazy
 * list for installed software, and mode 1 fills a page of display settings sections. Both
 * constructors store into the same Object and Converter fields with different meanings, and apply
 * casts them back according to mode. The casts hold only for the constructor that was used. Items
 * appear in the order apply adds them.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class SettingsScreenLambda implements Converter {
    /**
     * The Object fields hold values of different types per mode. For example, data is a List in
     * mode 0 but a DesktopUiState in mode 1.
     */
    public final Object options;
    public final Object extra;
    public final Object tail;
    public final Object labelState;
    public final Object footer;
    public final Object header;
    public final MutableState2 settings;
    /**
     * Only the constructors set mode: 0 for the software list, 1 for display settings. apply's
     * default branch handles every value except 0.
     */
    public final byte mode;
    public final Object data;
    public final String title;
    public final Object summary;
    public final Converter primary;
    public final Converter secondary;
    public final Converter tertiary;

    public SettingsScreenLambda(DesktopUiState displayState, Converter focusedDockDropdownIndex, Converter onLanguageSelect, String currentLang, MutableState2 showLangDropdown, DesktopResolution displayModes, Converter displayState2, Converter onScreenOrientationChange, Converter onDisplayRotationChange, Converter selectedDisplayRes, Converter displayOrientation, ContainerInstance currentRotation, Converter onResetProgramKeys) {
        // In mode 1, tail holds a Converter and extra holds a ContainerInstance, matching the
        // casts in apply's default branch.
        mode = 1;
        this.data = displayState;
        this.primary = focusedDockDropdownIndex;
        this.secondary = onLanguageSelect;
        this.title = currentLang;
        this.settings = showLangDropdown;
        this.options = displayModes;
        this.tertiary = displayState2;
        this.header = onScreenOrientationChange;
        this.footer = onDisplayRotationChange;
        this.labelState = selectedDisplayRes;
        this.tail = displayOrientation;
        this.extra = currentRotation;
        this.summary = onResetProgramKeys;
    }

    public SettingsScreenLambda(List installedApps, MutableState2 onUninstallSelected, List onRestoreSelected, MutableState2 onInstallSelected, MutableState2 onAction, MutableState2 packageToUninstall, ActionTarget showSortSheet, String compact, String permNameSortLabel, Converter installedApps2, Converter checked, Converter other, MutableState2 onUninstallSelected2) {
        // In mode 0, tail holds a MutableState2 and extra an ActionTarget. The title and summary
        // strings are what the beta notice receives.
        mode = 0;
        this.data = installedApps;
        this.settings = onUninstallSelected;
        this.options = onRestoreSelected;
        this.header = onInstallSelected;
        this.footer = onAction;
        this.labelState = packageToUninstall;
        this.extra = showSortSheet;
        this.title = compact;
        this.summary = permNameSortLabel;
        this.primary = installedApps2;
        this.secondary = checked;
        this.tertiary = other;
        this.tail = onUninstallSelected2;
    }

    @Override
    public final Object apply(Object obj) {
        // All fields are read into locals first, so each branch can cast them to its own types.
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.summary;
        Object obj3 = this.extra;
        Object obj4 = this.tail;
        Object obj5 = this.labelState;
        Object obj6 = this.footer;
        Object obj7 = this.header;
        Object obj8 = this.options;
        Object obj9 = this.data;
        switch (b) {
            case 0:
                List list = (List) obj9;
                List list2 = (List) obj8;
                MutableState2 onAction = (MutableState2) obj7;
                MutableState2 showBetaWarningSheet = (MutableState2) obj6;
                MutableState2 importError = (MutableState2) obj5;
                ActionTarget showSortSheet = (ActionTarget) obj3;
                String compact = (String) obj2;
                MutableState2 onUninstallSelected = (MutableState2) obj4;
                IntervalListState intervalListState = (IntervalListState) obj;
                intervalListState.getClass();
                // The controls section always comes first, whether or not any software is listed.
                SectionContent controls = new SectionContent(this.settings, list2, onAction, showBetaWarningSheet, importError, (byte) 1);
                IntervalListState.addItem(intervalListState, "software_controls", new TextStyle2(-1059955564, true, controls), 2);
                // The beta notice is shown once if any listed package is a beta
                if (!list.isEmpty()) {
                    // Three packages with the second one beta give six entries: controls,
                    // beta_notice, three package items and bottom_spacer. The break stops the scan
                    // once the notice is added.
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        if (((PackageConfig) it.next()).isBeta) {
                            BetaNoticeContent notice = new BetaNoticeContent(showSortSheet, this.title, compact);
                            IntervalListState.addItem(intervalListState, "beta_notice", new TextStyle2(-331296871, true, notice), 2);
                            break;
                        }
                    }
                }
                // An empty list gets one placeholder entry instead of package items, and no beta
                // notice. That gives controls, empty_software and bottom_spacer.
                if (list.isEmpty()) {
                    EmptySoftwareContent empty = new EmptySoftwareContent(this.settings, onAction, importError, (byte) 0);
                    IntervalListState.addItem(intervalListState, "empty_software", new TextStyle2(1633206018, true, empty), 2);
                } else {
                    SelectorLambda selector = new SelectorLambda((byte) 25);
                    int size = list.size();
                    // addItems gets one entry per package. The key lambda, the type lambda and the
                    // content all draw on this same list.
                    ItemKeyLambda keys = new ItemKeyLambda(selector, list);
                    ItemKeyLambda types = new ItemKeyLambda(list, (byte) 1);
                    SoftwareItemContent itemContent = new SoftwareItemContent(list, list, this.primary, this.secondary, this.tertiary, onUninstallSelected);
                    intervalListState.addItems(size, keys, types, new TextStyle2(2039820996, true, itemContent));
                }
                // The spacer is added last in both the empty and the non-empty case.
                IntervalListState.addItem(intervalListState, "bottom_spacer", PrefKey.bottomSpacer, 2);
                return unit;
            default:
                DesktopUiState desktopUiState = (DesktopUiState) obj9;
                DesktopResolution desktopResolution = (DesktopResolution) obj8;
                Converter converter = (Converter) obj7;
                Converter converter2 = (Converter) obj6;
                Converter converter3 = (Converter) obj5;
                Converter converter4 = (Converter) obj4;
                ContainerInstance containerInstance = (ContainerInstance) obj3;
                Converter converter5 = (Converter) obj2;
                PageInfo pageInfo = (PageInfo) obj;
                pageInfo.getClass();
                // Sections are appended in this fixed order, each with its own Converter taken
                // from the constructor.
                SettingsSection firstSection = new SettingsSection(desktopUiState, this.primary, (byte) 1);
                pageInfo.add(new TextStyle2(781277753, true, firstSection));
                SettingsSection secondSection = new SettingsSection(desktopUiState, this.secondary, (byte) 2);
                pageInfo.add(new TextStyle2(-640919376, true, secondSection));
                SectionContent resolutionSection = new SectionContent(this.title, this.settings, desktopUiState, desktopResolution, this.tertiary, (byte) 4);
                pageInfo.add(new TextStyle2(-1183776143, true, resolutionSection));
                SettingsSection thirdSection = new SettingsSection(desktopUiState, converter, (byte) 3);
                pageInfo.add(new TextStyle2(-1726632910, true, thirdSection));
                // This section appears only when features are enabled. With features off and no
                // containers the page gets six entries; with features on and at least one
                // container it gets eight.
                if (desktopUiState.features.enabled) {
                    SettingsSection optionalSection = new SettingsSection(desktopUiState, converter2, (byte) 4);
                    pageInfo.add(new TextStyle2(-125956652, true, optionalSection));
                }
                SettingsSection fifthSection = new SettingsSection(desktopUiState, converter3, (byte) 5);
                pageInfo.add(new TextStyle2(2025477619, true, fifthSection));
                SettingsSection lastSection = new SettingsSection(desktopUiState, converter4, (byte) 0);
                pageInfo.add(new TextStyle2(1482620852, true, lastSection));
                // The container section needs at least one container. It receives the
                // ContainerInstance and the summary converter.
                if (!desktopUiState.containers.isEmpty()) {
                    ContainerSection containerSection = new ContainerSection(containerInstance, desktopUiState, converter5, (byte) 1);
                    pageInfo.add(new TextStyle2(-614821493, true, containerSection));
                }
                return unit;
        }
    }
}
