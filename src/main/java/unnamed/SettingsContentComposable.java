/*
 * Draws one of two bars, chosen by mode. Mode 0, from the first constructor, builds a desktop bar:
 * a column holding a row with an accent dot, a title and resolution subtitle, icon buttons for the
 * captured tasks, an optional audio button and an overflow button with a dropdown menu. Mode 1,
 * from the second constructor, builds a row with a lazy row of distro items followed by a small
 * filled button. Both constructors fill the same loosely typed fields, and invoke casts each field
 * back to the type its constructor stored, so a constructor and its branch must change together.
 */
package unnamed;

import java.util.List;

public final class SettingsContentComposable implements Function2 {
    /**
     * 0 selects the desktop bar branch of invoke; any other value falls to the default branch.
     */
    public final byte mode;
    /**
     * The Object and ActionHandler2 fields below hold different types per mode; the casts at the
     * top of each branch show which.
     */
    public final Object theme;
    public final Object settings;
    public final Object info;
    public final Object text;
    public final ActionHandler2 footerSlot;
    public final Object content;
    public final Object extra;
    public final ActionHandler2 bodySlot;
    public final Object dataA;
    public final ActionHandler2 titleSlot;
    public final MutableState2 expanded;
    public final MutableState2 onToggle;
    public final MutableState2 onChange;

    /**
     * Mode 0 mapping: counts, entry and appName go to titleSlot, dataA and bodySlot and become the
     * first three icon button actions. density is the DesktopUiState in settings, cornerRadius the
     * audio action in extra, and backgroundImage the optional resolution in theme. border,
     * interactionSource, cornerRadius2 and appName2 become the four tasks given to
     * DesktopMenuContent.
     */
    public SettingsContentComposable(Task counts, Task entry, Task appName, DesktopUiState density, Task cornerRadius, DesktopResolution backgroundImage, MutableState2 iconImage, Task border, Task interactionSource, Task cornerRadius2, Task appName2, MutableState2 $completeState, MutableState2 activity) {
        this.mode = (byte)0;
        this.titleSlot = (ActionHandler2)counts;
        this.dataA = (Object)entry;
        this.bodySlot = (ActionHandler2)appName;
        this.settings = (Object)density;
        this.extra = (Object)cornerRadius;
        this.theme = (Object)backgroundImage;
        this.expanded = iconImage;
        this.content = (Object)border;
        this.footerSlot = (ActionHandler2)interactionSource;
        this.text = (Object)cornerRadius2;
        this.info = (Object)appName2;
        this.onToggle = $completeState;
        this.onChange = activity;
    }

