/*
 * Draws the container screens. ContainerScreen swaps omitted arguments for default values and lays
 * out a top bar and scrollable content. ContainersPanel shows a "Containers (N)" header above a
 * list. ContainerListContent shows one status card for the selected container, or an install card.
 * DistroCard shows a single container with its memory text and an action menu. Each UI function
 * packs its arguments into a bitmask with a three-bit slot per argument, passes composer.S a flag
 * derived from those slots, caches derived values against ComposerEmpty.EMPTY, and finally hands
 * an updater holding its arguments to the scope from composer.t(); containerTitle, detectAbi and
 * formatSize are plain string helpers.
 */
package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public abstract class ContainerUi {
    static {
        ListFactory.listOf(new DistroConfig[]{new DistroConfig("fedora_default", "Fedora 45", "fedora", "Fedora 45",
                "/data/user/0/com.example.distrohost/files/fedora", 0L, true, 1480L, null, null, null, 0L, null,
                null, 524064),
                new DistroConfig("debian_dev", "Debian 13", "debian", "Debian 13",
                "/data/user/0/com.example.distrohost/files/debian", 0L, false, 640L, null, null, null, 0L, null,
                null, 524064)});
    }

    /**
     * Renders one container card. distroConfig and shape feed the card itself; vmResources or
     * globalResources supply the memory text; the callbacks are wrapped into click, menu and
     * action lambdas. The caller's changed holds known slot bits in three-bit groups starting at
     * bit 1, and its bit 0 is passed on to composer.S.
     */
    public static final void DistroCard(DistroConfig distroConfig, CardShape shape, boolean selected,
            boolean useGlobalResources, VmResources vmResources, VmResources globalResources, boolean running,
            ql0 onSelect, ComposeModifierState onStart, ComposeModifierState onStop, ComposeModifierState onDelete,
            lm0 composer, int changed) {
        composer.b0(385270155);
        int dirty;
        // distroConfig owns bits 1–3 and gets 4 or 2. A slot the caller already set in changed is
        // copied through without a new check. Each later argument takes the next three bits, so
        // shape uses 32/16, selected 256/128, and so on up to onStop at 2^29/2^28.
        if ((changed & 6) == 0) {
            dirty = (composer.f(distroConfig) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(shape) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(selected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(useGlobalResources) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(vmResources) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(globalResources) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.g(running) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.h(onSelect) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.h(onStart) ? 67108864 : 33554432;
        }
        // onStop occupies bits 28–30, the last slot that fits beside bit 0 in a 32-bit int.
        int allDirty = (changed & 0x30000000) == 0 ? dirty | (composer.h(onStop) ? 536870912 : 268435456) : dirty;
        // onDelete has no room left in allDirty, so it is always checked and its 4 or 2 goes into
        // a separate word.
        int extraDirty = composer.h(onDelete) ? 4 : 2;
        // The flag is false only when bit 0 is clear, every slot of allDirty has its low bit set,
        // and extraDirty's low bits are 2. For example, with changed 0 and every check false,
        // allDirty sums to 2+16+128+…+268435456 = 306783378, so the flag is false.
        if (composer.S(allDirty & 1, (allDirty & 0x12492493) != 306783378 || (extraDirty & 3) != 2)) {
            Object menuValue = composer.P();
            Anchor empty = ComposerEmpty.EMPTY;
            if (menuValue == empty) {
                // The menu flag starts at false and is created only when the slot comes back
                // EMPTY; otherwise the returned object is cast. openMenu, the dismiss lambda and
                // DistroActions all hold this same selectedItem.
                menuValue = UiUtils.newStateHolder(Boolean.FALSE);
                composer.j0(menuValue);
            }
            SelectedItem selectedItem = (SelectedItem) menuValue;
            Object abiValue = composer.P();
            if (abiValue == empty) {
                // detectAbi reads Build.SUPPORTED_ABIS only on the EMPTY path; on other passes the
                // returned string is cast and used.
                abiValue = detectAbi();
                composer.j0(abiValue);
            }
            String abi = (String) abiValue;
            String name = distroConfig.name;
            String subtitle = distroConfig.subtitle;
            // Bitwise | makes both composer.f checks run on every pass. The title is rebuilt when
            // either returns true or the slot is EMPTY.
            boolean titleChanged = composer.f(name) | composer.f(subtitle);
            Object titleValue = composer.P();
            if (titleChanged || titleValue == empty) {
                // false omits the "Default container" prefix, so a blank subtitle on an arm64
                // device gives "aarch64 • PRoot".
                String title = containerTitle(distroConfig, false, abi);
                composer.j0(title);
                titleValue = title;
            }
            String title = (String) titleValue;
            String memoryText;
            // Per-container resources win when present: non-empty entries with usedMb 512 give
            // "512 MB", and empty entries give "0 MB" even if useGlobalResources is set. Only a
            // null vmResources falls back to globalResources, which must then be non-null whenever
            // useGlobalResources is true.
            if (vmResources != null) {
                if (!vmResources.entries.isEmpty()) {
                    memoryText = vmResources.usedMb + " MB";
                } else {
                    memoryText = "0 MB";
                }
            } else if (useGlobalResources) {
                memoryText = globalResources.usedMb + " MB";
            } else {
                memoryText = "0 MB";
            }
            Theme theme = ThemeProvider.defaultTheme;
            // The card sits in a box aligned to topStart. After the composer.T branch, the measure
            // policy, locals, key hash and modifier are set in that order.
            LayoutPolicy boxPolicy = MeasurePolicies.box(NodeKeys.topStart, false);
            int uniqueId = Long.hashCode(composer.U);
            AppHost appHost = composer.l();
            l81 nodeModifier = ListFactory.materialize(composer, theme);
            composer.d0();
            if (composer.T) {
                composer.k(NodeTypes.nodeFactory);
            } else {
                composer.m0();
            }
            ComposeUtils.set(NodeKeys.setMeasurePolicy, composer, boxPolicy);
            ComposeUtils.set(NodeKeys.setLocals, composer, appHost);
            Integer keyHash = uniqueId;
            ComposeUtils.set(NodeKeys.setKeyHash, composer, keyHash);
            ComposeUtils.updateHash(composer);
            ComposeUtils.set(NodeKeys.setModifier, composer, nodeModifier);
            // The click lambda is rebuilt when the onSelect slot (bits 22–24) or the distroConfig
            // slot (bits 1–3) holds exactly 4, e.g. allDirty & 0x1c00000 == 8388608, or when
            // nothing is stored yet. A slot holding 2 or 6 keeps the stored lambda.
            int clickChanged = ((allDirty & 0x1c00000) == 8388608 ? 1 : 0) | ((allDirty & 0xe) == 4 ? 1 : 0);
            Object clickValue = composer.P();
            if (clickChanged != 0 || clickValue == empty) {
                clickValue = new ContainerLambda(onSelect, distroConfig, (byte) 0);
                composer.j0(clickValue);
            }
            ActionCallback onClick = (ActionCallback) clickValue;
            l81 widthModifier = t4.C(theme);
            Object openMenuValue = composer.P();
            if (openMenuValue == empty) {
                // Opening the menu goes through one SelectedItemLambda of kind 15 over
                // selectedItem. withToggle attaches it to the card with Boolean.TRUE.
                openMenuValue = new SelectedItemLambda(selectedItem, (byte) 15);
                composer.j0(openMenuValue);
            }
            ComposeModifierState openMenu = (ComposeModifierState) openMenuValue;
            l81 cardModifier = ModifierHelper.withToggle(widthModifier, Boolean.TRUE,
                    new ModifierLambda(openMenu, (byte) 0));
            ThemeKey colorsKey = LocalProvider.current;
            // allDirty << 6 & 0x1c00 moves shape's slot from bits 4–6 to bits 10–12, the slot of
            // card's fourth argument, so shape's change bits pass straight through. Title, memory
            // text and the start/stop callbacks reach the card body only through DistroContent.
            ScaffoldUtils.card(onClick, cardModifier, false, shape,
                    ((LocalConfig) composer.j(colorsKey)).colors.cardColor,
                    ((LocalConfig) composer.j(colorsKey)).colors.cardContentColor, 0.0F, null, null,
                    p3.H(1100635548, new DistroContent(title, distroConfig, selected, selectedItem,
                    useGlobalResources, memoryText, onStart, running, onStop), composer), composer,
                    allDirty << 6 & 0x1c00 | 0xd80000, 772);
            // menuOpen is read from selectedItem after the card is emitted. The dismiss
            // ActionSetter of kind 16 is built once and, like openMenu, holds that same
            // selectedItem.
            boolean menuOpen = (Boolean) selectedItem.getValue();
            Object dismissValue = composer.P();
            if (dismissValue == empty) {
                dismissValue = new ActionSetter(selectedItem, (byte) 16);
                composer.j0(dismissValue);
            }
            i3.j(menuOpen, (ActionCallback) dismissValue, null, null, null, null, 0L, 0.0F,
                    p3.H(-1468232842, new DistroActions(onStart, distroConfig, running, onStop, onSelect, selected,
                    onDelete, selectedItem), composer), composer, 48);
            composer.p(true);
        } else {
            composer.V();
        }
        wq1 recomposeScope = composer.t();
        if (recomposeScope != null) {
            // The updater receives every argument together with the caller's original changed
            // value, not allDirty.
            recomposeScope.d = new DistroCardUpdater(distroConfig, shape, selected, useGlobalResources, vmResources,
                    globalResources, running, onSelect, onStart, onStop, onDelete, changed);
        }
    }

    /**
     * Stores value in the holder as a boxed Boolean; DistroCard reads such a holder back with
     * getValue and unboxes it.
     */
    public static final void setToggle(SelectedItem selectedItem, boolean value) {
        selectedItem.setValue(Boolean.valueOf(value));
    }

    /**
     * Shows one card: either the selected container's status with its memory and entry figures, or
     * an install prompt when the view state is not loaded or has no container to show.
     */
    public static final void ContainerListContent(ViewState viewState, VmResources vmResources,
            Map containerResources, ComposeModifierState isRunning, ActionCallback onInstall, ql0 onSelect,
            ActionCallback onStatusClick, ActionCallback onDetailsClick, lm0 composer, int changed) {
        composer.b0(991466021);
        // Unlike DistroCard, every argument is checked whatever changed holds, and the results are
        // ORed onto it. Eight slots fill bits 1–24, and the flag is false only when bit 0 is clear
        // and each slot's low bit is set, i.e. 2+16+…+4194304 = 4793490.
        int dirty = changed | (composer.h(viewState) ? 4 : 2) | (composer.h(vmResources) ? 32 : 16)
                | (composer.h(containerResources) ? 256 : 128) | (composer.h(isRunning) ? 2048 : 1024)
                | (composer.h(onInstall) ? 16384 : 8192) | (composer.h(onSelect) ? 131072 : 65536)
                | (composer.h(onStatusClick) ? 1048576 : 524288) | (composer.h(onDetailsClick) ? 8388608 : 4194304);
        wq1 recomposeScope;
        ContainerListContentLambda updater;
        if (composer.S(dirty & 1, (0x492493 & dirty) != 4793490)) {
            // Linear search for the container whose id equals viewState.selectedId, using a
            // null-safe comparison. If nothing matches, including an empty list, candidate ends as
            // null.
            Iterator iterator = viewState.containers.iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!PrefKey.equalsNullSafe(((DistroConfig) candidate).id, viewState.selectedId));
            DistroConfig distroConfig = (DistroConfig) candidate;
            if (distroConfig == null) {
                // With no match the first container is used, e.g. selectedId "gone" over
                // [fedora_default, debian_dev] gives fedora_default; an empty list leaves null.
                distroConfig = (DistroConfig) ListUtils.firstOrNull(viewState.containers);
            }
            // If the state is not loaded or there is nothing to show, only the install card wired
            // to onInstall is emitted. The method then returns early after handing over an updater
            // of kind 0, skipping the status-card code.
            if (!viewState.loaded || distroConfig == null) {
                composer.a0(274720348);
                CardContainer.render(null, 0L, 0L, null,
                        p3.H(-1412160086, new InstallStatusLambda(onInstall, (byte) 0), composer), composer, 24576,
                        15);
                composer.p(false);
                recomposeScope = composer.t();
                if (recomposeScope != null) {
                    updater = new ContainerListContentLambda(viewState, vmResources, containerResources, isRunning,
                            onInstall, onSelect, onStatusClick, onDetailsClick, changed, (byte) 0);
                    recomposeScope.d = updater;
                    return;
                }
                return;
            }
            String id = distroConfig.id;
            composer.a0(275797629);
            composer.p(false);
            // Resources are looked up by container id; a missing key yields null.
            VmResources containerVmResources = (VmResources) containerResources.get(id);
            boolean useGlobalResources = viewState.useGlobalResources;
            // usedMb prefers this container's figure when it has entries. Otherwise it uses the
            // global vmResources when useGlobalResources is set, and otherwise 0, so vmResources
            // must be non-null in the global case.
            long usedMb = containerVmResources != null && !containerVmResources.entries.isEmpty()
                    ? containerVmResources.usedMb : useGlobalResources ? vmResources.usedMb : 0L;
            // entryCount falls back only when the map has no entry for the id. A present but empty
            // entry gives 0, even with useGlobalResources set.
            int entryCount = containerVmResources != null ? containerVmResources.entries.size()
                    : useGlobalResources ? vmResources.entries.size() : 0;
            // isRunning is called with the id and its result is unboxed, so it must return a
            // non-null Boolean.
            boolean running = (Boolean) isRunning.invoke(id);
            Object abiValue = composer.P();
            Anchor empty = ComposerEmpty.EMPTY;
            if (abiValue == empty) {
                abiValue = detectAbi();
                composer.j0(abiValue);
            }
            String abi = (String) abiValue;
            String name = distroConfig.name;
            String subtitle = distroConfig.subtitle;
            boolean titleChanged = composer.f(name) | composer.f(subtitle);
            Object titleValue = composer.P();
            if (titleChanged || titleValue == empty) {
                // true yields "Default container • <abi> • PRoot" when the subtitle is blank or
                // matches the name.
                titleValue = containerTitle(distroConfig, true, abi);
                composer.j0(titleValue);
            }
            String title = (String) titleValue;
            l81 cardModifier = t4.C(i81.a);
            // The click lambda is rebuilt when the onSelect slot (bits 16–18) equals 4, i.e.
            // 131072, or when composer.f(distroConfig) returns true. Using | keeps both checks
            // running.
            boolean clickChanged = (dirty & 0x70000) == 131072 | composer.f(distroConfig);
            Object clickValue = composer.P();
            if (clickChanged || clickValue == empty) {
                clickValue = new ContainerLambda(onSelect, distroConfig, (byte) 1);
                composer.j0(clickValue);
            }
            CardContainer.render(cardModifier, 0L, 0L, (ActionCallback) clickValue,
                    p3.H(484513231, new ServerStatusCard(running, onStatusClick, useGlobalResources, distroConfig,
                    title, usedMb, entryCount, onDetailsClick), composer), composer, 24576, 6);
        } else {
            composer.V();
        }
        recomposeScope = composer.t();
        if (recomposeScope == null) {
            return;
        }
        updater = new ContainerListContentLambda(viewState, vmResources, containerResources, isRunning, onInstall,
                onSelect, onStatusClick, onDetailsClick, changed, (byte) 1);
        recomposeScope.d = updater;
    }

    /**
     * Emits a column with a header and a container list built from ContainerListLambda. Nine
     * argument slots fill bits 1–27, and the flag is false only when the masked bits equal
     * 38347922 with bit 0 clear.
     */
    public static final void ContainersPanel(ViewState viewState, VmResources vmResources, Map containerResources,
            ComposeModifierState isRunning, ActionCallback onAdd, ql0 onSelect, ComposeModifierState onStart,
            ComposeModifierState onStop, ComposeModifierState onDelete, lm0 composer, int changed) {
        composer.b0(-788303502);
        int dirty = changed | (composer.h(viewState) ? 4 : 2) | (composer.h(vmResources) ? 32 : 16)
                | (composer.h(containerResources) ? 256 : 128) | (composer.h(isRunning) ? 2048 : 1024)
                | (composer.h(onAdd) ? 16384 : 8192) | (composer.h(onSelect) ? 131072 : 65536)
                | (composer.h(onStart) ? 1048576 : 524288) | (composer.h(onStop) ? 8388608 : 4194304)
                | (composer.h(onDelete) ? 67108864 : 33554432);
        if (composer.S(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            Theme theme = ThemeProvider.defaultTheme;
            RowSpec columnPolicy = BoxLayouts.policy(new PaddingSpec(8.0F, true, new Preconditions((byte) 1)),
                    NodeKeys.start, composer, 6);
            int uniqueId = Long.hashCode(composer.U);
            AppHost appHost = composer.l();
            l81 nodeModifier = ListFactory.materialize(composer, theme);
            composer.d0();
            if (composer.T) {
                composer.k(NodeTypes.nodeFactory);
            } else {
                composer.m0();
            }
            ComposeUtils.set(NodeKeys.setMeasurePolicy, composer, columnPolicy);
            ComposeUtils.set(NodeKeys.setLocals, composer, appHost);
            Integer keyHash = uniqueId;
            ComposeUtils.set(NodeKeys.setKeyHash, composer, keyHash);
            ComposeUtils.updateHash(composer);
            ComposeUtils.set(NodeKeys.setModifier, composer, nodeModifier);
            // The title counts viewState.containers, e.g. three entries give "Containers (3)".
            // dirty >> 3 & 0x1c00 moves onAdd's slot from bits 13–15 to bits 10–12, the slot of
            // sectionHeader's fourth argument.
            ListLayoutKt.sectionHeader(ScriptFormatter.joinInt("Containers (", viewState.containers.size(), ")"),
                    null, "Add", onAdd, composer, dirty >> 3 & 0x1c00 | 0x180, 2);
            // The list lambda is rebuilt when any input it captures may differ. The first three
            // arguments get fresh checks; each callback counts when its slot equals 4 (isRunning
            // 2048, onSelect 131072, onStart 1048576, onStop 8388608, onDelete 67108864). onAdd is
            // left out because ContainerListLambda does not capture it.
            boolean contentChanged = composer.h(viewState) | composer.h(containerResources) | composer.h(vmResources)
                    | (dirty & 0x1c00) == 2048 | (0x70000 & dirty) == 131072 | (0x380000 & dirty) == 1048576
                    | (0x1c00000 & dirty) == 8388608 | (dirty & 0xe000000) == 67108864;
            Object content = composer.P();
            if (contentChanged || content == ComposerEmpty.EMPTY) {
                content = new ContainerListLambda(viewState, containerResources, vmResources, isRunning, onSelect,
                        onStart, onStop, onDelete);
                composer.j0(content);
            }
            ContainerListHelper.column(0, (ComposeModifierState) content, composer, null);
            composer.p(true);
        } else {
            composer.V();
        }
        wq1 recomposeScope = composer.t();
        if (recomposeScope != null) {
            recomposeScope.d = new ContainersPanelUpdater(viewState, vmResources, containerResources, isRunning,
                    onAdd, onSelect, onStart, onStop, onDelete, changed);
        }
    }

    /**
     * Top-level screen. defaults is a bitmask of omitted arguments, whose values are replaced
     * inside the body: 2 vmResources, 4 containerResources, 0x20 isRunning, 0x40 onDetailsClick,
     * 0x80 onStart, 0x100 onStop, 0x200 onSelect, 0x400 onDelete.
     */
    public static final void ContainerScreen(ViewState viewState, VmResources vmResources, Map containerResources,
            ActionCallback onAdd, ActionCallback onInstall, ComposeModifierState isRunning,
            ActionCallback onDetailsClick, ComposeModifierState onStart, ComposeModifierState onStop, ql0 onSelect,
            ComposeModifierState onDelete, lm0 composer, int changed, int defaults) {
        composer.b0(1208605823);
        int dirty = (composer.h(viewState) ? 4 : 2) | changed;
        int resourcesDirty;
        VmResources resources;
        // An omitted vmResources is marked 16 without a check, because its default is built
        // further down.
        if ((defaults & 2) == 0) {
            resources = vmResources;
            if (composer.h(vmResources)) {
                resourcesDirty = 32;
            } else {
                resourcesDirty = 16;
            }
        } else {
            resources = vmResources;
            resourcesDirty = 16;
        }
        int dirtyWithResources = dirty | resourcesDirty;
        int mapDefault = defaults & 4;
        int dirtyWithMap;
        Map resourcesMap;
        if (mapDefault != 0) {
            // An omitted argument's slot is filled with both bits, e.g. 0x180 here. No check
            // yields this value, and its low bit is set, so it never raises the flag.
            dirtyWithMap = dirtyWithResources | 0x180;
            resourcesMap = containerResources;
        } else {
            resourcesMap = containerResources;
            dirtyWithMap = dirtyWithResources | (composer.h(containerResources) ? 256 : 128);
        }
        if ((changed & 0xc00) == 0) {
            dirtyWithMap |= composer.h(onAdd) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirtyWithMap |= composer.h(onInstall) ? 16384 : 8192;
        }
        int runningDefault = defaults & 0x20;
        int dirtyWithRunning;
        ComposeModifierState runningCheck;
        if (runningDefault != 0) {
            dirtyWithRunning = dirtyWithMap | 0x30000;
            runningCheck = isRunning;
        } else {
            runningCheck = isRunning;
            dirtyWithRunning = dirtyWithMap | (composer.h(isRunning) ? 131072 : 65536);
        }
        int detailsDefault = defaults & 0x40;
        int dirtyWithDetails;
        ActionCallback detailsClick;
        if (detailsDefault != 0) {
            dirtyWithDetails = dirtyWithRunning | 0x180000;
            detailsClick = onDetailsClick;
        } else {
            detailsClick = onDetailsClick;
            dirtyWithDetails = dirtyWithRunning | (composer.h(onDetailsClick) ? 1048576 : 524288);
        }
        int startDefault = defaults & 0x80;
        int allDirty = startDefault != 0 ? dirtyWithDetails | 0xc00000
                : dirtyWithDetails | (composer.h(onStart) ? 8388608 : 4194304);
        int stopDefault = defaults & 0x100;
        if (stopDefault != 0) {
            // onStop and onSelect, like onAdd and onInstall, are checked only when the caller left
            // their slot at 0. The other supplied arguments are always checked.
            allDirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            allDirty |= composer.h(onStop) ? 67108864 : 33554432;
        }
        int selectDefault = defaults & 0x200;
        if (selectDefault != 0) {
            allDirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            allDirty |= composer.h(onSelect) ? 536870912 : 268435456;
        }
        int deleteDefault = defaults & 0x400;
        int extraDirty;
        if (deleteDefault != 0) {
            // An omitted onDelete sets extraDirty to 6; its low two bits are 2, so it does not
            // raise the flag.
            extraDirty = 6;
        } else {
            extraDirty = composer.h(onDelete) ? 4 : 2;
        }
        VmResources finalResources;
        Map finalResourcesMap;
        ComposeModifierState stopAction;
        ComposeModifierState startAction;
        ql0 selectAction;
        ComposeModifierState deleteAction;
        if (composer.S(allDirty & 1, (allDirty & 0x12492493) != 306783378 || (extraDirty & 3) != 2)) {
            composer.X();
            ql0 selectValue;
            ComposeModifierState stopValue;
            // When bit 0 of changed is set and composer.A() returns false, the passed values are
            // kept and no defaults are built.
            if ((changed & 1) != 0 && !composer.A()) {
                composer.V();
                selectValue = onSelect;
                deleteAction = onDelete;
                startAction = onStart;
                stopValue = onStop;
            } else {
                if ((defaults & 2) != 0) {
                    // Defaults are substituted only on this path. Each callback default is created
                    // only when its slot comes back EMPTY.
                    resources = new VmResources(0L, 0L, 0L, null, false, 511);
                }
                if (mapDefault != 0) {
                    resourcesMap = DefaultStyles.EMPTY;
                }
                Anchor empty = ComposerEmpty.EMPTY;
                if (runningDefault != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new StateHolderFactory((byte) 18);
                        composer.j0(value);
                    }
                    runningCheck = (ComposeModifierState) value;
                }
                if (detailsDefault != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ActionFactory((byte) 28);
                        composer.j0(value);
                    }
                    detailsClick = (ActionCallback) value;
                }
                if (startDefault != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new StateHolderFactory((byte) 19);
                        composer.j0(value);
                    }
                    startAction = (ComposeModifierState) value;
                } else {
                    startAction = onStart;
                }
                if (stopDefault != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new StateHolderFactory((byte) 20);
                        composer.j0(value);
                    }
                    stopValue = (ComposeModifierState) value;
                } else {
                    stopValue = onStop;
                }
                if (selectDefault != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ProjectsViewModel((byte) 0);
                        composer.j0(value);
                    }
                    selectValue = (ql0) value;
                } else {
                    selectValue = onSelect;
                }
                if (deleteDefault != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new StateHolderFactory((byte) 21);
                        composer.j0(value);
                    }
                    deleteAction = (ComposeModifierState) value;
                } else {
                    deleteAction = onDelete;
                }
            }
            composer.q();
            ScaleMode scaleMode = t3.E(composer);
            ke0 scrollState = ScrollStates.remember(composer);
            // The same scrollState feeds the screen's scroll modifier and is also captured by
            // TopBarLambda.
            l81 screenModifier = ListLayoutKt.scrollable(ThemeProvider.fillModifier, scrollState.e, null);
            long background = ((LocalConfig) composer.j(LocalProvider.current)).colors.screenColor;
            ListItemRow.layout(screenModifier,
                    p3.H(-160131525, new TopBarLambda(scrollState, viewState, onAdd, (byte) 21), composer), null,
                    null, null, 0, background, 0L, null,
                    p3.H(-125526704, new ContainerScreenContent(scaleMode, viewState, finalResources = resources,
                    finalResourcesMap = resourcesMap, stopAction = stopValue, onAdd, selectAction = selectValue,
                    runningCheck, startAction, deleteAction, onInstall, detailsClick), composer), composer,
                    805306416, 444);
        } else {
            // On this path the passed values are recorded as they are, for the updater.
            composer.V();
            startAction = onStart;
            selectAction = onSelect;
            deleteAction = onDelete;
            finalResources = resources;
            finalResourcesMap = resourcesMap;
            stopAction = onStop;
        }
        wq1 recomposeScope = composer.t();
        if (recomposeScope != null) {
            // The updater gets the resolved arguments, including any defaults that replaced
            // omitted ones, plus the original changed and defaults.
            recomposeScope.d = new ContainerScreenUpdater(viewState, finalResources, finalResourcesMap, onAdd,
                    onInstall, runningCheck, detailsClick, startAction, stopAction, selectAction, deleteAction,
                    changed, defaults);
        }
    }

    /**
     * Builds the card subtitle from the container's trimmed subtitle, falling back to the ABI when
     * the subtitle is blank or the same text as the name. With a blank subtitle, isDefault true
     * and abi x86_64, the result is "Default container • x86_64 • PRoot". Subtitle "Debian arm64"
     * gives "Debian arm64 • PRoot" because it already names an architecture, and subtitle "Stable"
     * with abi aarch64 gives "Stable • aarch64 • PRoot".
     */
    public static final String containerTitle(DistroConfig distroConfig, boolean isDefault, String abi) {
        String name = StringSplitter.trim(distroConfig.name).toString();
        String subtitle = StringSplitter.trim(distroConfig.subtitle).toString();
        if (subtitle.length() == 0 || StringUtils.sameText(name, subtitle)) {
            return isDefault ? ScriptFormatter.join("Default container • ", abi, " • PRoot") : abi + " • PRoot";
        }
        return (StringSplitter.contains(subtitle, "arm64", true) || StringSplitter.contains(subtitle, "aarch64", true) || StringSplitter.contains(subtitle, "x86_64", true) || StringSplitter.contains(subtitle, "armv7", true)) ? subtitle.concat(" • PRoot") : new StringBuilder(subtitle).append(" • ").append(abi).append(" • PRoot").toString();
    }

    /**
     * Values under 1024 print as whole megabytes ("512 MB"), including 0 and negatives. From 1024
     * up they print in gigabytes with one decimal and Locale.US, so 1024 gives "1.0 GB" and 1536
     * gives "1.5 GB".
     */
    public static final String formatSize(long megabytes) {
        if (megabytes < 1024) {
            return megabytes + " MB";
        }
        return String.format(Locale.US, "%.1f GB", Arrays.copyOf(new Object[]{Double.valueOf(megabytes / 1024.0d)}, 1));
    }

    /**
     * Maps the first reported ABI, lowercased with Locale.ROOT, to an architecture name. Order
     * matters: x86_64 is tested before plain x86 because "x86" is a substring of it. So
     * "arm64-v8a" gives aarch64, "x86_64" gives x86_64, "armeabi-v7a" gives armv7l and "x86" gives
     * x86; a null, empty or unrecognised list falls back to aarch64.
     */
    public static final String detectAbi() {
        String[] supportedAbis = Build.SUPPORTED_ABIS;
        String abi = null;
        if (supportedAbis != null) {
            String firstAbi;
            if (supportedAbis.length == 0) {
                firstAbi = null;
            } else {
                firstAbi = supportedAbis[0];
            }
            if (firstAbi != null) {
                abi = firstAbi.toLowerCase(Locale.ROOT);
            }
        }
        if (abi == null) {
            abi = "";
        }
        return (StringSplitter.contains(abi, "arm64", false) || StringSplitter.contains(abi, "aarch64", false)) ? "aarch64" : (StringSplitter.contains(abi, "x86_64", false) || StringSplitter.contains(abi, "amd64", false)) ? "x86_64" : (StringSplitter.contains(abi, "armeabi", false) || StringSplitter.contains(abi, "armv7", false)) ? "armv7l" : StringSplitter.contains(abi, "x86", false) ? "x86" : "aarch64";
    }
}
