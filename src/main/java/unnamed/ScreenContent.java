/*
 * Builds one screen of the UI for the Screen value held in screen. f reads that value's ordinal
 * and sends each case to a different view builder. It passes values read from the state holders
 * and the view model, plus callback objects. Every callback goes through the same cache step: the
 * value from composer.P() is kept unless a changed flag is set or it equals ComposerEmpty.EMPTY,
 * in which case a new object is built and handed to j0. The class only reads its holders and
 * passes them into callbacks; it never sets a value itself.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the view model, a fixed busy flag and eleven state holders, all final and set once in the
 * constructor. A different busy value or a different set of holders therefore needs a new
 * ScreenContent.
 */
public final class ScreenContent implements ql0 {
    /**
     * Source of the observed states, repositories and session managers read in the branches.
     * Nearly every callback captures it, so its identity is part of the changed check through
     * h(viewModel).
     */
    public final MainViewModel viewModel;
    /**
     * Holds a Screen whose ordinal selects the switch case. Callbacks that capture it are rebuilt
     * when f(screen) reports a change.
     */
    public final MutableState2 screen;
    /**
     * A plain boolean, so it keeps the value given at construction. When true, it keeps the action
     * in case 1 and the list in case 3 enabled even when uiState has no containers.
     */
    public final boolean isBusy;
    /**
     * Read by no branch. It only serves as a change key and is captured by ClickHandler in case 6
     * and TargetHandler in case 8.
     */
    public final MutableState2 searchText;
    /**
     * Holds the ViewState that most branches read: the containers list, the active container id,
     * and the running, starting, stopping, installing, uninstalling and loading flags.
     */
    public final MutableState2 uiState;
    /**
     * Holds the StatsSnapshot handed to showList in case 3.
     */
    public final MutableState2 statsState;
    /**
     * Holds a PackageSet or null. In case 2 its containerId decides between the detail screen and
     * the list screen, and its targetKind picks the TargetKind passed on.
     */
    public final MutableState2 selectedItem;
    /**
     * Holds a List used only as a change key for the cached listContainers result; its contents
     * are never passed anywhere.
     */
    public final MutableState2 pageTags;
    /**
     * Holds a Map from container id to ContainerStats. The detail screen looks one entry up by id,
     * and the list screen receives the whole map.
     */
    public final MutableState2 pageStats;
    /**
     * Holds the NavigationState passed unchanged to the detail screen.
     */
    public final MutableState2 sheetState;
    /**
     * Holds the single ContainerStats passed to the list screen when no container is selected.
     */
    public final MutableState2 pageStat;
    /**
     * Holds the ThemeConfig read by the settings screen in case 6 and by showToggle in case 7.
     */
    public final MutableState2 theme;

    /**
     * Stores each argument as given, with no checks. A null holder only fails later, when a branch
     * calls getValue on it.
     */
    public ScreenContent(MainViewModel viewModel, MutableState2 screen, boolean isBusy, MutableState2 searchText, MutableState2 uiState, MutableState2 statsState, MutableState2 selectedItem, MutableState2 pageTags, MutableState2 pageStats, MutableState2 sheetState, MutableState2 pageStat, MutableState2 theme) {
        this.viewModel = viewModel;
        this.screen = screen;
        this.isBusy = isBusy;
        this.searchText = searchText;
        this.uiState = uiState;
        this.statsState = statsState;
        this.selectedItem = selectedItem;
        this.pageTags = pageTags;
        this.pageStats = pageStats;
        this.sheetState = sheetState;
        this.pageStat = pageStat;
        this.theme = theme;
    }

