/*
 * Runs one of eight UI callbacks chosen by label, each reading its inputs from the four generic
 * slots first to fourth and always returning Unit. The label-specific constructors fix both the
 * label and which object goes in which slot, so a slot's type depends on the label. The
 * five-argument constructor relies on the caller to match them. Most branches clear a flag state
 * first, then launch tasks on a given scope or call terminal, repository or callback methods.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public final class CoroutineAction implements Task {
    public final byte label;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    /**
     * Label 1: the scope goes in second and the repository in first, matching the casts in case 1.
     */
    public CoroutineAction(ValueSource sheetState, ProfileRepository profileRepository, String folderId, MutableState2 resultState) {
        label = 1;
        second = sheetState;
        first = profileRepository;
        third = folderId;
        fourth = resultState;
    }

    @Override
    public final Object invoke() {
        byte label = this.label;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Object fourth = this.fourth;
        // Only case 6 uses this, to count matching containers.
        int counter = 0;

        switch (label) {
            case 0: {
                SheetModel sheet = (SheetModel) first;
                ValueSource mapInstance = (ValueSource) second;
                SheetTarget supportedTypes = (SheetTarget) third;
                Task onUpdate = (Task) fourth;

                // Two tasks are launched only when the sheet is Expanded and its anchors include
                // PartiallyExpanded. Otherwise a single kind-1 task is launched, and onUpdate is
                // handed to the completion handler attached to it.
                if (sheet.currentValue() == SheetValue.Expanded && sheet.anchoredDraggable.anchors().hasAnchorFor(SheetValue.PartiallyExpanded)) {
                    BuildersKt.launch(mapInstance, null, new SheetStateTask(sheet, null, (byte) 0), 3);

                    BuildersKt.launch(mapInstance, null, new SheetTargetTask(supportedTypes, null, (byte) 0), 3);
                } else {
                    BuildersKt.launch(mapInstance, null, new SheetStateTask(sheet, null, (byte) 1), 3)
                            .invokeOnCompletion(new SheetCompletionHandler(sheet, onUpdate, (byte) 1));
                }
                break;
            }

            case 1: {
                ValueSource mapInstance = (ValueSource) second;
                ProfileRepository actionRepository = (ProfileRepository) first;
                String actionId = (String) third;
                MutableState2 showDialog = (MutableState2) fourth;

                // Launches the repository call on the scope without waiting, so invoke returns
                // right away.
                BuildersKt.launch(mapInstance, null, new RepositoryCall(actionRepository, actionId, showDialog, null, (byte) 10), 3);
                break;
            }

            case 2: {
                String newTitle = (String) first;
                SettingsState label2 = (SettingsState) second;
                Converter actualActionHandler = (Converter) third;
                MutableState2 isDialogOpen = (MutableState2) fourth;

                // Closes the dialog even when the title is unchanged; the handler only receives a
                // title that differs from selectedUser.
                isDialogOpen.setValue(false);
                if (!ProfileUtils.equalsNullSafe(newTitle, label2.selectedUser)) {
                    actualActionHandler.onKeyEvent(newTitle);
                }
                break;
            }

            case 3: {
                RouteHandler engine = (RouteHandler) first;
                Context context = (Context) second;
                MutableState2 startPos = (MutableState2) third;
                MutableState2 endPos = (MutableState2) fourth;

                // Each position holds a pair of boxed row and column numbers, and both ends must
                // be set before anything is shared.
                PackageSet start = (PackageSet) startPos.getValue();
                PackageSet end = (PackageSet) endPos.getValue();

                if (start != null && end != null) {
                    // Text between the selection start and end
                    int startRow = ((Number) start.first).intValue();
                    int startCol = ((Number) start.second).intValue();
                    int endRow = ((Number) end.first).intValue();
                    int endCol = ((Number) end.second).intValue();

                    String textToSend = engine.textInRange(startRow, startCol, endRow, endCol);

                    // Empty range text opens no chooser.
                    if (textToSend.length() > 0) {
                        // Launch Android Sharesheet
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", textToSend);
                        intent.setType("text/plain");
                        context.startActivity(Intent.createChooser(intent, "Share Terminal Text"));
                    }
                }
                break;
            }

            case 4: {
                String name = (String) first;
                RouteHandler engine2 = (RouteHandler) second;
                ServiceControl serviceHandler = (ServiceControl) third;
                MutableState2 showInputDialog = (MutableState2) fourth;

                // Clears the dialog flag before pasting, and finish runs even when the text is
                // null or empty.
                StateUtils.setFlag(showInputDialog, false);

                // Write the entered text to the terminal
                if (name != null && name.length() != 0) {
                    engine2.paste(name);
                }

                ServiceControl.finish(serviceHandler);
                break;
            }

            case 5: {
                Float initialBottom = (Float) first;
                AnimationHolder itemProvider = (AnimationHolder) second;
                Float initialTop = (Float) third;
                AnimationTarget state = (AnimationTarget) fourth;

                // Rebuilds the animation only when either endpoint changed, compared with boxed
                // Float equality; unchanged endpoints leave the current animation alone.
                if (!initialBottom.equals(itemProvider.startValue) || !initialTop.equals(itemProvider.endValue)) {
                    itemProvider.startValue = initialBottom;
                    itemProvider.endValue = initialTop;

                    itemProvider.animation = new FloatAnimation(state, AnimationDefaults.floatConverter, initialBottom, initialTop, null);

                    // Marks the new animation as running and pending, and not finished.
                    itemProvider.tracker.running.setValue(true);
                    itemProvider.finished = false;
                    itemProvider.pending = true;
                }
                break;
            }

            case 6: {
                ThreeArgFunction mapPathFunction = (ThreeArgFunction) first;
                ContainerInstance deviceInstance = (ContainerInstance) second;
                MutableState2 isCreatingContainer = (MutableState2) third;
                ReadableState containers = (MutableState2) fourth;

                isCreatingContainer.setValue(false);
                String mapModel = deviceInstance.containerId;
                String baseContainerName = deviceInstance.defaultUser;
                String initialName = deviceInstance.name;

                // Count existing instances
                List targetList = (List) containers.getValue();
                String targetBase = deviceInstance.containerId;

                // A non-empty list is scanned; an empty one leaves counter at 0, so the name gets
                // (1).
                if (targetList == null || !targetList.isEmpty()) {
                    for (ActionSource info : (List<ActionSource>) targetList) {
                        if (info.containerId.equals(targetBase)) {
                            // A counter that wraps negative throws instead of producing a wrong
                            // suffix.
                            if (++counter < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                }

                // The suffix is the matching count plus one: with two containers sharing the id,
                // the name becomes initialName followed by (3).
                String newName = initialName + " (" + (counter + 1) + ")";
                mapPathFunction.invoke(mapModel, baseContainerName, newName);
                break;
            }

            default: {
                Task stopThread = (Task) fourth;
                MutableState2 runcHidden = (MutableState2) first;
                MutableState2 imageHidden = (MutableState2) second;
                MutableState2 runtimeDropdown = (MutableState2) third;

                // Clears all three flags before stopThread runs; label 7 and any unlisted label
                // reach this branch.
                runcHidden.setValue(false);
                imageHidden.setValue(false);
                runtimeDropdown.setValue(false);

                stopThread.invoke();
                break;
            }
        }
        return unit;
    }

    /**
     * Label 7 reaches the default branch; stopThread goes in fourth.
     */
    public CoroutineAction(Task stopThread, MutableState2 runcHidden, MutableState2 imageHidden, MutableState2 runtimeDropdown) {
        label = 7;
        fourth = stopThread;
        first = runcHidden;
        second = imageHidden;
        third = runtimeDropdown;
    }

    /**
     * Generic form: the caller must pass objects whose types match the casts in the chosen label's
     * branch.
     */
    public CoroutineAction(Object first, Object second, Object third, Object fourth, byte label) {
        this.label = label;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
