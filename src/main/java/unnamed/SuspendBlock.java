/*
 * Two-argument coroutine block whose kind selects one of five bodies. invoke creates a fresh copy
 * bound to the given scope and continuation and runs it immediately. Kind 0 launches two child
 * coroutines on its scope. Kinds 1 to 4 reset or fill several SelectedItem holders using the
 * receiver object.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class SuspendBlock extends CoroutineLambda implements Function2 {
    public final byte kind;
    /**
     * For kind 0 this is the CoroutineScope assigned in create. For the other kinds it is the
     * object passed to the second constructor, and create copies it into each new instance.
     */
    public Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;

    public SuspendBlock(ContainerRef containerRef, SessionSpec sessionSpec, StateUpdater stateUpdater, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.first = containerRef;
        this.second = sessionSpec;
        this.third = stateUpdater;
    }

    public SuspendBlock(Object receiver, Object first, SelectedItem second, Object third, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((SuspendBlock) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((SuspendBlock) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((SuspendBlock) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((SuspendBlock) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((SuspendBlock) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 keeps no receiver from construction; the object handed to create becomes
                // the receiver, and invokeSuspend casts it to CoroutineScope.
                SuspendBlock block = new SuspendBlock((ContainerRef) this.first, (SessionSpec) this.second, (StateUpdater) this.third, continuation);
                block.receiver = obj;
                return block;
            case 1:
                return new SuspendBlock(this.receiver, this.first, (SelectedItem) this.second, this.third, continuation, (byte) 1);
            case 2:
                return new SuspendBlock(this.receiver, this.first, (SelectedItem) this.second, this.third, continuation, (byte) 2);
            case 3:
                return new SuspendBlock(this.receiver, this.first, (SelectedItem) this.second, this.third, continuation, (byte) 3);
            default:
                return new SuspendBlock(this.receiver, this.first, (SelectedItem) this.second, this.third, continuation, (byte) 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                // Each body first rethrows any failure carried in the resume value.
                RuntimeHelpers.throwOnFailure(obj);
                ContainerRef containerRef = (ContainerRef) this.first;
                // The two coroutines are launched side by side on the same scope and neither is
                // awaited. One runs setup with the container and session spec; the other is a
                // probe with the container and the state updater.
                NodeHelpers.launch(coroutineScope, null, new SetupCoroutine(containerRef, (SessionSpec) this.second, null, (byte) 0), 1);
                NodeHelpers.launch(coroutineScope, null, new ServiceProbeEffect(containerRef, (StateUpdater) this.third, null, (byte) 12), 1);
                return Unit.INSTANCE;
            case 1:
                RuntimeHelpers.throwOnFailure(obj);
                ((SelectedItem) this.first).setValue(Float.valueOf(1.0f));
                ((SelectedItem) this.second).setValue(new Offset(0L));
                VncClient client = (VncClient) this.receiver;
                float centerX = client.width / 2.0f;
                float centerY = client.height / 2.0f;
                // x goes in the high 32 bits, y in the low 32 bits.
                long packedCenter = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                ((SelectedItem) this.third).setValue(new Offset(packedCenter));
                return Unit.INSTANCE;
            case 2:
                List list = (List) this.receiver;
                RuntimeHelpers.throwOnFailure(obj);
                // A container is picked only when none is active yet and the list is not empty;
                // otherwise nothing changes.
                if (((SettingsState) ((SelectedItem) this.second).getValue()).activeContainerId == null && !list.isEmpty()) {
                    String wantedId = (String) this.third;
                    Object match = null;
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        // The first config whose containerId equals the wanted id is chosen. If
                        // none matches, the first list entry is used.
                        if (PrefKey.areEqual(((DistroConfig) next).containerId, wantedId)) {
                            match = next;
                            break;
                        }
                    }
                    DistroConfig distroConfig = (DistroConfig) match;
                    if (distroConfig == null) {
                        distroConfig = (DistroConfig) ListUtils.first(list);
                    }
                    ((DesktopSessionManager) this.first).updateContainerState(distroConfig.containerId);
                    break;
                }
                break;
            case 3:
                RuntimeHelpers.throwOnFailure(obj);
                ((SelectedItem) this.first).setValue(null);
                ((SelectedItem) this.second).setValue(null);
                InputFields inputFields = (InputFields) this.receiver;
                inputFields.text = "";
                inputFields.hint = "";
                inputFields.timestamp = Long.MIN_VALUE;
                ((SelectedItem) this.third).setValue(new TextFieldValue("", TextRangeDefaults.ZERO, 4));
                return Unit.INSTANCE;
            default:
                RuntimeHelpers.throwOnFailure(obj);
                SelectedItem context = (SelectedItem) this.receiver;
                ((SelectedItem) this.first).setValue(((InstallContext) context.getValue()).name);
                ((SelectedItem) this.second).setValue(((InstallContext) context.getValue()).id.equals("ubuntu_26_04") ? "ubuntu" : "user");
                ((SelectedItem) this.third).setValue(((InstallContext) context.getValue()).id.equals("ubuntu_26_04") ? "ubuntu" : "user");
                break;
        }
        return Unit.INSTANCE;
    }
}