    /**
     * Casts obj to the composer and obj2 to an Integer flag word. A non-Integer obj2 fails with
     * ClassCastException, and a null one with NullPointerException when it is unboxed. Returns
     * jm2.a for every handled case and for the skipped path, and null only from the default case.
     */
    @Override
    public final Object f(Object obj, Object obj2) {
        lm0 composer = (lm0) obj;
        int intValue = (Integer) obj2;
        // Starts true and is cleared only in case 3; the other cases never read it.
        boolean enabled = true;
        // S receives bit 0 of intValue and whether bits 0–1 differ from 2. For intValue 2 it gets
        // 0 and false, for 3 it gets 1 and true, and for 0 it gets 0 and true. When S returns
        // false, the whole switch is skipped and only V() runs.
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            MutableState2 screen = this.screen;
            // A null screen value throws here. Ordinals 0 to 8 each have a branch; any other value
            // falls to the default case.
            int ordinal = ((Screen) screen.getValue()).ordinal();
            MainViewModel viewModel = this.viewModel;
            boolean isBusy = this.isBusy;
            MutableState2 searchText = this.searchText;
            // The MutableState2 fields are assigned to a82 locals, so every getValue below on
            // uiState and theme goes through these locals.
            a82 uiState = this.uiState;
            a82 theme = this.theme;
            // Every value returned by P() is compared with this marker. A match means nothing is
            // stored yet, so the callback is built even when no changed flag is set.
            tr1 empty = ComposerEmpty.EMPTY;
            // Each case opens with a0 and its own constant and leaves through exactly one s() or
            // p(false). The conditional groups nested inside cases 1 and 2 follow the same pairing
            // within their case.
            switch (ordinal) {
                case 0:
                    composer.a0(-523263992);
                    // Case 0 builds no callbacks. It hands the view model and the
                    // getFontValue(uiState) result straight to showHomeScreen.
                    ProfileUtils.showHomeScreen(viewModel, ProfileUtils.getFontValue(uiState), composer, 0);
                    composer.s();
                    break;
                case 1: {
                    composer.a0(-523120028);
                    // The two flags are joined with | rather than ||, so h(viewModel) and
                    // f(screen) are both evaluated even when the first returns true.
                    boolean changed = composer.h(viewModel) | composer.f(screen);
                    Object remembered = composer.P();
                    if (changed || remembered == empty) {
                        // Captures viewModel and screen. The byte picks the behaviour among the
                        // NavigationAction objects built with bytes 0 to 5 across cases 1, 2 and
                        // 3.
                        remembered = new NavigationAction(viewModel, screen, (byte) 0);
                        composer.j0(remembered);
                    }
                    Task task = (Task) remembered;
                    // True when busy or when uiState's containers list is non-empty. For example,
                    // isBusy false with an empty list gives false.
                    boolean hasContent = isBusy || !((ViewState) uiState.getValue()).containers.isEmpty();
                    Task task2;
                    // Repeats the busy-or-containers test, but reads the list through
                    // getFontValue(uiState). When the test fails, task2 stays null and an empty
                    // a0/s() pair is still emitted on that path.
                    if (isBusy || !ProfileUtils.getFontValue(uiState).containers.isEmpty()) {
                        composer.a0(-522694181);
                        boolean changed2 = composer.f(screen);
                        Object remembered2 = composer.P();
                        if (changed2 || remembered2 == empty) {
                            // Depends only on screen, so only f(screen) decides whether it is
                            // rebuilt.
                            remembered2 = new ScreenCallback(screen, (byte) 12);
                            composer.j0(remembered2);
                        }
                        task2 = (Task) remembered2;
                        composer.s();
                    } else {
                        composer.a0(-522592967);
                        composer.s();
                        task2 = null;
                    }
                    // ActionButton receives the navigation task, a null second argument,
                    // hasContent and the possibly null task2.
                    ComposeHelpers.ActionButton(task, null, hasContent, task2, composer, 0, 2);
                    composer.s();
                    break;
                }
                case 2: {
                    composer.a0(-520863631);
                    MutableState2 selectedItem = this.selectedItem;
                    // A null PackageSet means nothing is selected; containerInstance then stays
                    // null and the list screen is shown.
                    PackageSet packageSet = (PackageSet) selectedItem.getValue();
                    ContainerInstance containerInstance;
                    if (packageSet != null) {
                        String selectedId = (String) packageSet.containerId;
                        // Linear scan of uiState's containers for the first one whose containerId
                        // matches the selected id under ProfileUtils.equalsNullSafe. With
                        // containers a, b, b and a selected id of b, the first b is taken; with no
                        // match, next ends as null.
                        Iterator it = ((ViewState) uiState.getValue()).containers.iterator();
                        while (true) {
                            Object next;
                            if (it.hasNext()) {
                                next = it.next();
                                if (!ProfileUtils.equalsNullSafe(((ContainerInstance) next).containerId, selectedId)) {
                                    // Goes back to the top of while(true) for the next element.
                                    // The loop exits only through the break, after a match or
                                    // after the iterator runs out.
                                    continue;
                                }
                            } else {
                                next = null;
                            }
                            containerInstance = (ContainerInstance) next;
                            break;
                        }
                    } else {
                        containerInstance = null;
                    }
                    a82 pageStats = this.pageStats;
                    // A matched container leads to the detail screen below. No selection, or a
                    // selection whose id is no longer in uiState, leads to the list screen in the
                    // else branch.
                    if (containerInstance != null) {
                        String containerId = containerInstance.containerId;
                        composer.a0(-520682405);
                        Object remembered = composer.P();
                        if (remembered == empty) {
                            // No changed flag guards this step. It is built only when P() returns
                            // EMPTY, and after that the first object, with its captured
                            // selectedItem, is kept.
                            remembered = new ScreenCallback(selectedItem, (byte) 18);
                            composer.j0(remembered);
                        }
                        CheckIcons.drawIcon(false, (Task) remembered, composer, 48, 1);
                        // Observed here and read later through Number.intValue, so the port is
                        // narrowed to int before it is passed on.
                        a82 sshPort = ListFactory.observeAsState(viewModel.sshPortState, composer);
                        PackageSet packageSet2 = (PackageSet) selectedItem.getValue();
                        TargetKind targetKind;
                        // Falls back to OVERVIEW when the selection has become null or its
                        // targetKind is null. Otherwise, the assignment inside the condition has
                        // already stored the selection's kind.
                        if (packageSet2 == null || (targetKind = (TargetKind) packageSet2.targetKind) == null) {
                            targetKind = TargetKind.OVERVIEW;
                        }
                        a82 logs = ListFactory.observeAsState(viewModel.logsState, composer);
                        a82 observeAsState = ListFactory.observeAsState(viewModel.containerListState, composer);
                        List tags = (List) this.pageTags.getValue();
                        // The listContainers result is cached and fetched again when containerId
                        // or the tags list changes. tags only serves as a key, so a new pageTags
                        // value forces a fresh call even though the tags are not passed to it.
                        boolean changed = composer.f(containerId) | composer.f(tags);
                        Object remembered2 = composer.P();
                        if (changed || remembered2 == empty) {
                            remembered2 = viewModel.listContainers(containerId);
                            composer.j0(remembered2);
                        }
                        List list = (List) remembered2;
                        // Stats are looked up by the container id. A missing entry gets a fallback
                        // built from zero counts, the container's own status, null and false, so
                        // the detail screen never receives null stats.
                        ContainerStats stats = (ContainerStats) ((Map) pageStats.getValue()).get(containerId);
                        if (stats == null) {
                            stats = new ContainerStats(0L, 0L, containerInstance.status, null, false, 503);
                        }
                        // Each flag comes from its own uiState.getValue() call rather than from a
                        // single ViewState read once.
                        boolean running = ((ViewState) uiState.getValue()).running;
                        boolean starting = ((ViewState) uiState.getValue()).starting;
                        boolean stopping = ((ViewState) uiState.getValue()).stopping;
                        boolean installing = ((ViewState) uiState.getValue()).installing;
                        boolean uninstalling = ((ViewState) uiState.getValue()).uninstalling;
                        int port = ((Number) sshPort.getValue()).intValue();
                        boolean loading = ((ViewState) uiState.getValue()).loading;
                        List list2 = (List) observeAsState.getValue();
                        ContainerRepository repository = viewModel.distroStore;
                        ContainerInstance containerInstance2;
                        // The root directory is resolved in three steps: findById with the id,
                        // then the repository's getDefault when the id is null or not found, then
                        // viewModel.paths when there is no default either. For example, an unknown
                        // id with a default present uses the default's root dir.
                        if (containerId == null || (containerInstance2 = repository.findById(containerId)) == null) {
                            containerInstance2 = repository.getDefault();
                        }
                        File rootDir = containerInstance2 != null ? containerInstance2.getRootDir() : viewModel.paths.getRootDir();
                        // getClass() throws NullPointerException if containers is null, so
                        // listEntries runs only with it set; the returned Class is discarded.
                        viewModel.containers.getClass();
                        // Called directly on every pass through this branch and never cached,
                        // unlike the listContainers result above.
                        List listEntries = ContainerRepository2.listEntries(rootDir);
                        LogBuffer logBuffer = (LogBuffer) logs.getValue();
                        NavigationState navigationState = (NavigationState) this.sheetState.getValue();
                        Object remembered3 = composer.P();
                        if (remembered3 == empty) {
                            // Like the callback with byte 18, it has no change key, so the first
                            // object built is kept.
                            remembered3 = new ScreenCallback(selectedItem, (byte) 19);
                            composer.j0(remembered3);
                        }
                        Task task3 = (Task) remembered3;
                        // Every callback from here on follows one pattern. It is keyed on
                        // viewModel through h, plus f on each other holder or value it captures,
                        // and its byte picks a behaviour of the shared handler class. A new
                        // capture needs a matching term in its flag, or the stored object keeps
                        // the old one.
                        boolean changed4 = composer.h(viewModel) | composer.f(screen);
                        Object remembered4 = composer.P();
                        if (changed4 || remembered4 == empty) {
                            remembered4 = new ContentSource(viewModel, screen, (byte) 3);
                            composer.j0(remembered4);
                        }
                        Converter converter = (Converter) remembered4;
                        boolean changed5 = composer.h(viewModel);
                        Object remembered5 = composer.P();
                        if (changed5 || remembered5 == empty) {
                            remembered5 = new TerminalActionHandler(viewModel, (byte) 0);
                            composer.j0(remembered5);
                        }
                        Converter converter2 = (Converter) remembered5;
                        boolean changed6 = composer.h(viewModel);
                        Object remembered6 = composer.P();
                        if (changed6 || remembered6 == empty) {
                            remembered6 = new TerminalActionHandler(viewModel, (byte) 1);
                            composer.j0(remembered6);
                        }
                        Converter converter3 = (Converter) remembered6;
                        // Also captures the matched containerInstance, so selecting a different
                        // container rebuilds it along with changes to viewModel or screen.
                        boolean changed7 = composer.h(viewModel) | composer.f(containerInstance) | composer.f(screen);
                        Object remembered7 = composer.P();
                        if (changed7 || remembered7 == empty) {
                            remembered7 = new SwitchTask(viewModel, containerInstance, screen, (byte) 24);
                            composer.j0(remembered7);
                        }
                        Converter converter4 = (Converter) remembered7;
                        boolean changed8 = composer.h(viewModel);
                        Object remembered8 = composer.P();
                        if (changed8 || remembered8 == empty) {
                            // ActionRouter objects in this branch use bytes 0 to 12, each cached
                            // separately. Case 4 builds one with byte 14.
                            remembered8 = new ActionRouter(viewModel, (byte) 0);
                            composer.j0(remembered8);
                        }
                        ql0 function2 = (ql0) remembered8;
                        boolean changed9 = composer.h(viewModel);
                        Object remembered9 = composer.P();
                        if (changed9 || remembered9 == empty) {
                            remembered9 = new ActionRouter(viewModel, (byte) 1);
                            composer.j0(remembered9);
                        }
                        ql0 function22 = (ql0) remembered9;
                        boolean changed10 = composer.h(viewModel);
                        Object remembered10 = composer.P();
                        if (changed10 || remembered10 == empty) {
                            remembered10 = new ActionRouter(viewModel, (byte) 2);
                            composer.j0(remembered10);
                        }
                        ql0 function23 = (ql0) remembered10;
                        boolean changed11 = composer.h(viewModel);
                        Object remembered11 = composer.P();
                        if (changed11 || remembered11 == empty) {
                            remembered11 = new ContentSource(viewModel, selectedItem, (byte) 0);
                            composer.j0(remembered11);
                        }
                        Converter converter5 = (Converter) remembered11;
                        boolean changed12 = composer.h(viewModel);
                        Object remembered12 = composer.P();
                        if (changed12 || remembered12 == empty) {
                            remembered12 = new TerminalActionHandler(viewModel, (byte) 2);
                            composer.j0(remembered12);
                        }
                        Converter converter6 = (Converter) remembered12;
                        boolean changed13 = composer.h(viewModel);
                        Object remembered13 = composer.P();
                        if (changed13 || remembered13 == empty) {
                            remembered13 = new ActionDispatcher(viewModel, (byte) 2);
                            composer.j0(remembered13);
                        }
                        Task task4 = (Task) remembered13;
                        boolean changed14 = composer.h(viewModel);
                        Object remembered14 = composer.P();
                        if (changed14 || remembered14 == empty) {
                            remembered14 = new ProgressSource(viewModel, (byte) 0);
                            composer.j0(remembered14);
                        }
                        ThreeArgFunction threeArgFunction = (ThreeArgFunction) remembered14;
                        boolean changed15 = composer.h(viewModel);
                        Object remembered15 = composer.P();
                        if (changed15 || remembered15 == empty) {
                            remembered15 = new ProgressSource(viewModel, (byte) 1);
                            composer.j0(remembered15);
                        }
                        ThreeArgFunction threeArgFunction2 = (ThreeArgFunction) remembered15;
                        boolean changed16 = composer.h(viewModel);
                        Object remembered16 = composer.P();
                        if (changed16 || remembered16 == empty) {
                            remembered16 = new ActionDispatcher(viewModel, (byte) 3);
                            composer.j0(remembered16);
                        }
                        Task task5 = (Task) remembered16;
                        boolean changed17 = composer.h(viewModel);
                        Object remembered17 = composer.P();
                        if (changed17 || remembered17 == empty) {
                            remembered17 = new ActionDispatcher(viewModel, (byte) 4);
                            composer.j0(remembered17);
                        }
                        Task task6 = (Task) remembered17;
                        boolean changed18 = composer.h(viewModel);
                        Object remembered18 = composer.P();
                        if (changed18 || remembered18 == empty) {
                            remembered18 = new ActionRouter(viewModel, (byte) 3);
                            composer.j0(remembered18);
                        }
                        ql0 function24 = (ql0) remembered18;
                        boolean changed19 = composer.h(viewModel);
                        Object remembered19 = composer.P();
                        if (changed19 || remembered19 == empty) {
                            // Built with viewModel and a null second argument; only viewModel is
                            // in its changed flag.
                            remembered19 = new ScreenEffect(viewModel, null);
                            composer.j0(remembered19);
                        }
                        ThreeArgFunction threeArgFunction3 = (ThreeArgFunction) remembered19;
                        boolean changed20 = composer.h(viewModel);
                        Object remembered20 = composer.P();
                        if (changed20 || remembered20 == empty) {
                            remembered20 = new SelectionHandler(viewModel, (byte) 0);
                            composer.j0(remembered20);
                        }
                        ComposableFunction4 composableFunction4 = (ComposableFunction4) remembered20;
                        boolean changed21 = composer.h(viewModel);
                        Object remembered21 = composer.P();
                        if (changed21 || remembered21 == empty) {
                            remembered21 = new ActionRouter(viewModel, (byte) 4);
                            composer.j0(remembered21);
                        }
                        ql0 function25 = (ql0) remembered21;
                        boolean changed22 = composer.h(viewModel);
                        Object remembered22 = composer.P();
                        if (changed22 || remembered22 == empty) {
                            remembered22 = new ActionRouter(viewModel, (byte) 5);
                            composer.j0(remembered22);
                        }
                        ql0 function26 = (ql0) remembered22;
                        boolean changed23 = composer.h(viewModel);
                        Object remembered23 = composer.P();
                        if (changed23 || remembered23 == empty) {
                            remembered23 = new ActionRouter(viewModel, (byte) 6);
                            composer.j0(remembered23);
                        }
                        ql0 function27 = (ql0) remembered23;
                        boolean changed24 = composer.h(viewModel);
                        Object remembered24 = composer.P();
                        if (changed24 || remembered24 == empty) {
                            remembered24 = new SelectionHandler(viewModel, (byte) 1);
                            composer.j0(remembered24);
                        }
                        ComposableFunction4 composableFunction42 = (ComposableFunction4) remembered24;
                        boolean changed25 = composer.h(viewModel);
                        Object remembered25 = composer.P();
                        if (changed25 || remembered25 == empty) {
                            remembered25 = new SelectionHandler(viewModel, (byte) 2);
                            composer.j0(remembered25);
                        }
                        ComposableFunction4 composableFunction43 = (ComposableFunction4) remembered25;
                        boolean changed26 = composer.h(viewModel);
                        Object remembered26 = composer.P();
                        if (changed26 || remembered26 == empty) {
                            remembered26 = new ActionRouter(viewModel, (byte) 7);
                            composer.j0(remembered26);
                        }
                        ql0 function28 = (ql0) remembered26;
                        boolean changed27 = composer.h(viewModel);
                        Object remembered27 = composer.P();
                        if (changed27 || remembered27 == empty) {
                            remembered27 = new TerminalActionHandler(viewModel, (byte) 3);
                            composer.j0(remembered27);
                        }
                        Converter converter7 = (Converter) remembered27;
                        boolean changed28 = composer.h(viewModel);
                        Object remembered28 = composer.P();
                        if (changed28 || remembered28 == empty) {
                            remembered28 = new ActionRouter(viewModel, (byte) 8);
                            composer.j0(remembered28);
                        }
                        ql0 function29 = (ql0) remembered28;
                        boolean changed29 = composer.h(viewModel);
                        Object remembered29 = composer.P();
                        if (changed29 || remembered29 == empty) {
                            remembered29 = new ActionRouter(viewModel, (byte) 9);
                            composer.j0(remembered29);
                        }
                        ql0 function210 = (ql0) remembered29;
                        boolean changed30 = composer.h(viewModel);
                        Object remembered30 = composer.P();
                        if (changed30 || remembered30 == empty) {
                            remembered30 = new ActionRouter(viewModel, (byte) 10);
                            composer.j0(remembered30);
                        }
                        ql0 function211 = (ql0) remembered30;
                        boolean changed31 = composer.h(viewModel);
                        Object remembered31 = composer.P();
                        if (changed31 || remembered31 == empty) {
                            remembered31 = new TerminalActionHandler(viewModel, (byte) 4);
                            composer.j0(remembered31);
                        }
                        Converter converter8 = (Converter) remembered31;
                        boolean changed32 = composer.h(viewModel);
                        Object remembered32 = composer.P();
                        if (changed32 || remembered32 == empty) {
                            remembered32 = new ActionRouter(viewModel, (byte) 11);
                            composer.j0(remembered32);
                        }
                        ql0 function212 = (ql0) remembered32;
                        boolean changed33 = composer.h(viewModel);
                        Object remembered33 = composer.P();
                        if (changed33 || remembered33 == empty) {
                            remembered33 = new TerminalActionHandler(viewModel, (byte) 5);
                            composer.j0(remembered33);
                        }
                        Converter converter9 = (Converter) remembered33;
                        boolean changed34 = composer.h(viewModel);
                        Object remembered34 = composer.P();
                        if (changed34 || remembered34 == empty) {
                            remembered34 = new ActionRouter(viewModel, (byte) 12);
                            composer.j0(remembered34);
                        }
                        ql0 function213 = (ql0) remembered34;
                        boolean changed35 = composer.h(viewModel);
                        Object remembered35 = composer.P();
                        if (changed35 || remembered35 == empty) {
                            remembered35 = new ActionDispatcher(viewModel, (byte) 5);
                            composer.j0(remembered35);
                        }
                        Task task7 = (Task) remembered35;
                        // The arguments must follow showInstallerScreen's parameter order exactly.
                        // Many callbacks share a type (Converter, ql0, Task, ThreeArgFunction), so
                        // swapping two of the same type still compiles but wires the wrong action.
                        InstallerScreens.showInstallerScreen(containerInstance, stats, list, targetKind, running, starting, stopping, installing, uninstalling, port, loading, list2, listEntries, logBuffer, navigationState, task3, converter, converter2, converter3, converter4, function2, function22, function23, converter5, converter6, task4, threeArgFunction, threeArgFunction2, task5, task6, function24, threeArgFunction3, composableFunction4, function25, function26, function27, composableFunction42, composableFunction43, function28, converter7, function29, function210, function211, converter8, function212, converter9, function213, task7, composer, 0, 196608, 0, 0, 0);
                        // Closes the detail group opened after the match. The enclosing case group
                        // is closed once after the if/else.
                        composer.p(false);
                    } else {
                        composer.a0(-512367151);
                        // List screen path: it gets the whole ViewState, the single pageStat value
                        // and the full stats map, with no lookup by id.
                        ViewState viewState = (ViewState) uiState.getValue();
                        ContainerStats stat = (ContainerStats) this.pageStat.getValue();
                        Map statsMap = (Map) pageStats.getValue();
                        boolean changed = composer.h(viewModel) | composer.f(screen);
                        Object remembered = composer.P();
                        if (changed || remembered == empty) {
                            // NavigationAction bytes 1 to 3 and ContentSource bytes 1 and 2
                            // capture screen, so a change in screen rebuilds each of them.
                            remembered = new NavigationAction(viewModel, screen, (byte) 1);
                            composer.j0(remembered);
                        }
                        Task task = (Task) remembered;
                        boolean changed2 = composer.h(viewModel) | composer.f(screen);
                        Object remembered2 = composer.P();
                        if (changed2 || remembered2 == empty) {
                            remembered2 = new NavigationAction(viewModel, screen, (byte) 2);
                            composer.j0(remembered2);
                        }
                        Task task2 = (Task) remembered2;
                        boolean changed3 = composer.h(viewModel) | composer.f(screen);
                        Object remembered3 = composer.P();
                        if (changed3 || remembered3 == empty) {
                            remembered3 = new ContentSource(viewModel, screen, (byte) 1);
                            composer.j0(remembered3);
                        }
                        Converter converter = (Converter) remembered3;
                        boolean changed4 = composer.h(viewModel) | composer.f(screen);
                        Object remembered4 = composer.P();
                        if (changed4 || remembered4 == empty) {
                            remembered4 = new NavigationAction(viewModel, screen, (byte) 3);
                            composer.j0(remembered4);
                        }
                        Task task3 = (Task) remembered4;
                        boolean changed5 = composer.h(viewModel) | composer.f(screen);
                        Object remembered5 = composer.P();
                        if (changed5 || remembered5 == empty) {
                            remembered5 = new ContentSource(viewModel, screen, (byte) 2);
                            composer.j0(remembered5);
                        }
                        Converter converter2 = (Converter) remembered5;
                        boolean changed6 = composer.h(viewModel);
                        Object remembered6 = composer.P();
                        if (changed6 || remembered6 == empty) {
                            remembered6 = new TerminalActionHandler(viewModel, (byte) 6);
                            composer.j0(remembered6);
                        }
                        Converter converter3 = (Converter) remembered6;
                        Object remembered7 = composer.P();
                        if (remembered7 == empty) {
                            // No change key, so only the first SelectionUpdater built with
                            // selectedItem is kept.
                            remembered7 = new SelectionUpdater(selectedItem, (byte) 29);
                            composer.j0(remembered7);
                        }
                        ql0 function2 = (ql0) remembered7;
                        boolean changed8 = composer.h(viewModel);
                        Object remembered8 = composer.P();
                        if (changed8 || remembered8 == empty) {
                            remembered8 = new TerminalActionHandler(viewModel, (byte) 7);
                            composer.j0(remembered8);
                        }
                        // The last Converter is read from the cache and cast inline instead of
                        // through a local.
                        ContainerListScreens.showContainerList(viewState, stat, statsMap, task, task2, converter, task3, converter2, converter3, function2, (Converter) remembered8, composer, 805306368, 0);
                        composer.p(false);
                    }
                    composer.p(false);
                    break;
                }
                case 3: {
                    composer.a0(-522460720);
                    // The snapshot is read without any null check and passed straight to showList.
                    StatsSnapshot statsSnapshot = (StatsSnapshot) this.statsState.getValue();
                    // Cleared only when not busy and the container list is empty. isBusy true with
                    // no containers leaves enabled true, and a non-empty list does the same.
                    if (!isBusy && ((ViewState) uiState.getValue()).containers.isEmpty()) {
                        enabled = false;
                    }
                    boolean changed = composer.h(viewModel);
                    Object remembered = composer.P();
                    if (changed || remembered == empty) {
                        // Captures only viewModel and is the single ValueCallback built in this
                        // case.
                        remembered = new TerminalKeyHandler(viewModel);
                        composer.j0(remembered);
                    }
                    ValueCallback valueCallback = (ValueCallback) remembered;
                    boolean changed2 = composer.h(viewModel);
                    Object remembered2 = composer.P();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new ProgressSource(viewModel, (byte) 2);
                        composer.j0(remembered2);
                    }
                    ThreeArgFunction threeArgFunction4 = (ThreeArgFunction) remembered2;
                    boolean changed3 = composer.h(viewModel) | composer.f(screen);
                    Object remembered3 = composer.P();
                    if (changed3 || remembered3 == empty) {
                        // Navigation bytes 4 and 5 are used only in this case, and both depend on
                        // viewModel and screen.
                        remembered3 = new NavigationAction(viewModel, screen, (byte) 4);
                        composer.j0(remembered3);
                    }
                    Task task = (Task) remembered3;
                    boolean changed4 = composer.h(viewModel) | composer.f(screen);
                    Object remembered4 = composer.P();
                    if (changed4 || remembered4 == empty) {
                        remembered4 = new NavigationAction(viewModel, screen, (byte) 5);
                        composer.j0(remembered4);
                    }
                    Task task2 = (Task) remembered4;
                    boolean changed5 = composer.h(viewModel);
                    Object remembered5 = composer.P();
                    if (changed5 || remembered5 == empty) {
                        remembered5 = new ActionDispatcher(viewModel, (byte) 13);
                        composer.j0(remembered5);
                    }
                    // The ActionDispatcher with byte 13 is passed last, after the two navigation
                    // tasks.
                    ListLayoutKt.showList(statsSnapshot, enabled, valueCallback, threeArgFunction4, task, task2, (Task) remembered5, composer, 0, 0);
                    composer.p(false);
                    break;
                }
                case 4: {
                    composer.a0(-510243899);
                    // Four view-model states are read through readState; their values are cast to
                    // String, Number, String and Boolean at the showDetails call.
                    a82 readState = FlagBits.readState(viewModel.defaultUserState, composer);
                    a82 readState2 = FlagBits.readState(viewModel.terminalFontSizeState, composer);
                    a82 readState3 = FlagBits.readState(viewModel.terminalFontFamilyState, composer);
                    a82 readState4 = FlagBits.readState(viewModel.keepScreenOnState, composer);
                    // The session manager is passed as a RouteHandler, together with the container
                    // list and the active id read from the same uiState.
                    final RouteHandler routeHandler = viewModel.sessionManager;
                    final List list3 = ((ViewState) uiState.getValue()).containers;
                    final String str3 = ((ViewState) uiState.getValue()).activeContainerId;
                    boolean changed = composer.h(viewModel);
                    Object remembered = composer.P();
                    if (changed || remembered == empty) {
                        remembered = new ActionDispatcher(viewModel, (byte) 6);
                        composer.j0(remembered);
                    }
                    final Task task8 = (Task) remembered;
                    boolean changed2 = composer.h(viewModel);
                    Object remembered2 = composer.P();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new ActionDispatcher(viewModel, (byte) 7);
                        composer.j0(remembered2);
                    }
                    final Task task9 = (Task) remembered2;
                    boolean changed3 = composer.h(viewModel);
                    Object remembered3 = composer.P();
                    if (changed3 || remembered3 == empty) {
                        remembered3 = new ProgressSource(viewModel, (byte) 3);
                        composer.j0(remembered3);
                    }
                    final ThreeArgFunction threeArgFunction5 = (ThreeArgFunction) remembered3;
                    boolean changed4 = composer.h(viewModel);
                    Object remembered4 = composer.P();
                    if (changed4 || remembered4 == empty) {
                        remembered4 = new TerminalActionHandler(viewModel, (byte) 8);
                        composer.j0(remembered4);
                    }
                    final Converter converter10 = (Converter) remembered4;
                    boolean changed5 = composer.h(viewModel);
                    Object remembered5 = composer.P();
                    if (changed5 || remembered5 == empty) {
                        remembered5 = new TerminalActionHandler(viewModel, (byte) 9);
                        composer.j0(remembered5);
                    }
                    Converter converter11 = (Converter) remembered5;
                    boolean changed6 = composer.h(viewModel);
                    Object remembered6 = composer.P();
                    if (changed6 || remembered6 == empty) {
                        remembered6 = new ActionRouter(viewModel, (byte) 14);
                        composer.j0(remembered6);
                    }
                    // The font size is narrowed with intValue, which throws if the value is null.
                    // The keep-screen-on value is passed as a boxed Boolean, not unboxed.
                    ListLayoutKt.showDetails(routeHandler, list3, str3, task8, task9, threeArgFunction5, converter10, converter11, (ql0) remembered6, (String) readState.getValue(), ((Number) readState2.getValue()).intValue(), (String) readState3.getValue(), (Boolean) readState4.getValue(), composer, 0);
                    composer.p(false);
                    break;
                }
                case 5: {
                    composer.a0(-508747994);
                    // The terminal controller is handed over as a DesktopSessionManager, together
                    // with uiState's container list and active container id.
                    DesktopSessionManager desktopSessionManager = viewModel.terminalController;
                    List list4 = ((ViewState) uiState.getValue()).containers;
                    String str4 = ((ViewState) uiState.getValue()).activeContainerId;
                    boolean changed = composer.f(screen);
                    Object remembered = composer.P();
                    if (changed || remembered == empty) {
                        remembered = new ScreenCallback(screen, (byte) 13);
                        composer.j0(remembered);
                    }
                    // Calls InstallerComposables.showInstallerScreen, which is a different class
                    // from the InstallerScreens used in case 2 despite the shared method name.
                    InstallerComposables.showInstallerScreen(desktopSessionManager, list4, str4, (Task) remembered, null, composer, 0);
                    composer.p(false);
                    break;
                }
                case 6: {
                    composer.a0(-508138844);
                    // The settings sources mix observeAsState and readState. The choice follows
                    // each view-model field, so a replaced field must keep the reader matching its
                    // kind.
                    a82 observeAsState2 = ListFactory.observeAsState(viewModel.appThemeModeState, composer);
                    a82 observeAsState3 = ListFactory.observeAsState(viewModel.useDynamicColorState, composer);
                    a82 readState5 = FlagBits.readState(viewModel.terminalThemeState, composer);
                    a82 readState6 = FlagBits.readState(viewModel.terminalFontSizeState, composer);
                    a82 readState7 = FlagBits.readState(viewModel.terminalFontFamilyState, composer);
                    a82 readState8 = FlagBits.readState(viewModel.keepAliveEnabledState, composer);
                    a82 readState9 = FlagBits.readState(viewModel.keepScreenOnState, composer);
                    a82 observeAsState4 = ListFactory.observeAsState(viewModel.updateCheckEnabledState, composer);
                    a82 observeAsState5 = ListFactory.observeAsState(viewModel.updateAvailableState, composer);
                    final a82 observeAsState6 = ListFactory.observeAsState(viewModel.showWhatsNewState, composer);
                    ViewState viewState = (ViewState) uiState.getValue();
                    ThemeMode themeMode = (ThemeMode) observeAsState2.getValue();
                    boolean changed = composer.h(viewModel);
                    Object remembered = composer.P();
                    if (changed || remembered == empty) {
                        remembered = new TerminalActionHandler(viewModel, (byte) 10);
                        composer.j0(remembered);
                    }
                    Converter converter12 = (Converter) remembered;
                    // Each booleanValue() call unboxes an observed Boolean; a null value there
                    // throws NullPointerException.
                    boolean booleanValue = ((Boolean) observeAsState3.getValue()).booleanValue();
                    boolean changed2 = composer.h(viewModel);
                    Object remembered2 = composer.P();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new TerminalActionHandler(viewModel, (byte) 11);
                        composer.j0(remembered2);
                    }
                    Converter converter13 = (Converter) remembered2;
                    TerminalProfile terminalProfile = (TerminalProfile) readState5.getValue();
                    int intValue3 = ((Number) readState6.getValue()).intValue();
                    String str5 = (String) readState7.getValue();
                    boolean changed3 = composer.h(viewModel);
                    Object remembered3 = composer.P();
                    if (changed3 || remembered3 == empty) {
                        remembered3 = new TerminalActionHandler(viewModel, (byte) 12);
                        composer.j0(remembered3);
                    }
                    Converter converter14 = (Converter) remembered3;
                    boolean changed4 = composer.h(viewModel);
                    Object remembered4 = composer.P();
                    if (changed4 || remembered4 == empty) {
                        // The only callback in this case that is not built from a byte-tagged
                        // handler; it captures viewModel alone.
                        remembered4 = new ToggleHandler(viewModel);
                        composer.j0(remembered4);
                    }
                    final ValueCallback valueCallback = (ValueCallback) remembered4;
                    boolean changed5 = composer.h(viewModel);
                    Object remembered5 = composer.P();
                    if (changed5 || remembered5 == empty) {
                        remembered5 = new TerminalActionHandler(viewModel, (byte) 13);
                        composer.j0(remembered5);
                    }
                    final Converter converter15 = (Converter) remembered5;
                    boolean changed6 = composer.h(viewModel);
                    Object remembered6 = composer.P();
                    if (changed6 || remembered6 == empty) {
                        remembered6 = new TerminalActionHandler(viewModel, (byte) 14);
                        composer.j0(remembered6);
                    }
                    final Converter converter16 = (Converter) remembered6;
                    boolean changed7 = composer.h(viewModel);
                    Object remembered7 = composer.P();
                    if (changed7 || remembered7 == empty) {
                        // Built with viewModel, a null second argument and byte 0; only viewModel
                        // is in its changed flag.
                        remembered7 = new ListEntryHandler(viewModel, null, (byte) 0);
                        composer.j0(remembered7);
                    }
                    Converter converter17 = (Converter) remembered7;
                    boolean booleanValue2 = ((Boolean) readState8.getValue()).booleanValue();
                    boolean changed8 = composer.h(viewModel);
                    Object remembered8 = composer.P();
                    if (changed8 || remembered8 == empty) {
                        remembered8 = new ActionDispatcher(viewModel, (byte) 9);
                        composer.j0(remembered8);
                    }
                    Task task10 = (Task) remembered8;
                    boolean booleanValue3 = ((Boolean) readState9.getValue()).booleanValue();
                    boolean changed9 = composer.h(viewModel);
                    Object remembered9 = composer.P();
                    if (changed9 || remembered9 == empty) {
                        remembered9 = new TerminalActionHandler(viewModel, (byte) 15);
                        composer.j0(remembered9);
                    }
                    Converter converter18 = (Converter) remembered9;
                    boolean booleanValue4 = ((Boolean) observeAsState4.getValue()).booleanValue();
                    boolean changed10 = composer.h(viewModel);
                    Object remembered10 = composer.P();
                    if (changed10 || remembered10 == empty) {
                        remembered10 = new TerminalActionHandler(viewModel, (byte) 16);
                        composer.j0(remembered10);
                    }
                    Converter converter19 = (Converter) remembered10;
                    boolean booleanValue5 = ((Boolean) observeAsState5.getValue()).booleanValue();
                    // Read directly from the theme holder rather than through an observed
                    // view-model state.
                    ThemeConfig themeConfig = (ThemeConfig) theme.getValue();
                    boolean changed11 = composer.h(viewModel);
                    Object remembered11 = composer.P();
                    if (changed11 || remembered11 == empty) {
                        remembered11 = new ActionDispatcher(viewModel, (byte) 10);
                        composer.j0(remembered11);
                    }
                    Task task11 = (Task) remembered11;
                    boolean booleanValue6 = ((Boolean) observeAsState6.getValue()).booleanValue();
                    boolean changed12 = composer.h(viewModel);
                    Object remembered12 = composer.P();
                    if (changed12 || remembered12 == empty) {
                        remembered12 = new TerminalActionHandler(viewModel, (byte) 17);
                        composer.j0(remembered12);
                    }
                    Converter converter20 = (Converter) remembered12;
                    // Keyed on searchText and screen only, because it captures those two and not
                    // the view model.
                    boolean changed13 = composer.f(searchText) | composer.f(screen);
                    Object remembered13 = composer.P();
                    if (changed13 || remembered13 == empty) {
                        remembered13 = new ClickHandler(searchText, screen, (byte) 8);
                        composer.j0(remembered13);
                    }
                    final Task task12 = (Task) remembered13;
                    boolean changed14 = composer.f(screen);
                    Object remembered14 = composer.P();
                    if (changed14 || remembered14 == empty) {
                        remembered14 = new ScreenCallback(screen, (byte) 14);
                        composer.j0(remembered14);
                    }
                    // The argument order must match showSettings' parameters. Booleans and
                    // Converters alternate, so a shifted argument of the same type would still
                    // compile.
                    ComposeHelpers.showSettings(viewState, themeMode, converter12, booleanValue, converter13, terminalProfile, intValue3, str5, converter14, valueCallback, converter15, converter16, converter17, booleanValue2, task10, booleanValue3, converter18, booleanValue4, converter19, booleanValue5, themeConfig, task11, booleanValue6, converter20, task12, (Task) remembered14, composer, 0, 0);
                    composer.p(false);
                    break;
                }
                case 7: {
                    composer.a0(-504606208);
                    boolean changed = composer.f(screen);
                    Object remembered = composer.P();
                    if (changed || remembered == empty) {
                        remembered = new ScreenCallback(screen, (byte) 15);
                        composer.j0(remembered);
                    }
                    // Same call shape as the icon in case 2, except for the third int argument.
                    // The callback here depends on screen rather than selectedItem.
                    CheckIcons.drawIcon(false, (Task) remembered, composer, 0, 1);
                    a82 observeAsState7 = ListFactory.observeAsState(viewModel.updateAvailableState, composer);
                    boolean changed2 = composer.h(viewModel);
                    Object remembered2 = composer.P();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new ActionDispatcher(viewModel, (byte) 11);
                        composer.j0(remembered2);
                    }
                    final Task task13 = (Task) remembered2;
                    // Read before the last two screen callbacks are built, so they are passed in
                    // the order showToggle expects.
                    final boolean booleanValue7 = ((Boolean) observeAsState7.getValue()).booleanValue();
                    final ThemeConfig themeConfig2 = (ThemeConfig) theme.getValue();
                    boolean changed3 = composer.f(screen);
                    Object remembered3 = composer.P();
                    if (changed3 || remembered3 == empty) {
                        remembered3 = new ScreenCallback(screen, (byte) 16);
                        composer.j0(remembered3);
                    }
                    final Task task14 = (Task) remembered3;
                    boolean changed4 = composer.f(screen);
                    Object remembered4 = composer.P();
                    if (changed4 || remembered4 == empty) {
                        remembered4 = new ScreenCallback(screen, (byte) 17);
                        composer.j0(remembered4);
                    }
                    // Receives the update task, the update-available flag, the current theme and
                    // two screen callbacks, with bytes 16 and 17.
                    SettingsHelper.showToggle(task13, booleanValue7, themeConfig2, task14, (Task) remembered4, composer, 0, 0);
                    composer.p(false);
                    break;
                }
                case 8: {
                    composer.a0(-503834556);
                    // The observed value is unboxed into a primitive, so a null Boolean throws
                    // here.
                    boolean showWhatsNew = (Boolean) ListFactory.observeAsState(viewModel.showWhatsNewState, composer).getValue();
                    boolean changed = composer.h(viewModel);
                    Object remembered = composer.P();
                    if (changed || remembered == empty) {
                        remembered = new TerminalActionHandler(viewModel, (byte) 18);
                        composer.j0(remembered);
                    }
                    final Converter converter21 = (Converter) remembered;
                    boolean changed2 = composer.h(viewModel) | composer.f(screen) | composer.f(searchText);
                    Object remembered2 = composer.P();
                    if (changed2 || remembered2 == empty) {
                        // Captures viewModel, searchText and screen, and all three are in its
                        // changed flag.
                        remembered2 = new TargetHandler(viewModel, searchText, screen, (byte) 1);
                        composer.j0(remembered2);
                    }
                    // The null first and fifth arguments are passed through; only the flag and the
                    // two callbacks carry data.
                    ComposeHelpers2.drawToggleRow(null, showWhatsNew, converter21, (Task) remembered2, null, composer, 0);
                    composer.p(false);
                    break;
                }
                default:
                    composer.a0(1784254078);
                    composer.p(false);
                    // Runs after the group is closed. If Checks.fail returns, f returns null
                    // rather than jm2.a.
                    Checks.fail();
                    return null;
            }
        } else {
            // Runs only when S returned false; no state is read and no callback is built on this
            // path.
            composer.V();
        }
        // Returned after every handled case and after the skipped path alike.
        return jm2.a;
    }
}
