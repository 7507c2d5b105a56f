/*
 * Hosts Compose content inside an Android Window. The content lambda lives in a mutable state that
 * starts as a default composable, and Content reads that state and invokes it with the composer
 * unless the group can be skipped. Whether composition starts on attach comes from a public field
 * that callers set.
 */
package unnamed;

import android.content.Context;
import android.view.Window;

public final class ComposeWindowContent extends ComposeViewBase implements WindowHost {
    public boolean shouldCreateComposition;
    public final Window window;
    public final MutableState contentState;

    public ComposeWindowContent(Context ctx, Window window) {
        super(ctx);
        this.window = window;
        this.contentState = UiUtils.newStateHolder(InstallerComposables.CARD_STYLE_AE);
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    @Override
    public final Window getWindow() {
        return this.window;
    }

    @Override
    public final void Content(int flags, Composer c) {
        c.startRestartGroup(576708319);

        // Bit value 4 means this instance changed and 2 means it did not; either is ORed with the
        // caller's flags.
        int changed = (c.changedInstance(this) ? 4 : 2) | flags;

        if (!c.shouldExecute(changed & 1, (changed & 3) != 2)) {
            c.skipToGroupEnd();
        } else {
            ((Function2) this.contentState.getValue()).invoke(c, 0);
        }

        // A non-null restart scope gets a lambda capturing this and the same flags, so the scope
        // can re-run Content later.
        ScopeUpdateScope update = c.endRestartGroup();
        if (update != null) {
            update.updateScope = new LambdaWrapper(this, flags, (byte) 28);
        }
    }
}
