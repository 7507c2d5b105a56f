/*
 * Reads the platform scroll friction once, when the class loads. rememberFlingDensity keeps an o10
 * in composition, rebuilt only when density.a() changes or the slot is still empty.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ScrollDefaults {
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final o10 rememberFlingDensity(lm0 composer) {
        u30 density = (u30) composer.j(du.e);
        boolean c = composer.c(density.a());
        Object remembered = composer.P();
        if (c || remembered == ot.a) {
            remembered = new o10(new v62(density));
            composer.j0(remembered);
        }
        return (o10) remembered;
    }
}
