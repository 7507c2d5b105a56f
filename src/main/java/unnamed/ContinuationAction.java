/*
 * Composable content lambda that forwards its stored arguments to ContentBuilder.build. The
 * constructor used sets tag. Tag 0 is used when given a ValueProvider, which invoke wraps in a
 * remembered ProviderCallback. Tag 1 is used when given a Task, which is passed straight through.
 * Every other field goes to build unchanged in both cases.
 */
package unnamed;

public final class ContinuationAction implements Function2 {
    public final byte tag;
    public final ModifierChain first;
    public final ContentSource second;
    public final Object payload;
    public final AnimatedScrollState third;
    public final PaddingValues fourth;
    public final long timeout;
    public final float scale;
    public final TextStyle2 callback;

    /**
     * Tag 0 form: payload is a ValueProvider that invoke turns into the Task handed to build.
     */
    public ContinuationAction(ModifierChain first, ContentSource second, ValueProvider payload, AnimatedScrollState third, PaddingValues fourth, long timeout, float scale, TextStyle2 callback) {
        this.tag = 0;
        this.first = first;
        this.second = second;
        this.payload = payload;
        this.third = third;
        this.fourth = fourth;
        this.timeout = timeout;
        this.scale = scale;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (tag) {
            case 0: {
                ValueProvider provider = (ValueProvider) payload;
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                // The second argument is true unless the low two bits of flags equal exactly 2;
                // for example, flags 2 gives false and flags 3 gives true. When shouldExecute
                // refuses, the group is skipped.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    boolean changed = composer.changed(provider);
                    Object value = composer.rememberedValue();
                    // Rebuilds the ProviderCallback only when the provider changed or nothing is
                    // remembered yet, so the same callback object survives recompositions with the
                    // same provider.
                    if (changed || value == ComposerEmpty.EMPTY) {
                        value = new ProviderCallback(provider, (byte) 1);
                        composer.updateRememberedValue(value);
                    }
                    Task callback = (Task) value;
                    ContentBuilder.build(this.first, this.second, callback, this.third, this.fourth, this.timeout, this.scale, this.callback, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Tag 1: payload is already a Task, the incoming flags are only checked for null, and
            // build gets ResultKt.dirtyFlags(1) instead of 0.
            default: {
                Task callback = (Task) payload;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                int i = ResultKt.dirtyFlags(1);
                ContentBuilder.build(this.first, this.second, callback, this.third, this.fourth, this.timeout, this.scale, this.callback, composer, i);
                return Unit.INSTANCE;
            }
        }
    }

    public ContinuationAction(ModifierChain first, ContentSource second, Task payload, AnimatedScrollState third, PaddingValues fourth, long timeout, float scale, TextStyle2 callback, int flags) {
        this.tag = 1;
        this.first = first;
        this.second = second;
        this.payload = payload;
        this.third = third;
        this.fourth = fourth;
        this.timeout = timeout;
        this.scale = scale;
        this.callback = callback;
    }
}
