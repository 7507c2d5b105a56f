/*
 * Singleton function object that casts its one argument to a View and wraps it in a new
 * ViewWrapper. The constructor only forwards reference metadata to bm0.
 */
package unnamed;

import android.view.View;

public final class ViewFactory2 extends bm0 implements ml0 {
   public static final ViewFactory2 INSTANCE = new ViewFactory2(1, ViewWrapper.class, "<init>", "<init>(Landroid/view/View;)V", 0);

   public ViewFactory2(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object h(Object p1) {
      View p0 = (View)p1;
      return new ViewWrapper(p0);
   }
}
