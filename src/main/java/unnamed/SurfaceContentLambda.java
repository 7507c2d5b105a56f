/*
 * Composable body that, when showBanner is set, draws a surface filled with the theme palette's
 * surface color and passes the other nine fields to a SurfaceContentBody as its content. When
 * showBanner is false it emits only an empty group. All fields are fixed at construction, so one
 * instance renders the same banner on every invocation.
 */
package unnamed;

import java.util.List;

public final class SurfaceContentLambda implements Function2 {

    public final boolean showBanner;
    public final boolean compact;
    public final Task title;
    public final Task subtitle;
    public final IconSpec icon;
    public final List items;
    public final Task onClick;
    public final Task onLongClick;
    public final MutableState2 colors;
    public final MutableState2 typography;

    public SurfaceContentLambda(boolean z, boolean z2, Task task, Task task2, IconSpec iconSpec, List list, Task task3, Task task4, MutableState2 layerSelectionItem, MutableState2 layerSelectionItem2) {
        this.showBanner = z;
        this.compact = z2;
        this.title = task;
        this.subtitle = task2;
        this.icon = iconSpec;
        this.items = list;
        this.onClick = task3;
        this.onLongClick = task4;
        this.colors = layerSelectionItem;
        this.typography = layerSelectionItem2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The second argument is false only when the low two bits of the flags equal 2, as with 2
        // or 6. When shouldExecute returns false, the group is skipped instead of rebuilt.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            if (this.showBanner) {
                composer.startGroup(-317800837);
                AppBarLayoutKt.surface(SizeModifiers.DEFAULT, null, ((ThemeValues) composer.consume(LocalSizes.LOCAL)).palette.surfaceColor, 0L, 0.0f, 0.0f, null, CheckIcons.composableLambda(1068935649, new SurfaceContentBody(this.compact, this.title, this.subtitle, this.icon, this.items, this.onClick, this.onLongClick, this.colors, this.typography), composer), composer, 12804102, 74);
                composer.endGroup(false);
            } else {
                // The empty group has its own key, which keeps its group structure apart from the
                // banner branch when showBanner is false.
                composer.startGroup(-310866261);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
