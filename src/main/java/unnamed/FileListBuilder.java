/*
 * Builds list content for a list of files. Kind 0 adds a header block to an IntervalListState, and
 * that block's content renders the same files and callback. Any other kind adds one row per file,
 * showing the file's name and its size in kilobytes, with a shared icon and an action bound to
 * that file.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FileListBuilder implements ComposeModifierState {
    public final byte kind;
    public final ComposeModifierState callback;
    /**
     * In the row path this list is cast to Iterable<File>, so there it must contain File objects.
     */
    public final List items;

    public FileListBuilder(List list, ComposeModifierState composeModifierState, byte b) {
        this.kind = b;
        this.items = list;
        this.callback = composeModifierState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                IntervalListState listState = (IntervalListState) obj;
                // getClass() makes a null receiver throw NullPointerException here instead of
                // later.
                listState.getClass();
                ListContentLambda content = new ListContentLambda(this.items, this.callback, (byte) 10);
                IntervalListState.addHeader(listState, null, new ComposableBlock(-362823046, true, content), 3);
                return Unit.INSTANCE;
            default:
                ListScope listScope = (ListScope) obj;
                listScope.getClass();
                for (File file : (Iterable<File>) this.items) {
                    // Size is whole kilobytes by integer division, so 3,500 bytes shows as 3 KB.
                    // Files under 1,024 bytes, including empty ones, are raised to 1 KB.
                    long length = file.length() / 1024;
                    if (length < 1) {
                        length = 1;
                    }
                    String name = file.getName();
                    name.getClass();
                    String size = length + " KB";
                    // The file icon is built once and cached for later rows.
                    VectorIcon icon = IconCache.insertDriveFile;
                    if (icon == null) {
                        // The icon is two closed subpaths, an outline and a folded corner, added
                        // to the builder as one path with a single solid fill.
                        VectorIconBuilder builder = new VectorIconBuilder("AutoMirrored.Rounded.InsertDriveFile", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                true, 96);
                        SolidFill fill = new SolidFill(-72057594037927936L);
                        PathCommands path = ScriptFormatter.startPath(6.0F, 2.0F);
                        path.relativeCurveTo(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                        path.lineTo(4.0F, 20.0F);
                        path.relativeCurveTo(0.0F, 1.1F, 0.89F, 2.0F, 1.99F, 2.0F);
                        path.lineTo(18.0F, 22.0F);
                        path.relativeCurveTo(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.lineTo(20.0F, 8.83F);
                        path.relativeCurveTo(0.0F, -0.53F, -0.21F, -1.04F, -0.59F, -1.41F);
                        path.relativeLineTo(-4.83F, -4.83F);
                        path.relativeCurveTo(-0.37F, -0.38F, -0.88F, -0.59F, -1.41F, -0.59F);
                        path.lineTo(6.0F, 2.0F);
                        path.close();
                        path.moveTo(13.0F, 8.0F);
                        path.lineTo(13.0F, 3.5F);
                        path.lineTo(18.5F, 9.0F);
                        path.lineTo(14.0F, 9.0F);
                        path.relativeCurveTo(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                        path.close();
                        VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                        icon = builder.build();
                        IconCache.insertDriveFile = icon;
                    }
                    // Each row gets its own FileItemAction that carries its file, so the callback
                    // receives the file that was chosen.
                    ListScope.addItem$default(listScope, name, size, 0, icon, EffectUtils.defaultTint, null, null, false, new FileItemAction(this.callback, file, (byte) 20), 458);
                }
                return Unit.INSTANCE;
        }
    }
}
