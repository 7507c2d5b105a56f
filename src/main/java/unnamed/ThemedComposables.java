/*
 * Composable helpers that all follow one restart-group pattern: start a restart group, build a
 * dirty mask from the caller's flags and per-argument change checks, then either run the body or
 * skip to the group end. Each function then sets a block on the returned restart scope, capturing
 * the same arguments and flags. Inside the body, values are cached in the composer's remembered
 * slots and rebuilt only when a relevant input changed. The remembered slots are read in call
 * order, so the order of rememberedValue calls must stay fixed. ThemedIcon draws an icon found
 * through a theme attribute. ThemedContent passes a provider and content to Surfaces.show with the
 * shared spring spec, and Placeholder forwards to DelayUtils.render.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;

public abstract class ThemedComposables {
    /**
     * Spring configuration built once in the static initializer and passed by every ThemedContent
     * call to Surfaces.show.
     */
    public static final SpringConfig defaultSpec;

    public static final void ContextAwareEffect(ContentSlot contentSlot, final ResultSlot resultSlot, GroupComposer composer, int flags) {
        Context context;
        Object obj;
        composer.startRestartGroup(1904307118);
        // Each argument gets its own bits: 4 or 2 for contentSlot (compared by equality) and 32 or
        // 16 for resultSlot (compared by instance). The caller's flags are ORed in as they are, so
        // bits the caller set also count.
        int mask = (composer.changed(contentSlot) ? 4 : 2) | flags | (composer.changedInstance(resultSlot) ? 32 : 16);
        // Mask 19 keeps bit 0 and the two 'unchanged' bits, so the body is skipped only when both
        // arguments are unchanged and bit 0 is clear. Example: if contentSlot changed, it
        // contributes 4 instead of 2, so mask & 19 cannot equal 18 and the body runs.
        if (composer.shouldExecute(mask & 1, (mask & 19) != 18)) {
            // The Context is read only on API 28 and later, and older versions get null. Each
            // branch uses its own replace-group key, so the composer keeps the two paths apart in
            // its slots.
            if (Build.VERSION.SDK_INT >= 28) {
                composer.startReplaceGroup(-1009482584);
                context = (Context) composer.consume(KeyHolder.CONTEXT);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1009433480);
                composer.endGroup(false);
                context = null;
            }
            // The cached SwitchTask is rebuilt when the mask reports resultSlot or contentSlot
            // changed, or when the context instance differs from the one seen last time.
            boolean changed = ((mask & 112) == 32 || composer.changedInstance(resultSlot))
                    | ((mask & 14) == 4)
                    | composer.changedInstance(context);
            obj = composer.rememberedValue();
            if (changed || obj == ComposerEmpty.EMPTY) {
                obj = new SwitchTask(resultSlot, context, contentSlot, (byte) 14);
                composer.updateRememberedValue(obj);
            }
            EffectRunner.run(null, null, (Converter) obj, composer, 0, 3);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.block = new ScreenLambda((byte) 27, flags, contentSlot, resultSlot);
    }

    static {
        SpringConfig springConfig = new SpringConfig(30, true);
        defaultSpec = springConfig;
    }

    public static final void ThemedIcon(final int attr, final long tint, GroupComposer composer, int flags) {
        int dirty;
        composer.startRestartGroup(-1240244237);
        // Only when the caller's flags leave the attr field (bits 1–2) empty is the change checked
        // here; the tint field (bits 4–5) is handled the same way below.
        if ((flags & 6) == 0) {
            dirty = flags | (composer.changedInt(attr) ? 4 : 2);
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= composer.changedLong(tint) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Context context = (Context) composer.consume(KeyHolder.CONTEXT);
            boolean attrChanged = composer.changed(context) | ((dirty & 14) == 4);
            Object resourceId = composer.rememberedValue();
            if (attrChanged || resourceId == ComposerEmpty.EMPTY) {
                // getResourceId returns -1 when the attribute has no resource. The id is cached
                // and resolved again only when the Context or attr changed.
                TypedArray typedArray = context.obtainStyledAttributes(new int[]{attr});
                resourceId = typedArray.getResourceId(0, -1);
                typedArray.recycle();
                composer.updateRememberedValue(resourceId);
            }
            int iconRes = ((Number) resourceId).intValue();
            // When the attribute gives no resource, nothing is drawn. The restart group is still
            // ended and a block tagged 1 is registered before returning, which keeps the
            // composer's groups balanced.
            if (iconRes == -1) {
                RestartScope scope = composer.endRestartGroup();
                if (scope == null) {
                    return;
                }
                scope.block = new RecomposeBlock(attr, tint, flags, (byte) 1);
                return;
            }
            ResolvedTheme iconTheme = ThemeResources.resolveTheme(iconRes, composer);
            boolean tintChanged = (dirty & 112) == 32;
            Object filter = composer.rememberedValue();
            // The filter is rebuilt only when the mask reports tint changed ((dirty & 112) == 32)
            // or when the slot is still empty.
            if (tintChanged || filter == ComposerEmpty.EMPTY) {
                // A tint of 16 means no color filter
                filter = tint == 16L ? null : new TintFilter(tint, 5);
                composer.updateRememberedValue(filter);
            }
            TintFilter colorFilter = (TintFilter) filter;
            IconPainter.paint(ListLayoutKt.layoutIcon(SizeModifiers.resolve(EmptyAlignment.DEFAULT, LayoutTokens.largePadding), iconTheme, null, AlignmentDefaults.DEFAULT, 0.0f, colorFilter, 22), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope2 = composer.endRestartGroup();
        if (scope2 == null) {
            return;
        }
        scope2.block = new RecomposeBlock(attr, tint, flags, (byte) 0);
    }

    public static final void ThemedContent(final ContentSlot content, final ItemSlot item, final Task task, GroupComposer composer, int flags) {
        int m;
        composer.startRestartGroup(-2040393164);
        // Bit 8 (and bit 64 for item) marks an argument of uncertain stability. For such an
        // argument, identity through changedInstance is compared instead of equality through
        // changed.
        if ((flags & 6) == 0) {
            m = (((flags & 8) == 0 ? composer.changed(content) : composer.changedInstance(content)) ? 4 : 2) | flags;
        } else {
            m = flags;
        }
        int dirty = (flags & 48) == 0 ? m | (((flags & 64) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 32 : 16) : m;
        if ((flags & 384) == 0) {
            dirty |= composer.changedInstance(task) ? 256 : 128;
        }
        // Mask 147 covers bit 0 and the three 'unchanged' bits 2, 16 and 128, so the body is
        // skipped only when all three arguments are reported unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // The provider is rebuilt when the mask says item or task changed, or, when bit 64 is
            // set, when a fresh equality check finds a change.
            boolean inputsChanged = (dirty & 112) == 32 || ((dirty & 64) != 0 && composer.changed(item)) || (dirty & 896) == 256;
            Object objP = composer.rememberedValue();
            if (inputsChanged || objP == ComposerEmpty.EMPTY) {
                objP = new Memo(new Wrapper(new EventLambda(item, task, (byte) 21)));
                composer.updateRememberedValue(objP);
            }
            Memo themedProvider = (Memo) objP;
            // Content follows the same rule, but when bit 8 is set it uses an instance comparison.
            boolean contentChanged = (dirty & 14) == 4 || ((dirty & 8) != 0 && composer.changedInstance(content));
            Object objP2 = composer.rememberedValue();
            if (contentChanged || objP2 == ComposerEmpty.EMPTY) {
                objP2 = new ListReader(content, (byte) 16);
                composer.updateRememberedValue(objP2);
            }
            Task themedContent = (Task) objP2;
            ContentLambda composableLambda = CheckIcons.composableLambda(1315155414, new ScreenLambda(item, content, (byte) 26), composer);
            Surfaces.show(themedProvider, themedContent, defaultSpec, composableLambda, composer, 3456, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.block = new ContentBlock(content, item, task, flags, (byte) 9);
    }

    public static final void Placeholder(final ModifierChain modifier, final ContentLambda content, GroupComposer composer, int flags) {
        int m;
        composer.startRestartGroup(1392105195);
        if ((flags & 6) == 0) {
            m = flags | (composer.changed(modifier) ? 4 : 2);
        } else {
            m = flags;
        }
        if ((flags & 48) == 0) {
            m |= composer.changedInstance(content) ? 32 : 16;
        }
        if (composer.shouldExecute(m & 1, (m & 19) != 18)) {
            // The modifier's bits stay in place (m & 14), while content's field at bits 4–6 is
            // shifted up by 6 into bits 10–12 for the callee. Example: if content changed, it set
            // 32, which becomes 2048.
            DelayUtils.render(modifier, Placeholders.EMPTY, content, composer, (m & 14) | 384 | (m << 6) & 7168);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.block = new ModifierBlock(modifier, content, flags, (byte) 2);
    }
}