    /**
     * Mode 1 mapping: $action and density are the two Converters, $navController the RouteHandler,
     * counts the list, and entry and iconImage the two strings. backgroundImage is the
     * ThreeArgFunction, interactionSource the ServiceControl, and border, cornerRadius and appName
     * are the extra states kept in onChange, settings and theme.
     */
    public SettingsContentComposable(MutableState2 expanded, MutableState2 $completeState, Converter $action, RouteHandler $navController, Converter density, List counts, String entry, ThreeArgFunction backgroundImage, String iconImage, MutableState2 border, ServiceControl interactionSource, MutableState2 cornerRadius, MutableState2 appName) {
        this.mode = (byte)1;
        this.expanded = expanded;
        this.onToggle = $completeState;
        this.titleSlot = $action;
        this.dataA = (Object)$navController;
        this.bodySlot = density;
        this.extra = (Object)counts;
        this.content = (Object)entry;
        this.footerSlot = (ActionHandler2)backgroundImage;
        this.text = (Object)iconImage;
        this.onChange = border;
        this.info = (Object)interactionSource;
        this.settings = cornerRadius;
        this.theme = appName;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Fields are copied into locals once. anchor is compared against rememberedValue() results
        // to detect a slot with nothing stored yet.
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
        ColorScheme colorScheme = ColorScheme.INSTANCE;
        Anchor anchor = ComposerEmpty.EMPTY;
        Object themeValue = this.theme;
        Object settingsValue = this.settings;
        Object infoValue = this.info;
        Object textValue = this.text;
        ActionHandler2 footerSlot = this.footerSlot;
        Object contentValue = this.content;
        Object extraValue = this.extra;
        ActionHandler2 bodySlot = this.bodySlot;
        Object dataValue = this.dataA;
        ActionHandler2 titleSlot = this.titleSlot;
        switch (mode) {
            case 0: {
                Task task = (Task) titleSlot;
                Task task2 = (Task) dataValue;
                Task task3 = (Task) bodySlot;
                DesktopUiState desktopUiState = (DesktopUiState) settingsValue;
                Task task4 = (Task) extraValue;
                DesktopResolution desktopResolution = (DesktopResolution) themeValue;
                Task task5 = (Task) contentValue;
                Task task6 = (Task) footerSlot;
                Task task7 = (Task) textValue;
                Task task8 = (Task) infoValue;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // When the low two bits of changed equal 2, the second argument is false, letting
                // shouldExecute decline; the whole group is then skipped through skipToGroupEnd
                // instead of being redrawn.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Outer column: full width, arranged from the top and aligned to the start.
                    ModifierChain columnModifier = ModifierExtensions.then(colorScheme, ModifierExtensions.FILL_WIDTH);
                    VerticalArrangement verticalArrangement = Arrangements.TOP;
                    HorizontalBias horizontalBias = UiDefaults.START;
                    Alignment columnPolicy = ColumnPolicies.columnMeasurePolicy(verticalArrangement, horizontalBias, composer, 0);
                    // Each layout node follows the same sequence. It reads the key hash, the
                    // current locals and the materialized modifier, opens a reusable node, and
                    // creates that node while inserting or reuses the existing one. It then sets
                    // measure policy, locals, key hash and modifier, and every such node is closed
                    // later by composer.end(true).
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    ResolveContext locals = composer.currentLocals();
                    ModifierChain materialized = ListFactory.materialize(composer, columnModifier);
                    UiNodes.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    CompositionLocal setMeasurePolicy = UiDefaults.SET_MEASURE_POLICY;
                    TextUnits.set(setMeasurePolicy, composer, columnPolicy);
                    CompositionLocal setLocals = UiDefaults.SET_LOCALS;
                    TextUnits.set(setLocals, composer, locals);
                    Integer keyHashValue = keyHash;
                    CompositionLocal setKeyHash = UiDefaults.SET_KEY_HASH;
                    TextUnits.set(setKeyHash, composer, keyHashValue);
                    TextUnits.commitKeyHash(composer);
                    CompositionLocal setModifier = UiDefaults.SET_MODIFIER;
                    TextUnits.set(setModifier, composer, materialized);
                    // Inner row: full width with 12 and 6 padding, children centered vertically.
                    ModifierChain rowPadding = Arrangements.padding(SizeModifiers.FILL_MAX_WIDTH, 12.0F, 6.0F);
                    VerticalAlignment centerVertically = UiDefaults.CENTER_VERTICALLY;
                    RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ResolveContext rowLocals = composer.currentLocals();
                    ModifierChain rowModifier = ListFactory.materialize(composer, rowPadding);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    TextUnits.set(setMeasurePolicy, composer, rowPolicy);
                    TextUnits.set(setLocals, composer, rowLocals);
                    HashStrings.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                    TextUnits.set(setModifier, composer, rowModifier);
                    // An 8-size circle filled with the theme accent color, followed by an 8-wide
                    // spacer before the text column.
                    ModifierChain dotModifier = SizeModifiers.size(colorScheme, 8.0F);
                    LocalKey themeKey = LocalSizes.CURRENT;
                    Boxes.box(Backgrounds.background(dotModifier, ((ThemeValues) composer.consume(themeKey)).colors.accent, Shapes.CIRCLE), composer, 0);
                    SpacerUtils.spacer(composer, SizeModifiers.width(colorScheme, 8.0F));
                    String title = desktopUiState.title;
                    Padding weight = new Padding(1.0F, true);
                    Alignment textColumnPolicy = ColumnPolicies.columnMeasurePolicy(verticalArrangement, horizontalBias, composer, 0);
                    int textKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ResolveContext textLocals = composer.currentLocals();
                    ModifierChain textModifier = ListFactory.materialize(composer, weight);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    TextUnits.set(setMeasurePolicy, composer, textColumnPolicy);
                    TextUnits.set(setLocals, composer, textLocals);
                    HashStrings.setKeyHash(textKeyHash, composer, setKeyHash, composer);
                    TextUnits.set(setModifier, composer, textModifier);
                    DesktopResolution configuredResolution = desktopUiState.resolution;
                    // A null title shows as Linux Desktop.
                    String titleText = title == null ? "Linux Desktop" : title;
                    TextStyle titleStyle = ((ThemeValues) composer.consume(themeKey)).typography.titleSmall;
                    long titleColor = ((ThemeValues) composer.consume(themeKey)).colors.onSurface;
                    ButtonFactory.text(titleText, null, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
                    // An explicitly passed resolution wins over the configured one.
                    DesktopResolution shownResolution = desktopResolution;
                    if (shownResolution == null) {
                        shownResolution = configuredResolution;
                    }
                    String scaleSuffix = "";
                    // The scale suffix appears only when the configured resolution is automatic
                    // and the scale is not 100; at 125 it is built from " (", 125 and "%)".
                    if (configuredResolution.isAutomatic && desktopUiState.uiScalePercent != 100) {
                        scaleSuffix = HashStrings.wrap(" (", desktopUiState.uiScalePercent, "%)");
                    }
                    int shownWidth = shownResolution.width;
                    // There are three cases. A shown resolution with positive width and height
                    // prints WxH plus the suffix. Otherwise, a configured size that is not
                    // positive prints Auto plus the suffix, and any other configured size prints
                    // its WxH without the suffix. Example: nothing passed and configured 0x0
                    // automatic at 150 gives Auto with the 150 suffix, while a passed 0x0 with
                    // configured 1920x1080 gives 1920x1080.
                    String resolutionText = (shownWidth > 0 && shownResolution.height > 0) ? shownResolution.width + "x" + shownResolution.height + scaleSuffix : (configuredResolution.width <= 0 || configuredResolution.height <= 0) ? "Auto".concat(scaleSuffix) : configuredResolution.width + "x" + configuredResolution.height;
                    // Subtitle style is the default text style at 11 sp.
                    TextStyle subtitleStyle = TextStyle.copy(TextStyles.DEFAULT, 0L, TextUnits.sp(11), null, null, 0L, 0L, null, null, 16777213);
                    long subtitleColor = ((ThemeValues) composer.consume(themeKey)).colors.onSurfaceVariant;
                    // Subtitle pieces are the resolution text, the touch mode label and the
                    // selected user, with " - " between them.
                    ButtonFactory.text(HashStrings.join(resolutionText, " - ", desktopUiState.touchMode.getLabel(), " - ", desktopUiState.selectedUser), null, subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066);
                    // Closes the text column, so the icon buttons that follow sit directly in the
                    // row.
                    composer.end(true);
                    // The first three 40-size icon buttons run the tasks from titleSlot, dataA and
                    // bodySlot; the second and third draw a DesktopBarIcon of the state with codes
                    // 1 and 2.
                    ServiceIcons.iconButton(task, SizeModifiers.size(colorScheme, 40.0F), false, null, null, InstallerComposables.CARD_STYLE_N, composer, 1572912, 60);
                    ServiceIcons.iconButton(task2, SizeModifiers.size(colorScheme, 40.0F), false, null, null, CheckIcons.composableLambda(-319597419, new DesktopBarIcon(desktopUiState, (byte) 1), composer), composer, 1572912, 60);
                    ServiceIcons.iconButton(task3, SizeModifiers.size(colorScheme, 40.0F), false, null, null, CheckIcons.composableLambda(-1675097834, new DesktopBarIcon(desktopUiState, (byte) 2), composer), composer, 1572912, 60);
                    // Both branches open and close a replace group with distinct keys, so the
                    // group structure stays consistent whether or not the audio button is shown.
                    if (desktopUiState.isAudioEnabled) {
                        composer.startReplaceGroup(-1353879760);
                        ServiceIcons.iconButton(task4, SizeModifiers.size(colorScheme, 40.0F), false, null, null, CheckIcons.composableLambda(-1951968327, new DesktopBarIcon(desktopUiState, (byte) 3), composer), composer, 1572912, 60);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1353001406);
                        composer.end(false);
                    }
                    MeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(UiDefaults.CENTER, false);
                    int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ResolveContext boxLocals = composer.currentLocals();
                    ModifierChain boxModifier = ListFactory.materialize(composer, colorScheme);
                    // A content-centered box holds the overflow button and the dropdown menu.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    TextUnits.set(setMeasurePolicy, composer, boxPolicy);
                    TextUnits.set(setLocals, composer, boxLocals);
                    HashStrings.setKeyHash(boxKeyHash, composer, setKeyHash, composer);
                    TextUnits.set(setModifier, composer, boxModifier);
                    MutableState2 expandedState = this.expanded;
                    // An ActionSetter with code 28 over the expanded state is built only while the
                    // slot is empty, then reused on every pass as the overflow button's action.
                    Object toggleAction = composer.rememberedValue();
                    if (toggleAction == anchor) {
                        toggleAction = new ActionSetter(expandedState, (byte)28);
                        composer.updateRememberedValue(toggleAction);
                    }
                    ServiceIcons.iconButton((Task) toggleAction, SizeModifiers.size(colorScheme, 40.0F), false, null, null, InstallerComposables.CARD_STYLE_O, composer, 1572918, 60);
                    boolean isExpanded = ((Boolean) expandedState.getValue()).booleanValue();
                    Object dismissAction = composer.rememberedValue();
                    // A second remembered ActionSetter, code 29 over the same state, goes to
                    // dropdownMenu together with the current expanded value.
                    if (dismissAction == anchor) {
                        dismissAction = new ActionSetter(expandedState, (byte)29);
                        composer.updateRememberedValue(dismissAction);
                    }
                    // The menu content receives the four remaining tasks, the UI state, the
                    // expanded state, onToggle and onChange.
                    BorderKt.dropdownMenu(isExpanded, (Task) dismissAction, null, null, null, null, 0L, 0.0f, CheckIcons.composableLambda(1149059426, new DesktopMenuContent(task5, task6, desktopUiState, task7, task8, expandedState, this.onToggle, this.onChange), composer), composer, 48);
                    // Closes the box, then the row, then the outer column, in reverse order of
                    // opening.
                    composer.end(true);
                    composer.end(true);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Mode 1 branch; the casts undo the second constructor's field mapping.
            default: {
                Converter converter = (Converter) titleSlot;
                RouteHandler routeHandler = (RouteHandler) dataValue;
                Converter converter2 = (Converter) bodySlot;
                List list = (List) extraValue;
                String contentString = (String) contentValue;
                ThreeArgFunction footerFunction = (ThreeArgFunction) footerSlot;
                String textString = (String) textValue;
                ServiceControl serviceControl = (ServiceControl) infoValue;
                MutableState2 settingsState = (MutableState2) settingsValue;
                MutableState2 themeState = (MutableState2) themeValue;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // A single full-width row with 8 and 4 padding and children centered
                    // vertically, built with the same node sequence as mode 0.
                    ModifierChain rowPadding = Arrangements.padding(SizeModifiers.FILL_MAX_WIDTH, 8.0F, 4.0F);
                    VerticalAlignment centerVertically = UiDefaults.CENTER_VERTICALLY;
                    RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    ResolveContext locals = composer.currentLocals();
                    ModifierChain materialized = ListFactory.materialize(composer, rowPadding);
                    UiNodes.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    TextUnits.set(UiDefaults.SET_MEASURE_POLICY, composer, rowPolicy);
                    TextUnits.set(UiDefaults.SET_LOCALS, composer, locals);
                    Integer keyHashValue = keyHash;
                    TextUnits.set(UiDefaults.SET_KEY_HASH, composer, keyHashValue);
                    TextUnits.commitKeyHash(composer);
                    TextUnits.set(UiDefaults.SET_MODIFIER, composer, materialized);
                    Padding weight = new Padding(1.0F, true);
                    // SpacedArrangement with a spacing of 6 for the lazy row items.
                    SpacedArrangement spacing = new SpacedArrangement(6.0F, true, new Checks((byte) 1));
                    MutableState2 expanded = this.expanded;
                    // Uses | rather than || so every changed check runs on each pass, in the same
                    // order. The remembered DistroRowContent is rebuilt only when one of these
                    // five inputs differs; onChange, serviceControl and settingsState come from
                    // whichever pass built it.
                    boolean inputsChanged = composer.changed(expanded) | composer.changed(this.onToggle) | composer.changed(converter) | composer.changedInstance(routeHandler) | composer.changed(converter2);
                    Object rowContent = composer.rememberedValue();
                    if (inputsChanged || rowContent == anchor) {
                        rowContent = new DistroRowContent(expanded, this.onToggle, converter, routeHandler, this.onChange, serviceControl, converter2, settingsState);
                        composer.updateRememberedValue(rowContent);
                    }
                    // The lazy row gets the remembered DistroRowContent as its item content
                    // converter.
                    ResultKt.lazyRow(weight, null, null, spacing, centerVertically, null, false, null, null, (Converter) rowContent, composer, 221184, 0, 974);
                    // A 6-wide spacer separates the lazy row from the button.
                    SpacerUtils.spacer(composer, SizeModifiers.width(colorScheme, 6.0F));
                    ShapeCV buttonShape = Shapes.rounded(8.0F);
                    LocalKey themeKey = LocalSizes.CURRENT;
                    long containerColor = ((ThemeValues) composer.consume(themeKey)).colors.surfaceContainer;
                    long contentColor = ((ThemeValues) composer.consume(themeKey)).colors.onSurface;
                    // The button is 30 in size, with decoration from BuildersKt.decorate, corners
                    // rounded by 8 and the theme's surfaceContainer and onSurface colors.
                    ModifierChain buttonModifier = BuildersKt.decorate(SizeModifiers.size(colorScheme, 30.0F));
                    // Same pattern for the button action: the ActionTask with code 5 is rebuilt
                    // only when the list, either string or footerFunction changes, and themeState
                    // comes from the pass that built it.
                    boolean argumentsChanged = composer.changedInstance(list) | composer.changed(contentString) | composer.changed(footerFunction) | composer.changed(textString);
                    Object buttonAction = composer.rememberedValue();
                    if (argumentsChanged || buttonAction == anchor) {
                        buttonAction = new ActionTask(list, footerFunction, textString, themeState, contentString, (byte) 5);
                        composer.updateRememberedValue(buttonAction);
                    }
                    Buttons.filledButton((Task) buttonAction, buttonModifier, false, buttonShape, containerColor, contentColor, 0.0f, null, null, ListLayoutKt.BUTTON_CONTENT, composer, 14155776, 772);
                    // Closes the row opened at the top of this branch.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
